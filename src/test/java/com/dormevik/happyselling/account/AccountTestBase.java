package com.dormevik.happyselling.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dormevik.happyselling.AppTestBase;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/** Account tests: screens reached from the login screens or from 工作支持组, against the stand-in. */
public abstract class AccountTestBase extends AppTestBase {
    private static final AtomicLong PHONE = new AtomicLong(13900000100L);

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.valueOf(PHONE.incrementAndGet());
    }

    /** Runs the action and returns the SMS code the stand-in printed for the phone meanwhile. */
    protected static String smsCode(String phone, Runnable action) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            action.run();
            Pattern p = Pattern.compile("code for " + phone + ": (\\d+)");
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                Matcher m = p.matcher(out.toString("UTF-8"));
                if (m.find()) return m.group(1);
                await(() -> true);
                Thread.sleep(20);
            }
            throw new AssertionError("no code sent to " + phone);
        } finally {
            System.setOut(old);
        }
    }

    /** Registers a fresh user through the stand-in and returns the phone (password 123456). */
    protected static String registered() throws Exception {
        String phone = newPhone();
        JsonObject b = new JsonObject();
        b.addProperty("Phone", phone);
        String code = smsCode(phone, () -> {
            try {
                post("register/mailcode", null, b);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        b.addProperty("Code", code);
        b.addProperty("Pass", PASS);
        post("register/", null, b);
        return phone;
    }

    protected static boolean canLogin(String phone, String pass) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("Username", phone);
        req.addProperty("Userpass", pass);
        return post("login", null, req).get("scode").getAsInt() == 200;
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Like waitFor, but also moves the clock on, so that delayed posts run. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Hosts a tab fragment of the main screen and taps one of its entries. */
    protected static AppCompatActivity tap(Fragment f, int id) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        click(host, id);
        return host;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
