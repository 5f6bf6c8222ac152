/*
 * Receives links that open the app from outside, routes them to an in-app screen or the launch
 * screen, and finishes itself. onCreate sends relaunches from history straight to launchHome.
 * Otherwise handleIntent dispatches the intent's URI by host and path, and any exception falls
 * back to launchHome. What gets started depends on the count from ActivityStack. With no
 * activities, the launch screen opens; with some, a target opens directly only when a stored token
 * exists and UserSession.isAffectionZeroBoxed is true.
 */
package zone.gardazo.gardazo.common.ui;

import org.greenrobot.eventbus.EventBus;
import app.core.ActivityStack;
import app.core.Logger;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import zone.gardazo.gardazo.LaunchActivity;
import zone.gardazo.gardazo.chat.ui.ChatActivity;
import zone.gardazo.gardazo.entity.InviteEvent;

/**
 * 外链调起app中转界面，解析参数进行对应页面跳转
 */
public class WebCallActivity extends AppCompatActivity {
    public static final String TAG = "WebCallActivity";

    public final void launchHome() {
        Intent homeIntent = new Intent(this, LaunchActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
        // Finishes right after starting the launch screen so this pass-through screen is not left
        // in the back stack.
        finish();
        overridePendingTransition(2130771986, 2130771986);
    }

    public final void handleIntent() {
        Uri data = getIntent().getData();
        if (data != null) {
            handleUri(data);
        } else {
            goHome();
        }
        // Finishes in every branch, including when handleUri matched no host and path.
        finish();
    }

    public final void handleInvite(String url) {
        String code = null;
        try {
            Uri uri = Uri.parse(url);
            code = uri.getQueryParameter("code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(code)) {
            InviteEvent event = new InviteEvent(code);
            // Posted sticky so a subscriber that registers later still receives the code. For
            // example, a link with host bindcouple, path /invite and query code=abc posts an event
            // carrying abc, while a link with no code posts nothing.
            EventBus.getDefault().postSticky(event);

            if (ActivityStack.getInstance().getActivityCount() == 0) {
                launchHome();
            }
        }
    }

    public final boolean isLaunchedFromHistory() {
        // Checks the flag bit Android sets when the activity is relaunched from recents; such
        // launches skip link handling.
        return (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
    }

    public final boolean hasToken() {
        String token = Prefs.getString(PrefKeys.AUTHORIZATION, null);
        return !TextUtils.isEmpty(token);
    }

    public final void routeToIntent(Intent intent) {
        if (ActivityStack.getInstance().getActivityCount() > 0) {
            // With activities already running, the target opens only with a stored token and a
            // true isAffectionZeroBoxed; otherwise nothing is started.
            if (hasToken() && UserSession.isAffectionZeroBoxed()) {
                startActivity(intent);
            }
        } else {
            // Cold start: the launch screen always opens, and it carries the target as the
            // jumpIntent extra only when the same two checks pass.
            final Intent homeIntent = new Intent(this, LaunchActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (hasToken() && UserSession.isAffectionZeroBoxed()) {
                homeIntent.putExtra("jumpIntent", intent);
            }
            startActivity(homeIntent);
            overridePendingTransition(2130771986, 2130771986);
        }
    }

    public final void goHome() {
        //只有到主页需要判断是否在栈底
        if (ActivityStack.getInstance().getActivityCount() == 0) {
            launchHome();
        }
    }

    public final void handleUri(Uri uri) {
        if (uri == null) {
            return;
        }
        Logger.debug(TAG, "data:" + uri.toString());
        String host = uri.getHost();
        String path = uri.getPath();
        if ("bindcouple".equals(host)) {
            if ("/invite".equals(path)) {
                handleInvite(uri.toString());
            }
        } else if ("launch".equals(host)) {
            if ("/home".equals(path)) {
                goHome();
            } else if ("/chat".equals(path)) {
                Intent intent = new Intent(this, ChatActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing ChatActivity and clears the screens
                // above it instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                routeToIntent(intent);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLaunchedFromHistory()) {
            launchHome();
        } else {
            try {
                handleIntent();
            } catch (Exception e) {
                e.printStackTrace();
                launchHome();
            }
        }
    }
}
