/*
 * Receives WeChat Pay results and forwards them to PaymentManager. onCreate and onNewIntent pass
 * the intent to the SDK, which calls onResp. onResp splits extData, expected as "orderNo#json",
 * into an order number and a PayInfoBean. It then maps the pay response code to 1, 0 or -1 for
 * PaymentManager.INSTANCE.onPayResult. onReq does nothing.
 */
package zone.gardazo.gardazo.wxapi;

import app.core.PaymentManager;

import app.ui.view.AdConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import zone.gardazo.gardazo.entity.PayInfoBean;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    // IWXAPI 是第三方app和微信通信的openapi接口
    public IWXAPI api;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, AdConfig.WeChatAppId, false);
        api.registerApp(AdConfig.WeChatAppId);

        api.handleIntent(this.getIntent(), this);
        // finish is requested straight after the intent is handed over, so the activity closes
        // without waiting for a later call.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String orderNo = "";
        PayInfoBean bean = null;
        PayResp payResp = (PayResp) resp;
        String extData = payResp.extData;
        // Both parts are used only when there are exactly two. "A1#{...}" gives orderNo "A1" and a
        // bean parsed from the JSON. A '#' inside the JSON makes more than two parts, so orderNo
        // stays "" and bean stays null.
        String[] split = extData.split("#");
        if (split.length == 2){
             orderNo = split[0];
             bean = PayInfoBean.fromJson(split[1]);
        }

        // Only pay-type responses are reported. Any errCode other than OK, user cancel or ERR_COMM
        // reaches default and reports nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 1: success
                    PaymentManager.INSTANCE.onPayResult(orderNo,bean, 1);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 0: cancelled by user
                    PaymentManager.INSTANCE.onPayResult(orderNo,bean, 0);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    // -1: failed
                    PaymentManager.INSTANCE.onPayResult(orderNo,bean, -1);
                    break;
                default:
                    break;
            }
        }

        finish();
    }
}
