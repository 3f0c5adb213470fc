package com.dormevik.happyselling.h;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.AddTopMessageActivity;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J68: the group chat's panel pins a message on the group; an empty one is refused with the screen's message. */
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
        assertEquals(4, panel.getChildCount());
        TextView pin = (TextView) panel.getChildAt(2);
        assertEquals("置顶消息", pin.getText().toString());
        pin.performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        AddTopMessageActivity add = start(AddTopMessageActivity.class, next);
        click(add, R.id.right_text);
        assertEquals("不可发送空消息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.top_message, "周五前提交报价");
        click(add, R.id.right_text);
        waitFor(add::isFinishing);
        JsonObject q = new JsonObject();
        q.addProperty("IMGroupOid", code);
        JsonArray top = post("im/toplist", me.getSessionID(), q).getAsJsonArray("TopList");
        assertEquals(1, top.size());
        assertEquals("周五前提交报价", top.get(0).getAsJsonObject().get("Content").getAsString());
        assertEquals("王建国", top.get(0).getAsJsonObject().get("Name").getAsString());
    }
}
