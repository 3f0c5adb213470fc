/*
 * Tests the card holder's list, group tabs, detail, delete and edit screens against cards seeded
 * directly through the cardscan endpoints. Each name carries a nanoTime suffix so cards from
 * earlier runs do not match. Rows are found by their text among the laid-out list's children and
 * tapped to open the detail screen. There, the right icon opens a popup whose delete or edit entry
 * drives the rest of each test.
 */
package com.dormevik.happyselling.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CardAddActivity;
import com.dormevik.happyselling.ui.CardDetailsInfoActivity;
import com.dormevik.happyselling.ui.CardGroupInfoActivity;
import com.dormevik.happyselling.ui.CardManagerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Card holder: browse, groups, detail and delete. */
public class CardTest extends CustomerTestBase {
    /**
     * Saves a card with one work phone and one company entry, placed in the group whose id is
     * passed as types, or in none when it is empty. It then looks the card up by name and returns
     * the Oid of the first match. If nothing is found it throws AssertionError.
     */
    private String card(String name, String company, String types) throws Exception {
        post("cardscan/savecard", sid, json("{\"Oid\":\"\",\"Fullname\":\"" + name + "\",\"Types\":\"" + types + "\",\"Imgpath\":\"\",\"BackImgpath\":\"\",\"Headimgpath\":\"\",\"Phones\":[{\"type\":\"工作电话\",\"item\":\"13700000001\"}],"
                + "\"Organizations\":[{\"type\":\"公司\",\"name\":\"" + company + "\",\"unit\":\"\",\"positional\":\"经理\",\"address\":\"\"}]}"));
        for (com.google.gson.JsonElement e : post("cardscan/list", sid, json("{\"Page\":\"1\",\"ShowCount\":\"50\",\"Type\":\"\",\"Name\":\"" + name + "\"}")).getAsJsonArray("Cards"))
            return e.getAsJsonObject().get("Oid").getAsString();
        throw new AssertionError("card not stored");
    }

    /** The list row that shows the card holder's name. */
    private static View row(CardManagerActivity m, String name) {
        // Only children of the laid-out list are searched, so a card whose row is off screen
        // throws AssertionError.
        RecyclerView rv = laid((RecyclerView) m.findViewById(R.id.xr_recycler_view_search));
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    private static CardDetailsInfoActivity open(CardManagerActivity m, String name) {
        row(m, name).findViewById(R.id.ll_recycle_item).performClick();
        return next(m, CardDetailsInfoActivity.class);
    }

    @Test
    public void browsesCardsGroupsAndDeletesOne() throws Exception {
        // The new group's Oid becomes the first card's Types, while the second card is left
        // without a group.
        String g = post("cardscan/addgroup", sid, json("{\"Name\":\"供应商" + System.nanoTime() + "\"}")).get("Oid").getAsString();
        String a = "赵一" + System.nanoTime(), b = "钱二" + System.nanoTime();
        card(a, "一号公司", g);
        String bOid = card(b, "二号公司", "");
        CardManagerActivity m = fromManage(R.id.tv_mingpianjia, CardManagerActivity.class);
        waitFor(() -> rows(m, R.id.xr_recycler_view_search).containsAll(java.util.Arrays.asList(a, b, "一号公司")));
        // The label of the recent-ten-days tab is polled until its opening bracket, which comes
        // before the count, appears.
        waitFor(() -> text(m, R.id.tv_card_tab_group_10).startsWith("最近10天新增的名片("));
        ListView groups = (ListView) m.findViewById(R.id.lv_card_group_data);
        boolean found = false;
        // Each group row is built through the adapter, and its first text is checked for a count
        // of (1), as the new group holds one card.
        for (int i = 0; i < groups.getAdapter().getCount(); i++)
            found |= texts(groups.getAdapter().getView(i, null, groups)).get(0).endsWith("(1)");
        assertTrue(found);

        // The tab for cards with no group must list the ungrouped card and not the grouped one.
        click(m, R.id.tv_card_tab_group_null);
        CardGroupInfoActivity none = next(m, CardGroupInfoActivity.class);
        waitFor(() -> rows(none, R.id.xr_recycler_view_group).contains(b));
        assertFalse(rows(none, R.id.xr_recycler_view_group).contains(a));

        CardDetailsInfoActivity d = open(m, b);
        waitFor(() -> b.equals(text(d, R.id.tv_name)));
        click(d, R.id.iv_right_icon);
        // Delete in the popup asks for confirmation in a dialog. Only after confirming does the
        // detail screen finish, and the server then finds no card with that name.
        popup().getContentView().findViewById(R.id.tv_card_popup_delet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(d::isFinishing);
        assertEquals(0, post("cardscan/list", sid, json("{\"Page\":\"1\",\"ShowCount\":\"10\",\"Type\":\"\",\"Name\":\"" + b + "\"}")).getAsJsonArray("Cards").size());
    }

    @Test
    public void editedCardKeepsCompanyPhoneAndJob() throws Exception {
        String a = "孙三" + System.nanoTime();
        card(a, "三号公司", "");
        CardManagerActivity m = fromManage(R.id.tv_mingpianjia, CardManagerActivity.class);
        waitFor(() -> rows(m, R.id.xr_recycler_view_search).contains(a));
        CardDetailsInfoActivity d = open(m, a);
        waitFor(() -> a.equals(text(d, R.id.tv_name)));
        click(d, R.id.iv_right_icon);
        popup().getContentView().findViewById(R.id.tv_card_popup_edit).performClick();
        CardAddActivity edit = next(d, CardAddActivity.class);
        // The edit screen is saved with nothing changed, so any field the form fails to carry over
        // would be lost here.
        click(edit, R.id.right_text);
        waitFor(() -> "保存成功".equals(toast()) && rows(m, R.id.xr_recycler_view_search).contains(a));
        // The company is checked both on the list row and on a newly opened detail screen.
        assertTrue(texts(row(m, a)).contains("三号公司"));
        CardDetailsInfoActivity again = open(m, a);
        waitFor(() -> "三号公司".equals(text(again, R.id.tv_company_name)));
        assertEquals("13700000001", text(again, R.id.tv_phone));
        // The job title is found by searching every text in the window.
        assertTrue(texts(again.getWindow().getDecorView()).contains("经理"));
    }
}
