/*
 * Drives the pinned-message flow under Robolectric against the test server through the ImTestBase
 * helpers. A group is created with the IM session of user "101", and its GroupId is used both as
 * the chat's recipients extra and as the IMGroupOid of the server's toplist query. Each next
 * screen is read from the starting activity's shadow and built by the test. Results between
 * screens are delivered by hand with receiveResult. The contents helper flattens a pin list into
 * one "|"-joined string so that its order can be compared in one assertion.
 */
package com.dormevik.happyselling.im;

import android.content.Intent;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.AddTopMessageActivity;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.TopMessageListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group chat's panel pins a message on the group (an empty one is refused with the screen's message); the chat shows
 * the group's pins, which open the pin list, where a second pin is added; a new pin of the panel replaces the panel's pin.
 */
public class TopMessageTest extends ImTestBase {
    @Test
    public void pinsMessageFromGroupChatPanel() throws Exception {
        loginIm(USER);
        JsonObject create = new JsonObject();
        create.addProperty("Action", "create");
        create.addProperty("Name", "项目群");
        String code = post("ecsdk/group", imSession("101"), create).get("GroupId").getAsString();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class)
                .putExtra("recipients", code).putExtra("contact_user", "项目群").putExtra("headimg", "");
        ChattingActivity chat = start(ChattingActivity.class, i);
        click(chat, R.id.iv_chatting_more);
        ViewGroup panel = chat.findViewById(R.id.ll_chatting_panel);
        // The panel must have exactly four children, and index 2 is taken as the pin entry; if the
        // entries are reordered, the text assertion on the next lines fails first.
        assertEquals(4, panel.getChildCount());
        TextView pin = (TextView) panel.getChildAt(2);
        assertEquals("置顶消息", pin.getText().toString());
        pin.performClick();
        // Robolectric does not launch the started activity, so the test builds
        // AddTopMessageActivity from the captured intent.
        Intent next = shadowOf(chat).getNextStartedActivity();
        AddTopMessageActivity add = start(AddTopMessageActivity.class, next);
        // This first save runs before anything is typed, so it checks that an empty pin is
        // refused.
        click(add, R.id.right_text);
        assertEquals("不可发送空消息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.top_message, "周五前提交报价");
        click(add, R.id.right_text);
        // The server's toplist is queried only once the pin screen has finished.
        waitFor(add::isFinishing);
        JsonObject q = new JsonObject();
        q.addProperty("IMGroupOid", code);
        // This call uses the app session from me, not the IM session used to create the group.
        JsonArray top = post("im/toplist", me.getSessionID(), q).getAsJsonArray("TopList");
        assertEquals(1, top.size());
        assertEquals("周五前提交报价", top.get(0).getAsJsonObject().get("Content").getAsString());
        assertEquals("王建国", top.get(0).getAsJsonObject().get("Name").getAsString());

        ListView pins = chat.findViewById(R.id.lv_chatting_top);
        // The chat loads its pin list asynchronously, so the test polls until the one row appears.
        waitFor(() -> pins.getAdapter().getCount() == 1);
        pins.performItemClick(pins.getAdapter().getView(0, null, pins), 0, 0);
        TopMessageListActivity list = follow(chat, TopMessageListActivity.class);
        ListView slots = list.findViewById(R.id.top_message_list);
        assertEquals("周五前提交报价", contents(slots));
        slots.performItemClick(slots.getAdapter().getView(0, null, slots), 0, 0);
        // The peek leaves the request in place for follow, and its intent is kept so that the
        // result can be matched back to this request.
        Intent second = shadowOf(list).peekNextStartedActivityForResult().intent;
        AddTopMessageActivity add2 = follow(list, AddTopMessageActivity.class);
        type(add2, R.id.top_message, "周会改到周四");
        click(add2, R.id.right_text);
        waitFor(add2::isFinishing);
        // Robolectric does not hand results between separately built activities, so the pin
        // screen's result code and data are passed to the list by hand.
        shadowOf(list).receiveResult(second, shadowOf(add2).getResultCode(), shadowOf(add2).getResultIntent());
        // Newest first: the pin added from the list comes before the one pinned from the panel.
        waitFor(() -> contents(slots).equals("周会改到周四|周五前提交报价"));
        waitFor(() -> pins.getAdapter().getCount() == 2);

        click(chat, R.id.iv_chatting_more);
        panel.getChildAt(2).performClick();
        AddTopMessageActivity add3 = follow(chat, AddTopMessageActivity.class);
        type(add3, R.id.top_message, "报价延期到下周一");
        click(add3, R.id.right_text);
        // The panel's new pin takes the place of the earlier panel pin, while the pin added from
        // the list stays, so two rows remain.
        waitFor(() -> contents(pins).equals("报价延期到下周一|周会改到周四"));
    }

    /** The pins' texts in the list's order, empty slots left out. */
    private static String contents(ListView lv) {
        // For example, rows [A, a slot without R.id.content, B] give "A|B", and an empty adapter
        // gives "".
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            TextView t = lv.getAdapter().getView(i, null, lv).findViewById(R.id.content);
            // The separator is added only once something has been appended, so the result never
            // starts with "|".
            if (t != null) b.append(b.length() == 0 ? "" : "|").append(t.getText());
        }
        return b.toString();
    }
}
