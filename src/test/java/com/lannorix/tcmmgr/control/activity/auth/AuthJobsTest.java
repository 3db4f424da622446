/*
 * Drives the sign-in screens through Robolectric against the server that BackendCase provides, and
 * checks each result both on screen and in server.store. The static helpers are also used by the
 * other auth tests. firstStart agrees to the policy and returns the login screen, and account
 * writes a doctor straight into the store. tap, type and nextScreen act on one screen and report
 * which screen it started. Each test fills a form, taps, and then waits with TestBackend.await for
 * results that arrive later, such as a toast, a started screen or a changed store entry.
 */
package com.lannorix.tcmmgr.control.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.welcome.ImproveInfoActivity;
import com.lannorix.tcmmgr.control.activity.welcome.SplashActivity;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest extends BackendCase {
    @Before
    public void freshStatics() {
        // Runs before each test, so static state set by an earlier test in this class does not
        // carry over into the next one.
        TestBackend.resetStatics();
    }

    /** First start: the policy agreed on the splash screen, which then opens the login screen. */
    public static LoginActivity firstStart() {
        // setup() takes the splash screen through create, start and resume, which shows the policy
        // dialog that the next line finds as the latest dialog.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Agreeing starts the next screen after the click returns, not during it, so the helper
        // waits until an intent is queued before follow opens it.
        TestBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return TestBackend.follow(splash);
    }

    /** A doctor the stand-in knows, with the password the app sends for {@code password}. */
    static Store.Account account(String phone, String password, String name) {
        // nextId is taken and the account is stored while holding the store's lock, the same lock
        // every writer in these tests holds, so the id and the map entry appear together.
        Store.Account account = new Store.Account();
        synchronized (server.store) {
            account.doctorId = server.store.nextId();
            account.phone = phone;
            account.password = StringUtils.md5Hex(password);
            account.name = name;
            server.store.accountsByPhone.put(phone, account);
        }
        return account;
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so TestBackend.follow can still open the
     * screen afterwards, as the registration test does after checking the name.
     */
    static String nextScreen(Activity from) {
        TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }

    /** A tap, then the main looper runs as it would before the user's next touch. */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs every task the click posted to the main looper, so a check right after tap
        // sees the click's direct effects; results that arrive later still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Asks for the SMS code, then fills the form with it, the password "secret1" and the agreement. */
    static void fillRegistration(RegisterActivity register, String phone) {
        type(register, R.id.edt_phone, phone);
        tap(register, R.id.btn_get_code);
        // The code is read from smsCodes only after this toast, which shows once the code request
        // has been answered, so by then the entry for phone can be read.
        TestBackend.await(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.edt_password, "secret1");
        type(register, R.id.edt_code, server.store.smsCodes.get(phone));
        ((CheckBox) register.findViewById(R.id.regisger_agree)).setChecked(true);
    }

    @Test
    public void registeringADoctorAsksForTheNameThenOpensTheMainTabs() {
        // firstStart is called only to agree to the policy; the registration screen is then built
        // directly rather than reached through the login screen.
        firstStart();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = "13900000011";
        fillRegistration(register, phone);
        // Checks that the filled form enables the register button before the test taps it.
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        tap(register, R.id.btn_register);

        assertEquals(ImproveInfoActivity.class.getName(), nextScreen(register));
        // The store keeps the MD5 hex of the typed password, so the check compares against
        // md5Hex("secret1") rather than the plain text.
        assertEquals(StringUtils.md5Hex("secret1"), server.store.accountsByPhone.get(phone).password);
        ImproveInfoActivity improve = TestBackend.follow(register);
        type(improve, R.id.edt_name, "王医生");
        tap(improve, R.id.edit_identity);
        // Tapping the identity field shows a list dialog; its item 0 is clicked through the
        // ListView, the way a user's pick arrives.
        AlertDialog identities = (AlertDialog) ShadowDialog.getLatestDialog();
        identities.getListView().performItemClick(null, 0, 0);
        tap(improve, R.id.btn_submit);

        assertEquals(MainTabActivity.class.getName(), nextScreen(improve));
        assertEquals("王医生", server.store.accountsByPhone.get(phone).name);
    }

    @Test
    public void passwordLoginOpensTheMainTabsAndAWrongPasswordShowsTheServersMessage() {
        // The doctor is put into the store before the login screen exists, so both login requests
        // find the account.
        Store.Account account = account("13900000012", "secret1", "张医生");
        LoginActivity login = firstStart();
        type(login, R.id.edt_phone, "13900000012");
        type(login, R.id.edt_password, "wrong12");
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        tap(login, R.id.btn_login);
        // The test waits for the server's reply text as a toast, so it times out if the app shows
        // a message of its own instead.
        TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.edt_password, "secret1");
        tap(login, R.id.btn_login);
        assertEquals(MainTabActivity.class.getName(), nextScreen(login));
        // The token that the store gave the account is the same one CommonUtils returns for the
        // app after login.
        assertEquals(account.token, CommonUtils.getToken(login));
        // deviceModel reaches the profile in a request that ends after the main tabs open, so it
        // is awaited rather than asserted.
        TestBackend.await(() -> account.profile.containsKey("deviceModel"));
    }

    @Test
    public void loginWithoutAPhoneShowsTheAppsOwnMessage() {
        LoginActivity login = firstStart();
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        // With no phone typed, the app refuses before sending any request, so the toast is read
        // right after tap without awaiting.
        tap(login, R.id.btn_login);
        assertEquals(login.getString(R.string.phone_empty_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeLoginOpensTheMainTabs() {
        account("13900000013", "secret1", "赵医生");
        LoginActivity login = firstStart();
        // rl_auth_title switches the login screen to the SMS-code form whose fields are filled
        // next.
        tap(login, R.id.rl_auth_title);
        type(login, R.id.et_auth_phone, "13900000013");
        tap(login, R.id.tv_auth_send_ok);
        // The countdown view turning visible marks the code request as answered, after which the
        // code for this phone is read from smsCodes.
        TestBackend.await(() -> login.findViewById(R.id.tv_auth_time).getVisibility() == View.VISIBLE);
        type(login, R.id.et_auth_code, server.store.smsCodes.get("13900000013"));
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        tap(login, R.id.btn_auth_login);
        assertEquals(MainTabActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void aForgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
        account("13900000014", "secret1", "钱医生");
        LoginActivity login = firstStart();
        // The forgot-password button is awaited until it is visible, because it is not shown as
        // soon as the login screen opens.
        TestBackend.await(() -> login.findViewById(R.id.btn_find_password).getVisibility() == View.VISIBLE);
        tap(login, R.id.btn_find_password);
        ForgetPwdActivity forget = TestBackend.follow(login);

        type(forget, R.id.edt_phone, "13900000014");
        tap(forget, R.id.tv_auth_send_ok);
        TestBackend.await(() -> forget.findViewById(R.id.tv_auth_time).getVisibility() == View.VISIBLE);
        type(forget, R.id.edt_password, "newpass1");
        type(forget, R.id.edt_code, server.store.smsCodes.get("13900000014"));
        // The submit button becomes enabled later than the field changes, so it is awaited before
        // the tap.
        TestBackend.await(() -> forget.findViewById(R.id.btn_submit).isEnabled());
        tap(forget, R.id.btn_submit);
        assertEquals(MainTabActivity.class.getName(), nextScreen(forget));
        // Pops the intent that nextScreen only peeked, which leaves the forget screen's queue of
        // started intents empty.
        shadowOf(forget).getNextStartedActivity();

        // A new login screen is built directly, so the second login uses only the new password and
        // no state from the earlier screens.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.edt_phone, "13900000014");
        type(again, R.id.edt_password, "newpass1");
        ((CheckBox) again.findViewById(R.id.login_cb)).setChecked(true);
        tap(again, R.id.btn_login);
        assertEquals(MainTabActivity.class.getName(), nextScreen(again));
        // A token on the account shows that the server accepted the reset password.
        assertNotNull(server.store.accountsByPhone.get("13900000014").token);
    }
}
