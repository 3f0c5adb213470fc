/*
 * Runs the path from group search to approved membership. User 102 creates two groups through the
 * backend, and the test user reaches cloud search from the group list through the title icon and a
 * dialog item. An empty search must raise a toast, and a keyword search must find a single group.
 * The test user opens that group and asks to join, with the group screen's bottom button text
 * marking each step. The owner's session then finds the request, approves it, and the group's
 * member count must become 2.
 */
package com.dormevik.happyselling.im;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CloudSearchActivity;
import com.dormevik.happyselling.ui.GroupInfoActivity;
import com.dormevik.happyselling.ui.GroupListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A searchable group is found from the group list, a join request is made and the owner's approval makes a member. */
public class GroupJoinTest extends ImTestBase {

    /**
     * The search starts from the keyboard's search action on the field, not from a button, so the
     * action is fired directly after the text is set.
     */
    private static void search(CloudSearchActivity s, String word) {
        EditText et = s.findViewById(R.id.et_collage_name);
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchApplyAndApprove() throws Exception {
        // The owner's app session is captured before loginIm replaces me with the test user,
        // because the apply list and the approval must come from the owner.
        String owner = login("13800000002").getSessionID();
        JsonObject create = new JsonObject();
        create.addProperty("Action", "create");
        create.addProperty("Name", "华东客户群");
        post("ecsdk/group", imSession("102"), create);
        create.addProperty("Name", "华南客户群");
        post("ecsdk/group", imSession("102"), create);
        loginIm(USER);
        GroupListActivity groups = start(GroupListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class));
        groups.findViewById(R.id.iv_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_2).performClick();
        CloudSearchActivity s = follow(groups, CloudSearchActivity.class);
        search(s, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(s, "华东");
        ListView lv = s.findViewById(R.id.lv_result);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        // The row is built fresh from the adapter rather than read from the list's children, which
        // need not be laid out here.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("华东客户群", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        lv.performItemClick(row, 0, 0);
        GroupInfoActivity info = follow(s, GroupInfoActivity.class);
        TextView join = info.findViewById(R.id.tv_red_bottom);
        waitFor(() -> join.getText().toString().equals("加入群组"));
        join.performClick();
        waitFor(() -> join.getText().toString().equals("正在等待群主同意..."));
        JsonObject apply = null;
        for (JsonElement e : post("ims/ApplyList", owner, new JsonObject()).getAsJsonArray("Results"))
            if (e.getAsJsonObject().get("Content").getAsString().contains("华东客户群")) apply = e.getAsJsonObject();
        assertEquals("王建国", apply.get("Name").getAsString());
        JsonObject op = new JsonObject();
        op.addProperty("Oid", apply.get("Oid").getAsString());
        op.addProperty("Status", "1");
        post("ims/ApplyJoinGroupOP", owner, op);
        String count = null;
        // Loaded with the test user's own session, so the count is read as the new member sees the
        // group.
        for (JsonElement e : post("im/loadgrouplist", me.getSessionID(), new JsonObject()).getAsJsonArray("GroupList"))
            if (e.getAsJsonObject().get("Name").getAsString().equals("华东客户群")) count = e.getAsJsonObject().get("Count").getAsString();
        assertEquals("2", count);
    }
}
