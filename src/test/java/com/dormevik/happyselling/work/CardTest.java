/*
 * Drives the card screens of the logged-in user through Robolectric and checks each result against
 * the backend reached by post(). Each test first reads the card's Oid from card/info, seeds server
 * data under one or two sessions, then opens the card screen with fromHelper. It then waits on
 * asynchronous loads with waitFor and reads rows through column. The first test uses comments
 * saved by a second session, and the third fetches the shared URL over HTTP after checking the
 * intent that carries it.
 */
package com.dormevik.happyselling.work;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.ui.MyCardCommentActivity;
import com.dormevik.happyselling.ui.MyCardInfoActivity;
import com.dormevik.happyselling.ui.ShareListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My card shows my profile; comments others left on it are listed, and one is deleted; sharing it passes its link, which opens the card as a page. */
public class CardTest extends WorkTestBase {
    @Test
    public void showsMyCardAndItsCommentsThenDeletesOne() throws Exception {
        // The Oid from CardInfo identifies the logged-in user's card. Both comments are saved
        // under another user's session, so they reach the card as left by someone else.
        String card = post("card/info", sid, json("{}")).getAsJsonObject("CardInfo").get("Oid").getAsString();
        String other = session("13800000002");
        post("card/msgsave", other, json("{\"Oid\":\"" + card + "\",\"Content\":\"名片很好\"}"));
        post("card/msgsave", other, json("{\"Oid\":\"" + card + "\",\"Content\":\"改天拜访\"}"));
        final MyCardInfoActivity a = fromHelper(R.id.tv_mingpian, MyCardInfoActivity.class);
        final RecyclerView rv = a.findViewById(R.id.recycler_view);
        // The card loads asynchronously, so the profile row is read only once the adapter reports
        // items.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertTrue(column(rv, R.id.tv_my_name).contains("王建国"));
        click(a, R.id.layout_goal);
        final MyCardCommentActivity c = next(a, MyCardCommentActivity.class);
        final RecyclerView list = c.findViewById(R.id.comment_list);
        // The list must reach three items before its contents count. The first assertion lists the
        // later-saved comment first, and column keeps only rows that hold comment_text.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertEquals(java.util.Arrays.asList("改天拜访", "名片很好"), column(list, R.id.comment_text));

        // Child indexes run one ahead of column's indexes because of the +1. For the first comment
        // in the column, index 0 gives child 1.
        android.view.View row = laid(list).getChildAt(column(list, R.id.comment_text).indexOf("改天拜访") + 1);
        row.findViewById(R.id.delete).performClick();
        // press clicks the confirm dialog's view with this text and then idles the main looper.
        press("删除");
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(java.util.Arrays.asList("名片很好"), column(list, R.id.comment_text));
        // The owner's card/replylist no longer contains the deleted text, so the delete reached
        // the server and was not only removed from the list.
        assertTrue(!post("card/replylist", sid, json("{\"Page\":\"1\",\"ShowCount\":\"50\"}")).toString().contains("改天拜访"));
    }

    @Test
    public void videoThatCannotBeOpenedClosesItsPlayer() throws Exception {
        String card = post("card/info", sid, json("{}")).getAsJsonObject("CardInfo").get("Oid").getAsString();
        // Adds an article whose single content item is a video address that cannot be loaded.
        post("card/articleadd", sid, json("{\"Oid\":\"" + card + "\",\"Title\":{\"Type\":\"bcm_style_for_one\",\"Content\":\"产品视频\"},"
                + "\"Content\":[{\"Type\":\"2\",\"Content\":\"http://example.com/missing.mp4\"}]}"));
        final MyCardInfoActivity a = fromHelper(R.id.tv_mingpian, MyCardInfoActivity.class);
        final RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Waits until the laid-out list both has rows and holds a play button.
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && laid(rv).findViewById(R.id.play_btn) != null);
        // The play button's parent is taken as the row, so the video view is looked up beside that
        // button.
        android.view.View row = (android.view.View) rv.findViewById(R.id.play_btn).getParent();
        row.findViewById(R.id.play_btn).performClick();
        // Idling the main looper runs the player's pending work, including its reaction to the
        // failed open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, row.findViewById(R.id.video).getVisibility());
    }

    @Test
    public void sharesMyCardsLinkWithColleagues() throws Exception {
        String card = post("card/info", sid, json("{}")).getAsJsonObject("CardInfo").get("Oid").getAsString();
        final MyCardInfoActivity a = fromHelper(R.id.tv_mingpian, MyCardInfoActivity.class);
        okhttp3.Dispatcher net = com.dormevik.happyselling.net.OkHttpUtils.getOkHttpClient().dispatcher();
        // Besides rows, this waits until OkHttp has no running calls, so the card's loads have
        // finished before the share button is pressed.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0 && net.runningCallsCount() == 0);
        click(a, R.id.l_share);
        // The share dialog's yuexiao_share option is expected to start ShareListActivity with a
        // Share extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.yuexiao_share).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareListActivity.class.getName(), i.getComponent().getClassName());
        // For example, for Oid X the link is serverUrl() + "/card/X".
        assertEquals(serverUrl() + "/card/" + card, ((Share) i.getSerializableExtra("share")).getUrl());
        // the link opens the card as a page: profile, articles and links
        post("card/linkadd", sid, json("{\"Oid\":\"" + card + "\",\"Data\":{\"Title\":\"产品手册\",\"Content\":\"http://example.com/\"}}"));
        post("card/articleadd", sid, json("{\"Oid\":\"" + card + "\",\"Title\":{\"Type\":\"bcm_style_for_one\",\"Content\":\"服务承诺\"},"
                + "\"Content\":[{\"Type\":\"0\",\"Content\":\"当天响应\"}]}"));
        // Card info is re-read after the additions so that Links includes the link just added and
        // its Oid can be sent to card/linkdel.
        com.google.gson.JsonObject info = post("card/info", sid, json("{}")).getAsJsonObject("CardInfo");
        // With the \A delimiter, Scanner returns the whole response body as a single token.
        String page = new java.util.Scanner(new java.net.URL(((Share) i.getSerializableExtra("share")).getUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        for (String k : new String[]{"Name", "Company", "Position", "Phone"}) assertTrue(page, page.contains(info.get(k).getAsString()));
        // The article shows as its title in an h2 followed by its text in a p, and the link as an
        // anchor with its title as text.
        assertTrue(page, page.contains("<h2>服务承诺</h2><p>当天响应</p>") && page.contains("<a href=\"http://example.com/\">产品手册</a>"));
        // CardPartsTest reads the first link of this card
        for (com.google.gson.JsonElement l : info.getAsJsonArray("Links"))
            if ("产品手册".equals(l.getAsJsonObject().get("Title").getAsString())) post("card/linkdel", sid, l);
    }
}
