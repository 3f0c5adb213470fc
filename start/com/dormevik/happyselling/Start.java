/*
 * Walks the app inside Robolectric from its launcher activity through each screen it starts,
 * saving a PNG of every screen. The test method first publishes a backend URL when none is given.
 * It then resolves the launcher activity through the package manager and loops: it runs the paused
 * main looper, asks the current activity for the next started intent, and opens that intent
 * through open, which also renders and saves the picture. Once per run, when a screen starts
 * nothing further, it may fill that screen's fields and click instead of advancing. The shot
 * counter ties file names to the order in which screens opened.
 */
package com.dormevik.happyselling;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: hosts the app in Robolectric the way a phone would. Starts the backend stand-in (unless
 * -Dhappyselling.server names one), launches the launcher activity that the manifest declares, follows
 * the screens the app opens, types -Duser/-Dpass into the login screen, and saves a picture of each
 * screen into target/screens/. Run: mvn test -Dtest=Start [-Duser=... -Dpass=...]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {
    /**
     * Counts saved pictures; open pre-increments it, so the first file is named 1-<SimpleName>.png
     * and later numbers keep the opening order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // A URL given from outside wins; otherwise a local server on port 8765 is started and its
        // URL is published before any app code reads the property.
        if (System.getProperty("happyselling.server") == null) {
            System.setProperty("happyselling.server", Server.start(8765).url());
        }
        AppTestBase.bindServices();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first resolved launcher activity; an empty result makes get(0) throw.
        Activity current = open(Class.forName(found.get(0).activityInfo.name), launch);
        boolean typed = false;
        // At most 12 steps, a typing step included, so screens that keep starting activities
        // cannot loop forever.
        for (int step = 0; step < 12 && current != null; step++) {
            // 50 rounds of 100 ms move the paused looper's clock 5 seconds ahead so delayed posts
            // run, while the real 20 ms sleeps give background threads time to post their results
            // back.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            // Only when nothing new was started, a user is given and a shown EditText exists: the
            // first field gets the user, the second the password (empty if unset), then the
            // matching button is clicked.
            if (next == null && !typed && System.getProperty("user") != null && !edits(current.getWindow().getDecorView()).isEmpty()) {
                List<EditText> e = edits(current.getWindow().getDecorView());
                e.get(0).setText(System.getProperty("user"));
                e.get(1).setText(System.getProperty("pass", ""));
                button(current.getWindow().getDecorView()).performClick();
                typed = true;
                // Skipping the break check lets the next step idle again and pick up whatever
                // screen the click started.
                continue;
            }
            // No new screen and nothing left to type ends the walk.
            if (next == null) break;
            current = open(Class.forName(next.getComponent().getClassName()), next);
        }
    }

    private Activity open(Class<?> type, Intent intent) throws Exception {
        // setup() drives create, start, resume and visible; idle() then runs what those steps
        // posted before drawing.
        Activity a = (Activity) Robolectric.buildActivity((Class) type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SCREEN: " + type.getName());
        View root = a.getWindow().getDecorView();
        // 720x1280 px is the configured 360x640 dp at xhdpi's 2x density; measuring with EXACTLY
        // makes the decor view fill the bitmap.
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, (++shot) + "-" + type.getSimpleName() + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return a;
    }

    /**
     * Depth-first, so fields come back in view-tree order; a field that is not shown, including
     * one under a hidden ancestor, is left out.
     */
    private static List<EditText> edits(View v) {
        List<EditText> out = new ArrayList<>();
        if (v instanceof EditText && v.isShown()) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(edits(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * Depth-first search for the first shown view with click listeners that is a Button or a
     * non-edit TextView whose text contains the given character; the cast is valid because Button
     * extends TextView. Null if none matches.
     */
    private static View button(View v) {
        if ((v instanceof Button || v instanceof TextView && !(v instanceof EditText)) && v.isShown() && v.hasOnClickListeners()
                && String.valueOf(((TextView) v).getText()).contains("登")) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = button(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }
}
