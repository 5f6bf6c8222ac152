package zone.gardazo.gardazo;

import app.pusher.PusherManager;
import app.core.AppStatusMonitor;
import app.core.ActivityStack;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.ProcessNames;
import app.core.UpdateManager;

import app.notification.NotificationPusher;

import app.ui.view.AdConfig;
import app.ui.view.SdkInitializer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.AriaManager;
import com.opensource.svgaplayer.utils.log.SVGALogger;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.TimeZone;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.unit.Subunits;

import com.opensource.svgaplayer.utils.log.SVGALogger;

import org.litepal.LitePal;

import zone.gardazo.gardazo.utils.AudioManager;
import zone.gardazo.gardazo.utils.HomeConfigManager;

public class LoveApplication extends Application {
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // X5web 初始化
        initWebViewSuffix();
    }
    public final void initWebViewSuffix() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Application.getProcessName needs API 28, hence the check. Each process gets its
                // own WebView data directory suffix.
                WebView.setDataDirectorySuffix(Application.getProcessName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Sets the default zone for the whole process before any other setup, so all later date
        // handling uses it.
        TimeZone timezone = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(timezone);
        ProcessNames.isMainProcess(this);
        //MMKV 初始化
        MMKV.initialize(this);
        //umeng
        UMConfigure.preInit(appContext, AdConfig.getAppKey(), AdConfig.getChannel());
        // litePal
        LitePal.initialize(this);
        //宽高自适应
        AutoSize.checkAndInit(this);
        // Layout is designed at 1080 wide, with dp and sp scaling off and mm as the adapted unit.
        AutoSizeConfig.getInstance().setCustomFragment(true).setDesignWidthInDp(1080).getUnitsManager().setSupportDP(false).setSupportSP(false).setSupportSubunits(Subunits.MM);

        // 异步环境的错误处理
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // f3.e_2 is unwrapped to its cause. IO and interrupt errors return early, and
                // every other error is logged here without being rethrown.
                if (e instanceof UndeliverableException) {
                    e = e.getCause();
                }
                if (e instanceof IOException) {
                    return;
                }
                if (e instanceof InterruptedException) {
                    return;
                }
                Log.e("LoveApplication", "Undeliverable RxJava error", e);
            }
        });
        if (ProcessNames.isMainProcess(this)) {
            AppStatusMonitor.INSTANCE.registerCallbacks(this);
            ActivityStack.getInstance().register(this);
            NotificationPusher.INSTANCE.start();
            // The realtime channel's receiver; without it the pusher service is never started.
            PusherManager.INSTANCE.init(this);
            AudioManager.INSTANCE.init(this);
            AriaManager ariaInstance = Aria.init(this.getAppContext());
            // Downloads run in blocks (without them Aria 3.8.16 may check a finished file before its
            // last write and fail it) with one thread per task, and connects time out after 10 s.
            ariaInstance.getDownloadConfig()
                    .setUseBlock(true)//开块下载
                    .setThreadNum(1)//单任务1个线程
                    .setConnectTimeOut(10000)//连接超时
                    .setUpdateInterval(30); //设置轮训间隔
            // Retries when there is no network, with the library's own network check turned off.
            ariaInstance.getAppConfig().setNotNetRetry(true)
                    .setNetCheck(false);//修改网络检测,不进行网络检测


            UpdateManager.getInstance().init(this);
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {

                }
                @Override
                public void onAdaptAfter(Object target, Activity activity) {

                }
            });
            // Two SDK registrations whose library could not be identified from their obfuscated
            // names stay off (README, "Left out"):
            // z0.a_2.b(AppEnvironment.create(this));
            // r2.c_2.j(new AppEventHandler());
            SVGALogger.INSTANCE.setLogEnabled(true);
            HomeConfigManager.INSTANCE.scheduleWallLoad();

        }
        // Runs in every process, unlike the main-process block above; unidentified as well:
        // u6.b_2.a_5.b(this);
        // These SDKs start only after the agreement has been accepted.
        if (Prefs.getBoolean(PrefKeys.AGREE_AGREEMENT, false)) {
            SdkInitializer.init(this);
        }


    }
}
