package com.dormevik.happyselling;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.bussiness.model.User;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.service.UpDateLineLocationService;
import com.dormevik.happyselling.ui.SelectApprovePersonActivity;
import com.dormevik.happyselling.ui.SendPersonActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.server.Server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once in this JVM, points the app at it and logs a seeded user in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    public static final String USER = "13800000001", PASS = "123456";
    private static Server server;
    private static org.robolectric.android.controller.ServiceController<UpDateLineLocationService> location;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("happyselling.server", server.url());
        }
        Constants.user = null;
        bindServices();
        // Butter Knife's click debouncing is one static flag, re-armed on the main looper of the test that set it.
        java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.set(null, true);
    }

    /**
     * Ends what the test left running (the IM session, the location service's timer, requests in
     * flight), so that none of it reaches the next test.
     */
    @org.junit.After
    public void endBackgroundWork() throws Exception {
        com.yuntongxun.ecsdk.ECDevice.unInitial();
        if (location != null) location.destroy();
        okhttp3.Dispatcher d = com.dormevik.happyselling.net.OkHttpUtils.getOkHttpClient().dispatcher();
        // quiet means no request in flight at three checks in a row, the replies delivered between them
        for (int quiet = 0, i = 0; quiet < 3 && i < 250; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = d.runningCallsCount() + d.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** The host's part: a bound service hands its real binder to the activity that binds it. */
    public static void bindServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        location = org.robolectric.Robolectric.buildService(UpDateLineLocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, UpDateLineLocationService.class),
                location.get().onBind(null));
    }

    protected static String serverUrl() {
        return server.url();
    }

    /** The stand-in's store, for records no screen can make (weekly topics, past days, old beats). */
    protected static standin.server.Store store() {
        return server.store;
    }

    /** Posts JSON to the stand-in as the app would and returns the reply. */
    protected static JsonObject post(String path, String sessionId, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (sessionId != null) c.setRequestProperty("SessionId", sessionId);
        try (OutputStream o = c.getOutputStream()) {
            o.write(new Gson().toJson(body).getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new Gson().fromJson(s.hasNext() ? s.next() : "{}", JsonObject.class);
        }
    }

    /** Logs in through the stand-in and leaves the app in the state that a login leaves it in. */
    protected static User login(String username) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("Username", username);
        req.addProperty("Userpass", PASS);
        JsonObject reply = post("login", null, req);
        User user = new Gson().fromJson(reply.get("User"), User.class);
        Constants.user = user;
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("isFirst", Context.MODE_PRIVATE).edit().putString("first", "notFirst").commit();
        ctx.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("sessionId", user.getSessionID()).commit();
        return user;
    }

    /** The session id of a login through the stand-in alone, leaving the app's state as it is. */
    protected static String sid(String user) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("Username", user);
        req.addProperty("Userpass", PASS);
        return post("login", null, req).getAsJsonObject("User").get("SessionID").getAsString();
    }

    /** A request body from alternating keys and values. */
    protected static JsonObject body(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Builds and shows the activity that the given one started last, which must be of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        android.content.Intent i = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals("started from " + from.getClass().getSimpleName(), cls.getName(),
                i == null ? null : i.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(cls, i).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Drags a finger over the list from one height to another, a little at a time, and lets go. */
    protected static void drag(View list, int from, int to) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, from, 0));
        int step = Integer.signum(to - from) * 50;
        for (int y = from + step; y - step != to; y += step) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 100, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The phone's gallery holds just these pictures: in the photo picker that the screen started last, taps each
     * of them, confirms where the picker asks to, and hands the picker's result back.
     */
    protected static void pickPhotos(Activity from, java.io.File... pictures) {
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new android.content.ContentProvider() {
            public boolean onCreate() { return true; }
            public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
                android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
                for (java.io.File f : pictures) c.addRow(new Object[]{f.getAbsolutePath()});
                return c;
            }
            public String getType(android.net.Uri u) { return null; }
            public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
            public int delete(android.net.Uri u, String s, String[] a) { return 0; }
            public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.content.Intent req = shadowOf(from).getNextStartedActivityForResult().intent;
        com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity picker = org.robolectric.Robolectric.buildActivity(com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity.class, req).setup().get();
        android.widget.GridView grid = picker.findViewById(R.id.gv_photos);
        int camera = grid.getAdapter().getCount() - pictures.length;
        for (int i = camera; i < grid.getAdapter().getCount(); i++) grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        if (!picker.isFinishing()) click(picker, R.id.tv_commit);
        shadowOf(from).receiveResult(req, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The views of the dialog shown last, or none while no dialog shows. */
    protected static java.util.List<View> dialogViews() {
        java.util.List<View> all = new java.util.ArrayList<>();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) all.add(d.getWindow().getDecorView());
        for (int i = 0; i < all.size(); i++)
            if (all.get(i) instanceof android.view.ViewGroup)
                for (int j = 0; j < ((android.view.ViewGroup) all.get(i)).getChildCount(); j++) all.add(((android.view.ViewGroup) all.get(i)).getChildAt(j));
        return all;
    }

    /** True once the dialog shown last is a showing picker (wheels), not a request's progress dialog. */
    protected static boolean pickerShowing() {
        for (View v : dialogViews()) if (v instanceof android.widget.NumberPicker) return true;
        return false;
    }

    /** Turns the wheels of the picker dialog shown last to the values (in wheel order; null keeps one) and presses its 确定. */
    protected static void wheels(Integer... values) {
        java.util.List<View> all = dialogViews();
        int w = 0;
        for (View v : all)
            if (v instanceof android.widget.NumberPicker && w < values.length) {
                if (values[w] != null) ((android.widget.NumberPicker) v).setValue(values[w]);
                w++;
            }
        for (View v : all)
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the person picker (SendPersonActivity) that the screen started last: ticks the people by name, saves, and hands its result back. */
    protected static void pick(Activity a, String... names) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        SendPersonActivity p = org.robolectric.Robolectric.buildActivity(SendPersonActivity.class, req.intent).setup().get();
        RecyclerView rv = (RecyclerView) p.findViewById(R.id.select_list);
        for (String name : names) waitFor(() -> tap(rv, R.id.tv_arrow, R.id.tv_group, name));
        click(p, R.id.right_text);
        waitFor(p::isFinishing);
        shadowOf(a).receiveResult(req.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the single-choice person picker (SelectApprovePersonActivity) that the screen started last: taps the person by name and hands its result back. */
    protected static void pickOne(Activity a, String name) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        SelectApprovePersonActivity p = org.robolectric.Robolectric.buildActivity(SelectApprovePersonActivity.class, req.intent).setup().get();
        RecyclerView rv = (RecyclerView) p.findViewById(R.id.select_list);
        waitFor(() -> tap(rv, R.id.depar, R.id.tv_name, name));
        assertTrue(p.isFinishing());
        shadowOf(a).receiveResult(req.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the person's row in a picker's departments (opening each with its opener); false while they aren't listed. */
    private static boolean tap(RecyclerView rv, int opener, int nameId, String name) {
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            View dep = laidOut(rv, i);
            ListView lv = dep == null ? null : (ListView) dep.findViewById(R.id.mylistview);
            if (lv == null) continue;
            if (lv.getVisibility() != View.VISIBLE) {
                dep.findViewById(opener).performClick();
                laidOut(rv, i);
            }
            for (int j = 0; j < lv.getChildCount(); j++)
                if (name.equals(((TextView) lv.getChildAt(j).findViewById(nameId)).getText().toString()))
                    return lv.performItemClick(lv.getChildAt(j), j, j);
        }
        return false;
    }

    private static View laidOut(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getLayoutManager().findViewByPosition(position);
    }
}
