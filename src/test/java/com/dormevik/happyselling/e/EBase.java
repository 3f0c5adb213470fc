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
import com.google.gson.Gson;
import com.dormevik.happyselling.ui.OrderRelationActivity;
import com.dormevik.happyselling.bussiness.model.OrderProdectBean;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.BussinessDocumentFragment;
import com.google.gson.JsonArray;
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

    protected JsonArray list(String path, String body) throws Exception {
        return post(path, sid, json(body)).getAsJsonArray("Results");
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

    /** Sets the wheels of the open picker dialog (values in wheel order, null keeps one) and presses 确定. */
    protected static void pick(Integer... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<View>();
        collect(d.getWindow().getDecorView(), all);
        int w = 0;
        for (View v : all)
            if (v instanceof NumberPicker && w < values.length) {
                if (values[w] != null) ((NumberPicker) v).setValue(values[w]);
                w++;
            }
        for (View v : all)
            if (v instanceof TextView && ((TextView) v).getText().toString().equals("确定")) v.performClick();
        idle();
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Answers the activity that the screen started last with a result. */
    protected static void answer(Activity a, int code, Intent data) {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, code, data);
        idle();
    }

    protected static Intent person(String oid, String name) {
        return new Intent().putExtra("oid", oid).putExtra("name", name).putExtra("headUrl", "");
    }

    /** Runs the looper for a while so that replies already on their way arrive. */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Hands the screen a customer the way the customer picker does (EventBus). */
    protected static void pickCustomer(String id, String name) {
        com.dormevik.happyselling.bussiness.model.Customer cus = new com.dormevik.happyselling.bussiness.model.Customer();
        cus.setCustid(id);
        cus.setCusName(name);
        com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent e = new com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent();
        e.setEntity(cus);
        org.greenrobot.eventbus.EventBus.getDefault().post(e);
        idle();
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
     * relation list, that order's products, the date and the approver; saves it and returns the id
     * of the document it opens.
     */
    protected String saveLinkedOrderForm(Activity a, String c, String name, String order) throws Exception {
        pickCustomer(c, name);
        click(a, R.id.rl_link_order);
        Intent toRelation = shadowOf(a).peekNextStartedActivityForResult().intent;
        OrderRelationActivity rel = Robolectric.buildActivity(OrderRelationActivity.class, toRelation).setup().get();
        RecyclerView rv = rel.findViewById(R.id.xr_recycler);
        waitFor(() -> row(rv, R.id.tv_number, "编号" + order) != null);
        row(rv, R.id.tv_number, "编号" + order).findViewById(R.id.ll_info).performClick();
        answer(a, shadowOf(rel).getResultCode(), shadowOf(rel).getResultIntent());
        org.junit.Assert.assertEquals(order, text(a, R.id.tv_link_order));

        click(a, R.id.rl_return_product);
        ArrayList<OrderProdectBean> products = new ArrayList<>();
        JsonArray m = list("Order/MaterialByOrder", "{'OrderID':'" + order + "'}");
        for (int i = 0; i < m.size(); i++) products.add(new Gson().fromJson(m.get(i), OrderProdectBean.class));
        answer(a, -1, new Intent().putExtra("list", products).putExtra("price", "1539"));
        click(a, R.id.rl_order_time);
        pick();
        click(a, R.id.ll_approval_people);
        answer(a, 1, person("101", "王建国"));
        click(a, R.id.right_text);
        return opened(a).getStringExtra("id");
    }
}
