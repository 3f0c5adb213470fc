/*
 * Tests copying articles from a colleague's card. copyScreen() adds three articles to another
 * account's card through direct posts, finds that card in the search screen opened from my card's
 * menu, and opens its copy screen. Results are read back through myCard(), the card of the session
 * in use.
 */
package com.dormevik.happyselling.work;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CardCopyActivity;
import com.dormevik.happyselling.ui.MyCardInfoActivity;
import com.dormevik.happyselling.ui.QueryCardActivity;
import com.google.gson.JsonArray;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 复制名片 finds a colleague's card and copies the picked articles into mine; a search without matches empties the list. */
public class CardCopyTest extends WorkTestBase {
    /** Opens 复制名片 from my card's menu. */
    private QueryCardActivity queryScreen() throws Exception {
        final MyCardInfoActivity a = fromHelper(R.id.tv_mingpian, MyCardInfoActivity.class);
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        click(a, R.id.iv_right_icon);
        // The menu is the application's latest popup window, and its copy entry leads to the card
        // search.
        PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.tv_edit_coply).performClick();
        return next(a, QueryCardActivity.class);
    }

    private CardCopyActivity copyScreen() throws Exception {
        // The articles are posted with the colleague's session, so they land on that card and not
        // on mine.
        String other = session("13800000003");
        // card/info returns the CardInfo whose Oid each article post needs.
        String card = post("card/info", other, json("{}")).getAsJsonObject("CardInfo").get("Oid").getAsString();
        // Added in this order, so the copy list's positions 0 and 2 are expected to be 公司简介 and
        // 联系方式.
        for (String t : new String[]{"公司简介", "产品介绍", "联系方式"})
            post("card/articleadd", other, json("{\"Oid\":\"" + card + "\",\"Title\":{\"Type\":\"bcm_style_for_one\",\"Content\":\"" + t + "\"},"
                    + "\"Content\":[{\"Type\":\"0\",\"Content\":\"" + t + "正文\"}]}"));
        // The card's Name is what its row in the search list shows, and the row is found by that
        // name.
        String name = post("card/info", other, json("{}")).getAsJsonObject("CardInfo").get("Name").getAsString();
        final QueryCardActivity q = queryScreen();
        final RecyclerView list = q.findViewById(R.id.xr_recycler);
        waitFor(() -> column(list, R.id.tv_card_search_name).contains(name));
        clickRow(list, R.id.tv_card_search_name, name);
        final MyCardInfoActivity theirs = next(q, MyCardInfoActivity.class);
        // Waits for more than three items, enough to hold the three articles just added.
        waitFor(() -> ((RecyclerView) theirs.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 3);
        click(theirs, R.id.tv_coply);
        return next(theirs, CardCopyActivity.class);
    }

    @Test
    public void copiesPickedArticles() throws Exception {
        int before = myCard().getAsJsonArray("Articles").size();
        CardCopyActivity c = copyScreen();
        ListView lv = c.findViewById(R.id.lv_article);
        // performItemClick with row view, position and id selects rows 0 and 2.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        lv.performItemClick(lv.getAdapter().getView(2, null, lv), 2, 2);
        click(c, R.id.right_text);
        press("复制");
        // Exactly two articles are added, after the existing ones, so they sit at indices before
        // and before + 1 in list order.
        waitFor(() -> myCard().getAsJsonArray("Articles").size() == before + 2);
        JsonArray arts = myCard().getAsJsonArray("Articles");
        assertEquals("公司简介", arts.get(before).getAsJsonObject().getAsJsonObject("Title").get("Content").getAsString());
        assertEquals("联系方式", arts.get(before + 1).getAsJsonObject().getAsJsonObject("Title").get("Content").getAsString());
    }

    @Test
    public void searchWithoutMatchesEmptiesTheList() throws Exception {
        post("card/info", session("13800000003"), json("{}"));
        final QueryCardActivity q = queryScreen();
        final RecyclerView list = q.findViewById(R.id.xr_recycler);
        waitFor(() -> !column(list, R.id.tv_card_search_name).isEmpty());
        type(q, R.id.et_search, "没有这个人");
        ((android.widget.EditText) q.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "查询无结果".equals(toast()));
        // After the empty result, no name rows remain in the list.
        assertEquals(java.util.Collections.emptyList(), column(list, R.id.tv_card_search_name));
    }

    @Test
    public void asksToPickSomething() throws Exception {
        CardCopyActivity c = copyScreen();
        click(c, R.id.right_text);
        // Nothing was picked before saving.
        assertEquals("请选择复制内容", toast());
    }
}
