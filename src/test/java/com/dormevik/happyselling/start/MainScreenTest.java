/*
 * Drives the app's main screen under Robolectric. Each test picks a user with a login helper, then
 * builds MainActivity and reads its views by walking the view tree with texts(), tabTitles() and
 * line(). Several tests seed or read server records through post() calls made with a user's
 * session, then click through screens and wait for the workbench card list to show those records.
 * bench() lays the workbench list out again before every read, so rows added by a reload are
 * attached as child views before they are searched.
 */
package com.dormevik.happyselling.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.AppTestBase;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.User;
import com.dormevik.happyselling.ui.*;
import com.dormevik.happyselling.widget.CustomFragmentTabHost;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main tab host; workbench cards and card setup; work-support hub. */
public class MainScreenTest extends AppTestBase {

    /**
     * Runs MainActivity through its full setup() lifecycle for the user the latest login left in
     * place, then waits once before returning it.
     */
    private static MainActivity main() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        return a;
    }

    /**
     * Collects the text of every TextView in depth-first order, one per line. A TextView stops the
     * descent, and other non-group views add nothing, so a group holding "A" and a subgroup
     * holding "B" yields "A\nB\n".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * Works like texts() but keeps only TextViews with the id R.id.title, so on the tab host it
     * yields the tab titles in display order, and one string comparison checks both count and
     * order.
     */
    private static String tabTitles(View v) {
        if (v.getId() == R.id.title && v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(tabTitles(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void managerGetsFourTabsOthersThreeOpeningOnTheWorkbench() throws Exception {
        // A non-manager account gets three tabs and starts on index 1, the second title in this
        // list.
        login("13800000002");
        CustomFragmentTabHost tabs = main().findViewById(R.id.custom_tabhost);
        assertEquals("工作支持组\n常用工作台\n同岗社区\n", tabTitles(tabs));
        assertEquals(1, tabs.getCurrentTab());
        // USER, the manager account, gets the same three tabs plus a fourth at the end.
        login(USER);
        tabs = main().findViewById(R.id.custom_tabhost);
        assertEquals("工作支持组\n常用工作台\n同岗社区\n管理\n", tabTitles(tabs));
    }

    /** The manager logs in on the login screen, then leaves and reopens each of the four tabs twice. */
    @Test
    public void everyTabCanBeLeftAndReopened() throws Exception {
        // Logs in through the real form instead of the login() helper, so the MainActivity under
        // test is the one the login screen starts.
        Login1Activity login = Robolectric.buildActivity(Login1Activity.class).setup().get();
        type(login, R.id.name, USER);
        type(login, R.id.password, PASS);
        click(login, R.id.login);
        waitFor(login::isFinishing);
        MainActivity a = next(login, MainActivity.class);
        CustomFragmentTabHost tabs = a.findViewById(R.id.custom_tabhost);
        // Two rounds make every tab be entered again after it has been left, not only shown once.
        for (int round = 0; round < 2; round++)
            for (int tab : new int[]{0, 1, 2, 3}) {
                tabs.setCurrentTab(tab);
                waitFor(() -> true);
                // One text known to appear on each tab: the logged-in user's name on the hub, the
                // 管理卡片 entry on the workbench, and the tab's own title on the last two.
                String seen = tab == 0 ? "王建国" : tab == 1 ? "管理卡片" : tab == 2 ? "同岗社区" : "管理";
                // The workbench is read through bench() so its rows exist. The other tabs are read
                // from contentPanel. The trailing newline means some line must end with the
                // expected text.
                waitFor(() -> texts(tab == 1 ? bench(a) : a.findViewById(R.id.contentPanel)).contains(seen + "\n"));
            }
    }

    /**
     * Depth-first search that returns the first TextView whose text starts with the prefix, or
     * null if there is none. Children are tried in order, so the earliest match wins.
     */
    private static TextView line(View v, String start) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = line(((ViewGroup) v).getChildAt(i), start);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void workbenchShowsCardsComputedFromStoredRecordsAndALineOpensItsItem() throws Exception {
        // Both logins supply a user object. The second, logged in last, is the user whose
        // workbench is checked and to whom the commands are assigned.
        User boss = login("13800000002");
        User me = login("13800000003");
        // One JsonObject is reused: the second dictate/add keeps the same Uids and changes only
        // Content.
        JsonObject dictate = new JsonObject();
        dictate.addProperty("Content", "拜访大客户");
        dictate.addProperty("Uids", me.getOid());
        post("dictate/add", boss.getSessionID(), dictate);
        dictate.addProperty("Content", "盘点库存");
        // The response's List is searched for the second command, and its Oid is put on the same
        // object, which dictate/close then receives.
        for (com.google.gson.JsonElement e : post("dictate/add", boss.getSessionID(), dictate).getAsJsonArray("List"))
            if (e.getAsJsonObject().get("Content").getAsString().equals("盘点库存")) dictate.addProperty("Oid", e.getAsJsonObject().get("Oid").getAsString());
        post("dictate/close", boss.getSessionID(), dictate);
        final MainActivity a = main();
        final View cards = a.findViewById(R.id.recycler_view);
        waitFor(() -> texts(cards).contains("拜访大客户"));
        // The closed command must not appear. The sign-in line is checked absent before the
        // sign-in is posted.
        assertFalse(texts(cards).contains("盘点库存"));
        assertFalse(texts(cards).contains("今日已签到"));
        JsonObject sign = new JsonObject();
        sign.addProperty("Type", "在公司");
        sign.addProperty("Address", "北京市朝阳区建国路88号");
        // The sign-in is saved after the cards have loaded, so it can only show once the cards
        // reload.
        post("sign/save", me.getSessionID(), sign);

        line(cards, "拜访大客户").performClick();
        final CommandDetailActivity d = next(a, CommandDetailActivity.class);
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_content)).getText().toString().equals("拜访大客户"));
        // marking it read reloads the cards, which now show today's sign-in
        waitFor(() -> texts(cards).contains("今日已签到"));
        // completed there, the command leaves 指令提醒
        d.findViewById(R.id.tv_complete).performClick();
        // Completing the command asks for confirmation in a dialog, and its confirm button carries
        // out the action.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !texts(cards).contains("拜访大客户"));
    }

    /** The list laid out tall enough to hold every row. */
    private static RecyclerView laid(RecyclerView rv) {
        // Exact specs of 720 by 8000 px give the list room to bind every row as a child view. An
        // unlaid RecyclerView has no row children for line() or texts() to find.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 8000);
        return rv;
    }

    /**
     * Lays out again on each call, so rows bound after a reload are present when read.
     */
    private static View bench(MainActivity a) {
        return laid(a.findViewById(R.id.recycler_view));
    }

    /**
     * 刘洋 adds today's entry and a leave application CC'd to the manager from the hub: back on the
     * workbench the application reads in its list's words and the entry opens its detail; the
     * manager, once he shows 抄送动态, reads who applied for what.
     */
    @Test
    public void workbenchLinesReadAsTheirListsAndTheDayEntryOpens() throws Exception {
        // A customer is created for this account first, so the customer picker has a row to
        // choose.
        JsonObject customer = new JsonObject();
        customer.addProperty("CusName", "回访客户J11");
        // This login also makes this account the one whose MainActivity opens next.
        post("customermanual/MCustomerAddEdit", login("13800000005").getSessionID(), customer);
        MainActivity a = main();
        CustomFragmentTabHost tabs = a.findViewById(R.id.custom_tabhost);
        // Tab 0 is the work-support hub, which holds the schedule and application buttons clicked
        // below.
        tabs.setCurrentTab(0);
        waitFor(() -> true);
        click(a, R.id.tv_richeng);
        MyScheduleActivity days = next(a, MyScheduleActivity.class);
        click(days, R.id.iv_toright_icon);
        AddSchedulelActivity entry = next(days, AddSchedulelActivity.class);
        type(entry, R.id.et_approval_inpurt, "回访老客户J11");
        click(entry, R.id.tv_starttime_choice);
        wheels(365, 9, 0);
        click(entry, R.id.tv_endtime_choice);
        wheels(365, 9, 30);
        click(entry, R.id.tv_tv_relation_person);
        // The customer picker is started for a result. The test builds it from the captured intent
        // and later hands its result intent back to the entry screen, because Robolectric does not
        // run the started activity by itself.
        Intent req = shadowOf(entry).getNextStartedActivityForResult().intent;
        CustomerChoiceListActivity choice = Robolectric.buildActivity(CustomerChoiceListActivity.class, req).setup().get();
        RecyclerView customers = choice.findViewById(R.id.customer_list);
        waitFor(() -> line(laid(customers), "回访客户J11") != null);
        // Every attached row that contains the customer's name gets clicked.
        for (int i = 0; i < customers.getChildCount(); i++)
            if (line(customers.getChildAt(i), "回访客户J11") != null) customers.getChildAt(i).performClick();
        click(choice, R.id.right_text);
        shadowOf(entry).receiveResult(req, android.app.Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        click(entry, R.id.right_text);
        waitFor(entry::isFinishing);

        click(a, R.id.tv_shenqing);
        ApplyListActivity applies = next(a, ApplyListActivity.class);
        click(applies, R.id.iv_right_icon);
        // The new-leave option is in a popup window that the right icon shows. It is reached
        // through the application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_new_leave).performClick();
        NewLeaveApplyActivity leave = next(applies, NewLeaveApplyActivity.class);
        click(leave, R.id.ll_leave_style);
        wheels(1);
        click(leave, R.id.ll_start_date);
        wheels();
        click(leave, R.id.ll_end_date);
        wheels(Calendar.getInstance().get(Calendar.YEAR) + 1);
        type(leave, R.id.et_day_count, "1");
        type(leave, R.id.et_reason, "家中有事J11");
        click(leave, R.id.ll_approver);
        pickOne(leave, "李娜");
        click(leave, R.id.ll_send_person);
        pick(leave, "王建国");
        click(leave, R.id.tv_apply);
        waitFor(leave::isFinishing);

        tabs.setCurrentTab(1);
        // Today's date as yyyy-MM-dd, the prefix the workbench puts on the schedule-entry line and
        // on the CC line.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Waits for both at once: the application line in its pending-approval wording, and the
        // entry line starting with today's date and 09:00.
        waitFor(() -> texts(bench(a)).contains("请假申请  等待李娜审批\n") && line(bench(a), today + " 09:00") != null);
        // Drops intents queued so far, so the activity that the click below starts is the next one
        // found.
        shadowOf(a).clearNextStartedActivities();
        line(bench(a), today + " 09:00").performClick();
        SchedulelDetailActivity detail = next(a, SchedulelDetailActivity.class);
        waitFor(() -> "回访老客户J11".contentEquals(((TextView) detail.findViewById(R.id.tv_schedule_title)).getText()));

        // The manager's workbench lacks the CC card until it is enabled in card setup, so it is
        // switched on there first.
        login(USER);
        MainActivity boss = main();
        waitFor(() -> line(bench(boss), "管理卡片") != null);
        line(bench(boss), "管理卡片").performClick();
        ManageWorkCardActivity setup = next(boss, ManageWorkCardActivity.class);
        ListView more = setup.findViewById(R.id.more_list);
        waitFor(() -> more.getAdapter() != null && more.getAdapter().getCount() > 0);
        // The rows are built directly from the adapter because this ListView is not laid out.
        // Clicking iv_click on the row named 抄送动态 turns that card on.
        for (int i = 0; i < more.getAdapter().getCount(); i++) {
            View row = more.getAdapter().getView(i, null, more);
            if ("抄送动态".contentEquals(((TextView) row.findViewById(R.id.tv_card_name)).getText())) row.findViewById(R.id.iv_click).performClick();
        }
        click(setup, R.id.right_text);
        waitFor(setup::isFinishing);
        // The CC line begins with the applicant's name, the application type, two spaces and the
        // date.
        waitFor(() -> line(bench(boss), "刘洋的请假申请  " + today) != null);
    }

    @Test
    public void cardSetupSavesTheEnabledCardsInOrder() throws Exception {
        User me = login(USER);
        final ManageWorkCardActivity a = Robolectric.buildActivity(ManageWorkCardActivity.class).setup().get();
        final RecyclerView inUse = a.findViewById(R.id.in_use_list);
        // The card list loads asynchronously, so the count is read only after it is non-empty.
        waitFor(() -> inUse.getAdapter() != null && inUse.getAdapter().getItemCount() > 0);
        int before = inUse.getAdapter().getItemCount();
        // measure(0, 0) passes UNSPECIFIED specs in both directions. The layout then gives the
        // list 4000 px of height, so its rows become children.
        inUse.measure(0, 0);
        inUse.layout(0, 0, 720, 4000);
        // Clicking iv_click on the first in-use card takes it out of use.
        inUse.getChildAt(0).findViewById(R.id.iv_click).performClick();
        click(a, R.id.right_text);
        waitFor(() -> a.isFinishing());
        // The server's Manage listing reports each card's Setting. Counting "1" values gives the
        // enabled cards, which must be exactly one fewer than before.
        JsonObject cards = post("cardindex/Manage", me.getSessionID(), new JsonObject());
        int enabled = 0;
        for (com.google.gson.JsonElement e : cards.getAsJsonArray("Results")) {
            if ("1".equals(e.getAsJsonObject().get("Setting").getAsString())) enabled++;
        }
        assertEquals(before - 1, enabled);
    }

    @Test
    public void everyHubButtonOpensItsScreen() throws Exception {
        login("13800000002");
        MainActivity a = main();
        ((CustomFragmentTabHost) a.findViewById(R.id.custom_tabhost)).setCurrentTab(0);
        waitFor(() -> true);
        ViewPager pager = a.findViewById(R.id.tab_adapter);
        // ids and screens are parallel arrays: ids[page][i] must open screens[page][i]. The three
        // rows hold 11, 5 and 7 entries.
        int[][] ids = {{R.id.tv_mingpian, R.id.tv_mubiao, R.id.tv_rizhi, R.id.tv_richeng, R.id.tv_shenpi, R.id.tv_meeting,
                R.id.tv_qiandao, R.id.tv_chaosong, R.id.tv_yunpan, R.id.tv_shenqing, R.id.tv_zhiling},
                {R.id.tv_weizhan, R.id.tv_kehu, R.id.tv_mingpianjia, R.id.tv_wenzhangku, R.id.tv_chaqiye},
                {R.id.tv_dingdan, R.id.tv_huikuan, R.id.tuihuodan, R.id.tv_yingshou, R.id.tv_fahuodan, R.id.tv_tuikuan, R.id.tv_kaipiao}};
        Class[][] screens = {{MyCardInfoActivity.class, MyTargetActivity.class, LogActivity.class, MyScheduleActivity.class,
                ApprovalListActivity.class, MeetingActivity.class, SignActivity.class, CopySendActivity.class,
                EnterpriseCloudDiskActivity.class, ApplyListActivity.class, OrderActivity.class},
                {CompanyStationActivity.class, CustomerListActivity.class, CardManagerActivity.class, ArticleCenterActivity.class, QuerySwitchActivity.class},
                {OrderList1Activity.class, ReceivedPay1Activity.class, OrderList2Activity.class, GatherActivity.class,
                        OrderList3Activity.class, ReceivedPay2Activity.class, ReceivedPay3Activity.class}};
        List<String> opened = new ArrayList<>(), expected = new ArrayList<>();
        for (int page = 0; page < 3; page++) {
            // Switching pages without smooth scrolling makes the page current at once.
            pager.setCurrentItem(page, false);
            waitFor(() -> true);
            for (int i = 0; i < ids[page].length; i++) {
                View b = a.findViewById(ids[page][i]);
                assertTrue(b.isShown() || b.getVisibility() == View.VISIBLE);
                b.performClick();
                waitFor(() -> true);
                // getNextStartedActivity removes the intent it returns, so each click is matched
                // only with what it started. A click that starts nothing records "none".
                Intent next = shadowOf(a).getNextStartedActivity();
                opened.add(next == null ? "none" : next.getComponent().getClassName());
                expected.add(screens[page][i].getName());
            }
        }
        // Comparing the whole lists at the end shows every mismatched button in one failure
        // instead of stopping at the first.
        assertEquals(expected, opened);
    }
}
