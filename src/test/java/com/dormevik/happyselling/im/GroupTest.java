/*
 * Checks a colleague's group from the address book through to chat delivery. User 102 creates a
 * group through the backend and invites three users, the test user among them. The test user goes
 * from the conversation list to the address book and the group list, finds the group's row by name
 * and opens its card. The card must show the member count and the other members' names. A message
 * typed in the group chat must then reach both sessions 102 and 103, addressed to the group's
 * code.
 */
package com.dormevik.happyselling.im;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.AddressListActivity;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.GroupInfoActivity;
import com.dormevik.happyselling.ui.GroupListActivity;
import com.dormevik.happyselling.ui.GroupMemberActivity;
import com.dormevik.happyselling.ui.MessageListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A group made by a colleague shows under the groups of the address book; its card lists the other members and opens the group chat, whose messages reach every other member. */
public class GroupTest extends ImTestBase {

    /**
     * The id must belong to a TextView in that activity, or the cast throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void groupChatReachesAllMembers() throws Exception {
        // Sessions of the creator and of another invitee, used at the end to fetch what the group
        // chat delivered.
        String lina = imSession("102"), zhang = imSession("103");
        JsonObject create = new JsonObject();
        create.addProperty("Action", "create");
        create.addProperty("Name", "销售一组");
        // The GroupId returned by create is the code used for the invite and is later checked as
        // the message's To field.
        String code = post("ecsdk/group", lina, create).get("GroupId").getAsString();
        JsonObject invite = new JsonObject();
        invite.addProperty("Action", "invite");
        invite.addProperty("GroupId", code);
        JsonArray who = new JsonArray();
        who.add("101");
        who.add("103");
        who.add("104");
        invite.add("Members", who);
        post("ecsdk/group", lina, invite);
        loginIm(USER);
        MessageListActivity list = start(MessageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class));
        list.findViewById(R.id.iv_right_icon).performClick();
        AddressListActivity book = follow(list, AddressListActivity.class);
        book.findViewById(R.id.ll_group).performClick();
        GroupListActivity groups = follow(book, GroupListActivity.class);
        ListView joined = groups.findViewById(R.id.group_joined);
        waitFor(() -> joined.getAdapter() != null);
        int pos = -1;
        for (int i = 0; i < joined.getAdapter().getCount(); i++)
            if (((TextView) joined.getAdapter().getView(i, null, joined).findViewById(R.id.tv_friend_name)).getText().toString().equals("销售一组")) pos = i;
        // The header puts the joined count in full-width parentheses, so it must equal the adapter
        // count, including any other groups the user belongs to.
        assertEquals("我加入的（" + joined.getAdapter().getCount() + "）", text(groups, R.id.text_joined));
        joined.performItemClick(joined.getAdapter().getView(pos, null, joined), pos, 0);
        GroupInfoActivity info = follow(groups, GroupInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_red_bottom).equals("入群组聊天"));
        // The creator plus three invitees gives 4.
        assertEquals("4人", text(info, R.id.tv_group_size));
        info.findViewById(R.id.tv_group_size).performClick();
        GroupMemberActivity members = follow(info, GroupMemberActivity.class);
        ViewGroup rows = members.findViewById(R.id.member_list);
        StringBuilder names = new StringBuilder();
        waitFor(() -> {
            // Cleared on each poll so that names from an earlier, partial pass are not counted
            // twice; children without a name view are skipped.
            names.setLength(0);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView n = rows.getChildAt(i).findViewById(R.id.tv_friend_name);
                if (n != null) names.append(n.getText()).append(' ');
            }
            return names.length() > 0;
        });
        // Three names, each followed by a space, in row order; the viewing user is not among them.
        assertEquals("陈静 李娜 张伟 ", names.toString());
        info.findViewById(R.id.tv_red_bottom).performClick();
        ChattingActivity chat = follow(info, ChattingActivity.class);
        type(chat, R.id.et_chatting_input, "大家好");
        click(chat, R.id.btn_chatting_send);
        JsonArray a = new JsonArray(), b = new JsonArray();
        // Matches are appended on every poll without clearing, so the wait ends only when exactly
        // one copy has arrived on each side.
        waitFor(() -> {
            for (com.google.gson.JsonElement e : fetch(lina)) if ("大家好".equals(e.getAsJsonObject().get("Text").getAsString())) a.add(e);
            for (com.google.gson.JsonElement e : fetch(zhang)) if ("大家好".equals(e.getAsJsonObject().get("Text").getAsString())) b.add(e);
            return a.size() == 1 && b.size() == 1;
        });
        assertEquals("大家好", b.get(0).getAsJsonObject().get("Text").getAsString());
        // The creator's copy is addressed to the group code, showing the message went to the group
        // and not to a single user.
        assertEquals(code, a.get(0).getAsJsonObject().get("To").getAsString());
    }
}
