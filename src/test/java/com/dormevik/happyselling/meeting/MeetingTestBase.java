package com.dormevik.happyselling.meeting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.AppTestBase;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.ClientUser;
import com.dormevik.happyselling.ui.MeetingActivity;
import com.dormevik.happyselling.ui.WorkHelperFragment;
import com.google.gson.JsonArray;
import com.yuntongxun.ecsdk.ECInitParams;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the meeting tests: sessions of other users, meetings made through the stand-in, list rows. */
abstract class MeetingTestBase extends AppTestBase {

    static String meeting(String sid, String title, String uids) throws Exception {
        return post("meeting/save", sid, body("Title", title, "StartTime", "2030-01-05 10:00", "Uids", uids, "ChatCode", "g" + title.hashCode(),
                "Type", "0", "RemindType", "0", "RemindMinute", "10", "Live", "0")).get("Oid").getAsString();
    }

    static JsonObject info(String sid, String oid) throws Exception {
        return post("meeting/info", sid, body("Oid", oid)).getAsJsonObject("Meeting");
    }

    static JsonArray list(String path, String sid, JsonObject req, String key) throws Exception {
        return post(path, sid, req).getAsJsonArray(key);
    }

    /** Logs the IM SDK in as the signed-in user, as the main screen does. */
    static void imLogin(String uid) throws Exception {
        ClientUser u = new ClientUser(uid);
        u.setAppKey(RuntimeEnvironment.getApplication().getString(com.dormevik.happyselling.R.string.yuntongxun_appid));
        u.setAppToken(RuntimeEnvironment.getApplication().getString(com.dormevik.happyselling.R.string.yuntongxun_app_token));
        u.setLoginAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        CCPAppManager.setClientUser(u);
        SDKCoreHelper.init(RuntimeEnvironment.getApplication(), ECInitParams.LoginMode.FORCE_LOGIN);
        waitFor(() -> SDKCoreHelper.getECGroupManager() != null);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Points the app at a server of its own that answers every request with the given body, until it is stopped and the setting restored. */
    static com.sun.net.httpserver.HttpServer answering(String body) throws Exception {
        com.sun.net.httpserver.HttpServer s = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", ex -> {
            byte[] b = body.getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        s.start();
        System.setProperty("happyselling.server", "http://127.0.0.1:" + s.getAddress().getPort());
        return s;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The laid-out row at an adapter position (headers included). */
    static View row(RecyclerView rv, int position) throws Exception {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The laid-out row whose TextView textId shows text, or null. */
    static View rowWith(RecyclerView rv, int textId, String text) throws Exception {
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            TextView t = v == null ? null : (TextView) v.findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) return v;
        }
        return null;
    }

    /** Presses the confirm button of the dialog on screen. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(com.dormevik.happyselling.R.id.tv_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The meetings home the way its user opens it: 工作助手 › 会议通知. */
    static MeetingActivity home() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WorkHelperFragment()).commitNow();
        click(host, com.dormevik.happyselling.R.id.tv_meeting);
        return next(host, MeetingActivity.class);
    }


    /** Opens the home list's row of the meeting with that title (detail for a member, apply screen otherwise). */
    static <T extends Activity> T meetingRow(MeetingActivity home, String title, Class<T> cls) throws Exception {
        RecyclerView rv = (RecyclerView) home.findViewById(com.dormevik.happyselling.R.id.company_meeting_list);
        waitFor(() -> rowWith(rv, com.dormevik.happyselling.R.id.tv_title, title) != null);
        rowWith(rv, com.dormevik.happyselling.R.id.tv_title, title).findViewById(com.dormevik.happyselling.R.id.tv_today_meeting).performClick();
        return next(home, cls);
    }

    /** Taps the add cell after the people in the grid and picks them in the person picker. */
    static void pick(Activity a, int gridId, String... names) throws Exception {
        android.widget.GridView g = (android.widget.GridView) a.findViewById(gridId);
        g.performItemClick(null, g.getAdapter().getCount() - 1, 0);
        pick(a, names);
    }

    /** Opens the popup of the button and presses its entry. */
    static void popup(Activity a, int button, int entry) {
        click(a, button);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
