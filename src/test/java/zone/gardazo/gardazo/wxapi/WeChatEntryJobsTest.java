/*
 * Checks the two WeChat entry activities. WXEntryActivity reads an invite link from a message's
 * ext field, posts the code as an InviteEvent on the default EventBus and finishes.
 * WXPayEntryActivity passes a pay response to the callback registered with PaymentManager for the
 * paying screen.
 */
package zone.gardazo.gardazo.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.PaymentManager;
import zone.gardazo.gardazo.entity.InviteEvent;
import zone.gardazo.gardazo.entity.PayInfoBean;

/** WeChat's callbacks (Q5): an invite link opened from WeChat, and a WeChat Pay result for the paying screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryJobsTest {

    /**
     * Subscriber that keeps the code of the last InviteEvent it received.
     */
    public static class Invites {
        String code;

        @Subscribe
        public void onInvite(InviteEvent event) {
            code = event.getInviteCode();
        }
    }

    @Test
    public void inviteLinkIsPostedAndPayResultReachesThePayingScreen() {
        Invites invites = new Invites();
        EventBus.getDefault().register(invites);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "gardazo://bindcouple/invite?code=AB12CD";
        entry.onReq(req);
        // Unregistering before the asserts means a failing assert does not leave this subscriber
        // on the shared default bus.
        EventBus.getDefault().unregister(invites);
        assertEquals("AB12CD", invites.code);
        assertTrue(entry.isFinishing());

        PayInfoBean payInfo = new PayInfoBean();
        payInfo.orderNo = "LB1";
        // The result starts at 9, neither the expected 1 nor the -9 that marks another order, so
        // the assert also proves that the callback ran.
        int[] result = {9};
        PaymentManager.register(this, (info, r) -> result[0] = info.orderNo.equals("LB1") ? r : -9);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // extData carries the order number, a '#' and the pay info as JSON; the callback checks
        // that the info it gets back names order LB1.
        resp.extData = "LB1#" + payInfo.toJson();
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        PaymentManager.unregister(this);
        assertEquals(1, result[0]);
    }
}
