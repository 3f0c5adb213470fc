/*
 * Drives the weekly-topic screens end to end under Robolectric. Topics and comments are seeded
 * through the server helpers, the user logs in, and screens are tapped and polled until their text
 * matches. Each test then checks the result on screen, or by posting back to the topic/CommentList
 * endpoint, so stored state and what the screen shows are compared. The first test seeds two
 * topics so the older one counts as past. The other two seed several topics to drive refresh and
 * paging of the past-topics list.
 */
package com.dormevik.happyselling.community;

import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.OldTopicActivity;
import com.dormevik.happyselling.ui.TalkActivity;
import com.dormevik.happyselling.ui.WriteDynamicActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Join the weekly topic: read it, give an opinion, like one, see past topics. */
public class TopicTest extends CommunityTestBase {

    @Test
    public void joinTheWeeklyTopicAndLikeAnOpinion() throws Exception {
        topic("上周话题：客户拜访技巧", "说说拜访");
        // The topic created later is the current one, and its returned id ties the comment posts
        // and list queries below to it.
        String oid = topic("本周话题：怎样提高签单率", "分享经验");
        // A comment from a second account is seeded first, so once the user's own opinion is sent
        // the list reports a Count of 2.
        post("topic/Comment", sid("13800000002"), body("Oid", oid, "Content", "多跟进老客户"));
        login(USER);
        View community = tab("同岗社区");
        waitFor(() -> texts(community).contains("本周话题：怎样提高签单率"));
        community.findViewById(R.id.layout_topic).performClick();
        final TalkActivity t = next((android.app.Activity) community.getContext(), TalkActivity.class);
        waitFor(() -> screen(t).contains("本周话题：怎样提高签单率") && screen(t).contains("多跟进老客户"));

        click(t, R.id.btn_add);
        final WriteDynamicActivity w = next(t, WriteDynamicActivity.class);
        type(w, R.id.et_content, "每天复盘一次");
        click(w, R.id.right_text);
        waitFor(() -> w.isFinishing());
        // The comment list is taken as raw JSON text, so the count check has to match the quoted
        // form "Count":"2".
        String list = post("topic/CommentList", sid(USER), body("Oid", oid, "Page", "1", "ShowCount", "10", "Status", "1")).toString();
        assertTrue(list.contains("每天复盘一次") && list.contains("\"Count\":\"2\""));

        // The like is tapped as the logged-in user, but the list is read as a third account. The
        // wait polls until the first result's Zan field reads "1", which shows the like was stored
        // and not only drawn.
        t.findViewById(R.id.iv_zan).performClick();
        waitFor(() -> post("topic/CommentList", sid("13800000003"), body("Oid", oid, "Page", "1", "ShowCount", "10", "Status", "0"))
                .getAsJsonArray("Results").get(0).getAsJsonObject().get("Zan").getAsString().equals("1"));

        final OldTopicActivity o = open(OldTopicActivity.class);
        waitFor(() -> screen(o).contains("上周话题：客户拜访技巧"));
        // The current topic must not appear among the past topics.
        assertTrue(!screen(o).contains("本周话题：怎样提高签单率"));
    }

    @Test
    public void pullingPastTopicsRefreshesThemAndEndsTheSpinner() throws Exception {
        // With two topics the newer is current, so only the older shows under past topics until
        // another is added.
        topic("三周前话题", "");
        topic("两周前话题", "");
        login(USER);
        final OldTopicActivity o = open(OldTopicActivity.class);
        waitFor(() -> screen(o).contains("三周前话题"));
        // a new weekly topic makes last week's one a past topic
        topic("新一周话题", "");
        // The wait also needs the refresh text to be gone, so a spinner left running after the
        // reload fails the test.
        pull(o.findViewById(R.id.recyclerView));
        waitFor(() -> screen(o).contains("两周前话题") && !screen(o).contains("正在刷新"));
    }

    @Test
    public void scrollingToTheEndOfPastTopicsAppendsTheNextPage() throws Exception {
        // Twelve topics are seeded so the past-topics list holds more than one page of ten.
        for (int i = 1; i <= 12; i++) topic("往期话题" + i, "");
        login(USER);
        final OldTopicActivity o = open(OldTopicActivity.class);
        waitFor(() -> screen(o).contains("往期话题1"));
        final android.support.v7.widget.RecyclerView list = o.findViewById(R.id.recyclerView);
        // Two drags carry the list to its end, where the next page is asked for.
        drag(list, 400, 0);
        drag(list, 400, 0);
        // the refresh row, the footer and more past topics than one page of ten
        waitFor(() -> list.getAdapter().getItemCount() > 2 + 11);
    }
}
