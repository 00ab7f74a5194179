/*
 * Publishes rentals and second-hand posts through their forms, then checks where they land, either
 * in the backend tables or in the main screen's first list item. `form` logs in and waits until
 * the rental form has loaded its data. `choose` drives each picker's list dialog, and `firstItem`
 * reads the head of `R.id.listView` with null meaning nothing is loaded yet. The tests build a new
 * `Main1Activity` after the form finishes, so the list is loaded fresh from the backend.
 */
package com.dalvirex.yizufang.activity.fabu;

import android.app.AlertDialog;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalvirex.yizufang.AppTest;
import com.dalvirex.yizufang.Main1Activity;
import com.dalvirex.yizufang.R;
import com.dalvirex.yizufang.bean.HomeZhizuBean;
import com.dalvirex.yizufang.bean.ShengErshouBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FabuTest extends AppTest {

    private FabuZhizuEnglishActivity form() {
        loginAs("fang@example.com");
        FabuZhizuEnglishActivity a = Robolectric.buildActivity(FabuZhizuEnglishActivity.class).setup().get();
        // The pickers need `xinxi` and the country list loaded first, or `choose` would find no
        // items.
        waitFor(() -> a.xinxi != null && !a.guojiaList.isEmpty());
        return a;
    }

    /** Clicks a picker and chooses the named entry of the list dialog it opens. */
    private void choose(View picker, String name) {
        // The previous latest dialog is remembered so that the wait below can tell when the click
        // has opened a new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        picker.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are compared with `equals` against the name, so the adapter must hold the
            // display strings themselves.
            if (name.equals(items.getItem(i))) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    private Object firstItem(Main1Activity main) {
        ListAdapter adapter = ((ListView) main.findViewById(R.id.listView)).getAdapter();
        // A missing adapter and an empty one both give null, which lets the `instanceof` waits
        // keep polling.
        return adapter == null || adapter.getCount() == 0 ? null : adapter.getItem(0);
    }

    @Test
    public void listingFilledThroughThePickersAppearsInTheHomeList() {
        FabuZhizuEnglishActivity a = form();
        a.fangyuanEdit.setText("南岸两房公寓");
        choose(a.chuzuText, "出租");
        choose(a.guojiaText, "澳大利亚");
        choose(a.zhoushengText, "维多利亚州");
        choose(a.cityText, "墨尔本");
        a.jiedaoText.setText("墨尔本");
        // Searching the street text fills `lv_address`. Picking its first row sets the
        // coordinates, which is why the wait is on `latitude` becoming non-empty.
        a.findViewById(R.id.jiedaoBtn).performClick();
        waitFor(() -> a.lv_address.getVisibility() == View.VISIBLE);
        a.lv_address.performItemClick(null, 0, 0);
        waitFor(() -> !"".equals(a.latitude));
        a.zujinText.setText("450");
        a.userName.setText("王先生");
        a.phoneEdit.setText("0400000000");
        a.quedingBtn.performClick();
        waitFor(a::isFinishing);

        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        waitFor(() -> firstItem(main) instanceof HomeZhizuBean.ResultBean);
        HomeZhizuBean.ResultBean item = (HomeZhizuBean.ResultBean) firstItem(main);
        assertEquals("南岸两房公寓", item.getTitle());
        // The stored address is in English, from the city up to the country, even though the
        // pickers showed localized names.
        assertEquals("Melbourne, Victoria, Australia", item.getAddress());
    }

    @Test
    public void listingWithoutTitleIsRefused() {
        FabuZhizuEnglishActivity a = form();
        // The title is left empty while the rent is filled in, so the refusal must come from the
        // title check, and no `house` row may be written.
        a.zujinText.setText("450");
        a.quedingBtn.performClick();
        waitFor(() -> "请输入房源标题".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.table("house").isEmpty());
    }

    @Test
    public void draftIsSaved() {
        FabuZhizuEnglishActivity a = form();
        a.fangyuanEdit.setText("草稿房源");
        // The top-right title button saves a draft, which is stored with status "0" and closes the
        // form.
        a.findViewById(R.id.common_right_title).performClick();
        waitFor(a::isFinishing);
        Map<String, Object> house = backend.table("house").get(0);
        assertEquals("草稿房源", house.get("title"));
        assertEquals("0", house.get("status"));
    }

    @Test
    public void secondHandPostAppearsInTheSecondHandTab() {
        loginAs("ershou@example.com");
        FabuErshouActivity a = Robolectric.buildActivity(FabuErshouActivity.class).setup().get();
        a.et_title.setText("九成新书桌");
        a.et_content.setText("自提");
        a.findViewById(R.id.tv_fabu).performClick();
        waitFor(a::isFinishing);

        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.findViewById(R.id.kcBtn2) != null);
        main.findViewById(R.id.kcBtn2).performClick();
        waitFor(() -> firstItem(main) instanceof ShengErshouBean.ResultBean);
        assertEquals("九成新书桌", ((ShengErshouBean.ResultBean) firstItem(main)).getTitle());
    }
}
