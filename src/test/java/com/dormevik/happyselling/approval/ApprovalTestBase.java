package com.dormevik.happyselling.approval;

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
import com.dormevik.happyselling.ui.WorkHelperFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Approval tests: screens reached from 工作助手, data made through the app or the stand-in. */
public abstract class ApprovalTestBase extends AppTestBase {

    static JsonArray list(String path, String sid, JsonObject req, String key) throws Exception {
        return post(path, sid, req).getAsJsonArray(key);
    }

    /** The stored application (as a list row) whose summary mentions text, from the given list path. */
    static JsonObject app(String path, String sid, String text) throws Exception {
        for (com.google.gson.JsonElement e : list(path, sid, body("ShowCount", "50", "LastOid", ""), "shenqing"))
            if (e.toString().contains(text)) return e.getAsJsonObject();
        return null;
    }

    /** Taps an entry of 工作助手 and starts the screen it opens. */
    static <T extends Activity> T fromHelper(int entry, Class<T> cls) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WorkHelperFragment()).commitNow();
        click(host, entry);
        return next(host, cls);
    }

    /** Like waitFor, but lets the main looper's clock run on too (animations, delayed posts). */
    static void settle(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }


    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sets the wheels of the picker dialog shown last (by offset from their current value) and confirms. */
    static void pick(int... offsets) {
        List<View> all = dialogViews();
        int w = 0;
        for (View v : all)
            if (v instanceof NumberPicker && w < offsets.length) {
                NumberPicker np = (NumberPicker) v;
                np.setValue(Math.min(np.getMaxValue(), np.getValue() + offsets[w++]));
            }
        for (View v : all)
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The laid-out row at an adapter position (headers included). */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The laid-out row showing text in TextView textId, or null. */
    static View rowWith(RecyclerView rv, int textId, String text) {
        for (int i = 0; i < rows(rv); i++) {
            View v = row(rv, i);
            TextView t = v == null ? null : (TextView) v.findViewById(textId);
            if (t != null && t.getText().toString().contains(text)) return v;
        }
        return null;
    }
}
