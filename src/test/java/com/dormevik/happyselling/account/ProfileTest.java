/*
 * Checks the personal information screen against data created through the API: statistics for the
 * logged-in user, a colleague's profile, an unknown user, and the outside-contact toggle. The
 * feedback screen is covered here as well. Setup goes straight through post, using session IDs
 * taken from login. The screens are then opened either by tapping an entry of the work support
 * fragment or with an explicit intent carrying an oid extra. Assertions wait with await because
 * each screen fills itself from server replies.
 */
package com.dormevik.happyselling.account;

import android.content.Intent;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.PersonInfoActivity;
import com.dormevik.happyselling.ui.UserFeedBackActivity;
import com.dormevik.happyselling.ui.WorkSupportFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;

/** Profile and statistics, adding and removing an outside contact; feedback. */
public class ProfileTest extends AccountTestBase {

    @Test
    public void myProfileShowsStoredStatistics() throws Exception {
        // The USER session creates the tasks; the fresh user logs in last, and Constants.user is
        // read after that as the assignee.
        String boss = login(USER).getSessionID();
        String sid = login(registered()).getSessionID();
        JsonObject d = new JsonObject();
        d.addProperty("Uids", com.dormevik.happyselling.common.Constants.user.getOid());
        // The same request object is reused, so only Content changes between the two posts and
        // both tasks go to the same assignee.
        for (String c : new String[]{"盘点J08", "巡店J08"}) {
            d.addProperty("Content", c);
            post("dictate/add", boss, d);
        }
        // Completes the first task in the fresh user's own list, leaving one done and one undone,
        // which the screen shows as 1 and 1.
        d.addProperty("Oid", post("dictate/mydictatelog", sid, new JsonObject()).getAsJsonArray("List").get(0).getAsJsonObject().get("Oid").getAsString());
        post("dictate/complete", sid, d);
        // Two customers created by the fresh user back the expected customer and new-customer
        // counts of 2.
        for (String n : new String[]{"甲公司", "乙公司"}) {
            JsonObject c = new JsonObject();
            c.addProperty("CusName", n);
            post("customermanual/MCustomerAddEdit", sid, c);
        }
        PersonInfoActivity p = next(tap(new WorkSupportFragment(), R.id.layout_person_info), PersonInfoActivity.class);
        // Statistics arrive from the server after the screen opens, so only the customer count is
        // waited on; the other fields are read once it appears.
        await(() -> "2".equals(text(p, R.id.tv_customer_size)));
        assertEquals("2", text(p, R.id.tv_new_customer_size));
        // No orders were created, so the order count stays 0.
        assertEquals("0", text(p, R.id.tv_order_size));
        assertEquals("1", text(p, R.id.tv_order_done));
        assertEquals("1", text(p, R.id.tv_order_undone));
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_person_info).getVisibility());
    }

    @Test
    public void colleagueProfileAndUnknownUser() throws Exception {
        login(USER);
        // Oid 102 is the colleague whose phone, 13800000002, is expected below.
        Intent i = new Intent().putExtra("oid", "102");
        PersonInfoActivity p = Robolectric.buildActivity(PersonInfoActivity.class, i.setClassName("com.dormevik.happyselling", PersonInfoActivity.class.getName())).setup().get();
        // The phone field starts empty and fills only when the profile reply arrives.
        await(() -> !text(p, R.id.tv_phone).isEmpty());
        assertEquals("13800000002", text(p, R.id.tv_phone));
        Intent j = new Intent().putExtra("oid", "999999").setClassName("com.dormevik.happyselling", PersonInfoActivity.class.getName());
        // An oid with no user must end in the user-does-not-exist toast; the activity itself is
        // not kept.
        Robolectric.buildActivity(PersonInfoActivity.class, j).setup();
        await(() -> "用户不存在".equals(toast()));
    }

    @Test
    public void outsideContactButtonSwitchesBetweenAddAndRemove() throws Exception {
        // A fresh user starts with no outside contacts, so the button first offers adding.
        String sid = login(registered()).getSessionID();
        Intent i = new Intent().putExtra("oid", "102").setClassName("com.dormevik.happyselling", PersonInfoActivity.class.getName());
        PersonInfoActivity p = Robolectric.buildActivity(PersonInfoActivity.class, i).setup().get();
        await(() -> p.findViewById(R.id.tv_add_friend).getVisibility() == android.view.View.VISIBLE && "添加到外部联系人".equals(text(p, R.id.tv_add_friend)));
        // Each pass taps once and expects the friend count after it: add gives 1, remove gives 0,
        // and adding again gives 1.
        for (int friends : new int[]{1, 0, 1}) {
            click(p, R.id.tv_add_friend);
            // the next tap is decided by what the screen made of the reply, which comes after the server stored it
            String word = friends == 1 ? "从外部联系人中移除" : "添加到外部联系人";
            await(() -> word.equals(text(p, R.id.tv_add_friend)) && post("ims/loadfriends", sid, new JsonObject()).getAsJsonArray("FriendList").size() == friends);
        }
    }

    @Test
    public void feedbackIsSentAndListed() throws Exception {
        String sid = login(registered()).getSessionID();
        UserFeedBackActivity f = open(UserFeedBackActivity.class);
        JsonObject req = new JsonObject();
        req.addProperty("Page", "1");
        req.addProperty("ShowCount", "10");
        // The send button starts hidden while the input is empty.
        assertEquals(android.view.View.GONE, f.findViewById(R.id.send).getVisibility());
        type(f, R.id.input_text, "列表加载慢");
        click(f, R.id.send);
        // The first check guards against LogList being absent or null before any feedback exists,
        // so getAsJsonArray is not reached on it.
        await(() -> post("user/feedbacklist", sid, req).get("LogList") instanceof JsonArray
                && post("user/feedbacklist", sid, req).getAsJsonArray("LogList").size() == 1);
        type(f, R.id.input_text, "希望增加导出");
        click(f, R.id.send);
        await(() -> post("user/feedbacklist", sid, req).getAsJsonArray("LogList").size() == 2);
        JsonArray l = post("user/feedbacklist", sid, req).getAsJsonArray("LogList");
        // Content comes back URL-encoded, so it is decoded before comparing; entry 0 is the first
        // message sent.
        assertEquals("列表加载慢", URLDecoder.decode(l.get(0).getAsJsonObject().get("Content").getAsString(), "UTF-8"));
        // The second of the two entries carries IsLast 1.
        assertEquals(1, l.get(1).getAsJsonObject().get("IsLast").getAsInt());
        UserFeedBackActivity again = open(UserFeedBackActivity.class);
        // The reopened screen loads the history by itself; its adapter must reach a count of 3
        // after the two stored messages.
        await(() -> again.findViewById(R.id.feedback_history_lv) != null
                && ((android.widget.ListView) again.findViewById(R.id.feedback_history_lv)).getAdapter().getCount() == 3);
    }
}
