/*
 * Follows a meeting task from both sides. The host closes a two-attendee meeting through the API,
 * adds a task on the detail screen with content, end time and two assignees, and the server's
 * meeting and task records are checked. An attendee then opens the task from the detail screen,
 * replies and completes it. A second test checks that empty content is refused on screen and that
 * a user outside the task's Uids cannot complete it.
 */
package com.dormevik.happyselling.meeting;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.AddTaskActivity;
import com.dormevik.happyselling.ui.MeetDetailActivity;
import com.dormevik.happyselling.ui.TaskActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The host adds a meeting task for two attendees; an attendee replies to it and completes it. */
public class TaskTest extends MeetingTestBase {

    /** A meeting's detail from the meetings home, once loaded. */
    private static MeetDetailActivity detail(String title) throws Exception {
        MeetDetailActivity d = meetingRow(home(), title, MeetDetailActivity.class);
        waitFor(() -> title.equals(text(d, R.id.tv_meet_detail_title)));
        return d;
    }

    /** The host's 会议任务 entry, shown once the meeting has ended. */
    private static AddTaskActivity addTask(String title) throws Exception {
        MeetDetailActivity d = detail(title);
        click(d, R.id.ll_meet_detail_task);
        return next(d, AddTaskActivity.class);
    }

    @Test
    public void addTaskThenReplyAndComplete() throws Exception {
        String s1 = sid(USER);
        // Uids takes a comma-separated list, here two attendees.
        String oid = meeting(s1, "季度计划会", "102,103");
        // The meeting is closed first because the host's task entry shows only once it has ended.
        post("meeting/close", s1, body("Oid", oid));
        login(USER);
        AddTaskActivity a = addTask("季度计划会");
        type(a, R.id.et_task_content, "整理客户名单");
        click(a, R.id.ll_end_time);
        wheels(2030, 1, 10, 18, 0);
        pick(a, R.id.add_task_grid, "李娜", "张伟");
        click(a, R.id.right_text);
        // Saving is asynchronous, so the meeting's Task array is polled until the one task
        // appears.
        waitFor(() -> info(s1, oid).getAsJsonArray("Task").size() == 1);
        JsonObject t = info(s1, oid).getAsJsonArray("Task").get(0).getAsJsonObject();
        assertEquals("整理客户名单", t.get("Content").getAsString());
        String task = t.get("Oid").getAsString();
        JsonArray users = list("meeting/taskinfo", s1, body("Oid", task), "Task").get(0).getAsJsonObject().getAsJsonArray("Users");
        assertEquals(2, users.size());

        login("13800000002");
        MeetDetailActivity d = detail("季度计划会");
        android.view.ViewGroup tasks = (android.view.ViewGroup) d.findViewById(R.id.ll_me_has_task);
        // The task is the first child of the detail screen's own-task section.
        tasks.getChildAt(0).performClick();
        TaskActivity ta = next(d, TaskActivity.class);
        RecyclerView rv = (RecyclerView) ta.findViewById(R.id.xrecyclerview);
        // Position 1 is read because row positions count header rows too, so the task follows one
        // leading row.
        waitFor(() -> "整理客户名单".equals(((TextView) row(rv, 1).findViewById(R.id.tv_title)).getText().toString()));
        type(ta, R.id.et_reply_content, "已开始整理");
        click(ta, R.id.tv_send);
        // The reply is checked from the host's session, so it must have reached the server, not
        // just the screen.
        waitFor(() -> list("meeting/replytasklist", s1, body("Oid", task, "Page", "1", "ShowCount", "10"), "Reply").size() == 1);
        // 李娜 has not completed it yet, so her complete button shows, whoever is last in the task's user list
        assertEquals(android.view.View.VISIBLE, row(rv, 1).findViewById(R.id.tv_complete_task).getVisibility());
        row(rv, 1).findViewById(R.id.tv_complete_task).performClick();
        confirm();
        waitFor(() -> "1人已完成".equals(((TextView) row(rv, 1).findViewById(R.id.tv_complete_count)).getText().toString()));
        // Only the first entry of Users is read, so this relies on the completing attendee being
        // listed first.
        assertEquals("1", list("meeting/taskinfo", s1, body("Oid", task), "Task").get(0).getAsJsonObject().getAsJsonArray("Users").get(0).getAsJsonObject().get("Status").getAsString());
    }

    @Test
    public void emptyContentIsRefusedAndOnlyAssigneesComplete() throws Exception {
        String s1 = sid(USER);
        String oid = meeting(s1, "客户走访会", "102");
        post("meeting/close", s1, body("Oid", oid));
        login(USER);
        AddTaskActivity a = addTask("客户走访会");
        click(a, R.id.right_text);
        assertEquals("请输入任务的内容", toast());
        post("meeting/savetask", s1, body("Oid", oid, "Content", "回访", "Enddate", "2030-01-01 10:00:00", "Uids", "102"));
        String task = info(s1, oid).getAsJsonArray("Task").get(0).getAsJsonObject().get("Oid").getAsString();
        // The task was saved for one uid only, and a session outside it is answered with scode
        // 201.
        assertEquals(201, post("meeting/completetask", sid("13800000003"), body("Oid", task)).get("scode").getAsInt());
    }
}
