/*
 * Shows join requests as group system messages for the group's owner. User 102 creates a group.
 * Two other users each look up the group's record by its chat code and apply to join. The owner
 * then opens the message screen, which must list the group-message category with a request for
 * that group. Tapping that row must open the message details, where both applicants' names appear.
 */
package com.dormevik.happyselling.im;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.MessageActivity;
import com.dormevik.happyselling.ui.MessageInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join requests become group system messages of the group's owner, listed by category and then one by one. */
public class SystemMessageTest extends ImTestBase {
    private static String texts(ViewGroup list) {
        // Lays the list out at 720×1280 on each call so that its rows exist, then joins every text
        // with '|'.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return collect(list, new StringBuilder()).toString();
    }

    /**
     * Appends into the caller's builder depth-first, so one builder gathers the texts of a whole
     * subtree.
     */
    private static StringBuilder collect(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        return b;
    }

    @Test
    public void joinRequestsListedAsGroupMessages() throws Exception {
        JsonObject create = new JsonObject();
        create.addProperty("Action", "create");
        create.addProperty("Name", "渠道合作群");
        String code = post("ecsdk/group", imSession("102"), create).get("GroupId").getAsString();
        JsonObject q = new JsonObject();
        q.addProperty("ChatCode", code);
        for (String u : new String[]{"13800000003", "13800000004"}) {
            String sid = login(u).getSessionID();
            JsonObject apply = new JsonObject();
            // The apply call takes the group's Oid, which ims/groupinfo returns for the chat code.
            apply.addProperty("Oid", post("ims/groupinfo", sid, q).getAsJsonObject("Group").get("Oid").getAsString());
            post("ims/ApplyJoinGroup", sid, apply);
        }
        // The group's creator logs in, since the requests are listed for the owner.
        loginIm("13800000002");
        MessageActivity a = start(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        ViewGroup list = a.findViewById(R.id.xr_recycler);
        waitFor(() -> texts(list).contains("群消息|"));
        assertTrue(texts(list).contains("申请加入群组“渠道合作群”"));
        View row = null;
        // The last row whose texts mention the category is kept; with none, row stays null and the
        // click throws.
        for (int i = 0; i < list.getChildCount(); i++) if (collect(list.getChildAt(i), new StringBuilder()).indexOf("群消息") >= 0) row = list.getChildAt(i);
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), next.getComponent().getClassName());
        MessageInfoActivity info = start(MessageInfoActivity.class, next);
        ViewGroup items = info.findViewById(R.id.xr_recycler);
        waitFor(() -> texts(items).contains("陈静"));
        assertTrue(texts(items).contains("张伟"));
    }
}
