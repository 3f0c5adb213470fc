/*
 * Checks the chat screen against the IM layer running in the test JVM. Texts sent from the screen
 * are fetched through the recipient's own session, and a reply sent back must appear as a new row
 * in the list adapter. A further test checks the row type chosen for sent voice, file and image
 * messages, and the last checks that an empty text is refused.
 */
package com.dormevik.happyselling.im;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.model.ChattingRowType;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.util.ChattingsRowUtils;
import com.google.gson.JsonArray;
import com.yuntongxun.ecsdk.ECMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A chat between two accounts through the IM stand-in. */
public class ChatTest extends ImTestBase {
    /**
     * Starts the chat with the extras the screen reads: recipient id, shown contact name and an
     * empty head image.
     */
    private ChattingActivity open(String to, String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class)
                .putExtra("recipients", to).putExtra("contact_user", name).putExtra("headimg", "");
        return start(ChattingActivity.class, i);
    }

    /**
     * Builds the adapter's row at position i without attaching it and returns the text of its
     * content view.
     */
    private static String row(ListView lv, int i) {
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.chatting_content_itv)).getText().toString();
    }

    @Test
    public void sendsAndReceivesText() throws Exception {
        loginIm(USER);
        // A second session for account 102 is opened so that its inbox can be fetched and replies
        // sent from it.
        String other = imSession("102");
        ChattingActivity a = open("102", "李娜");
        type(a, R.id.et_chatting_input, "你好，李娜");
        click(a, R.id.btn_chatting_send);
        type(a, R.id.et_chatting_input, "明天开会");
        click(a, R.id.btn_chatting_send);
        JsonArray got = new JsonArray();
        // Sends complete asynchronously, so the recipient's inbox is polled until both texts have
        // arrived.
        waitFor(() -> {
            // earlier tests in this JVM may have left other messages for 102: keep the ones sent here
            for (com.google.gson.JsonElement m : fetch(other))
                if (m.getAsJsonObject().get("Text").getAsString().matches("你好，李娜|明天开会")) got.add(m);
            return got.size() == 2;
        });
        assertEquals("你好，李娜", got.get(0).getAsJsonObject().get("Text").getAsString());
        // The sender of the received message must be 101, the account logged in through loginIm.
        assertEquals("101", got.get(1).getAsJsonObject().get("From").getAsString());
        sendAs(other, "101", "收到", "李娜");
        ListView lv = (ListView) a.findViewById(R.id.lv_chatting);
        // Two sent rows plus the reply make three; the reply sits at index 2 and the second sent
        // text at index 1.
        waitFor(() -> lv.getAdapter().getCount() == 3);
        assertEquals("收到", row(lv, 2));
        assertEquals("明天开会", row(lv, 1));
    }

    @Test
    public void receivesTextWhoseUserDataIsAMarker() throws Exception {
        loginIm(USER);
        ChattingActivity a = open("102", "李娜");
        // The last argument is passed as the message's user data, here a marker value; the text
        // must still show as an ordinary row.
        send(imSession("102"), "101", "好的", "yuntongxun009");
        ListView lv = (ListView) a.findViewById(R.id.lv_chatting);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals("好的", row(lv, 0));
    }

    @Test
    public void sentVoiceFileAndImageTakeTheSentRow() {
        // The two arrays are paired by index: each sent message type must map to the matching
        // transmit row id.
        ECMessage.Type[] types = {ECMessage.Type.VOICE, ECMessage.Type.FILE, ECMessage.Type.IMAGE};
        ChattingRowType[] rows = {ChattingRowType.VOICE_ROW_TRANSMIT, ChattingRowType.FILE_ROW_TRANSMIT, ChattingRowType.IMAGE_ROW_TRANSMIT};
        for (int i = 0; i < types.length; i++) {
            ECMessage m = ECMessage.createECMessage(types[i]);
            m.setDirection(ECMessage.Direction.SEND);
            assertEquals(rows[i].getId(), ChattingsRowUtils.getMessageRowType(m));
        }
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        loginIm(USER);
        ChattingActivity a = open("102", "李娜");
        click(a, R.id.btn_chatting_send);
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        // Nothing may be added to the list when the input is empty.
        assertEquals(0, ((ListView) a.findViewById(R.id.lv_chatting)).getAdapter().getCount());
    }
}
