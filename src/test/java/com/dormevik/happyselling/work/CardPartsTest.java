/*
 * Tests two card parts: a link whose icon is chosen in LinkChoiceIconActivity, and a comment
 * written on another account's card, which is opened directly with a CardBean extra. Each saved
 * result is read back through card/linklist or card/replylist posts made with the relevant
 * session.
 */
package com.dormevik.happyselling.work;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CardBean;
import com.dormevik.happyselling.ui.LinkChoiceIconActivity;
import com.dormevik.happyselling.ui.LinkEditActivity;
import com.dormevik.happyselling.ui.LinkInfoActivity;
import com.dormevik.happyselling.ui.MyCardChoiceActivity;
import com.dormevik.happyselling.ui.MyCardInfoActivity;
import com.dormevik.happyselling.ui.WriteCommentActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The card's parts: a link with an icon picked from the icon grid, and a comment left on a colleague's card. */
public class CardPartsTest extends WorkTestBase {
    @Test
    public void addsLinkWithPickedIcon() throws Exception {
        MyCardInfoActivity a = fromHelper(R.id.tv_mingpian, MyCardInfoActivity.class);
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        click(a, R.id.iv_right_icon);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(R.id.tv_edit_write).performClick();
        MyCardChoiceActivity c = next(a, MyCardChoiceActivity.class);
        click(c, R.id.tv_link);
        LinkInfoActivity links = next(c, LinkInfoActivity.class);
        // The grid is laid out so its items exist. Its last item is clicked to open
        // LinkEditActivity.
        RecyclerView grid = laid(links.findViewById(R.id.img_recyclerview));
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        LinkEditActivity e = next(links, LinkEditActivity.class);
        click(e, R.id.right_text);
        // Saving with no name is refused before any field is filled.
        assertEquals("请输入链接名称", toast());
        type(e, R.id.link_name, "公司官网");
        type(e, R.id.link_address, "http://yx.example.com");
        click(e, R.id.change_link_img);
        // The icon picker is started for a result. It is built from the captured intent, and its
        // result is passed back by hand, because Robolectric does not run the started activity.
        Intent req = shadowOf(e).getNextStartedActivityForResult().intent;
        LinkChoiceIconActivity icons = Robolectric.buildActivity(LinkChoiceIconActivity.class, req).setup().get();
        GridView g = icons.findViewById(R.id.img_gird);
        // Picks grid item 1, which the saved Image below is expected to name as link_icon_shop.
        g.performItemClick(g.getAdapter().getView(1, null, g), 1, 1);
        shadowOf(e).receiveResult(req, Activity.RESULT_OK, shadowOf(icons).getResultIntent());
        click(e, R.id.right_text);
        String card = myCard().get("Oid").getAsString();
        // Polls the card's link list until it has a link, then reads the first one.
        waitFor(() -> post("card/linklist", sid, json("{\"Oid\":\"" + card + "\"}")).getAsJsonArray("LinkList").size() > 0);
        JsonObject link = post("card/linklist", sid, json("{\"Oid\":\"" + card + "\"}")).getAsJsonArray("LinkList").get(0).getAsJsonObject();
        assertEquals("公司官网", link.get("Title").getAsString());
        assertEquals("http://yx.example.com", link.get("Content").getAsString());
        assertEquals("link_icon_shop", link.get("Image").getAsString());
    }

    @Test
    public void leavesCommentOnColleaguesCard() throws Exception {
        String other = session("13800000004");
        JsonObject theirs = post("card/info", other, json("{}")).getAsJsonObject("CardInfo");
        // Gson maps the CardInfo JSON onto CardBean, and the bean goes in the "CardInfo" extra so
        // that MyCardInfoActivity shows the colleague's card instead of mine.
        CardBean bean = new Gson().fromJson(theirs, CardBean.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyCardInfoActivity.class).putExtra("CardInfo", bean);
        MyCardInfoActivity a = Robolectric.buildActivity(MyCardInfoActivity.class, i).setup().get();
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        // layout_goal opens the comment writer; an empty comment is refused first.
        click(a, R.id.layout_goal);
        WriteCommentActivity w = next(a, WriteCommentActivity.class);
        click(w, R.id.right_text);
        assertEquals("请输入留言内容", toast());
        type(w, R.id.et_comment, "期待合作");
        click(w, R.id.right_text);
        // Comments are read with the card owner's session: page 1, 10 per page.
        waitFor(() -> post("card/replylist", other, json("{\"Page\":\"1\",\"ShowCount\":\"10\"}")).getAsJsonArray("Replys").size() > 0);
        JsonObject reply = post("card/replylist", other, json("{\"Page\":\"1\",\"ShowCount\":\"10\"}")).getAsJsonArray("Replys").get(0).getAsJsonObject();
        assertEquals("期待合作", reply.get("Content").getAsString());
        // Phone records the writer, the account behind sid, not the card's owner.
        assertEquals("13800000001", reply.get("Phone").getAsString());
        // My own reply list, 50 per page, must not hold the comment, so it went only to the
        // colleague's card.
        for (com.google.gson.JsonElement x : post("card/replylist", sid, json("{\"Page\":\"1\",\"ShowCount\":\"50\"}")).getAsJsonArray("Replys"))
            assertEquals(false, "期待合作".equals(x.getAsJsonObject().get("Content").getAsString()));
    }

}
