package com.dormevik.happyselling.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.dormevik.happyselling.AppTestBase;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the community tests: the texts a screen shows, posting as a user, weekly topics. */
abstract class CommunityTestBase extends AppTestBase {

    /** Lets replies still on their way arrive while this test's screens are alive. */
    @After
    public void settle() throws Exception {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lays the view tree out on a phone-sized screen and joins the texts of every TextView in it. */
    static String texts(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    /** Starts the main screen and shows the tab of that name; returns its fragment's view. */
    static View tab(String name) throws Exception {
        final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) a.findViewById(R.id.custom_tabhost)).setCurrentTabByTag(name);
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentByTag(name).getView();
    }

    /** Taps the row (or control) that shows the text: the nearest clickable view around it. */
    static void tap(View root, String text) {
        texts(root);
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        org.junit.Assert.assertNotNull("no clickable view shows " + text, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list down from its top, a little at a time as a finger does, and lets go. */
    static void pull(View list) {
        drag(list, 100, 500);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** A weekly topic, as the operator puts it on the server. */
    static String topic(String title, String content) throws Exception {
        return store().add("topic", body("Title", title, "Content", content, "Img", "", "Reader", "0")).get("Oid").getAsString();
    }

    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k + 1 < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        ActivityController<T> c = Robolectric.buildActivity(cls, i);
        return c.setup().get();
    }
}
