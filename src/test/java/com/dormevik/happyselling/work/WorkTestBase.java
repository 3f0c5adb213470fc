package com.dormevik.happyselling.work;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.AppTestBase;
import com.dormevik.happyselling.ui.WorkHelperFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Work tests: the 工作助手 entries (card, targets, work log, schedule) of a logged-in user, against the stand-in. */
public abstract class WorkTestBase extends AppTestBase {
    protected String sid;

    @Before
    public void signIn() throws Exception {
        sid = login(USER).getSessionID();
    }

    protected static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }

    /** Session of another seeded user, without touching the app's login. */
    protected static String session(String phone) throws Exception {
        return post("login", null, json("{\"Username\":\"" + phone + "\",\"Userpass\":\"" + PASS + "\"}")).getAsJsonObject("User").get("SessionID").getAsString();
    }

    /** Opens the screen that the 工作助手 entry starts. */
    protected static <T extends Activity> T fromHelper(int entry, Class<T> cls) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WorkHelperFragment()).commitNow();
        click(host, entry);
        return next(host, cls);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Lays the list out tall enough to hold every row. */
    protected static RecyclerView laid(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 360, 4000);
        return rv;
    }

    /** Texts of the given view in each laid-out row of the list. */
    protected static java.util.List<String> column(RecyclerView rv, int id) {
        java.util.List<String> l = new java.util.ArrayList<>();
        laid(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View t = rv.getChildAt(i).findViewById(id);
            if (t instanceof TextView) l.add(((TextView) t).getText().toString());
        }
        return l;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses the view showing the text in the latest dialog. */
    protected static void press(String text) {
        java.util.List<View> all = new java.util.ArrayList<>();
        walk(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        for (View v : all) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void walk(View v, java.util.List<View> out) {
        out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) walk(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Clicks the row of the list whose view id shows the text. */
    protected static void clickRow(RecyclerView rv, int id, String text) {
        laid(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View t = rv.getChildAt(i).findViewById(id);
            if (t instanceof TextView && ((TextView) t).getText().toString().contains(text)) {
                rv.getChildAt(i).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    protected JsonObject myCard() throws Exception {
        return post("card/info", sid, json("{}")).getAsJsonObject("CardInfo");
    }
}
