/*
 * Drives the recovery hub and its two paid recovery screens under Robolectric, with accounts
 * signed in against StubServer through TestSupport. Both paid tests follow the same sequence: open
 * the hub, click a recovery row, wait for the priced button text, and register a PaymentManager
 * listener that captures the order number. They then pay through PayDialog and check nothing was
 * restored. Finally they mark the order paid on StubServer, fire the paid result and wait for the
 * restore. The listener is keyed by the test instance and unregistered at the end, and two further
 * tests cover the guest and nothing-deleted branches.
 */
package zone.gardazo.gardazo.recovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.next;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.open;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.ApiService;
import api.CoupleApi;
import app.core.PaymentManager;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.common.ui.PayDialog;
import zone.gardazo.gardazo.entity.AnniversaryCreateBody;
import zone.gardazo.gardazo.entity.AnniversaryEntity;
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity;

/** Paid recoveries from Settings: the last seven days' data (V4) and an unpaired couple space (V5). */
@RunWith(RobolectricTestRunner.class)
public class RecoveryJobsTest {

    @Test
    public void unpairedSpaceComesBackOnlyOncePaid() {
        // Pairing first and then unbinding leaves the first account with an unpaired couple space,
        // which is what the space recovery row brings back.
        TestSupport.signInPaired("13800000501", "13800000502");
        zone.gardazo.gardazo.login.ui.LoginJobsTest.closeEarlierScreens();
        ApiService.getInstance().apiService().unbindCouple().blockingFirst();
        // The same account signs in again after the unbind, so the session is loaded in its
        // unpaired state before the hub opens.
        TestSupport.signIn("13800000501");
        RecoveryActivity hub = open(RecoveryActivity.class, new Intent());
        hub.findViewById(R.id.recoverySpaceLayout).performClick();
        // The intent the hub started on the row click is fetched with next and handed to open, so
        // the recovery screen is built exactly as the hub launched it.
        RecoverySpaceActivity recovery = open(RecoverySpaceActivity.class, next(hub));
        TextView pay = recovery.findViewById(R.id.recoveryText);
        // The price suffix appears only after the screen's data has loaded, so this wait also
        // proves the load worked; the space recovery is priced 19.90, against 6.00 for the
        // seven-day one below.
        TestSupport.waitUntil(() -> pay.getText().toString().endsWith(" ￥19.90"));
        // A hidden reload view marks a page that loaded, the opposite of the guest case where it
        // is shown.
        assertFalse(recovery.findViewById(R.id.text_reload).isShown());
        // A one-element array lets the listener lambda write the order number, since locals a
        // lambda touches must be effectively final.
        String[] orderNo = new String[1];
        PaymentManager.register(this, (payInfo, result) -> orderNo[0] = payInfo.orderNo);
        TestSupport.tap(pay);
        ((PayDialog) ShadowDialog.getLatestDialog()).binding.payBtn.performClick();
        // The in-app payment ends with the failure toast, but the order number has already reached
        // the listener; both must hold before checking that nothing was restored.
        TestSupport.waitUntil(() -> orderNo[0] != null && "支付失败".equals(TestSupport.lastToast()));
        UserSession.fetchUserInfo();
        TestSupport.settle();
        // After only a failed payment and a fresh fetch, isAffectionZero is still false; the paid
        // path below is what turns it true.
        assertFalse(UserSession.isAffectionZero());

        // The server learns of the payment before the client callback fires, so anything the
        // client asks the server after the callback finds the order paid.
        StubServer.markOrderPaid(orderNo[0]);
        PaymentManager.onPayResult(orderNo[0], null, 1); // the payment provider's "paid" callback
        UserSession.fetchUserInfo();
        // Only after the paid callback and a refetch does the session report isAffectionZero,
        // which is the sign the space came back.
        TestSupport.waitUntil(UserSession::isAffectionZero);
        // Unregistering by the same key keeps this capturing listener out of later tests.
        PaymentManager.unregister(this);
    }

    @Test
    public void deletedAnniversaryComesBackOnlyOncePaid() {
        // An anniversary is created and then deleted, giving the seven-day recovery one record to
        // restore.
        TestSupport.signInPaired("13800000504", "13800000505");
        CoupleApi api = ApiService.getInstance().coupleApi();
        AnniversaryCreateBody body = new AnniversaryCreateBody();
        body.setTitle("相识");
        body.setDate(1600000000L);
        api.createAnniversary(body).blockingFirst();
        // The id is found by title on page 0 of the list, since the create response is not read;
        // with no match it stays 0.
        int id = 0;
        for (AnniversaryEntity.AnniversaryDetailsEntity a : api.getAnniversaries(0).observable().blockingFirst().getData().getList()) {
            if ("相识".equals(a.title)) id = a.id;
        }
        api.deleteAnniversary(id).blockingFirst();
        RecoveryActivity hub = open(RecoveryActivity.class, new Intent());
        hub.findViewById(R.id.recoverySevenLayout).performClick();
        RecoverySevenActivity recovery = open(RecoverySevenActivity.class, next(hub));
        TextView pay = recovery.findViewById(R.id.recoveryText);
        // The seven-day recovery is priced 6.00.
        TestSupport.waitUntil(() -> pay.getText().toString().endsWith(" ￥6.00"));
        assertFalse(recovery.findViewById(R.id.text_reload).isShown());
        String[] orderNo = new String[1];
        PaymentManager.register(this, (payInfo, result) -> orderNo[0] = payInfo.orderNo);
        TestSupport.tap(pay);
        ((PayDialog) ShadowDialog.getLatestDialog()).binding.payBtn.performClick();
        // Unlike the space test, only the captured order number is awaited here, not the failure
        // toast.
        TestSupport.waitUntil(() -> orderNo[0] != null);
        // Before payment the deleted anniversary still cannot be fetched.
        assertFalse(api.getAnniversaryDetails(id).blockingFirst().isSuccess());

        StubServer.markOrderPaid(orderNo[0]);
        PaymentManager.onPayResult(orderNo[0], null, 1); // the payment provider's "paid" callback
        // After payment the button text switches to the no-record string, which signals the
        // restore finished; the detail lookup then succeeds.
        TestSupport.waitUntil(() -> pay.getText().toString().equals(recovery.getString(R.string.recovery_seven_no_record)));
        assertTrue(api.getAnniversaryDetails(id).blockingFirst().isSuccess());
        PaymentManager.unregister(this);
    }

    /** V4 as a guest: the records can't load, so the page offers a reload and the way in, not the records. */
    @Test
    public void guestSeesReloadAndLoginInsteadOfTheRecords() {
        // No sign-in happens here, so StubServer is started explicitly, the session cleared, and
        // guest mode plus the accepted agreement are written straight into Prefs.
        StubServer.ensureStarted();
        UserSession.clearSession();
        Prefs.putBoolean(PrefKeys.AGREE_AGREEMENT, true);
        Prefs.putBoolean(PrefKeys.GUEST, true);
        RecoveryActivity hub = open(RecoveryActivity.class, new Intent());
        TestSupport.tap(hub.findViewById(R.id.recoverySevenLayout));
        RecoverySevenActivity recovery = open(RecoverySevenActivity.class, next(hub));
        // The instructions title hiding marks the failed load; only then is the reload view
        // expected to be visible.
        TestSupport.waitUntil(() -> !recovery.findViewById(R.id.instructionsTitleText).isShown());
        assertTrue(recovery.findViewById(R.id.text_reload).isShown());
        TestSupport.tap(recovery.findViewById(R.id.loginText));
        assertEquals(VerifyLoginActivity.class.getName(), next(recovery).getComponent().getClassName());
    }

    @Test
    public void sevenDayRecoveryWithNothingDeletedSaysNotFound() {
        // A fresh account with nothing deleted in the last seven days.
        TestSupport.signIn("13800000503");
        RecoveryActivity hub = open(RecoveryActivity.class, new Intent());
        hub.findViewById(R.id.recoverySevenLayout).performClick();
        RecoverySevenActivity recovery = open(RecoverySevenActivity.class, next(hub));
        // settle lets the page finish loading, so the click below acts on loaded data.
        TestSupport.settle();
        recovery.findViewById(R.id.recoveryText).performClick();
        // With no deleted records, clicking recover shows a SimpleMsgDialog carrying
        // tip_error_adjust instead of a PayDialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof zone.gardazo.gardazo.common.ui.SimpleMsgDialog);
        assertEquals(recovery.getString(R.string.tip_error_adjust),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgText)).getText().toString());
    }
}
