/*
 * Follows incoming messages into the local message store and the conversation list. Two messages
 * from another account must raise the stored unread total to 2 and appear as a conversation row
 * showing the last text and the count. Tapping that row must open the chat for that sender, and
 * starting the chat must mark the messages read. A second test checks that a destroyed list leaves
 * no refresh receiver registered.
 */
package com.dormevik.happyselling.im;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.helper.IMessageSqlManager;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.MainActivity;
import com.dormevik.happyselling.ui.MessageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Messages from another account make a conversation in the list opened from the workbench; tapping it opens the chat. */
public class ConversationTest extends ImTestBase {
    @Test
    public void receivedMessagesShowAsConversation() throws Exception {
        loginIm(USER);
        String other = imSession("102");
        sendAs(other, "101", "下午三点见", "李娜");
        sendAs(other, "101", "带上合同", "李娜");
        // Waiting on the stored unread total makes sure both messages were received before any
        // screen is built.
        waitFor(() -> IMessageSqlManager.qureyAllSessionUnreadCount() == 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.iv_message) != null);
        main.findViewById(R.id.iv_message).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        MessageListActivity list = start(MessageListActivity.class, next);
        ListView lv = list.findViewById(R.id.main_chatting_lv);
        // The conversation under test is read from position 1 once the list holds two rows.
        waitFor(() -> lv.getAdapter().getCount() == 2);
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("李娜", ((TextView) row.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals("带上合同", ((TextView) row.findViewById(R.id.last_msg_tv)).getText().toString());
        // The badge counts both unread messages, and the last-message field shows the later of the
        // two texts.
        assertEquals("2", ((TextView) row.findViewById(R.id.tipcnt_tv)).getText().toString());
        row.findViewById(R.id.conversation_item_ll).performClick();
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("102", chat.getStringExtra("recipients"));
        start(ChattingActivity.class, chat);
        // Starting the chat must clear the unread total across every session in the store, not
        // only this row's badge.
        assertEquals(0, IMessageSqlManager.qureyAllSessionUnreadCount());
    }

    @Test
    public void aClosedListStopsListeningForRefreshes() throws Exception {
        loginIm(USER);
        Robolectric.buildActivity(MessageListActivity.class).setup().pause().stop().destroy();
        // After pause, stop and destroy, no receiver may remain registered for ACTION_REFRESH.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(MessageListActivity.ACTION_REFRESH)).size());
    }
}
