/*
 * Exercises the target screens. form(item) opens the add screen from the helper, picks a target
 * type by wheel position and a cycle, and returns the filled-in form. target() and values() read
 * the first 50 targets from target/index, so server state can be polled after asynchronous saves.
 * The tests add targets through the UI, then act on list rows (report progress, complete, delete)
 * and compare the list with the server.
 */
package com.dormevik.happyselling.work;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.TitleTarget;
import com.dormevik.happyselling.ui.AddCompleteValueActivity;
import com.dormevik.happyselling.ui.AddMyTargetActivity;
import com.dormevik.happyselling.ui.MyTargetActivity;
import com.dormevik.happyselling.ui.TargetClassListActivity;
import com.dormevik.happyselling.widget.navLayout.TargetListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的目标 adds a monthly target and reports progress on it; a missing value is refused; a completed target leaves the in-progress tab. */
public class TargetTest extends WorkTestBase {
    /**
     * Opens the add screen from the target list, then sets the type with wheels(item) and the
     * cycle with wheels(3).
     */
    private AddMyTargetActivity form(int item) throws Exception {
        MyTargetActivity t = fromHelper(R.id.tv_mubiao, MyTargetActivity.class);
        click(t, R.id.btn_add_target);
        final AddMyTargetActivity a = next(t, AddMyTargetActivity.class);
        // The selector is clicked again on each poll until pickerShowing() reports a picker, so an
        // early click that opens none is retried.
        waitFor(() -> {
            click(a, R.id.ll_select_target);
            return pickerShowing();
        });
        wheels(item);
        click(a, R.id.ll_select_target_cycle);
        wheels(3);
        return a;
    }

    /**
     * Returns the first of up to 50 targets whose Target equals the name, or null when none does.
     */
    private JsonObject target(String name) throws Exception {
        for (com.google.gson.JsonElement e : post("target/index", sid, json("{\"LastOid\":\"\",\"ShowCount\":\"50\",\"Type\":\"\",\"Status\":\"\"}")).getAsJsonArray("Targets"))
            if (e.getAsJsonObject().get("Target").getAsString().equals(name)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void addsTargetAndReportsProgress() throws Exception {
        AddMyTargetActivity a = form(2);
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, so one is added: MONTH 0 shows as "1月".
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", text(a, R.id.tv_select_start_date));
        type(a, R.id.et_input_value, "80");
        click(a, R.id.right_text);
        // The save is asynchronous; the server is polled until the target exists.
        waitFor(() -> target("月新增客户目标") != null);
        assertEquals("80", target("月新增客户目标").get("Value").getAsString());

        MyTargetActivity t = fromHelper(R.id.tv_mubiao, MyTargetActivity.class);
        final RecyclerView list = t.findViewById(R.id.sale_list);
        waitFor(() -> column(list, R.id.tv_month_sale_target).contains("月新增客户目标"));
        // Lays out every row so that the target's row is a child before its state view is clicked.
        laid(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.tv_month_sale_target) != null
                    && "月新增客户目标".equals(text(list.getChildAt(i), R.id.tv_month_sale_target)))
                list.getChildAt(i).findViewById(R.id.tv_state).performClick();
        // Clicking the row's tv_state is expected to open the screen for entering a completed
        // value.
        AddCompleteValueActivity v = next(t, AddCompleteValueActivity.class);
        type(v, R.id.et_value, "20");
        click(v, R.id.right_text);
        waitFor(() -> "20".equals(target("月新增客户目标").get("CompleteValue").getAsString()));
        // Percent is the completed share of the value: 20 of 80 is 25.
        assertEquals("25", target("月新增客户目标").get("Percent").getAsString());
    }

    @Test
    public void refusesMissingValue() throws Exception {
        AddMyTargetActivity a = form(2);
        // Saves with no value typed; the toast is read at once.
        click(a, R.id.right_text);
        assertEquals("请输入目标值", toast());
    }

    @Test
    public void completedTargetLeavesTheInProgressTab() throws Exception {
        AddMyTargetActivity a = form(1);
        type(a, R.id.et_input_value, "5");
        click(a, R.id.right_text);
        waitFor(() -> target("月回款额目标") != null);

        MyTargetActivity t = fromHelper(R.id.tv_mubiao, MyTargetActivity.class);
        // gv_title lists TitleTarget categories. Clicking the one whose option name matches starts
        // TargetClassListActivity.
        final GridView titles = t.findViewById(R.id.gv_title);
        waitFor(() -> titles.getCount() > 0);
        for (int i = 0; i < titles.getCount(); i++)
            if ("回款额".equals(((TitleTarget) titles.getItemAtPosition(i)).getOptionName())) titles.performItemClick(null, i, i);
        // The category screen is built from the intent the click started.
        ActivityController<TargetClassListActivity> c = Robolectric.buildActivity(TargetClassListActivity.class, shadowOf(t).getNextStartedActivity()).setup();
        ((ViewPager) c.get().findViewById(R.id.viewpager)).setCurrentItem(3);
        // Idling lets the pager create and attach the fragment for the page just selected.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView inProgress = null;
        // Takes the list of the fragment whose STATUS argument is "3".
        for (Fragment f : c.get().getSupportFragmentManager().getFragments())
            if ("3".equals(f.getArguments().getString(TargetListFragment.STATUS))) inProgress = f.getView().findViewById(R.id.sale_list);
        final RecyclerView list = inProgress;
        waitFor(() -> column(list, R.id.tv_month_sale_target).contains("月回款额目标"));
        // Rows without tv_state are skipped so that text() is read only on target rows.
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.tv_state) != null && "月回款额目标".equals(text(list.getChildAt(i), R.id.tv_month_sale_target)))
                list.getChildAt(i).findViewById(R.id.tv_state).performClick();
        AddCompleteValueActivity v = next(c.get(), AddCompleteValueActivity.class);
        type(v, R.id.et_value, "5");
        click(v, R.id.right_text);
        // A completed value of 5 matches the target's value of 5, which the test treats as done.
        waitFor(() -> "5".equals(target("月回款额目标").get("CompleteValue").getAsString()));

        // back on the list: the target is done, so the in-progress tab reloads empty
        c.pause().stop().restart().start().resume();
        waitFor(() -> !column(list, R.id.tv_month_sale_target).contains("月回款额目标"));
    }

    @Test
    public void deletingATargetRemovesThatRowWhenTheListScrollsMeanwhile() throws Exception {
        // Two targets of the same type are added, with values 71 and 72.
        for (String value : new String[]{"71", "72"}) {
            AddMyTargetActivity a = form(3);
            type(a, R.id.et_input_value, value);
            click(a, R.id.right_text);
        }
        // Polls until the later save, 72, is on the server.
        waitFor(() -> values().contains("72"));
        MyTargetActivity t = fromHelper(R.id.tv_mubiao, MyTargetActivity.class);
        final RecyclerView list = t.findViewById(R.id.sale_list);
        waitFor(() -> column(list, R.id.tv_fall_target).contains("72"));
        // one row high: scroll down to the older target (newest come first, after the refresh header),
        // delete it, then scroll back up while the delete is under way; no row cache, so rows coming
        // back into view are bound again as in a longer list
        list.setItemViewCacheSize(0);
        // The +1 skips the header. If the server lists 72 then 71, the index 1 of 71 gives adapter
        // position 2.
        list.scrollToPosition(values().indexOf("71") + 1);
        lay(list);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.iv_recovery) != null && "71".equals(text(list.getChildAt(i), R.id.tv_fall_target))) row = list.getChildAt(i);
        row.findViewById(R.id.iv_recovery).performClick();
        // Confirms the delete in the dialog that the delete button opened.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        list.scrollToPosition(0);
        // The list is scrolled back and laid out again while the delete may still be in progress.
        lay(list);
        waitFor(() -> !values().contains("71"));
        // The list must end up showing exactly the server's values in the same order, so the row
        // removed is the one deleted.
        waitFor(() -> column(list, R.id.tv_fall_target).equals(values()));
    }

    private java.util.List<String> values() throws Exception {
        java.util.List<String> l = new java.util.ArrayList<>();
        // Collects Value for each target in the order target/index returns them.
        for (com.google.gson.JsonElement e : post("target/index", sid, json("{\"LastOid\":\"\",\"ShowCount\":\"50\",\"Type\":\"\",\"Status\":\"\"}")).getAsJsonArray("Targets"))
            l.add(e.getAsJsonObject().get("Value").getAsString());
        return l;
    }

    private static void lay(RecyclerView rv) {
        // An exact 400-high size, unlike laid's 4000, so only the rows that fit are laid out and
        // scrolling decides which rows are bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 360, 400);
    }
}
