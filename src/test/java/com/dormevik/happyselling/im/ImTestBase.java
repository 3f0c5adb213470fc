package com.dormevik.happyselling.im;

import android.content.Context;

import com.dormevik.happyselling.AppTestBase;
import com.dormevik.happyselling.bussiness.model.User;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.ClientUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECInitParams;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

/** Logs a user into the app and its IM, and lets a second account talk through the IM stand-in's cloud. */
public abstract class ImTestBase extends AppTestBase {
    protected User me;
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen that is closed again after the test (an open chat would mark later messages read). */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts the activity that the given one started last, which must be of the given type. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        T a = start(type, i);
        waitFor(() -> true);
        return a;
    }

    protected void loginIm(String username) throws Exception {
        me = login(username);
        Context ctx = RuntimeEnvironment.getApplication();
        ClientUser cu = new ClientUser(me.getOid());
        cu.setAppToken("local-im-token");
        CCPAppManager.setClientUser(cu);
        SDKCoreHelper.init(ctx, ECInitParams.LoginMode.FORCE_LOGIN);
        waitFor(() -> SDKCoreHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS);
    }

    @After
    public void logoutIm() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        SDKCoreHelper.logout(false);
    }

    /** The IM session of another seeded user, by Oid. */
    protected static String imSession(String oid) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("Userid", oid);
        b.addProperty("Token", "local-im-token");
        return post("ecsdk/login", null, b).get("SessionId").getAsString();
    }

    /** Registers a new user (of no company) with the code the stand-in logs. */
    protected static void register(String phone) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("Phone", phone);
        java.io.PrintStream old = System.out;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(out, true, "UTF-8"));
        try {
            post("register/mailcode", null, b);
        } finally {
            System.setOut(old);
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("code for " + phone + ": (\\d+)").matcher(out.toString("UTF-8"));
        org.junit.Assert.assertTrue(m.find());
        b.addProperty("Code", m.group(1));
        b.addProperty("Pass", PASS);
        post("register/", null, b);
    }

    protected static JsonObject sendAs(String sid, String to, String text, String name) throws Exception {
        return send(sid, to, text, "{\"chatUser\":{\"nickName\":\"" + name + "\",\"headImg\":\"\"}}");
    }

    /** Sends a text message with the given user data, as another client would. */
    protected static JsonObject send(String sid, String to, String text, String userData) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("MsgId", "m" + System.nanoTime());
        b.addProperty("To", to);
        b.addProperty("Type", 0);
        b.addProperty("Text", text);
        b.addProperty("UserData", userData);
        return post("ecsdk/send", sid, b);
    }

    protected static JsonArray fetch(String sid) throws Exception {
        return post("ecsdk/fetch", sid, new JsonObject()).getAsJsonArray("Messages");
    }
}
