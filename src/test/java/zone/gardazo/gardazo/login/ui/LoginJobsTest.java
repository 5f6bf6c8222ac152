/*
 * Drives the login screens under Robolectric against a local stub server. Robolectric starts no
 * activity on its own, so each test opens a screen with open, fills fields with text, clicks, then
 * passes the intent returned by next to open to reach the following screen. phoneLogin chains
 * these steps for the phone screen and is reused by the SMS, password and reset tests. The tests
 * share process-wide state: the user session, preferences, the IM login manager and the stub
 * server. Some therefore reset that state first, and closeEarlierScreens, which the home tests
 * also call, detaches screens that earlier tests left on the activity stack.
 */
package zone.gardazo.gardazo.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;
import app.chat.OpenImLoginManager;
import app.ui.listener.ClickListener;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.chat.ChatJobsTest;
import zone.gardazo.gardazo.chat.ui.ChatActivity;
import zone.gardazo.gardazo.common.ui.CountryCodePickActivity;
import zone.gardazo.gardazo.main.ui.MainActivity;

/** Login jobs: consent (A3), one-click fallback (A4), SMS and password login (A5), forgotten password (A6), guest (A7). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** Waits for the screen to start another one and returns that intent. */
    public static Intent next(Activity from) {
        // The one-slot array lets the lambda keep what it polls, since a lambda may only read
        // effectively final locals. getNextStartedActivity removes the intent it returns, so the
        // first non-null value must be kept rather than fetched again.
        Intent[] started = new Intent[1];
        TestSupport.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Screens earlier tests left open stop watching the session, so what a later test does to it (unpairing, for
     * one) reaches none of them.
     */
    public static void closeEarlierScreens() {
        // Each pass takes the top activity and removes it from the stack, so the loop runs until
        // the stack reports no top activity.
        for (Activity a; (a = app.core.ActivityStack.getInstance().getTopActivity()) != null; ) {
            // The fully qualified class is the legacy home, not the imported main.ui MainActivity.
            // Its userInfoObserver is removed by reference, because removeObservers(owner) only
            // drops observers that were registered with that owner.
            if (a instanceof zone.gardazo.gardazo.home.ui.MainActivity) {
                UserSession.getUserInfoLiveData().removeObserver(((zone.gardazo.gardazo.home.ui.MainActivity) a).userInfoObserver);
            }
            if (a instanceof androidx.lifecycle.LifecycleOwner) {
                UserSession.getUserInfoLiveData().removeObservers((androidx.lifecycle.LifecycleOwner) a);
            }
            app.core.ActivityStack.getInstance().removeActivity(a);
        }
    }

    /**
     * setup drives the activity through create, start and resume, so its views and listeners exist
     * when this returns.
     */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The cast to TextView also covers EditText fields, and setText fires any text watchers, which
     * some screens act on directly.
     */
    public static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Phone login screen: types the phone, agrees and taps the main button (password mode first if given). */
    static Intent phoneLogin(String phone, String password) {
        VerifyLoginActivity login = open(VerifyLoginActivity.class, new Intent());
        text(login, R.id.phone_et, phone);
        ((CheckBox) login.findViewById(R.id.agreement_cb)).setChecked(true);
        // In password mode, pwd_login_text has to be clicked before pwd_et is filled. Without a
        // password, the screen stays in SMS mode.
        if (password != null) {
            login.findViewById(R.id.pwd_login_text).performClick();
            text(login, R.id.pwd_et, password);
        }
        login.findViewById(R.id.login_text).performClick();
        // In SMS mode this is the code screen's intent; in password mode it is Home's, as the
        // reset test asserts.
        return next(login);
    }

    /**
     * A3 → A5 → C1: a fresh install asks consent once; 同意 starts the IM, and the IM logs in once the user's info
     * comes, however late, so the chat opens in that first session and a text reaches the partner.
     */
    @Test
    public void consentIsAskedOnceAndStored() {
        StubServer.signIn("13800000191");
        StubServer.signIn("13800000192");
        // Both accounts exist and are paired on the server before the session is wiped, so the
        // later login lands in a couple's Home.
        StubServer.pair("13800000191", "13800000192");
        UserSession.clearSession(); // as in a new process: no user's info, the IM not logged in
        OpenImLoginManager.INSTANCE.logout2();
        open(LoginActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping the dialog's confirm button both stores consent and closes the dialog, which the
        // next two asserts check.
        TestSupport.tap(dialog.findViewById(R.id.okBtn));
        assertTrue(Prefs.getBoolean(PrefKeys.AGREE_AGREEMENT, false));
        assertFalse(dialog.isShowing());
        StubServer.delayUserInfo(1500); // a slow network: the user's info comes after Home opened
        VerifyCodeActivity verify = open(VerifyCodeActivity.class, phoneLogin("13800000191", null));
        // Typing the code is enough; no button is clicked before next(verify) returns Home's
        // intent.
        text(verify, R.id.code_et, StubServer.sentSmsCode(86, "13800000191"));
        MainActivity home = open(MainActivity.class, next(verify));
        // The delay is stub server state, so it is reset at once to keep later tests from being
        // slowed.
        StubServer.delayUserInfo(0);
        TestSupport.waitUntil(() -> OpenImLoginManager.INSTANCE.isLoggedIn());
        TestSupport.tap(home.findViewById(R.id.chat_img));
        ChatActivity chat = open(ChatActivity.class, next(home));
        ((EditText) chat.findViewById(R.id.edit_text)).setText("我登录啦");
        TestSupport.tap(chat.findViewById(R.id.send_btn));
        TestSupport.waitUntil(() -> ChatJobsTest.partnerHistory("13800000192").contains("我登录啦"));
        // After the reset, a null latest dialog shows that the second Login raised no consent
        // dialog at all.
        ShadowDialog.reset();
        open(LoginActivity.class, new Intent()); // only after the chat: a Login opened with consent starts the IM itself
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** What the field shows after typing "secret1", then after a tap on its eye. */
    static void hiddenThenShown(Activity a, int field, int eye) {
        EditText et = a.findViewById(field);
        et.setText("secret1");
        // While the field is masked, its transformation replaces the characters, so "secret"
        // cannot appear in the shown text.
        assertFalse(et.getTransformationMethod().getTransformation(et.getText(), et).toString().contains("secret"));
        TestSupport.tap(a.findViewById(eye));
        // After the eye tap, the transformation must give back exactly the typed text.
        assertEquals("secret1", et.getTransformationMethod().getTransformation(et.getText(), et).toString());
    }

    /** A5/A6: the password fields start hidden and their eye shows them. */
    @Test
    public void passwordsStartHiddenAndTheEyeShowsThem() {
        VerifyLoginActivity login = open(VerifyLoginActivity.class, new Intent());
        assertFalse(login.findViewById(R.id.pwd_et).isShown()); // SMS mode: no password, no way to SMS mode
        assertFalse(login.findViewById(R.id.sms_login_text).isShown());
        // Switching to password mode hides the switch itself and shows the forgotten-password
        // link.
        TestSupport.tap(login.findViewById(R.id.pwd_login_text));
        assertFalse(login.findViewById(R.id.pwd_login_text).isShown());
        assertTrue(login.findViewById(R.id.forget_pwd_text).isShown());
        hiddenThenShown(login, R.id.pwd_et, R.id.pwd_visible_img);
        SetPwdActivity set = open(SetPwdActivity.class, new Intent().putExtra("type", VerifyCodeActivity.VerifyCodeType.ForgetPassword));
        hiddenThenShown(set, R.id.pwdEt, R.id.pwdVisibleImg);
        hiddenThenShown(set, R.id.confirmPwdEt, R.id.confirmPwdVisibleImg);
    }

    @Test
    public void oneClickUnavailableFallsBackToPhoneLogin() {
        // Consent is stored beforehand, so no consent dialog covers the login button.
        Prefs.putBoolean(PrefKeys.AGREE_AGREEMENT, true);
        LoginActivity login = open(LoginActivity.class, new Intent());
        TestSupport.settle();
        // The agreement box is still unchecked, so this click only shows the agreement tip.
        login.getBinding().loginBtn.performClick();
        assertTrue(login.getBinding().agreeAgreementTip.getVisibility() == android.view.View.VISIBLE);
        login.getBinding().agreementCb.setChecked(true);
        // The idle time runs past the click listener's minimum interval; otherwise the second
        // click would be dropped as a repeat.
        ShadowLooper.idleMainLooper(ClickListener.MIN_INTERVAL, TimeUnit.MILLISECONDS);
        login.getBinding().loginBtn.performClick();
        // One-click login cannot complete here, so the click leads to the phone login screen
        // instead.
        assertEquals(VerifyLoginActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void smsCodeLogsInAndOpensHome() {
        StubServer.ensureStarted();
        String phone = "13800000101";
        Intent codeScreen = phoneLogin(phone, null);
        VerifyCodeActivity verify = open(VerifyCodeActivity.class, codeScreen);
        text(verify, R.id.code_et, StubServer.sentSmsCode(86, phone));
        assertEquals(MainActivity.class.getName(), next(verify).getComponent().getClassName());
        // A successful login leaves a session token and remembers the phone for the next login.
        assertFalse(UserSession.getSessionToken().isEmpty());
        assertEquals(phone, Prefs.getString(PrefKeys.LAST_LOGIN_PHONE, ""));
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        StubServer.signIn("13800000102");
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, new Intent());
        text(forget, R.id.phoneEt, "13800000102");
        // Sending the code starts the code screen, whose code then leads to the screen that sets
        // the password.
        forget.findViewById(R.id.sendCodeText).performClick();
        VerifyCodeActivity verify = open(VerifyCodeActivity.class, next(forget));
        text(verify, R.id.code_et, StubServer.sentSmsCode(86, "13800000102"));
        SetPwdActivity set = open(SetPwdActivity.class, next(verify));
        text(set, R.id.pwdEt, "secret1");
        text(set, R.id.confirmPwdEt, "secret1");
        set.findViewById(R.id.confirmText).performClick();
        // Saving the new password returns to phone login, where the new password then opens Home
        // directly.
        assertEquals(VerifyLoginActivity.class.getName(), next(set).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), phoneLogin("13800000102", "secret1").getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStaysWithServerMessage() {
        StubServer.signIn("13800000103");
        VerifyLoginActivity login = open(VerifyLoginActivity.class, new Intent());
        text(login, R.id.phone_et, "13800000103");
        ((CheckBox) login.findViewById(R.id.agreement_cb)).setChecked(true);
        login.findViewById(R.id.pwd_login_text).performClick();
        text(login, R.id.pwd_et, "nope");
        login.findViewById(R.id.login_text).performClick();
        // The wait ends only once the server's own error message is toasted, and nothing is
        // started.
        TestSupport.waitUntil(() -> "手机号或密码错误".equals(TestSupport.lastToast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void guestEntersHomeWithoutToken() {
        Prefs.putBoolean(PrefKeys.AGREE_AGREEMENT, true);
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.getBinding().agreementCb.setChecked(true);
        login.getBinding().guestBtn.performClick();
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(UserSession.isGuest());
    }

    @Test
    public void pickedCountryCodeSendsTheCodeThere() {
        StubServer.ensureStarted();
        VerifyLoginActivity login = open(VerifyLoginActivity.class, new Intent());
        login.findViewById(R.id.country_code_layout).performClick();
        Intent pickIntent = next(login);
        CountryCodePickActivity pick = open(CountryCodePickActivity.class, pickIntent);
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the list lays out
        int row = 0;
        while (((TextView) list.getChildAt(row).findViewById(R.id.code_text)).getText().toString().equals("+86")) row++;
        list.getChildAt(row).performClick();
        // -1 marks a result that carries no code.
        int code = shadowOf(pick).getResultIntent().getIntExtra("returnData", -1);
        // Hands the picker's result back as the login screen's activity result, which updates its
        // code label.
        shadowOf(login).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("+" + code, ((TextView) login.findViewById(R.id.country_code_text)).getText().toString());
        text(login, R.id.phone_et, "612345678"); // only +86 numbers must have 11 digits
        ((CheckBox) login.findViewById(R.id.agreement_cb)).setChecked(true);
        login.findViewById(R.id.login_text).performClick();
        Intent codeScreen = next(login);
        // The code screen gets the picked area code, and the stub server recorded the SMS under
        // that same code.
        assertEquals(code, codeScreen.getIntExtra("areaCode", 0));
        assertTrue(StubServer.sentSmsCode(code, "612345678") != null);
    }

    /** A14: the same phone signing in on another device sends Home to Login, which says why; the old token is over. */
    @Test
    public void kickedSessionShowsTheReasonOnLogin() {
        String token = TestSupport.signIn("13800000190");
        MainActivity home = open(MainActivity.class, new Intent());
        // The realtime connection must run so that the kick from the second login reaches Home.
        TestSupport.startRealtime();
        // The shared JSON prefix serves both the code request and the login, made straight through
        // the API as a second device would.
        String phone = "{\"phone\":\"13800000190\",\"phone_area_code\":86,";
        TestSupport.call("", "POST", "v1/sms/code", phone + "\"type\":\"login\"}");
        TestSupport.call("", "POST", "v1/user/login", phone + "\"code\":\"" + StubServer.sentSmsCode(86, "13800000190") + "\"}");
        Intent[] login = new Intent[1];
        // Intents that Home starts before Login are consumed and skipped; polling stops at the
        // first one naming LoginActivity.
        TestSupport.waitUntil(() -> (login[0] = shadowOf(home).getNextStartedActivity()) != null
                && login[0].getComponent().getClassName().equals(LoginActivity.class.getName()));
        open(LoginActivity.class, login[0]);
        assertEquals("您的账号已在其他设备登录",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgText)).getText().toString());
        assertTrue(UserSession.getSessionToken().isEmpty());
        // The server now rejects the first session's token with 401.
        assertEquals(401, TestSupport.call(token, "GET", "v1/user/info", null).get("code").getAsInt());
    }
}
