/*
 * Exercises the home tab of Main1Activity with Robolectric. Listings are seeded as maps in the
 * backend's "house" table, the activity is started, and tests wait for the list, banner pager,
 * search, detail screen, map and hosting form to reflect them. listing() assigns ascending ids
 * from a counter starting at 1000, so the first listing seeded in a test gets id "1000", which the
 * detail test depends on. home(count) blocks until the list adapter reports exactly count rows
 * before a test acts. Row text is read from freshly inflated adapter views, not from on-screen
 * children.
 */
package com.dalvirex.yizufang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.yizufang.AppTest;
import com.dalvirex.yizufang.Main1Activity;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.home.HomeWebActivity;
import com.dalvirex.yizufang.activity.home.HouseMap1Activity;
import com.dalvirex.yizufang.activity.home.SousuoshouyeActivity;
import com.dalvirex.yizufang.activity.home.ZhizuXqActivity;
import com.dalvirex.yizufang.myview.image.AlbumPhotoBaseActivity;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of Main1Activity and the screens it opens. */
public class MainFragmentTest extends AppTest {

    /**
     * A per-instance counter. JUnit builds a new test instance for each test, so ids restart at
     * 1000 every time.
     */
    private int ids = 1000;

    /** A published listing, stored with the fields the listing form posts. */
    private void listing(String title) {
        // Every value is a string except "images", which is an empty list, so a seeded listing has
        // no pictures.
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("id", String.valueOf(ids++));
        h.put("status", "1");
        h.put("title", title);
        h.put("money", "450");
        h.put("moneyType", "澳元");
        h.put("moneyUnit", "周");
        h.put("address", "Collins St 墨尔本");
        h.put("contact", "Ann");
        h.put("contactPhone", "0400111222");
        h.put("latitude", "-37.81");
        h.put("longitude", "144.96");
        h.put("viewNum", "0");
        h.put("images", new ArrayList<String>());
        backend.table("house").add(h);
    }

    /** Starts the app on the home tab and waits until its list shows the given count. */
    private Main1Activity home(int count) {
        Main1Activity a = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // The check is exact equality. With 12 listings and a first page of 10, for example, the
        // caller must pass 10.
        waitFor(() -> list(a).getAdapter().getCount() == count);
        return a;
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.listView);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String row(ListView list, int i) {
        // Calling getView with a null convertView inflates a new row, so positions not laid out on
        // screen can still be read.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void bannersAndListingsLoadAndABannerOpensItsPage() {
        listing("Southbank 两房");
        Main1Activity a = home(1);
        assertEquals("Southbank 两房", row(list(a), 0));
        // The price text joins money, moneyType, "/" and moneyUnit: "450" + "澳元" + "/" + "周".
        assertEquals("450澳元/周", ((TextView) list(a).getAdapter().getView(0, null, list(a)).findViewById(R.id.tv_money)).getText().toString());
        // The pager is taken as the XBanner's first child. Its three pages come from the banner
        // answer, not from the seeded listings.
        ViewPager pager = (ViewPager) ((XBanner) a.findViewById(R.id.xbanner)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);

        // Clicking the first page starts HomeWebActivity, whose title and loaded URL come from the
        // first banner entry.
        pager.getChildAt(0).performClick();
        HomeWebActivity web = Robolectric.buildActivity(HomeWebActivity.class, next(a, HomeWebActivity.class)).setup().get();
        assertEquals("海外租房季，房源免费发布", text(web, R.id.common_title));
        assertEquals("http://app.rental.example/ad/1.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void pullingUpAppendsPageTwo() throws Exception {
        // Twelve listings against a first page of ten leave exactly two for page 2.
        for (int i = 0; i < 12; i++) {
            listing("房源" + i);
        }
        Main1Activity a = home(10);
        // the banner answer reloads page 1 once more; pull only when that load is done too
        ViewPager pager = (ViewPager) ((XBanner) a.findViewById(R.id.xbanner)).getChildAt(0);
        // This relies on a loading dialog having been shown, since getLatestDialog is dereferenced
        // while the pager is waited for.
        waitFor(() -> pager.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
        pull(a.findViewById(R.id.pullto1), true);
        waitFor(() -> list(a).getAdapter().getCount() == 12);
        // Row 11 holds "房源0", the first listing seeded, so the list shows later-seeded listings
        // first and page 2 is appended after them.
        assertEquals("房源0", row(list(a), 11));
    }

    @Test
    public void aCityTheGeocoderDoesNotKnowReloadsNothing() {
        // A city the geocoder cannot resolve, stored before the activity starts so the home tab
        // reads it on creation.
        SharePreferenceUtil.setSharedStringData(app(), "city1", "Atlantis");
        Main1Activity a = Robolectric.buildActivity(Main1Activity.class).setup().get();
        ViewPager pager = (ViewPager) ((XBanner) a.findViewById(R.id.xbanner)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null);
        // Waits one second of wall-clock time so that any late reload broadcast would already have
        // been sent before the check.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        // No "shuaxin" broadcast and an empty "nation" preference together show that the failed
        // lookup changed nothing.
        for (Intent sent : shadowOf(a.getApplication()).getBroadcastIntents()) {
            assertNotEquals("shuaxin", sent.getAction());
        }
        assertEquals("", SharePreferenceUtil.getSharedStringData(app(), "nation"));
    }

    @Test
    public void searchFindsAListingByAWordOfItsTitle() {
        listing("Carlton 单间");
        listing("Docklands 公寓");
        Main1Activity a = home(2);
        click(a, R.id.sousuoText);
        SousuoshouyeActivity s = Robolectric.buildActivity(SousuoshouyeActivity.class, next(a, SousuoshouyeActivity.class)).setup().get();
        ((EditText) s.findViewById(R.id.et_sousuo)).setText("Carlton");
        s.findViewById(R.id.tv_sousuo).performClick();
        waitFor(() -> list(s).getAdapter().getCount() == 1);
        assertEquals("Carlton 单间", row(list(s), 0));
    }

    @Test
    public void aListingTapShowsItsDetail() {
        listing("Richmond 三房");
        Main1Activity a = home(1);
        list(a).performItemClick(null, 0, 0);
        Intent intent = next(a, ZhizuXqActivity.class);
        // "1000" is the id of the only seeded listing, passed to the detail screen as the
        // "houseOwnerd" extra.
        assertEquals("1000", intent.getStringExtra("houseOwnerd"));
        ZhizuXqActivity xq = Robolectric.buildActivity(ZhizuXqActivity.class, intent).setup().get();
        // Detail fields load asynchronously, and a non-empty tv_money is the sign that the load
        // has finished.
        waitFor(() -> !text(xq, R.id.tv_money).isEmpty());
        assertEquals("Richmond 三房", text(xq, R.id.common_title));
        assertEquals("450澳元/周", text(xq, R.id.tv_money));
        assertEquals("Collins St 墨尔本", text(xq, R.id.tv_address));
        assertEquals("Ann", text(xq, R.id.tv_contact));
        assertEquals("0400111222", text(xq, R.id.tv_phone));
    }

    @Test
    public void theMapGetsOneMarkerPerListing() {
        listing("A");
        listing("B");
        Main1Activity a = home(2);
        click(a, R.id.dituImg);
        HouseMap1Activity m = Robolectric.buildActivity(HouseMap1Activity.class, next(a, HouseMap1Activity.class)).setup().get();
        // A one-element array lets the lambda store the map. getMapAsync calls back later, hence
        // the null check inside the wait.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) m.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(g -> map[0] = g);
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 2);
    }

    @Test
    public void theHostingFormChecksTheDescriptionThenIsStoredForAUserWhoLoggedInMeanwhile() throws Exception {
        // Keeps the controller so the activity can be paused and resumed after logging in, which
        // lets it pick up the new login.
        ActivityController<Main1Activity> controller = Robolectric.buildActivity(Main1Activity.class).setup();
        Main1Activity a = controller.get();
        loginAs("host@example.com");
        controller.pause().resume();
        click(a, R.id.kcBtn1);
        click(a, R.id.iv_homeimage);
        // Writes a real 8x8 PNG into the cache directory so the upload has an actual image file to
        // send.
        File photo = new File(app().getCacheDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The "list" extra holds an empty string and the photo path. The final assertion expects
        // exactly one stored image from these two entries.
        Intent picked = new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("", photo.getPath())));
        // Delivers the picked photos as the result of the started AlbumPhotoBaseActivity, under
        // request code 111.
        shadowOf(a).receiveResult(next(a, AlbumPhotoBaseActivity.class), 111, picked);
        ((EditText) a.findViewById(R.id.et_name)).setText("Bob");
        ((EditText) a.findViewById(R.id.et_phone)).setText("0400333444");
        ((EditText) a.findViewById(R.id.et_weixin)).setText("bob_wx");
        click(a, R.id.tv_submit);
        // Submitting without a description is refused with this toast, which is checked
        // synchronously right after the click.
        assertEquals("请输入描述信息", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_miaoshu)).setText("两房一厅托管");
        click(a, R.id.tv_submit);
        // The description field is cleared after a successful submit, and that is used as the sign
        // the request completed.
        waitFor(() -> text(a, R.id.et_miaoshu).isEmpty());
        Map<String, Object> stored = backend.table("hosting").get(0);
        assertEquals("两房一厅托管", stored.get("descript"));
        // memberId must match the member who logged in after the activity was created, not a login
        // present at startup.
        assertEquals(backend.table("member").get(0).get("id"), stored.get("memberId"));
        assertEquals(1, ((List<?>) stored.get("images")).size());
    }
}
