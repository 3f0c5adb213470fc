/*
 * Runs votes in a meeting's chat. Helpers reach the chat's vote list through the meetings home,
 * the meeting detail and the chat's more panel, and fill option rows in the ballot screen's
 * ListView. The tests start a three-option vote and have a colleague tick two options, show that
 * rewriting an earlier option keeps the later one, and find a vote through the meeting summary.
 * The last covers the end-time toast and the server's limits on choices and repeat ballots.
 */
package com.dormevik.happyselling.meeting;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.BallotActivity;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.MeetDetailActivity;
import com.dormevik.happyselling.ui.MeetingSummaryActivity;
import com.dormevik.happyselling.ui.VoteActivity;
import com.dormevik.happyselling.ui.VoteDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;

/** A vote with three options is started from a meeting chat; a colleague ticks two options and the counts are stored. */
public class VoteTest extends MeetingTestBase {

    /**
     * A ListView makes child views only once measured and laid out, so it is measured AT_MOST 4000
     * high and laid out at that measured height. i is a child index, which matches the adapter
     * position only while the list shows its first row at the top.
     */
    static View listRow(ListView lv, int i) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        lv.layout(0, 0, 1080, lv.getMeasuredHeight());
        return lv.getChildAt(i);
    }

    static void option(ListView lv, int i, String text) {
        View row = listRow(lv, i);
        long t = SystemClock.uptimeMillis();
        // A touch-down at (1,1) on the row's text view is dispatched before the option text is
        // set, as when a user taps the row and then types into it.
        row.findViewById(R.id.text).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((EditText) row.findViewById(R.id.et_option)).setText(text);
    }

    /** A (non-video) meeting whose chat is the IM group code. */
    static String meetingWithChat(String title, String code) throws Exception {
        // The chat code given here is later used as IMGroupOid to find the chat's votes.
        return post("meeting/save", sid(USER), body("Title", title, "StartTime", "2030-01-05 10:00", "Uids", "102", "ChatCode", code, "Live", "0")).get("Oid").getAsString();
    }

    /** Meetings home › the meeting › 进入 (its chat) › + › 发起投票: the chat's votes. */
    static VoteActivity votes(String title) throws Exception {
        MeetDetailActivity d = meetingRow(home(), title, MeetDetailActivity.class);
        waitFor(() -> title.equals(text(d, R.id.tv_meet_detail_title)));
        click(d, R.id.btn_enter_meet);
        ChattingActivity chat = next(d, ChattingActivity.class);
        click(chat, R.id.iv_chatting_more);
        ViewGroup panel = (ViewGroup) chat.findViewById(R.id.ll_chatting_panel);
        // Every panel child is cast to TextView, so the panel must hold only TextViews; the one
        // labelled 发起投票 is clicked.
        for (int i = 0; i < panel.getChildCount(); i++)
            if ("发起投票".equals(((TextView) panel.getChildAt(i)).getText().toString())) panel.getChildAt(i).performClick();
        return next(chat, VoteActivity.class);
    }

    /** The chat's votes › 发起. */
    static BallotActivity ballot(String title) throws Exception {
        VoteActivity v = votes(title);
        click(v, R.id.right_text);
        return next(v, BallotActivity.class);
    }

    @Test
    public void startVoteThenVoteForTwoOptions() throws Exception {
        meetingWithChat("团建筹备会", "gvote01");
        login(USER);
        BallotActivity a = ballot("团建筹备会");
        type(a, R.id.et_vote_topic, "团建地点");
        // The screen starts with two option rows, as the correction test's two stored options
        // show, so one add gives the three rows filled below.
        click(a, R.id.ll_add_options);
        ListView lv = (ListView) a.findViewById(R.id.lv_option);
        option(lv, 0, "海边");
        option(lv, 1, "山里");
        option(lv, 2, "城市");
        click(a, R.id.ll_select_type);
        // The second entry of the selection-type wheel, shown afterwards as 多选，选2项.
        wheels(1);
        assertEquals("多选，选2项", text(a, R.id.tv_select_type));
        click(a, R.id.ll_end_time);
        // The end-time dialog's OK accepts its initial time. Without an end time, sending is
        // refused with a toast, as voteRulesHold checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        click(a, R.id.tv_send);
        String s1 = sid(USER);
        waitFor(() -> list("vote/votelist", s1, body("IMGroupOid", "gvote01", "Page", "1", "ShowCount", "10"), "VoteList").size() == 1);
        JsonObject v = list("vote/votelist", s1, body("IMGroupOid", "gvote01", "Page", "1", "ShowCount", "10"), "VoteList").get(0).getAsJsonObject();
        // Content comes back URL-encoded, so it is decoded before comparing.
        assertEquals("团建地点", URLDecoder.decode(v.get("Content").getAsString(), "UTF-8"));
        assertEquals("3", v.get("OptionCount").getAsString());
        String oid = v.get("Oid").getAsString();

        login("13800000002");
        VoteActivity list = votes("团建筹备会");
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.vote_list);
        waitFor(() -> rowWith(rv, R.id.tv_topic, "团建地点") != null);
        rowWith(rv, R.id.tv_topic, "团建地点").findViewById(R.id.tv_vote).performClick();
        VoteDetailsActivity d = next(list, VoteDetailsActivity.class);
        ListView options = (ListView) d.findViewById(R.id.lv_select_list);
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() == 3);
        // Ticking rows 0 and 2 leaves row 1 unticked, which is why the counts below read 1, 0, 1.
        listRow(options, 0).findViewById(R.id.ll_item).performClick();
        listRow(options, 2).findViewById(R.id.ll_item).performClick();
        click(d, R.id.tv_send);
        // The ballot is sent asynchronously, so the host's session polls VotedUser until the one
        // voter appears.
        waitFor(() -> post("vote/voteinfo", s1, body("Oid", oid)).getAsJsonObject("Vote").getAsJsonArray("VotedUser").size() == 1);
        JsonArray counts = post("vote/voteinfo", s1, body("Oid", oid)).getAsJsonObject("Vote").getAsJsonArray("Options");
        assertEquals("1", counts.get(0).getAsJsonObject().get("Count").getAsString());
        assertEquals("0", counts.get(1).getAsJsonObject().get("Count").getAsString());
        assertEquals("1", counts.get(2).getAsJsonObject().get("Count").getAsString());
    }

    @Test
    public void correctingAnEarlierOptionKeepsTheLaterOne() throws Exception {
        meetingWithChat("年会筹备会", "gvote04");
        login(USER);
        BallotActivity a = ballot("年会筹备会");
        type(a, R.id.et_vote_topic, "年会节目");
        ListView lv = (ListView) a.findViewById(R.id.lv_option);
        option(lv, 0, "唱歌");
        option(lv, 1, "跳舞");
        ((EditText) listRow(lv, 0).findViewById(R.id.et_option)).setText("小品");
        click(a, R.id.ll_select_type);
        wheels(0);
        click(a, R.id.ll_end_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        click(a, R.id.tv_send);
        String s1 = sid(USER);
        waitFor(() -> list("vote/votelist", s1, body("IMGroupOid", "gvote04", "Page", "1", "ShowCount", "10"), "VoteList").size() == 1);
        String oid = list("vote/votelist", s1, body("IMGroupOid", "gvote04", "Page", "1", "ShowCount", "10"), "VoteList").get(0).getAsJsonObject().get("Oid").getAsString();
        JsonArray opts = post("vote/voteinfo", s1, body("Oid", oid)).getAsJsonObject("Vote").getAsJsonArray("Options");
        assertEquals(2, opts.size());
        assertEquals("小品", URLDecoder.decode(opts.get(0).getAsJsonObject().get("Content").getAsString(), "UTF-8"));
        assertEquals("跳舞", URLDecoder.decode(opts.get(1).getAsJsonObject().get("Content").getAsString(), "UTF-8"));
    }

    @Test
    public void summaryVotesListTheMeetingsVotes() throws Exception {
        String s1 = sid(USER), oid = meetingWithChat("采购复盘会", "gvote03");
        // The vote is created through the API under the meeting's chat code before the meeting is
        // closed, so the summary has one vote to count.
        JsonObject req = body("IMGroupOid", "gvote03", "Content", "供应商选择", "EndTime", "2030-01-01 10:00:00", "Type", "1", "Hide", "0");
        JsonArray opts = new JsonArray();
        for (String o : new String[]{"甲", "乙"}) opts.add(body("Option", o));
        req.add("Options", opts);
        post("vote/vote", s1, req);
        post("meeting/close", s1, body("Oid", oid));
        login(USER);
        MeetingSummaryActivity a = SummaryTest.summary("采购复盘会");
        // The count label fills in asynchronously, and tapping it opens the chat's vote list.
        waitFor(() -> "投票(1)".equals(text(a, R.id.tv_vote_count)));
        click(a, R.id.tv_vote_count);
        VoteActivity v = next(a, VoteActivity.class);
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.vote_list);
        waitFor(() -> rowWith(rv, R.id.tv_topic, "供应商选择") != null);
    }

    @Test
    public void voteRulesHold() throws Exception {
        meetingWithChat("午餐讨论会", "gvote02");
        login(USER);
        BallotActivity a = ballot("午餐讨论会");
        click(a, R.id.tv_send);
        assertEquals("请选择结束时间", toast());
        String s1 = sid(USER);
        JsonObject req = body("IMGroupOid", "gvote02", "Content", "午餐", "EndTime", "2030-01-01 10:00:00", "Type", "1", "Hide", "0");
        JsonArray opts = new JsonArray();
        for (String o : new String[]{"面", "饭"}) opts.add(body("Option", o));
        req.add("Options", opts);
        // vote/vote returns the new vote's Oid under Votes, while voteinfo returns the vote under
        // Vote.
        String oid = post("vote/vote", s1, req).getAsJsonObject("Votes").get("Oid").getAsString();
        JsonArray got = post("vote/voteinfo", s1, body("Oid", oid)).getAsJsonObject("Vote").getAsJsonArray("Options");
        JsonObject both = body("Oid", oid);
        both.add("Options", got);
        // With this vote's Type, sending both options at once is refused with scode 201.
        assertEquals(201, post("vote/votechoice", s1, both).get("scode").getAsInt());
        JsonObject one = body("Oid", oid);
        JsonArray first = new JsonArray();
        first.add(got.get(0));
        one.add("Options", first);
        assertEquals(200, post("vote/votechoice", s1, one).get("scode").getAsInt());
        // The same single choice, accepted once, is refused when the same user sends it again.
        assertEquals(201, post("vote/votechoice", s1, one).get("scode").getAsInt());
    }
}
