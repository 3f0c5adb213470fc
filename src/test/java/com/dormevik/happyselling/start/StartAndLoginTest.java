/*
 * Checks which screen SplashActivity starts next and how Login1Activity handles good and bad
 * credentials. The tests read the application's SharedPreferences files and the static
 * Constants.user to see what was stored. Tests that need an earlier session call login() and then
 * change the stored or in-memory session before the screen under test is built.
 */
package com.dormevik.happyselling.start;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dormevik.happyselling.AppTestBase;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.ui.Login1Activity;
import com.dormevik.happyselling.ui.LoginActivity;
import com.dormevik.happyselling.ui.MainActivity;
import com.dormevik.happyselling.ui.ManageWorkCardActivity;
import com.dormevik.happyselling.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Launch and auto-login; log in. */
public class StartAndLoginTest extends AppTestBase {

    /**
     * Reads a string from one of the application's private preference files. It returns null when
     * the key is absent.
     */
    private static String prefs(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * A one-element array lets the lambda keep the intent it polls for, because a lambda can
     * capture only effectively final locals. The first non-null intent ends the wait.
     */
    private static Intent nextAfterSplash() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstRunOpensLoginAndMarksTheRun() throws Exception {
        assertEquals(Login1Activity.class.getName(), nextAfterSplash().getComponent().getClassName());
        // The splash screen writes "notFirst" under key "first" in the isFirst file.
        assertEquals("notFirst", prefs("isFirst", "first"));
    }

    @Test
    public void storedSessionIsCheckedWithTheServerAndOpensMain() throws Exception {
        String sid = login(USER).getSessionID();
        // With the in-memory user cleared, a user present afterwards must have come from the
        // splash screen's session check.
        Constants.user = null;
        assertEquals(MainActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
        assertEquals("王建国", Constants.user.getName());
        assertEquals(sid, prefs("session", "sessionId"));
    }

    @Test
    public void rejectedSessionOpensLoginAndIsCleared() throws Exception {
        login(USER);
        // commit() writes synchronously, so the splash screen built next reads "stale".
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("sessionId", "stale").commit();
        assertEquals(Login1Activity.class.getName(), nextAfterSplash().getComponent().getClassName());
        // Any further queued start would mean the login screen was opened a second time.
        assertNull("a second login screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The session is cleared to an empty string, not removed: prefs() returns null for a
        // missing key.
        assertEquals("", prefs("session", "sessionId"));
    }

    @Test
    public void loginWithNameAndPasswordOpensMain() throws Exception {
        final Login1Activity a = Robolectric.buildActivity(Login1Activity.class).setup().get();
        type(a, R.id.name, "13800000002");
        type(a, R.id.password, PASS);
        click(a, R.id.login);
        waitFor(() -> shadowOf(a).getNextStartedActivity() != null || a.isFinishing());
        assertEquals("102", Constants.user.getOid());
        assertEquals(Constants.user.getSessionID(), prefs("session", "sessionId"));
    }

    @Test
    public void loginErrorsAreShownAndNothingIsStored() throws Exception {
        final Login1Activity a = Robolectric.buildActivity(Login1Activity.class).setup().get();
        // With both fields empty, the name check is the first to fail, and it shows a toast.
        click(a, R.id.login);
        assertEquals("用户名不为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.name, "13800000002");
        type(a, R.id.password, "wrong");
        click(a, R.id.login);
        // The wrong-password reply appears as a dialog. The wait ends only when the latest dialog
        // has the title view being checked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("用户名或密码错误", ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(Constants.user);
    }

    @Test
    public void expiredSessionOnAnyRequestOpensTheOldLoginScreen() throws Exception {
        login(USER);
        // Replacing the session id on the in-memory user makes the request the card setup screen
        // sends when it is created be refused. The screen expected then is LoginActivity, not
        // Login1Activity.
        Constants.user.setSessionID("expired");
        final ManageWorkCardActivity a = Robolectric.buildActivity(ManageWorkCardActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
