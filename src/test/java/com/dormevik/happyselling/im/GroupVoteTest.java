/*
 * Sends a vote into a group chat and opens it as another member. A group is created under user
 * 101's session with 102 invited. The test user then opens the chat, picks the vote entry from the
 * more panel, and fills a ballot with a topic and two options. The type and end-time dialogs are
 * confirmed with their defaults before sending. The vote card must appear in the sender's chat.
 * After a logout and a login as the second member in the same process, that member's chat must
 * show the card with the topic, and tapping it must open the vote details.
 */
package com.dormevik.happyselling.im;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.ui.BallotActivity;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.VoteActivity;
import com.dormevik.happyselling.ui.VoteDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** A vote started from a group chat's panel is sent into the chat as a vote card; another member opens it from his chat. */
public class GroupVoteTest extends ImTestBase {
    /**
     * Opens the chat directly by intent, with the group code as recipient and an empty avatar, so
     * no conversation list is needed.
     */
    private ChattingActivity open(String code) {
        return start(ChattingActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class)
                .putExtra("recipients", code).putExtra("contact_user", "采购群").putExtra("headimg", ""));
    }

    /** The vote card among the chat's rows, or null. */
    private static View card(ChattingActivity chat) {
        // Searches only the rows the list currently holds as children, so a card outside the
        // laid-out area is not found.
        ListView lv = chat.findViewById(R.id.lv_chatting);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View v = lv.getChildAt(i).findViewById(R.id.chatting_vote_content);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given label, used where a
     * panel item or a dialog button is known only by its text.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static void option(ListView lv, int i, String text) {
        // The option list is laid out 1080 wide so that its rows exist as children before
        // getChildAt(i); i must be below the number of rows laid out.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        lv.layout(0, 0, 1080, lv.getMeasuredHeight());
        long t = SystemClock.uptimeMillis();
        // The row's text view gets a down touch at (1, 1) before the option text is set, as a
        // user's tap would come first.
        lv.getChildAt(i).findViewById(R.id.text).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((EditText) lv.getChildAt(i).findViewById(R.id.et_option)).setText(text);
    }

    @Test
    public void voteSentIntoGroupChatAndOpenedByAnotherMember() throws Exception {
        JsonObject create = new JsonObject();
        create.addProperty("Action", "create");
        create.addProperty("Name", "采购群");
        String sdk = imSession("101");
        String code = post("ecsdk/group", sdk, create).get("GroupId").getAsString();
        JsonObject invite = new JsonObject();
        invite.addProperty("Action", "invite");
        invite.addProperty("GroupId", code);
        JsonArray who = new JsonArray();
        who.add("102");
        invite.add("Members", who);
        post("ecsdk/group", sdk, invite);

        loginIm(USER);
        ChattingActivity chat = open(code);
        click(chat, R.id.iv_chatting_more);
        // The panel item is found by its label, not by its position in the panel.
        withText(chat.findViewById(R.id.ll_chatting_panel), "发起投票").performClick();
        VoteActivity votes = follow(chat, VoteActivity.class);
        click(votes, R.id.right_text);
        BallotActivity ballot = follow(votes, BallotActivity.class);
        type(ballot, R.id.et_vote_topic, "年会地点");
        ListView options = ballot.findViewById(R.id.lv_option);
        option(options, 0, "酒店");
        option(options, 1, "度假村");
        click(ballot, R.id.ll_select_type);
        // The confirm button is searched in the dialog's whole decor view, because it is known
        // only by its label.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        click(ballot, R.id.ll_end_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        click(ballot, R.id.tv_send);
        // The card shows up in the sender's own chat once sending returns there.
        waitFor(() -> card(chat) != null);
        assertEquals("王建国发起了一个投票", ((TextView) card(chat).findViewById(R.id.vote_title)).getText().toString());

        // The first chat activity stays open until teardown; only the IM login switches to the
        // invited member.
        SDKCoreHelper.logout(false);
        loginIm("13800000002");
        ChattingActivity other = open(code);
        waitFor(() -> card(other) != null);
        assertEquals("年会地点", ((TextView) card(other).findViewById(R.id.vote_content)).getText().toString());
        card(other).performClick();
        VoteDetailsActivity details = follow(other, VoteDetailsActivity.class);
        // The details screen fills in the topic later, so the test waits for it rather than
        // asserting at once.
        waitFor(() -> "年会地点".equals(((TextView) details.findViewById(R.id.tv_topic)).getText().toString()));
    }
}
