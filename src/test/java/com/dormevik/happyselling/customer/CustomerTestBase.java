/*
 * Shared setup and view helpers for the customer-management tests. Each test signs in first and
 * keeps the session id in sid for its post calls. Screens are opened through fromManage, which
 * hosts CustomerManageFragment in a bare activity and follows the entry tapped. What they show is
 * then read through texts, rows, the latest toast or the latest popup. Lists are given a fixed
 * layout before they are read, because a RecyclerView that has never been measured has no child
 * rows.
 */
package com.dormevik.happyselling.customer;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormevik.happyselling.AppTestBase;
import com.dormevik.happyselling.ui.CustomerManageFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Customer tests: the 客户管理 entries (micro-site, customers, card holder, articles, enterprise lookup), against the stand-in. */
public abstract class CustomerTestBase extends AppTestBase {
    /**
     * Session id from the login in signIn; tests pass it to post so their server calls act as the
     * signed-in user.
     */
    protected String sid;

    @Before
    public void signIn() throws Exception {
        sid = login(USER).getSessionID();
    }

    protected static JsonObject json(String s) {
        // A malformed string, or a top-level value that is not an object, throws here and fails
        // the test that built it.
        return new JsonParser().parse(s).getAsJsonObject();
    }

    /** Opens the screen that the 客户管理 entry starts. */
    protected static <T extends Activity> T fromManage(int entry, Class<T> cls) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist for the click on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CustomerManageFragment()).commitNow();
        click(host, entry);
        return next(host, cls);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the list out tall enough to hold every row. */
    protected static RecyclerView laid(RecyclerView rv) {
        // The width is exactly 360 px and the height may grow to 4000 px, so rows beyond a
        // phone-sized screen are still bound as children; rows below 4000 px are not.
        rv.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 360, 4000);
        return rv;
    }

    /** Every text shown under the view. */
    public static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        // Depth-first, so texts come out in view order: all of one row's labels before the next
        // row's.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /** Taps the group label that shows the text in a picker's box of labels. */
    public static void tap(ViewGroup box, String label) {
        for (int i = 0; i < box.getChildCount(); i++) {
            // Only a child's tv_flow_layout_green view counts, and a child without one is skipped;
            // the first match is tapped, so a repeated label hits the earliest.
            View t = box.getChildAt(i).findViewById(com.dormevik.happyselling.R.id.tv_flow_layout_green);
            if (t != null && texts(t).contains(label)) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no label " + label);
    }

    protected static List<String> rows(Activity a, int listId) {
        return texts(laid((RecyclerView) a.findViewById(listId)));
    }

    /** The page at the address, as a browser gets it. */
    protected static String get(String url) throws Exception {
        // The \A delimiter matches only at the start of input, so next() returns the whole body as
        // one token, and an empty body makes next() throw; try-with-resources closes the stream.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next();
        }
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
