/*
 * Drives registration and password reset through the real screens under Robolectric. Each
 * validation toast is checked, and the outcome is then confirmed with the server through canLogin.
 * Every test takes a fresh number from newPhone, so accounts created by one test do not clash with
 * another's. smsCode wraps the tap that requests a code, so the code printed for that phone can be
 * captured and typed back. await advances the main looper while polling, which is why it follows
 * taps whose effect arrives later.
 */
package com.dormevik.happyselling.account;

import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CheckPhoneActivity;
import com.dormevik.happyselling.ui.Login1Activity;
import com.dormevik.happyselling.ui.LoginActivity;
import com.dormevik.happyselling.ui.RegisterActivity;
import com.dormevik.happyselling.ui.ResetPswActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, and reset a forgotten password. */
public class AccountTest extends AccountTestBase {

    @Test
    public void registerFromLoginScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        click(reg, R.id.tv_send_check);
        // Tapping send with the phone field still empty must be refused with the
        // enter-phone-number toast.
        assertEquals("请输入电话号码", toast());

        String phone = newPhone();
        type(reg, R.id.et_phone, phone);
        // The send tap runs inside smsCode so the code printed for this phone during the tap is
        // captured; a tap made outside it would lose the code.
        String code = smsCode(phone, () -> click(reg, R.id.tv_send_check));
        type(reg, R.id.et_password, "abc12345");
        type(reg, R.id.et_password_re, "abc12345");
        type(reg, R.id.et_check, code);
        click(reg, R.id.iv_radio);
        click(reg, R.id.tv_register);
        // The screen finishes only after the server replies, so the toast and result are read once
        // isFinishing turns true.
        await(reg::isFinishing);
        assertEquals("注册成功", toast());
        // The screen hands back result code 3 with the registered phone in the name extra.
        assertEquals(3, shadowOf(reg).getResultCode());
        assertEquals(phone, shadowOf(reg).getResultIntent().getStringExtra("name"));
        // canLogin asks the server directly, so this proves the account exists with the typed
        // password, not only that the screen reported success.
        assertTrue(canLogin(phone, "abc12345"));
    }

    @Test
    public void registerRulesAndWrongCode() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class);
        String phone = newPhone();
        type(reg, R.id.et_phone, phone);
        type(reg, R.id.et_password, "12345");
        type(reg, R.id.et_password_re, "12345");
        click(reg, R.id.tv_register);
        // A five-character password is rejected locally with the minimum-six toast; both fields
        // match here so that this rule is the one hit.
        assertEquals("请输入最少6位密码", toast());
        // Only the first field becomes six characters, so the next tap must fail on the mismatch
        // check instead.
        type(reg, R.id.et_password, "123456");
        click(reg, R.id.tv_register);
        assertEquals("两次输入密码不一致", toast());
        type(reg, R.id.et_password_re, "123456");
        type(reg, R.id.et_check, "000000");
        click(reg, R.id.tv_register);
        // The wrong-code rejection comes from the server, hence await rather than reading the
        // toast at once.
        await(() -> "验证码错误".equals(toast()));
        // The failed attempt must leave no account behind.
        assertFalse(canLogin(phone, "123456"));
    }

    /**
     * Requests a code for the existing USER account, then corrects the number and requests again.
     * After two toasts the send label must show a countdown in seconds, and the button must be
     * disabled.
     */
    @Test
    public void codeAskedAgainForACorrectedNumberCountsDown() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class);
        TextView send = reg.findViewById(R.id.tv_send_check);
        type(reg, R.id.et_phone, USER);
        send.performClick();
        type(reg, R.id.et_phone, newPhone());
        send.performClick();
        await(() -> ShadowToast.shownToastCount() == 2);
        // The label ends in s only after the delayed countdown posts run, which await's clock
        // advance lets happen.
        await(() -> send.getText().toString().endsWith("s"));
        assertFalse(send.isEnabled());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        // The account is created through the API with password PASS, so only the reset screens are
        // driven through the UI.
        String phone = registered();
        Login1Activity login = open(Login1Activity.class);
        click(login, R.id.tv_psw);
        CheckPhoneActivity check = next(login, CheckPhoneActivity.class);
        click(check, R.id.tv_send_check);
        // The reset screen's empty-phone toast ends with a full-width exclamation mark, unlike the
        // register screen's.
        assertEquals("请输入电话号码！", toast());
        type(check, R.id.name, phone);
        String code = smsCode(phone, () -> click(check, R.id.tv_send_check));
        type(check, R.id.et_check, code);
        click(check, R.id.login);
        // The next screen starts only after the server checks the code, so wait for a started
        // activity before next reads it.
        await(() -> shadowOf(check).peekNextStartedActivity() != null);
        ResetPswActivity reset = next(check, ResetPswActivity.class);
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.password1, "newpass2");
        click(reset, R.id.login);
        // Mismatched passwords must be caught before any request is sent.
        assertEquals("两次输入密码不一致", toast());
        type(reset, R.id.password1, "newpass1");
        click(reset, R.id.login);
        await(() -> canLogin(phone, "newpass1"));
        // The old password must stop working once the new one works.
        assertFalse(canLogin(phone, PASS));
    }
}
