/*
 * Splash screen that shows a daily love-talk card with a 5-second skip countdown, then routes to
 * login or the main screen. onCreate inflates the view and then does one of two things: it fills
 * the card and starts the countdown, or it just waits a second when the stored config's
 * preShowTime is later than DateUtils.today(). A main-looper handler ticks the countdown while the
 * screen is resumed. When the countdown hits zero, the skip button is tapped or the delay ends,
 * next() picks the destination and finishes. If the activity is not resumed at that moment, next()
 * sets the request flag and runs again on resume.
 */
package zone.gardazo.gardazo;

import app.core.DateUtil;
import app.core.DateUtils;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;
import app.login.StartupPresenter;
import app.ui.listener.ClickListener;
import app.ui.view.SdkInitializer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import org.litepal.LitePal;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.databinding.ActivityLaunchBinding;
import zone.gardazo.gardazo.entity.LoveTalkConfig;
import zone.gardazo.gardazo.login.ui.LoginActivity;
import zone.gardazo.gardazo.main.ui.MainActivity;

public class LaunchActivity extends BaseActivity<StartupPresenter> implements View.OnClickListener {

    private ActivityLaunchBinding binding;
    /**
     * Remaining countdown in milliseconds, reduced by interval on each tick; onResume does not
     * reset it.
     */
    public long mins = 5000;
    public long interval = 300;
    public boolean request;
    /**
     * Each message 1000 takes 300 ms off mins and shows ceil(mins/1000) seconds: the first tick
     * shows 4700 as "5s", and the 17th reaches -100 and calls next() after about 5.1 s. Pending
     * ticks are removed before rescheduling, so repeated starts never queue a second tick.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1000) {
                mins -= interval;
                binding.skipBtn.setText(String.format("%ss｜跳过", (int) Math.ceil(mins / 1000f)));
                if (mins <= 0) {
                    next();
                } else {
                    removeMessages(1000);
                    sendEmptyMessageDelayed(1000, interval);
                }
            }
        }
    };



    private void initView() {
        LoveTalkConfig currentEntity = LitePal.where("uid=?", String.valueOf(UserSession.getUserId())).findLast(LoveTalkConfig.class);
        // A preShowTime after DateUtils.today() skips the card and leaves after a one-second
        // delay; otherwise the card is filled and the presenter records it as shown.
        if (currentEntity != null && currentEntity.getPreShowTime() > DateUtils.today().getTimeInMillis()) {
            delay();
        } else {
            initData();
            presenter.markLoveTalkShown();
        }
        binding.skipBtn.setOnClickListener(new ClickListener(this));
    }

    public void clearBadge() {
        try {
            Bundle b = new Bundle();
            b.putString("package", getPackageName());
            b.putString("class", this.getClass().getName());
            b.putInt("badgenumber", 0);
            // Asks a launcher badge provider to set this app's badge count to 0; launchers without
            // that provider throw, and the exception is swallowed.
            this.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, b);
        } catch (Exception e) {
        }
    }

    public final void next() {
        // Navigating while paused is put off: request makes onResume call next() again.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            request = true;
            return;
        }
        if (Prefs.getBoolean(PrefKeys.AGREE_AGREEMENT, false)) {
            SdkInitializer.initOnLaunch(getApplication());
        }
        // Goes to login when the agreement is not accepted, or when the user has neither a token
        // nor the guest entry.
        if (!UserSession.hasToken() && !UserSession.isGuest() || !Prefs.getBoolean(PrefKeys.AGREE_AGREEMENT, false)) {
            LoginActivity.start(activity);
        } else {
            // An Intent carried in the "jumpIntent" extra, possibly null, is passed on to
            // MainActivity.
            Intent jumpInit = getIntent().getParcelableExtra("jumpIntent");
            MainActivity.startActivity(activity, jumpInit);
        }
        finish();
    }

    @Override
    public StartupPresenter createPresenter() {
        return new StartupPresenter();
    }

    public final void initData() {
        binding.currentDateText.setText(DateUtil.format2("yyyy.M.d", System.currentTimeMillis()));
        int days = presenter.getLoveDays();
        binding.loveEachOtherDaysText.setText(String.valueOf(days));
        binding.loveEachOtherDetailsText.setText(presenter.getLoveDetails());
        binding.contentText.setText(presenter.getLoveTalkContent(days));
        binding.authorText.setText(presenter.getLoveTalkAuthor(days));
        // A zero affection flag shows the bind layout and hides the unbind one; the two are always
        // set opposite.
        binding.unbindLayout.setVisibility(UserSession.isAffectionZero() ? View.INVISIBLE : View.VISIBLE);
        binding.bindLayout.setVisibility(UserSession.isAffectionZero() ? View.VISIBLE : View.INVISIBLE);
        binding.loveTalkLayout.setVisibility(View.VISIBLE);
        handler.removeMessages(1000);
        handler.sendEmptyMessage(1000);
    }

    public final void delay() {
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                next();
            }
        }, 1000);
    }


    @Override
    public void onClick(View v) {
        if (v == binding.skipBtn) {
            handler.removeMessages(1000);
            next();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app is relaunched from the launcher icon while its task already has another
        // root, this copy finishes so the existing task is shown instead of a second splash.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory("android.intent.category.LAUNCHER") && action != null && action.equals("android.intent.action.MAIN")) {
                finish();
                return;
            }
        }

        binding = ActivityLaunchBinding.inflate(getLayoutInflater());
        immersive();
        setContentView(binding.getRoot());
        initView();
        clearBadge();
        // Records the first-launch time once; 0 means it has never been stored.
        Long firstLaunchDate = Prefs.getLong(PrefKeys.FIRST_LAUNCHER_DATE,0L);
        if(firstLaunchDate == 0l){
            Prefs.putLong(PrefKeys.FIRST_LAUNCHER_DATE,System.currentTimeMillis());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.removeMessages(1000);
        handler.sendEmptyMessage(1000);
        if (request) {
            next();
        }
    }
}
