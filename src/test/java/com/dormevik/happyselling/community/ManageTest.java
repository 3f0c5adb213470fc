/*
 * Seeds one day of activity for several staff, yesterday, then opens the manager tab and checks
 * its sign-in counts, online count, the usage dial and the login bar. The remaining tests drill
 * into staff status, customer, card and meeting statistics and their detail screens. yesterday is
 * guarded by a static flag, so the seed is stored only once however many tests call dashboard, and
 * later tests use the data the first one stored. dashboard waits for the on-time sign count to
 * reach 1 as the sign that the day's figures have loaded.
 */
package com.dormevik.happyselling.community;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CardDetailsInfoActivity;
import com.dormevik.happyselling.ui.LastWeekMeetingActivity;
import com.dormevik.happyselling.ui.ManageCardActivity;
import com.dormevik.happyselling.ui.ManageCustomActivity;
import com.dormevik.happyselling.ui.ManageFragmentCardInfoActivity;
import com.dormevik.happyselling.ui.ManageFragmentCusInfoActivity;
import com.dormevik.happyselling.ui.ManageUserStatusActivity;
import com.dormevik.happyselling.ui.MangeMeetingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manager's dashboard for yesterday and the detail screens it opens. */
public class ManageTest extends CommunityTestBase {
    /**
     * Yesterday is now minus 24 hours in the default time zone, formatted as a date, so every
     * seeded time below falls on that day.
     */
    static final String DAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
    /**
     * Set once the seed is stored, so a second call to yesterday stores nothing.
     */
    static boolean made;

    /** Yesterday: 刘洋 logged in at 08:20, signed at 08:30, added a customer and a card and held a meeting; 张伟 signed late; 陈静 went visiting. */
    static void yesterday() throws Exception {
        if (made) return;
        made = true;
        // This session is used for the customer, card and meeting posts, so they are counted for
        // the account signed below as Uid 105.
        String li = sid("13800000005");
        // This login time is what the online staff list later shows as 08:20.
        store().add("login", body("Uid", "105", "Bdate", DAY + " 08:20:00"));
        // Signing at 08:30 counts as on time, 09:40 as late and visiting a customer as travel,
        // giving the 1, 1 and 1 checked below.
        store().add("sign", body("Uid", "105", "Type", "在公司", "Address", "公司", "Bdate", DAY + " 08:30:00"));
        store().add("sign", body("Uid", "103", "Type", "在公司", "Address", "公司", "Bdate", DAY + " 09:40:00"));
        store().add("sign", body("Uid", "104", "Type", "拜访客户", "Address", "客户处", "Bdate", DAY + " 08:50:00"));
        post("customermanual/MCustomerAddEdit", li, body("CusName", "华星贸易", "CusTypewrs", "意向客户", "Bdate", DAY + " 10:00:00"));
        post("cardscan/savecard", li, body("Fullname", "赵总", "Bdate", DAY + " 11:00:00"));
        // The meeting date carries minutes only, with no seconds, unlike the other seeded times.
        post("zhoulihui/fabiaowrw", li, body("HYZhuTi", "周例会：复盘签单", "HYContent", "总结", "HYdate", DAY + " 09:00"));
    }

    static View dashboard() throws Exception {
        yesterday();
        login(USER);
        final View v = tab("管理");
        // The on-time count is filled only once the day's reply has arrived, so the remaining
        // figures can be read after it.
        waitFor(() -> "1".equals(text(v, R.id.sign_normal)));
        return v;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsYesterdaysFigures() throws Exception {
        View v = dashboard();
        assertEquals("1", text(v, R.id.sign_late));
        assertEquals("1", text(v, R.id.sign_travel));
        assertEquals("1", text(v, R.id.tv_on_line));
        assertTrue(texts(v).contains("全部") && texts(v).contains("意向客户") && texts(v).contains("销售部"));
        // the usage dial steps up to the online share and shows it
        int off = Integer.parseInt(text(v, R.id.tv_off_line));
        // Three seconds of looper time let the dial's stepping animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals((int) (1.0 / (1 + off) * 100) + "%", text(v, R.id.textCount));
        // the dial turns the percentage with it and back again, so it stays upright
        float turn = 0;
        // Adds up the rotation of the label and of every ancestor, which must cancel out to zero.
        for (Object t = v.findViewById(R.id.textCount); t instanceof View; t = ((View) t).getParent()) turn += ((View) t).getRotation();
        assertEquals(0f, turn, 0.01f);
        // and shows it whole: up to the dial, wherever a parent clips, the turned bubble lies inside the view it holds
        View b = v.findViewById(R.id.textCount), dial = (View) v.findViewById(R.id.ll_anim).getParent();
        RectF r = new RectF(0, 0, b.getWidth(), b.getHeight());
        for (View t = b; ; t = (View) t.getParent()) {
            // At each level, if the parent clips its children, the bounds in this view's own
            // coordinates must fit inside the view.
            assertTrue(!((ViewGroup) t.getParent()).getClipChildren() || new RectF(0, 0, t.getWidth(), t.getHeight()).contains(r));
            if (t == dial) break;
            // mapRect applies this view's rotation and scale, and the offset then moves the bounds
            // into the parent's coordinates.
            t.getMatrix().mapRect(r);
            r.offset(t.getLeft(), t.getTop());
        }
    }

    @Test
    public void loginBarStopsAtItsShareWhenTheDayIsPickedWhileItFills() throws Exception {
        View v = dashboard();
        // The day is picked through the date chooser while the login bar is still filling.
        v.findViewById(R.id.choose_date).performClick();
        wheels();
        // the screen is busy while the bar's timer ticks on and the day's figures come in again
        for (int i = 0; i < 2; i++) {
            // Real sleeps let the bar's timer and the reloaded figures run off the main thread,
            // and each idle then runs their posted UI work.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ProgressBar bar = v.findViewById(R.id.pb_manage_user_progress_1);
        // The bar must stop at the same percentage its label shows.
        assertEquals(text(v, R.id.tv_manage_user_number_1), bar.getProgress() + "%");
    }

    @Test
    public void staffSignStatusDetails() throws Exception {
        View v = dashboard();
        v.findViewById(R.id.user_status_detail).performClick();
        final ManageUserStatusActivity s = next((Activity) v.getContext(), ManageUserStatusActivity.class);
        waitFor(() -> screen(s).contains("刘洋"));
        // The status list shows the on-time signer and leaves out the late one.
        assertTrue(screen(s).contains("人员状态详情") && !screen(s).contains("张伟"));

        // The use-rate link reuses the status screen, here listing the online staff with their
        // login time.
        v.findViewById(R.id.tv_use_rate).performClick();
        final ManageUserStatusActivity u = next((Activity) v.getContext(), ManageUserStatusActivity.class);
        waitFor(() -> screen(u).contains("王建国") && screen(u).contains("刘洋"));
        assertTrue(screen(u).contains("上线人员") && screen(u).contains("08:20"));
    }

    @Test
    public void customerAndCardStatistics() throws Exception {
        View v = dashboard();
        v.findViewById(R.id.tv_manage_customer_title).performClick();
        final ManageCustomActivity c = next((Activity) v.getContext(), ManageCustomActivity.class);
        waitFor(() -> screen(c).contains("刘洋"));
        // 刘洋's count, which counts a customer that another class's test may have added for him too
        assertTrue(screen(c), screen(c).contains("客户总数：" + store().where("customer", o -> "105".equals(standin.server.Store.str(o, "Uid"))).size()));
        tap(c.getWindow().getDecorView(), "刘洋");
        final ManageFragmentCusInfoActivity ci = next(c, ManageFragmentCusInfoActivity.class);
        waitFor(() -> screen(ci).contains("华星贸易"));
        assertTrue(screen(ci).contains("意向客户"));

        v.findViewById(R.id.tv_manage_card_title).performClick();
        final ManageCardActivity k = next((Activity) v.getContext(), ManageCardActivity.class);
        // Exactly one card was seeded for the day.
        waitFor(() -> screen(k).contains("名片总数：1"));
        tap(k.getWindow().getDecorView(), "刘洋");
        final ManageFragmentCardInfoActivity ki = next(k, ManageFragmentCardInfoActivity.class);
        waitFor(() -> screen(ki).contains("赵总"));
        tap(ki.getWindow().getDecorView(), "赵总");
        final CardDetailsInfoActivity kd = next(ki, CardDetailsInfoActivity.class);
        waitFor(() -> screen(kd).contains("赵总"));
    }

    @Test
    public void customerAndCardListsStayWhenThePhoneIsTurned() throws Exception {
        View v = dashboard();
        v.findViewById(R.id.tv_manage_customer_title).performClick();
        final ManageCustomActivity c = next((Activity) v.getContext(), ManageCustomActivity.class);
        waitFor(() -> screen(c).contains("刘洋"));
        tap(c.getWindow().getDecorView(), "刘洋");
        // Built from the captured intent through a controller, so recreate can rebuild it as a
        // rotation would.
        ActivityController<ManageFragmentCusInfoActivity> ci = Robolectric.buildActivity(ManageFragmentCusInfoActivity.class, shadowOf(c).getNextStartedActivity()).setup();
        waitFor(() -> screen(ci.get()).contains("华星贸易"));
        // After the rebuild, the list must show the same customer again.
        ci.recreate();
        waitFor(() -> screen(ci.get()).contains("华星贸易"));

        v.findViewById(R.id.tv_manage_card_title).performClick();
        final ManageCardActivity k = next((Activity) v.getContext(), ManageCardActivity.class);
        waitFor(() -> screen(k).contains("名片总数：1"));
        tap(k.getWindow().getDecorView(), "刘洋");
        ActivityController<ManageFragmentCardInfoActivity> ki = Robolectric.buildActivity(ManageFragmentCardInfoActivity.class, shadowOf(k).getNextStartedActivity()).setup();
        waitFor(() -> screen(ki.get()).contains("赵总"));
        ki.recreate();
        waitFor(() -> screen(ki.get()).contains("赵总"));
    }

    @Test
    public void regularMeetingStatistics() throws Exception {
        View v = dashboard();
        v.findViewById(R.id.tv_meeting_count).performClick();
        final LastWeekMeetingActivity l = next((Activity) v.getContext(), LastWeekMeetingActivity.class);
        // The meeting count is expected on screen as soon as the list opens, without polling.
        assertTrue(screen(l).contains("刘洋(1)"));
        tap(l.getWindow().getDecorView(), "刘洋(1)");
        final MangeMeetingActivity m = next(l, MangeMeetingActivity.class);
        waitFor(() -> screen(m).contains("周例会：复盘签单"));
    }
}
