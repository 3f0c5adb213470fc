/*
 * Drives the community screens under Robolectric against data seeded through post and topic,
 * checking what the feed, a post's detail, my-posts list, the alerts list and the report screen
 * show. Each test seeds posts under one account's session, logs in as the viewer, reaches a screen
 * through tab, open or next, polls with waitFor until the expected texts appear, then clicks and
 * checks toasts, dialogs or that the screen finishes. The layout-and-text helpers come from
 * CommunityTestBase, and dialogItem below works the more menu of a post's detail.
 */
package com.dormevik.happyselling.community;

import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CommunityAlertActivity;
import com.dormevik.happyselling.ui.DynamicDetailActivity;
import com.dormevik.happyselling.ui.MyDynamicActivity;
import com.dormevik.happyselling.ui.ReportActivity;
import com.dormevik.happyselling.ui.WriteDynamicActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse the feed and my posts; post, like, comment, report; replies to me. */
public class CommunityTest extends CommunityTestBase {

    @Test
    public void feedShowsTopicAndPostsOfColleaguesAndMyPosts() throws Exception {
        // The colleague's session is taken apart from login, so this post is authored by another
        // account than the one that later browses the feed.
        String other = sid("13800000002");
        post("dynamic/Add", other, body("Content", "李娜的第一条动态"));
        post("dynamic/Add", sid(USER), body("Content", "我的动态内容"));
        // The topic goes straight into the store rather than through a screen, as an operator
        // would add it.
        topic("本周话题：如何开发新客户", "谈谈你的方法");
        login(USER);
        // tab builds a fresh main screen, so the view's context is that activity, which the cast
        // below relies on.
        final View v = tab("同岗社区");
        // Polled because the feed and the topic arrive by separate replies, and either may land
        // first.
        waitFor(() -> texts(v).contains("李娜的第一条动态") && texts(v).contains("本周话题：如何开发新客户"));
        assertTrue(texts(v).contains("我的动态内容"));
        // tap climbs from the matching TextView to its nearest ancestor with a click listener,
        // here the feed row.
        tap(v, "李娜的第一条动态");
        final DynamicDetailActivity d = next((android.app.Activity) v.getContext(), DynamicDetailActivity.class);
        waitFor(() -> screen(d).contains("李娜的第一条动态") && screen(d).contains("李娜"));

        // Uid 101 is the same Uid the second test sends with USER's session, so this list is
        // USER's own.
        final MyDynamicActivity mine = open(MyDynamicActivity.class, "key_oid", "101", "key_name", "王建国");
        waitFor(() -> screen(mine).contains("我的动态内容"));
        // The colleague's post must not leak into my list even though it showed in the shared
        // feed.
        assertTrue(!screen(mine).contains("李娜的第一条动态"));
    }

    @Test
    public void postFromCommunityThenLikeAndCommentIt() throws Exception {
        login(USER);
        View v = tab("同岗社区");
        // The community tab's title icon opens the write screen.
        v.findViewById(R.id.title_right_icon).performClick();
        final WriteDynamicActivity w = next((android.app.Activity) v.getContext(), WriteDynamicActivity.class);
        // Sending while empty first checks the validation toast before any text is typed.
        click(w, R.id.right_text);
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_content, "今天签了两个大单");
        click(w, R.id.right_text);
        // The write screen finishing is the sign that the post was accepted.
        waitFor(() -> w.isFinishing());
        // With an empty LastOid this asks for the first page, and its first result is taken as the
        // post just written.
        String oid = post("dynamic/MyList", sid(USER), body("Uid", "101", "ShowCount", "10", "LastOid", ""))
                .getAsJsonArray("Results").get(0).getAsJsonObject().get("Oid").getAsString();

        // Liking and commenting as a second account is what creates alerts for the author.
        login("13800000002");
        final DynamicDetailActivity d = open(DynamicDetailActivity.class, "key_oid", oid);
        waitFor(() -> screen(d).contains("今天签了两个大单"));
        click(d, R.id.layout_love);
        // A single like should move the count to exactly 1.
        waitFor(() -> "1".equals(((android.widget.TextView) d.findViewById(R.id.tv_love_count)).getText().toString()));
        click(d, R.id.tv_comment);
        // A comment sent empty is refused with a toast and nothing is posted.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        type(d, R.id.et_comment, "恭喜恭喜");
        click(d, R.id.tv_comment);
        // The list must show the comment and the header its count of 1.
        waitFor(() -> screen(d).contains("恭喜恭喜") && screen(d).contains("1 评论"));

        // Back as the author, whose alerts list now holds both the comment and the like.
        login(USER);
        final CommunityAlertActivity al = open(CommunityAlertActivity.class);
        waitFor(() -> screen(al).contains("李娜评论了你的动态") && screen(al).contains("李娜赞了你的动态"));
        // The alert row showing the comment text opens the post it refers to.
        tap(al.getWindow().getDecorView(), "恭喜恭喜");
        final DynamicDetailActivity back = next(al, DynamicDetailActivity.class);
        waitFor(() -> screen(back).contains("今天签了两个大单"));
    }

    @Test
    public void reportAPostChecksContentThenPhone() throws Exception {
        // Add replies with the new post's Oid, which the detail screen takes as its key.
        String oid = post("dynamic/Add", sid("13800000002"), body("Content", "广告内容")).get("Oid").getAsString();
        login(USER);
        final DynamicDetailActivity d = open(DynamicDetailActivity.class, "key_oid", oid);
        waitFor(() -> screen(d).contains("广告内容"));
        // For a viewer who is not the author, the first menu item must be the report option.
        dialogItem(d, "举报");
        final ReportActivity r = next(d, ReportActivity.class);
        // The report form checks its fields in order: content first, then the phone number, each
        // with its own toast.
        click(r, R.id.right_text);
        assertEquals("请输入举报的内容", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_content, "发布广告");
        click(r, R.id.right_text);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_phone, "13800000001");
        click(r, R.id.right_text);
        // Success is shown in a dialog rather than a toast, so the latest dialog's texts are read.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("举报成功，我们会尽快处理"));
    }

    @Test
    public void authorDeletesOwnPost() throws Exception {
        String oid = post("dynamic/Add", sid(USER), body("Content", "要删除的动态")).get("Oid").getAsString();
        login(USER);
        final DynamicDetailActivity d = open(DynamicDetailActivity.class, "key_oid", oid);
        waitFor(() -> screen(d).contains("要删除的动态"));
        // For the author, the first menu item is delete instead of report.
        dialogItem(d, "删除");
        // Delete asks for confirmation in a second dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> d.isFinishing());
        // Reading the list through another account's session checks the post is gone on the
        // server, not just from this screen.
        assertTrue(!post("dynamic/List", sid("13800000002"), body("ShowCount", "50", "LastOid", "")).toString().contains("要删除的动态"));
    }

    @Test
    public void deletingMyOnlyPostEmptiesMyPosts() throws Exception {
        // No other test in this file posts as this account, so its list holds just this post.
        post("dynamic/Add", sid("13800000003"), body("Content", "我唯一的动态"));
        login("13800000003");
        final MyDynamicActivity mine = open(MyDynamicActivity.class);
        waitFor(() -> screen(mine).contains("我唯一的动态"));
        tap(mine.getWindow().getDecorView(), "我唯一的动态");
        // Robolectric does not start the requested activity, so the intent is captured here to
        // build the detail screen by hand.
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(mine).getNextStartedActivityForResult();
        final DynamicDetailActivity d = org.robolectric.Robolectric.buildActivity(DynamicDetailActivity.class, req.intent).setup().get();
        waitFor(() -> screen(d).contains("我唯一的动态"));
        dialogItem(d, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> d.isFinishing());
        // The detail's result is handed back to the list by hand, which makes it refresh as it
        // would on a device.
        shadowOf(mine).receiveResult(req.intent, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        // The empty-state view appears once the reloaded list has no rows.
        waitFor(() -> mine.findViewById(R.id.no_data_state).getVisibility() == View.VISIBLE);
        assertTrue(!screen(mine).contains("我唯一的动态"));
    }

    /** Opens the post's more menu and picks the option with that text. */
    static void dialogItem(DynamicDetailActivity d, String option) {
        click(d, R.id.iv_right_icon);
        // Only the first option is checked; the assertion fails the test if the menu puts a
        // different option first.
        android.widget.TextView item = (android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_1);
        assertEquals(option, item.getText().toString());
        item.performClick();
        // Idling runs the click's posted work, such as starting the next screen or showing the
        // confirm dialog, before the caller looks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
