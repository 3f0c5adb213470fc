package com.dormevik.happyselling.e;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dormevik.happyselling.AppTestBase;
import com.dormevik.happyselling.ui.CustomerListActivity;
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

/** Module E tests: a logged-in manager, documents made through the stand-in, screens opened from 业务单据. */
public abstract class EBase extends AppTestBase {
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
