/*
 * A meeting is created around a ready IM group, and the host drives the chat's title-bar menu,
 * whose entries are picked by index: 0 start, 1 next topic, 2 mute, 3 close. Changes are checked
 * both on screen and through meeting/chatinterface. Users are switched with login, and imLogin for
 * the host; the IM session is logged out before the muted member enters. The recalled line is
 * finally looked up in the meeting's summary.
 */
package com.dormevik.happyselling.meeting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.MeetDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Meeting chat: the host runs a regular meeting from its chat (start, next topic, mute a member, recall a message, close); the muted member can't write; the recalled message stays out of the summary. */
public class MeetingChatTest extends MeetingTestBase {

    /** Meetings home › the meeting › 进入: its chat, once the meeting is loaded. */
    private static ChattingActivity enter(String title) throws Exception {
        MeetDetailActivity d = meetingRow(home(), title, MeetDetailActivity.class);
        // Both waits are needed: the first for the detail to load before 进入 is tapped, the second
        // for the chat's title to show the meeting.
        waitFor(() -> title.equals(text(d, R.id.tv_meet_detail_title)));
        click(d, R.id.btn_enter_meet);
        ChattingActivity chat = next(d, ChattingActivity.class);
        waitFor(() -> title.equals(text(chat, R.id.title_text)));
        return chat;
    }

    /** The host's menu (the title bar's right icon) and one of its entries. */
    private static void menu(ChattingActivity chat, int entry) {
        click(chat, R.id.iv_right_icon);
        // The menu is an AlertDialog list, so the entry is chosen by its index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        // Idling the main looper runs whatever the menu choice posted before the test checks the
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The chat row showing this text, or null. */
    private static View row(ChattingActivity chat, String text) {
        ListView lv = chat.findViewById(R.id.lv_chatting);
        // Only the children laid out now are checked, so a row scrolled off screen yields null.
        for (int i = 0; i < lv.getChildCount(); i++) {
            View t = lv.getChildAt(i).findViewById(R.id.chatting_content_itv);
            // Rows without a plain message view are looked up by their meeting-notice view
            // instead.
            if (t == null) t = lv.getChildAt(i).findViewById(R.id.meeting_msg);
            if (t instanceof TextView && ((TextView) t).getText().toString().equals(text)) return t;
        }
        return null;
    }


    @Test
    public void hostRunsTheMeetingChat() throws Exception {
        // The IM session is taken straight from the SDK endpoint, so the group exists, and member
        // 102 is invited to it, before the meeting is saved.
        JsonObject im = post("ecsdk/login", null, body("Userid", "101", "Token", "t"));
        String sdk = im.get("SessionId").getAsString();
        String code = post("ecsdk/group", sdk, body("Action", "create", "Name", "季度复盘会")).get("GroupId").getAsString();
        JsonObject invite = body("Action", "invite", "GroupId", code);
        JsonArray who = new JsonArray();
        who.add("102");
        invite.add("Members", who);
        post("ecsdk/group", sdk, invite);
        String s1 = sid(USER);
        // ChatCode links the meeting to the group, and Live "0" makes 进入 open the chat.
        String oid = post("meeting/save", s1, body("Title", "季度复盘会", "StartTime", "2030-01-05 10:00", "Uids", "102", "ChatCode", code, "Live", "0")).get("Oid").getAsString();
        post("meeting/savequestion", s1, body("Oid", oid, "Uid", "101", "Question", "业绩回顾"));
        post("meeting/savequestion", s1, body("Oid", oid, "Uid", "102", "Question", "明年规划"));

        login(USER);
        imLogin("101");
        ChattingActivity chat = enter("季度复盘会");
        assertEquals("会议未开始", text(chat, R.id.tv_chatting_meeting));
        menu(chat, 0);
        waitFor(() -> "会议进行中".equals(text(chat, R.id.tv_chatting_meeting)));
        menu(chat, 1);
        waitFor(() -> "会议进行中：业绩回顾".equals(text(chat, R.id.tv_chatting_meeting)));
        // The first topic belongs to uid 101, the logged-in host, so the notice names the host as
        // its speaker.
        waitFor(() -> row(chat, "现在由王建国主讲议题：业绩回顾") != null);

        menu(chat, 2);
        pick(chat, "李娜");
        // Gag holds the muted member's uid.
        waitFor(() -> "102".equals(post("meeting/chatinterface", s1, body("Oid", oid)).getAsJsonObject("Chat").get("Gag").getAsString()));
        waitFor(() -> row(chat, "主持人禁言了李娜") != null);

        type(chat, R.id.et_chatting_input, "这条发错了");
        click(chat, R.id.btn_chatting_send);
        waitFor(() -> row(chat, "这条发错了") != null);
        row(chat, "这条发错了").performLongClick();
        // Item 0 of the long-press menu is the recall.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> row(chat, "王建国撤回了一条消息") != null && row(chat, "这条发错了") == null);

        // The host's IM session is logged out before the member logs in.
        SDKCoreHelper.logout(false);
        login("13800000002");
        ChattingActivity member = enter("季度复盘会");
        waitFor(() -> "你已被禁言".equals(((EditText) member.findViewById(R.id.et_chatting_input)).getHint().toString()));
        // The member's input carries the muted hint, and the send button is disabled.
        assertFalse(member.findViewById(R.id.btn_chatting_send).isEnabled());

        login(USER);
        imLogin("101");
        ChattingActivity host = enter("季度复盘会");
        // Entry 3 closes the meeting and asks for confirmation, which the positive button gives.
        menu(host, 3);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(host::isFinishing);
        // Status "2" marks the closed meeting.
        assertEquals("2", post("meeting/chatinterface", s1, body("Oid", oid)).getAsJsonObject("Chat").get("Status").getAsString());

        // the summary keeps what was said under the topic, less the recalled line
        android.support.v7.widget.RecyclerView topics = SummaryTest.summary("季度复盘会").findViewById(R.id.question_list);
        waitFor(() -> rowWith(topics, R.id.tv_topic, "业绩回顾") != null);
        ListView said = rowWith(topics, R.id.tv_topic, "业绩回顾").findViewById(R.id.myListView);
        java.util.List<String> lines = new java.util.ArrayList<>();
        // Each line is built through the adapter, so it is read even when the ListView has not
        // laid the row out.
        for (int i = 0; i < said.getAdapter().getCount(); i++) lines.add(((TextView) said.getAdapter().getView(i, null, said).findViewById(R.id.tv_content)).getText().toString());
        assertTrue(lines.toString(), lines.contains("主持人禁言了李娜") && !lines.contains("这条发错了"));
    }
}
