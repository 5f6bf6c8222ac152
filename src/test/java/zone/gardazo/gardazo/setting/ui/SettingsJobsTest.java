/*
 * Runs the account jobs reachable from Settings under Robolectric. Each test signs in its own
 * phone number through TestSupport so accounts do not collide, opens a screen with open, and
 * drives it by clicking views or the latest dialog from ShadowDialog. Navigation is followed by
 * reading the next started intent with next. Results are checked both on screen through shown and
 * on the server by re-fetching the user with reloaded, while StubServer supplies SMS codes and
 * marks orders paid.
 */
package zone.gardazo.gardazo.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.next;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.open;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.text;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.UserSession;
import server.StubServer;
import user.dialog.BirthdayDialog;
import user.dialog.DeregisterAccountDialog;
import user.dialog.NicknameDialog;
import user.dialog.SexDialog;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.entity.UserInfoEntity;
import zone.gardazo.gardazo.login.ui.LoginActivity;
import zone.gardazo.gardazo.login.ui.VerifyCodeActivity;

/** Account jobs from Settings: the hub (V1), profile (A10), unpair (A11), phone (A12), deregister (A13), logout (A14). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Casts the view, so id must belong to a TextView on that activity.
     */
    private static String shown(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Reloads the user's info from the server and returns it. */
    private static UserInfoEntity reloaded() {
        // Compares by identity: the wait ends as soon as the session holds a different entity
        // object than before the fetch, even if its fields are unchanged.
        UserInfoEntity before = UserSession.getUserInfo();
        UserSession.fetchUserInfo();
        TestSupport.waitUntil(() -> UserSession.getUserInfo() != before);
        return UserSession.getUserInfo();
    }

    @Test
    public void hubShowsSignedInAccountAndVipOffer() {
        TestSupport.signIn("13800000201");
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        // VIP benefits load asynchronously; waiting for them means the hub has finished loading
        // before anything is asserted.
        TestSupport.waitUntil(() -> settings.getVipBenefits() != null);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logout_text).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.bind_text).getVisibility());
        // An account without VIP sees the buy offer, 立即开通 (open now).
        assertEquals("立即开通", shown(settings, R.id.vip_buy_text));
        // A nonzero height shows the account row was actually laid out, not just set visible.
        assertTrue(settings.findViewById(R.id.account_layout).getHeight() > 0);
        settings.findViewById(R.id.account_layout).performClick();
        assertEquals(AccountActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void systemMessagesListTheVipNotice() {
        TestSupport.signInPaired("13800000209", "13800000210");
        // Creates a recharge order with argument 101 and marks it paid on StubServer without any
        // payment screen; the resulting VIP notice is the single system message expected below.
        StubServer.markOrderPaid(api.ApiService.getInstance().coupleApi().createRechargeOrder(101).blockingFirst().getData().getOrder_lb_no());
        MessageSystemActivity messages = open(MessageSystemActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView list = messages.findViewById(R.id.message_recycler);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Advances the main looper 100 ms so the RecyclerView lays out its children; before that
        // getChildAt(0) has nothing to return.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("会员开通成功", ((TextView) list.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
        // The date is shown relative to now, so a message made moments ago starts with 今天 (today).
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.date_text)).getText().toString().startsWith("今天 "));
    }

    @Test
    public void profileNicknameSexAndLunarBirthdayAreSaved() {
        TestSupport.signIn("13800000202");
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        // Each dialog is taken from ShadowDialog.getLatestDialog right after the click that opened
        // it, so the casts depend on this click order.
        info.findViewById(R.id.self_nickname_text).performClick();
        NicknameDialog nickname = (NicknameDialog) ShadowDialog.getLatestDialog();
        nickname.getBinding().nicknameEt.setText("小明");
        nickname.getBinding().confirmText.performClick();
        // Waits for the dialog to close before reading the updated label.
        TestSupport.waitUntil(() -> !nickname.isShowing());
        assertEquals("小明", shown(info, R.id.self_nickname_text));
        info.findViewById(R.id.self_sex_layout).performClick();
        SexDialog sex = (SexDialog) ShadowDialog.getLatestDialog();
        sex.getBinding().boyLayout.performClick();
        sex.getBinding().confirmText.performClick();
        TestSupport.waitUntil(() -> !sex.isShowing());
        info.findViewById(R.id.self_birthday_layout).performClick();
        BirthdayDialog birthday = (BirthdayDialog) ShadowDialog.getLatestDialog();
        // Lunar is picked and confirmed with the dialog's default date.
        birthday.getBinding().lunarRb.performClick();
        birthday.getBinding().confirmText.performClick();
        TestSupport.waitUntil(() -> !birthday.isShowing());
        // The saved values are read back from the server rather than the UI; the boy option is
        // stored as sex 1 and lunar as birthday_type 2.
        UserInfoEntity saved = reloaded();
        assertEquals("小明", saved.getUser_info().getNickname());
        assertEquals(1, saved.getUser_info().sex);
        assertEquals(2, saved.getUser_info().birthday_type);
        assertEquals("男", shown(info, R.id.self_sex_text));
    }

    @Test
    public void avatarIsUploadedAndSet() throws Exception {
        TestSupport.signIn("13800000211");
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        // Opens the picker; the chosen file is then passed straight to the PickMediaDialog
        // fragment, found by the activity's class name as tag, instead of coming from a gallery.
        info.findViewById(R.id.change_avatar_text).performClick();
        java.io.File photo = java.io.File.createTempFile("avatar", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // An 8x8 bitmap compressed to JPEG in a temp file gives the upload real image bytes.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        zone.gardazo.gardazo.entity.MediaInfoBean media = new zone.gardazo.gardazo.entity.MediaInfoBean();
        media.setPath(photo.getPath());
        media.setType(zone.gardazo.gardazo.entity.MediaInfoBean.TYPE_IMAGE);
        media.setMineType("image/jpeg");
        media.setSize(photo.length());
        ((zone.gardazo.gardazo.common.ui.PickMediaDialog) info.getSupportFragmentManager()
                .findFragmentByTag(UserInfoActivity.class.getName())).onMediaSelected(java.util.Collections.singletonList(media));
        // A nonzero avatar_id in the local session shows the upload and set finished; the reload
        // then confirms the server holds an avatar.
        TestSupport.waitUntil(() -> UserSession.getUserInfo().getUser_info().avatar_id != 0);
        assertTrue(reloaded().getUser_info().avatar != null);
    }

    @Test
    public void passwordIsSetFromTheAccountPage() {
        TestSupport.signIn("13800000212");
        AccountActivity account = open(AccountActivity.class, new Intent());
        // The label reads 未设置 (not set) before and should read 已设置 (set) at the end.
        assertEquals("未设置", shown(account, R.id.pwd_state_text));
        account.findViewById(R.id.pwd_layout).performClick();
        // Confirming the prompt leads to SMS verification for the signed-in phone.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        VerifyCodeActivity verify = open(VerifyCodeActivity.class, next(account));
        // The code StubServer recorded for country code 86 and this phone is typed in, which moves
        // on to SetPwdActivity.
        text(verify, R.id.code_et, StubServer.sentSmsCode(86, "13800000212"));
        zone.gardazo.gardazo.login.ui.SetPwdActivity set = open(zone.gardazo.gardazo.login.ui.SetPwdActivity.class, next(verify));
        assertEquals("设置密码", shown(set, R.id.titleText));
        text(set, R.id.pwdEt, "secret2");
        text(set, R.id.confirmPwdEt, "secret2");
        set.findViewById(R.id.confirmText).performClick();
        // Confirming returns to AccountActivity, whose label updates asynchronously, hence the
        // wait below.
        assertEquals(AccountActivity.class.getName(), next(set).getComponent().getClassName());
        TestSupport.waitUntil(() -> "已设置".equals(shown(account, R.id.pwd_state_text)));
    }

    @Test
    public void unpairEndsTheCouple() {
        TestSupport.signInPaired("13800000203", "13800000204");
        zone.gardazo.gardazo.login.ui.LoginJobsTest.closeEarlierScreens();
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        assertEquals("解除配对", shown(info, R.id.state_text));
        info.findViewById(R.id.state_text).performClick();
        // In this dialog the cancelBtn id carries the unpair action; clicking it finishes the info
        // screen and ends the couple.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        TestSupport.waitUntil(info::isFinishing);
        // After unpairing, isAffectionZero is false, unlike the restored-space state awaited in
        // RecoveryJobsTest.
        TestSupport.waitUntil(() -> !UserSession.isAffectionZero());
    }

    @Test
    public void boundPhoneIsChangedWithCode() {
        TestSupport.signIn("13800000205");
        AccountActivity account = open(AccountActivity.class, new Intent());
        assertEquals("13800000205", shown(account, R.id.phone_text));
        account.findViewById(R.id.phone_layout).performClick();
        ChangePhoneActivity change = open(ChangePhoneActivity.class, next(account));
        text(change, R.id.phoneEt, "13800000206");
        // Sending the code opens VerifyCodeActivity for the new number, and the code is read from
        // StubServer for that number.
        change.findViewById(R.id.sendCodeText).performClick();
        VerifyCodeActivity verify = open(VerifyCodeActivity.class, next(change));
        text(verify, R.id.code_et, StubServer.sentSmsCode(86, "13800000206"));
        // A correct code leads straight back to AccountActivity with no further confirm step.
        assertEquals(AccountActivity.class.getName(), next(verify).getComponent().getClassName());
        assertEquals("13800000206", reloaded().getUser_info().phone);
    }

    @Test
    public void deregisterLocksAccountAndReturnsToLogin() {
        TestSupport.signIn("13800000207");
        AccountActivity account = open(AccountActivity.class, new Intent());
        account.findViewById(R.id.cancel_account_text).performClick();
        DeregisterAccountDialog dialog = (DeregisterAccountDialog) ShadowDialog.getLatestDialog();
        // The first confirm is refused with the agree-first toast because the agreement is not yet
        // ticked.
        dialog.getBinding().confirmText.performClick();
        assertEquals("请先阅读并同意协议内容", TestSupport.lastToast());
        dialog.getBinding().agreementLayout.performClick();
        // Advances the looper by ClickListener.MIN_INTERVAL between the two confirm clicks, so the
        // second one does not fall within that interval of the first.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(app.ui.listener.ClickListener.MIN_INTERVAL,
                java.util.concurrent.TimeUnit.MILLISECONDS);
        dialog.getBinding().confirmText.performClick();
        Intent login = next(account);
        // The login intent carries cancelAccount=true, which LoginActivity answers with the
        // deregistering notice checked below.
        assertTrue(login.getBooleanExtra("cancelAccount", false));
        open(LoginActivity.class, login);
        assertEquals("账号正在注销中", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleText)).getText());
    }

    @Test
    public void logoutEndsSessionAndOpensLogin() {
        TestSupport.signIn("13800000208");
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        settings.findViewById(R.id.logout_text).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // a frame: the dialog lays out
        TextView title = confirm.findViewById(R.id.titleText); // titled, with its cancel button ("退出登录")
        assertTrue(title.isShown() && "提示".equals(title.getText().toString()));
        TestSupport.tap(confirm.findViewById(R.id.cancelBtn));
        Intent login = next(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        open(LoginActivity.class, login);
        // Logout leaves an empty token and does not fall back to guest mode.
        assertTrue(UserSession.getSessionToken().isEmpty());
        assertFalse(UserSession.isGuest());
    }
}
