/*
 * Receives callbacks from the WeChat SDK and turns links carried in WeChat messages into app
 * navigation. onCreate and onNewIntent pass the intent to the SDK, which calls onReq or onResp.
 * For show-message requests, onReq reads the link in messageExt and routes it by host and path
 * through handleDeepLink. An invite link posts an InviteEvent with its code on EventBus. Any link
 * can start LaunchActivity, but only when ActivityStack reports no activities.
 */
package zone.gardazo.gardazo.wxapi;

import app.core.Logger;
import app.core.ActivityStack;

import org.greenrobot.eventbus.EventBus;

import app.ui.view.AdConfig;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import zone.gardazo.gardazo.LaunchActivity;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.entity.InviteEvent;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXEntryActivity";

    public IWXAPI api;

    /**
     * 启动应用主页
     */
    public final void startLaunchActivity() {
        // FLAG_ACTIVITY_NEW_TASK is set here, and finish() runs right after startActivity so this
        // entry activity does not stay behind the launched screen.
        Intent intent = new Intent(this, LaunchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    public final void handleInviteUri(String uriString) {
        String code = null;
        try {
            Uri uri = Uri.parse(uriString);
            code = uri.getQueryParameter("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(code)) {
            InviteEvent event = new InviteEvent(code);
            EventBus.getDefault().post(event);
            // A running app gets only the event. LaunchActivity is opened only when no activity is
            // tracked.
            if (ActivityStack.getInstance().getActivityCount() == 0) {
                startLaunchActivity();
            }
        }
    }

    public final void returnToLaunchIfIdle() {
        if (ActivityStack.getInstance().getActivityCount() == 0) {
            startLaunchActivity();
        }
    }

    /**
     * Only bindcouple with /invite goes to the invite handler. Every other host and path,
     * including launch with /home, ends in returnToLaunchIfIdle.
     */
    public final void handleDeepLink(Uri uri) {
        if (uri == null) {
            return;
        }

        String host = uri.getHost();
        String path = uri.getPath();

        if ("bindcouple".equals(host)) {
            if ("/invite".equals(path)) {
                handleInviteUri(uri.toString());
                return;
            }
        } else if ("launch".equals(host)) {
            if ("/home".equals(path)) {
                returnToLaunchIfIdle();
                return;
            }
        }
        returnToLaunchIfIdle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The api is created with signature checking off and registered under the same app id
        // before handleIntent dispatches to onReq or onResp.
        api = WXAPIFactory.createWXAPI(this, AdConfig.WeChatAppId, false);
        api.registerApp(AdConfig.WeChatAppId);
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent rather than the one that
        // first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            // Only this request type is read for a link. It is taken from the message's messageExt
            // string.
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                if (baseReq instanceof ShowMessageFromWX.Req) {
                    String link = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
                    Uri uri = Uri.parse(link);
                    Logger.log(TAG, link);
                    if (uri != null) {
                        handleDeepLink(uri);
                    }
                }
                break;
            default:
                break;
        }
        // The activity finishes after every request, whatever its type.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Responses are not examined. The activity just closes.
        finish();
    }
}
