/*
 * Covers buying VIP from VipActivity under Robolectric with StubServer. The purchase test captures
 * the order number through a PaymentManager listener, lets the in-dialog payment fail and confirms
 * VIP is still absent. It then marks the order paid and fires the paid callback until UserSession
 * reports VIP. The other tests grant VIP by paying an order directly on StubServer, or check that
 * a guest is routed to login.
 */
package zone.gardazo.gardazo.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.next;
import static zone.gardazo.gardazo.login.ui.LoginJobsTest.open;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.PaymentManager;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.common.ui.PayDialog;
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity;

/** Buying VIP (V3): the order stays unpaid until the payment is confirmed; a guest is sent to login. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @Test
    public void vipIsGivenOnlyOnceTheOrderIsPaid() {
        TestSupport.signInPaired("13800000401", "13800000402"); // VIP belongs to the couple space
        VipActivity vip = open(VipActivity.class, new Intent());
        // The label shown before any purchase.
        assertEquals("暂未开通情物语VIP", ((TextView) vip.findViewById(R.id.vip_state_text)).getText().toString());
        String[] orderNo = new String[1];
        PaymentManager.register(this, (payInfo, result) -> orderNo[0] = payInfo.orderNo);
        RecyclerView goods = vip.findViewById(R.id.goods_rv);
        // The buy button needs a selected item, so the goods list must load and lay out first.
        TestSupport.waitUntil(() -> goods.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the goods list lays out and selects one
        vip.findViewById(R.id.buy_text).performClick();
        // The pay dialog appears asynchronously after the buy click, so it is awaited rather than
        // read at once.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.payBtn).performClick();
        // The payment ends with the failure toast, yet the order exists; a refetch then confirms
        // an unconfirmed order grants no VIP.
        TestSupport.waitUntil(() -> orderNo[0] != null && "支付失败".equals(TestSupport.lastToast()));
        UserSession.fetchUserInfo();
        TestSupport.settle();
        assertFalse(UserSession.isVip());

        // The server is marked paid before the client callback, so the callback's follow-up finds
        // a paid order.
        StubServer.markOrderPaid(orderNo[0]);
        PaymentManager.onPayResult(orderNo[0], null, 1); // the payment provider's "paid" callback
        // No fetchUserInfo is called here, so the wait relies on the paid callback itself updating
        // the session.
        TestSupport.waitUntil(UserSession::isVip);
        // Once VIP is granted the label carries an expiry, 有效期至 (valid until).
        assertTrue(((TextView) vip.findViewById(R.id.vip_state_text)).getText().toString().contains("有效期至"));
        PaymentManager.unregister(this);
    }

    /** A paired VIP is labelled a couple member (恋爱会员) on the VIP screen and on the settings hub. */
    @Test
    public void pairedVipIsLabelledACoupleMember() {
        TestSupport.signInPaired("13956000003", "13956000004");
        // Pays an order with argument 101 directly on StubServer, skipping the dialog, then
        // refetches until VIP shows.
        StubServer.markOrderPaid(api.ApiService.getInstance().coupleApi().createRechargeOrder(101).blockingFirst().getData().getOrder_lb_no());
        UserSession.fetchUserInfo();
        TestSupport.waitUntil(UserSession::isVip);
        VipActivity vip = open(VipActivity.class, new Intent());
        assertTrue(((TextView) vip.findViewById(R.id.vip_state_text)).getText().toString().startsWith("恋爱会员有效期至："));
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        // The settings hub shows the same couple-member label once its VIP benefits have loaded.
        TestSupport.waitUntil(() -> settings.getVipBenefits() != null);
        assertTrue(((TextView) settings.findViewById(R.id.vip_expired_text)).getText().toString().startsWith("恋爱会员有效期至："));
    }

    @Test
    public void guestBuyingIsSentToLogin() {
        // Guest mode is set in Prefs without signing in; the buy button then reads 立即登录 (log in
        // now) and leads to VerifyLoginActivity instead of payment.
        Prefs.putBoolean(PrefKeys.GUEST, true);
        VipActivity vip = open(VipActivity.class, new Intent());
        assertEquals("立即登录", ((TextView) vip.findViewById(R.id.buy_text)).getText().toString());
        vip.findViewById(R.id.buy_text).performClick();
        assertEquals(VerifyLoginActivity.class.getName(), next(vip).getComponent().getClassName());
    }
}
