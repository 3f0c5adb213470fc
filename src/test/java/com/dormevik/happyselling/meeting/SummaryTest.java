/*
 * Builds meetings whose chat is a real group, then drives topics and chat messages through the
 * server's API. It opens the summary screen via the meetings home and detail screens to see how
 * messages were grouped. One test checks each topic shows the messages said under it; another,
 * that a summary sent to a colleague appears in that colleague's copy list. The last checks that
 * only the host may close a meeting and that closed meetings appear in the summary list.
 */
package com.dormevik.happyselling.meeting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.MakeCopyActivity;
import com.dormevik.happyselling.ui.MeetDetailActivity;
import com.dormevik.happyselling.ui.MeetingActivity;
import com.dormevik.happyselling.ui.MeetingSummaryActivity;
import com.dormevik.happyselling.ui.SummaryReceviceActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** What was said in the meeting chat while each topic ran makes up the meeting summary, shown per topic. */
public class SummaryTest extends MeetingTestBase {

    static String group(String sid, String... members) throws Exception {
        // Creates the group, then invites the members in a second request; the returned GroupId is
        // what a meeting takes as its ChatCode.
        String g = post("ecsdk/group", sid, body("Action", "create", "Name", "@meeting#")).get("GroupId").getAsString();
        JsonObject inv = body("Action", "invite", "GroupId", g);
        JsonArray m = new JsonArray();
        for (String u : members) m.add(u);
        inv.add("Members", m);
        post("ecsdk/group", sid, inv);
        return g;
    }

    static void say(String sid, String to, String text) throws Exception {
        // MsgId is made unique with the nano clock. The 5 ms pause keeps successive steps at
        // distinct times, since each message is filed under the topic current when it was sent.
        post("ecsdk/send", sid, body("To", to, "MsgId", "m" + System.nanoTime(), "Type", "1", "Text", text));
        Thread.sleep(5);
    }

    /** Meetings home › the meeting › 会议纪要, once loaded. */
    static MeetingSummaryActivity summary(String title) throws Exception {
        // Kept static so VoteTest can reach a summary the same way.
        MeetDetailActivity detail = meetingRow(home(), title, MeetDetailActivity.class);
        waitFor(() -> title.equals(text(detail, R.id.tv_meet_detail_title)));
        click(detail, R.id.tv_meet_detail_check_detail);
        MeetingSummaryActivity a = next(detail, MeetingSummaryActivity.class);
        waitFor(() -> title.equals(text(a, R.id.tv_meeting_topic)));
        return a;
    }

    @Test
    public void summaryGroupsWhatWasSaidByTopic() throws Exception {
        String s1 = sid(USER), s2 = sid("13800000002");
        String g = group(s1, "102");
        String oid = post("meeting/save", s1, body("Title", "季度复盘会", "StartTime", "2030-02-01 09:00", "Uids", "102", "ChatCode", g, "Live", "1"))
                .get("Oid").getAsString();
        post("meeting/savequestion", s1, body("Oid", oid, "Uid", "102", "Question", "业绩回顾"));
        post("meeting/savequestion", s1, body("Oid", oid, "Uid", "101", "Question", "明年规划"));
        // Index 0 is taken as the first topic saved. The counts asserted below expect two messages
        // under 业绩回顾 and one under 明年规划, so they rely on questionlist keeping the order of saving.
        JsonArray qs = list("meeting/questionlist", s1, body("Oid", oid), "QuestionList");
        // The meeting is opened before any topic is made current, and closed only after the last
        // message.
        post("meeting/open", s1, body("Oid", oid));
        post("meeting/changequestion", s1, body("MOid", oid, "Oid", qs.get(0).getAsJsonObject().get("Oid").getAsString()));
        Thread.sleep(5);
        say(s2, g, "上季度增长一成");
        say(s1, g, "华东贡献最大");
        post("meeting/changequestion", s1, body("MOid", oid, "Oid", qs.get(1).getAsJsonObject().get("Oid").getAsString()));
        Thread.sleep(5);
        say(s1, g, "开拓华南市场");
        post("meeting/close", s1, body("Oid", oid));

        login(USER);
        MeetingSummaryActivity a = summary("季度复盘会");
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.question_list);
        waitFor(() -> rowWith(rv, R.id.tv_topic, "业绩回顾") != null);
        View first = rowWith(rv, R.id.tv_topic, "业绩回顾");
        // Each topic row holds its own ListView of messages. Two were said while the first topic
        // was current, and one after the switch.
        assertEquals(2, ((ListView) first.findViewById(R.id.myListView)).getAdapter().getCount());
        View second = rowWith(rv, R.id.tv_topic, "明年规划");
        assertEquals(1, ((ListView) second.findViewById(R.id.myListView)).getAdapter().getCount());
        assertEquals("2人", text(a, R.id.tv_join_count));
        // begun before its set time, it runs from when it began to when it ended
        String[] period = text(a, R.id.tv_start_end_time).substring(1).split("\n到");
        assertEquals(true, period[0].compareTo(period[1]) <= 0);
    }

    @Test
    public void summarySentToAColleagueShowsUnderCopy() throws Exception {
        String s1 = sid(USER);
        post("meeting/close", s1, body("Oid", meeting(s1, "供应商评审会", "102")));
        login(USER);
        MeetingSummaryActivity a = summary("供应商评审会");
        click(a, R.id.tv_receiver);
        SummaryReceviceActivity r = next(a, SummaryReceviceActivity.class);
        click(r, R.id.right_text);
        pick(r, "陈静");
        assertEquals("发送成功", toast());
        RecyclerView receivers = (RecyclerView) r.findViewById(R.id.person_list);
        waitFor(() -> rowWith(receivers, R.id.tv_name, "陈静") != null);

        login("13800000004");
        MeetingActivity home = home();
        click(home, R.id.ll_copy);
        MakeCopyActivity copy = next(home, MakeCopyActivity.class);
        // The copy list lives in the activity's first fragment, so that fragment's view is
        // searched rather than the activity's.
        RecyclerView rv = (RecyclerView) copy.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.apply_list);
        waitFor(() -> rowWith(rv, R.id.tv_content, "供应商评审会") != null);
    }

    @Test
    public void onlyTheHostClosesAndSummariesListEndedMeetings() throws Exception {
        String s1 = sid(USER);
        String oid = meeting(s1, "临时碰头会", "102");
        // A session other than the host's is refused with scode 201 before the host closes the
        // meeting.
        assertEquals(201, post("meeting/close", sid("13800000002"), body("Oid", oid)).get("scode").getAsInt());
        post("meeting/close", s1, body("Oid", oid));
        boolean found = false;
        for (com.google.gson.JsonElement e : list("meeting/summarylist", s1, body("Page", "1", "ShowCount", "100"), "SendList"))
            found |= oid.equals(e.getAsJsonObject().get("Oid").getAsString());
        assertEquals(true, found);
    }
}
