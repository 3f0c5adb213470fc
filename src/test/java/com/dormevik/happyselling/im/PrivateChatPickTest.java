/*
 * Starts a private chat with a colleague chosen in the picker. The conversation list's right icon
 * opens the picker, whose title must read as a private-chat pick. Once the department view is laid
 * out, the first nested ListView found is taken as the people list. The first row whose name is
 * not the user's own is clicked, and the chat intent it starts must carry that name. A message
 * sent in the chat must then reach the colleague's IM session, looked up from the intent's
 * recipients.
 */
package com.dormevik.happyselling.im;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.MessageListActivity;
import com.dormevik.happyselling.ui.SelectApprovePersonActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The conversation list's + picks a colleague from the departments and starts a private chat with them. */
public class PrivateChatPickTest extends ImTestBase {
    /**
     * Depth-first search that returns the first ListView at or under v, or null.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    @Test
    public void pickColleagueAndChat() throws Exception {
        loginIm("13800000002");
        MessageListActivity list = start(MessageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class));
        list.findViewById(R.id.iv_toright_icon).performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        SelectApprovePersonActivity pick = start(SelectApprovePersonActivity.class, i);
        assertEquals("发起私聊", ((TextView) pick.findViewById(R.id.title_text)).getText().toString());
        ViewGroup deps = pick.findViewById(R.id.select_list);
        ListView[] people = new ListView[1];
        waitFor(() -> {
            // The picker is measured and laid out on every poll, because the nested people list
            // appears only after the departments load.
            deps.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
            deps.layout(0, 0, 720, 2560);
            people[0] = findList(deps);
            return people[0] != null && people[0].getAdapter() != null && people[0].getAdapter().getCount() > 0;
        });
        ListView lv = people[0];
        // a colleague other than oneself: a chat with oneself would be read by one's own poll
        int k = 0;
        View row = lv.getAdapter().getView(k, null, lv);
        while (collect(row).split("\\|")[0].equals(me.getName())) row = lv.getAdapter().getView(++k, null, lv);
        String name = collect(row).split("\\|")[0];
        // Both the position and the id passed are k.
        lv.performItemClick(row, k, k);
        Intent chatIntent = shadowOf(pick).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals(name, chatIntent.getStringExtra("contact_user"));
        // The recipient's own IM session lets the test read the delivered message from the
        // backend.
        String other = imSession(chatIntent.getStringExtra("recipients"));
        ChattingActivity chat = start(ChattingActivity.class, chatIntent);
        type(chat, R.id.et_chatting_input, "在吗？");
        click(chat, R.id.btn_chatting_send);
        JsonArray got = new JsonArray();
        waitFor(() -> {
            // Matches are appended on every poll without clearing, so the wait ends only when
            // exactly one copy has arrived.
            for (com.google.gson.JsonElement e : fetch(other)) if ("在吗？".equals(e.getAsJsonObject().get("Text").getAsString())) got.add(e);
            return got.size() == 1;
        });
        assertEquals("在吗？", got.get(0).getAsJsonObject().get("Text").getAsString());
    }

    /**
     * Concatenates every TextView's text depth-first, each followed by '|', so split("\\|")[0]
     * gives the first text in the view.
     */
    private static String collect(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(collect(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
