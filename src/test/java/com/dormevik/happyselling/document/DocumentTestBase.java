package com.dormevik.happyselling.document;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dormevik.happyselling.AppTestBase;
import com.dormevik.happyselling.ui.CustomerListActivity;
import com.dormevik.happyselling.ui.GatherActivity;
import com.dormevik.happyselling.ui.NewOrderActivity;
import com.dormevik.happyselling.ui.OrderApprovalProcessActivity;
import com.dormevik.happyselling.ui.OrderProgressInfoFragment;
import com.dormevik.happyselling.ui.PayProgressInfoFragment;
import com.dormevik.happyselling.ui.NewReturnedOrderActivity;
import com.dormevik.happyselling.ui.OrderRelationActivity;
import com.dormevik.happyselling.ui.OrderSelectProdectActivity;
import com.dormevik.happyselling.ui.OrderSelectProductDialogActivity;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.BussinessDocumentFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Business document tests: a logged-in manager, documents made through the stand-in, screens opened from 业务单据. */
public abstract class DocumentTestBase extends AppTestBase {
    protected String sid;

    @Before
    public void signIn() throws Exception {
        sid = login(USER).getSessionID();
        // Butter Knife re-enables clicks through a post that a test ending mid-click never runs.
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** JSON written with single quotes. */
    protected static JsonObject json(String s) {
        return new JsonParser().parse(s.replace('\'', '"')).getAsJsonObject();
    }

    /** A customer stored through the customer endpoint; returns its id. */
    protected String customer(String name) throws Exception {
        return post("customermanual/MCustomerAddEdit", sid, json("{'CusName':'" + name + "'}")).get("Oid").getAsString();
    }

    /** Stores a document (Order/Add, Order/Add/SendGoods, ...) and returns its number. */
    protected String doc(String path, String body) throws Exception {
        return post(path, sid, json(body)).get("Result").getAsString();
    }

    protected JsonObject info(String path, String id) throws Exception {
        return post(path, sid, json("{'OrderID':'" + id + "'}")).getAsJsonObject("Result");
    }

    /** Opens the screen that the 业务单据 tab starts for the tapped entry. */
    protected <T extends Activity> T fromDocuments(int entry, Class<T> cls) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BussinessDocumentFragment()).commitNow();
        click(host, entry);
        Intent next = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out and returns the row whose view id shows the text (null when none). */
    protected static View row(RecyclerView rv, int id, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View t = rv.getChildAt(i).findViewById(id);
            if (t instanceof TextView && ((TextView) t).getText().toString().equals(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** The texts the list's rows show: those of visible views in visible parents. */
    protected static List<String> shown(RecyclerView rv) {
        row(rv, View.NO_ID, null);
        List<String> l = new ArrayList<String>();
        for (int i = 0; i < rv.getChildCount(); i++) collect(rv.getChildAt(i), l);
        return l;
    }

    private static void collect(View v, List<String> l) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), l);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands the activity that the screen started last for a result the result that screen set. */
    protected static void answer(Activity a, Activity screen) {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Runs the looper for a while so that replies already on their way arrive. */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Taps the form's customer row and, in the customer picker it opens, the customer's row; the picker hands it over (EventBus) and closes. */
    protected static void pickCustomer(Activity a, int entry, String name) throws Exception {
        click(a, entry);
        org.robolectric.android.controller.ActivityController<CustomerListActivity> c =
                Robolectric.buildActivity(CustomerListActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        RecyclerView rv = c.get().findViewById(R.id.customer_list);
        waitFor(() -> row(rv, R.id.tv_name, name) != null);
        row(rv, R.id.tv_name, name).findViewById(R.id.ll_customer_item).performClick();
        idle();
        org.junit.Assert.assertTrue(c.get().isFinishing());
        // a form that started it for a result gets the result it set (none): the customer came by EventBus
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).peekNextStartedActivityForResult();
        if (r != null && r.intent.getComponent().getClassName().equals(CustomerListActivity.class.getName())) answer(a, c.get());
        c.pause().stop().destroy();
    }

    /** Taps the newest list row whose view id shows the text and waits for the detail it opens to load. */
    protected static <T extends Activity> T openRow(Activity list, int id, String text, Class<T> cls) throws Exception {
        RecyclerView rv = list.findViewById(R.id.xrecyclerview);
        waitFor(() -> row(rv, id, text) != null);
        row(rv, id, text).findViewById(R.id.ll_detail).performClick();
        T d = next(list, cls);
        waitFor(() -> text(d, R.id.tv_cus_name).length() > 0);
        return d;
    }

    /** Writes the opinion on the approval screen that the detail opened and submits it. */
    protected static void decide(Activity detail, String opinion) throws Exception {
        OrderApprovalProcessActivity a = next(detail, OrderApprovalProcessActivity.class);
        type(a, R.id.et_opinion, opinion);
        click(a, R.id.tv_pass);
        waitFor(() -> a.findViewById(R.id.ll_animate).getVisibility() == View.VISIBLE);
    }

    /** Selects the detail's 进度信息 tab and returns its list. */
    protected static RecyclerView progress(Activity detail) {
        ((TabLayout) detail.findViewById(R.id.id_stickynavlayout_nav)).getTabAt(1).select();
        idle();
        for (Fragment f : ((AppCompatActivity) detail).getSupportFragmentManager().getFragments())
            if (f instanceof OrderProgressInfoFragment || f instanceof PayProgressInfoFragment) return f.getView().findViewById(R.id.company_list);
        throw new AssertionError("no progress tab");
    }

    /** Opens 应收账款 and returns its list once loaded (or shown empty). */
    protected GatherActivity receivables() throws Exception {
        GatherActivity a = fromDocuments(R.id.tv_yingshou, GatherActivity.class);
        RecyclerView rv = a.findViewById(R.id.xr_recycler);
        waitFor(() -> rv.getAdapter() != null || a.findViewById(R.id.no_data_state).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Fills the order form as its user does: the customer, two products priced in the picker, the
     * date and the approver 李娜; saves it and returns the id of the order it opens.
     */
    protected static String saveOrderForm(NewOrderActivity a, String name) throws Exception {
        pickCustomer(a, R.id.ll_customer_name, name);
        click(a, R.id.ll_product);
        OrderSelectProdectActivity picker = Robolectric.buildActivity(OrderSelectProdectActivity.class,
                shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
        RecyclerView rv = picker.findViewById(R.id.xrecyclerview);
        waitFor(() -> row(rv, R.id.tv_name, "A4复印纸") != null);
        choose(picker, row(rv, R.id.tv_name, "商务笔记本电脑"), "5999", "1");
        choose(picker, row(rv, R.id.tv_name, "A4复印纸"), "120", "3");
        click(picker, R.id.right_text);
        answer(a, picker);
        click(a, R.id.ll_order_time);
        wheels();
        click(a, R.id.iv_shenpi);
        pickOne(a, "李娜");
        click(a, R.id.right_text);
        return opened(a).getStringExtra("id");
    }

    /** Taps a product in the product picker and fills the price dialog it opens. */
    protected static void choose(OrderSelectProdectActivity picker, View row, String price, String number) {
        row.performClick();
        OrderSelectProductDialogActivity d = Robolectric.buildActivity(OrderSelectProductDialogActivity.class,
                shadowOf(picker).peekNextStartedActivityForResult().intent).setup().get();
        type(d, R.id.et_price, price);
        type(d, R.id.et_num, number);
        click(d, R.id.tv_confirm);
        answer(picker, d);
    }

    /** Waits for the screen to open a detail (an intent with "id") and returns that intent. */
    protected static Intent opened(Activity a) throws Exception {
        Intent[] found = new Intent[1];
        try {
            waitFor(() -> {
                for (Intent i; found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; ) if (i.hasExtra("id")) found[0] = i;
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no detail opened; last toast: " + toast());
        }
        return found[0];
    }

    /**
     * Fills a return or delivery form the way its user does: the customer, the order linked in the
     * relation list, that order's products (a return's picker lists every product, priced in its
     * dialog; a delivery's lists the order's), the total, the date and the approver 李娜; saves it
     * and returns the id of the document it opens.
     */
    protected String saveLinkedOrderForm(Activity a, String name, String order) throws Exception {
        pickCustomer(a, R.id.rl_customer_name, name);
        click(a, R.id.rl_link_order);
        Intent toRelation = shadowOf(a).peekNextStartedActivityForResult().intent;
        OrderRelationActivity rel = Robolectric.buildActivity(OrderRelationActivity.class, toRelation).setup().get();
        RecyclerView rv = rel.findViewById(R.id.xr_recycler);
        waitFor(() -> row(rv, R.id.tv_number, "编号" + order) != null);
        row(rv, R.id.tv_number, "编号" + order).findViewById(R.id.ll_info).performClick();
        answer(a, rel);
        org.junit.Assert.assertEquals(order, text(a, R.id.tv_link_order));

        click(a, R.id.rl_return_product);
        OrderSelectProdectActivity products = Robolectric.buildActivity(OrderSelectProdectActivity.class,
                shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
        RecyclerView prv = products.findViewById(R.id.xrecyclerview);
        waitFor(() -> row(prv, R.id.tv_name, "A4复印纸") != null);
        if (a instanceof NewReturnedOrderActivity) {
            choose(products, row(prv, R.id.tv_name, "激光打印机"), "1299", "1");
            choose(products, row(prv, R.id.tv_name, "A4复印纸"), "120", "2");
        }
        click(products, R.id.right_text);
        answer(a, products);
        type(a, R.id.et_total_money, "1539");
        click(a, R.id.rl_order_time);
        wheels();
        click(a, R.id.ll_approval_people);
        pickOne(a, "李娜");
        click(a, R.id.right_text);
        return opened(a).getStringExtra("id");
    }
}
