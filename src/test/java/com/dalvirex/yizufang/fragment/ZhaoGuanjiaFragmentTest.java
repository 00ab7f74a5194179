/*
 * Tests the tab at index 1 of Main1Activity. It lists "life" posts of type "3" by default and type
 * "2" after kcBtn2, with search, detail view counts and a map. post() seeds rows with ids counting
 * from 2000 and viewNum "5". tab(count) waits for the "nation" preference before clicking the tab,
 * then waits for a GuanJiaListAdapter with exactly count rows. The map test instead publishes its
 * posts through FabuGuanJiaActivity, after the home tab has stored "latitue1".
 */
package com.dalvirex.yizufang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.yizufang.AppTest;
import com.dalvirex.yizufang.Main1Activity;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.activity.fabu.FabuGuanJiaActivity;
import com.dalvirex.yizufang.activity.home.HouseshenghuoMapActivity;
import com.dalvirex.yizufang.activity.home.SousuoActivity;
import com.dalvirex.yizufang.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.yizufang.adapter.GuanJiaListAdapter;
import com.dalvirex.yizufang.adapter.JiaoliuershouAdapter1;
import com.dalvirex.yizufang.utils.SharePreferenceUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The housekeeper tab of Main1Activity and the screens it opens. */
public class ZhaoGuanjiaFragmentTest extends AppTest {

    /**
     * A per-instance counter, so ids restart at 2000 in each test.
     */
    private int ids = 2000;

    /** A published life post (lifeType "3" housekeeper, "2" second-hand), stored with the fields the publish forms post. */
    private void post(String lifeType, String title) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", String.valueOf(ids++));
        p.put("status", "1");
        p.put("lifeType", lifeType);
        p.put("title", title);
        p.put("content", "墨尔本同城");
        p.put("viewNum", "5");
        // An empty image list, so seeded posts carry no pictures.
        p.put("images", new ArrayList<String>());
        backend.table("life").add(p);
    }

    /** Starts the app, opens the second tab and waits until it lists the housekeepers. */
    private Main1Activity tab(int count) {
        Main1Activity a = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // the home tab's geocoding sends its reload before this tab listens, so no late answer replaces the list
        waitFor(() -> !SharePreferenceUtil.getSharedStringData(app(), "nation").isEmpty());
        ((FragmentTabHost) a.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // The instanceof check tells the housekeeper list apart from the second-hand adapter that
        // shares R.id.listView.
        waitFor(() -> list(a).getAdapter() instanceof GuanJiaListAdapter && list(a).getAdapter().getCount() == count);
        return a;
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.listView);
    }

    private static String cell(ListView list, int id) {
        // This always reads position 0, so callers only use it where the wanted post is the first
        // row.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void aHousekeeperAndASecondHandPostEachShowInTheirTab() {
        post("3", "金牌管家 保洁");
        post("2", "二手沙发");
        // Passes 1 because only the type-3 post belongs in the default list.
        Main1Activity a = tab(1);
        assertEquals("金牌管家 保洁", cell(list(a), R.id.tv_title));
        click(a, R.id.kcBtn2);
        // An exact class comparison, since the second-hand adapter replaces the housekeeper
        // adapter in the same ListView.
        waitFor(() -> list(a).getAdapter().getClass() == JiaoliuershouAdapter1.class && list(a).getAdapter().getCount() == 1);
        assertEquals("二手沙发", cell(list(a), R.id.tv_title));
    }

    @Test
    public void aSecondHandTapOpensTheDetailAndAddsTwoViews() {
        post("2", "二手沙发");
        Main1Activity a = tab(0);
        click(a, R.id.kcBtn2);
        waitFor(() -> list(a).getAdapter().getCount() == 1);
        // Clicks the inflated row view itself, whose click handler starts the detail screen.
        list(a).getAdapter().getView(0, null, list(a)).performClick();
        Intent intent = next(a, ShfwXqActivity.class);
        // "2000" is the id of the only seeded post, sent as the "lifeId" extra.
        assertEquals("2000", intent.getStringExtra("lifeId"));
        // The seeded viewNum "5" plus two gives the "7" expected in tv_liulan after the tap.
        assertEquals("7", cell(list(a), R.id.tv_liulan));
    }

    @Test
    public void searchFindsAPostByAWordOfItsTitle() {
        post("3", "金牌管家 保洁");
        post("3", "搬家 服务");
        // Both posts are type 3. Searching "保洁" then matches only the first title.
        Main1Activity a = tab(2);
        click(a, R.id.sousuoText);
        SousuoActivity s = Robolectric.buildActivity(SousuoActivity.class, next(a, SousuoActivity.class)).setup().get();
        ((EditText) s.findViewById(R.id.et_sousuo)).setText("保洁");
        s.findViewById(R.id.tv_sousuo).performClick();
        waitFor(() -> list(s).getAdapter().getCount() == 1);
        assertEquals("金牌管家 保洁", cell(list(s), R.id.tv_title));
    }

    @Test
    public void theMapGetsOneMarkerPerPost() {
        loginAs("keeper@example.com");
        // Started only so the home tab can geocode its city; the activity is not kept.
        Robolectric.buildActivity(Main1Activity.class).setup();
        waitFor(() -> !"".equals(SharePreferenceUtil.getSharedStringData(app(), "latitue1"))); // the home tab geocoded its city
        for (String title : new String[]{"A", "B"}) {
            // Each pass publishes one post through the form, and the activity finishing is taken
            // as success.
            FabuGuanJiaActivity f = Robolectric.buildActivity(FabuGuanJiaActivity.class).setup().get();
            ((EditText) f.findViewById(R.id.et_title)).setText(title);
            ((EditText) f.findViewById(R.id.et_content)).setText("墨尔本同城");
            f.findViewById(R.id.tv_fabu).performClick();
            waitFor(f::isFinishing);
        }
        // Exactly the two posts published above must be listed before the map is opened.
        Main1Activity a = tab(2);
        click(a, R.id.dituImg);
        HouseshenghuoMapActivity m = Robolectric.buildActivity(HouseshenghuoMapActivity.class, next(a, HouseshenghuoMapActivity.class)).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) m.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(g -> map[0] = g);
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 2);
    }
}
