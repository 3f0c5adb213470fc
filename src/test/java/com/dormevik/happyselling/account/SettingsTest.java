/*
 * Exercises the settings reached from the work support fragment: both ways of changing a password,
 * the push switches, logging out and the about screen. settings() repeats the path from a hosted
 * fragment to SettingActivity, and each test logs in before calling it. Outcomes are checked
 * against the server wherever possible, through canLogin or the push list that state reads, not
 * only on screen.
 */
package com.dormevik.happyselling.account;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.AboutActivity;
import com.dormevik.happyselling.ui.ChangePasswordActivity;
import com.dormevik.happyselling.ui.Login1Activity;
import com.dormevik.happyselling.ui.SettingActivity;
import com.dormevik.happyselling.ui.SettingPushActivity;
import com.dormevik.happyselling.ui.UpdatePswActivity;
import com.dormevik.happyselling.ui.WorkSupportFragment;
import com.dormevik.happyselling.widget.SwitchView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password; settings, push preferences and log out; about and update. */
public class SettingsTest extends AccountTestBase {

    /**
     * Hosts the work support fragment, taps its settings entry and returns the SettingActivity
     * that tap started.
     */
    private SettingActivity settings() {
        AppCompatActivity host = tap(new WorkSupportFragment(), R.id.ll_setting);
        return next(host, SettingActivity.class);
    }

    @Test
    public void changePasswordWithSmsCode() throws Exception {
        String phone = registered();
        login(phone);
        SettingActivity s = settings();
        click(s, R.id.change_password);
        UpdatePswActivity up = next(s, UpdatePswActivity.class);
        type(up, R.id.password, "secret77");
        type(up, R.id.password1, "secret77");
        // Saving without a code must be refused locally with the enter-code toast.
        click(up, R.id.login);
        assertEquals("请输入验证码", toast());
        // The code is requested only now, inside smsCode, so the code printed for this phone is
        // captured.
        String code = smsCode(phone, () -> click(up, R.id.tv_send_check));
        type(up, R.id.et_check, code);
        click(up, R.id.login);
        await(() -> canLogin(phone, "secret77"));
        // The old PASS must no longer log in.
        assertFalse(canLogin(phone, PASS));
    }

    @Test
    public void changePasswordWithOldPassword() throws Exception {
        String phone = registered();
        login(phone);
        ChangePasswordActivity c = open(ChangePasswordActivity.class);
        // A wrong old password is rejected by the server, hence await for the toast; the
        // new-password fields stay filled for the retry.
        type(c, R.id.old_password, "wrong1");
        type(c, R.id.new_password, "fresh88");
        type(c, R.id.new_password_confirm, "fresh88");
        click(c, R.id.btn_save);
        await(() -> "原密码错误".equals(toast()));
        type(c, R.id.old_password, PASS);
        click(c, R.id.btn_save);
        await(() -> canLogin(phone, "fresh88"));
    }

    @Test
    public void pushPreferencesAreStored() throws Exception {
        String sid = login(USER).getSessionID();
        SettingActivity s = settings();
        click(s, 2131297348);
        SettingPushActivity push = next(s, SettingPushActivity.class);
        // Waits until the push screen has written the log key to plusConfig before reading any
        // switch.
        await(() -> push.getSharedPreferences("plusConfig", Context.MODE_PRIVATE).contains("日志"));
        assertTrue(((SwitchView) push.findViewById(R.id.sv_log)).isOpened());
        // Turning two switches off must reach the server: state reads both back as 0, while the
        // untouched meeting entry stays 1.
        click(push, R.id.sv_log);
        click(push, R.id.sv_happy_news);
        await(() -> "0".equals(state(sid, "日志")) && "0".equals(state(sid, "喜报")));
        assertEquals("1", state(sid, "例会"));
        assertFalse(((SwitchView) push.findViewById(R.id.sv_log)).isOpened());
        // The local copy in plusConfig must follow the server to 0.
        assertEquals("0", push.getSharedPreferences("plusConfig", Context.MODE_PRIVATE).getString("日志", ""));
    }

    /**
     * Returns the ZDType of the tuisong/select entry whose XName equals name, or null when none
     * matches, so a missing entry fails the equals checks above instead of throwing.
     */
    private static String state(String sid, String name) throws Exception {
        JsonArray l = post("tuisong/select", sid, new JsonObject()).getAsJsonArray("liebiao");
        for (JsonElement e : l)
            if (name.equals(e.getAsJsonObject().get("XName").getAsString())) return e.getAsJsonObject().get("ZDType").getAsString();
        return null;
    }

    @Test
    public void logOut() throws Exception {
        login(USER);
        SettingActivity s = settings();
        click(s, R.id.logout);
        // Logging out needs the confirm tap in the dialog, taken from the most recently shown one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(Login1Activity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
        // The stored session ID is cleared to an empty string, not removed; with the key removed,
        // the null default would fail this check.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).getString("sessionId", null));
    }

    @Test
    public void aboutChecksForUpdate() throws Exception {
        login(USER);
        SettingActivity s = settings();
        click(s, R.id.about);
        AboutActivity about = next(s, AboutActivity.class);
        // The update check answers asynchronously, and the already-latest label appears only after
        // it.
        await(() -> "已是最新版".equals(text(about, R.id.version_name2)));
        assertTrue(text(about, R.id.version_name).endsWith("3.2.6"));
    }
}
