/*
 * Asks the server for version info, turns a positive answer into an XUpdate entity and shows the
 * update prompt on the activity that is currently resumed. Lifecycle callbacks installed by init
 * track created activities and the resumed one. When no activity is resumed, the entity is parked
 * in updateEntity and shown from the next onActivityResumed. init has to run before checkUpdate,
 * because with an empty activity list showUpdateDialog drops the update without parking it.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.impl.DefaultPrompterProxyImpl;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import app.net.ApiCallback;
import app.net.DownloadAdapter;
import app.update.UpdateProcessor;
import app.update.UpdatePromptCreator;
import app.ui.view.AdConfig;
import zone.gardazo.gardazo.LoveApplication;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.common.ui.AppUpdateActivity;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.VersionEntity;

public class UpdateManager {

    public volatile static UpdateManager instance;
    /**
     * Per-store versions from the last check that reported an update; read by isLatestInStore.
     */
    public List<VersionEntity.Stores> stores;
    /**
     * Set on resume and cleared on pause, so it is non-null only while an activity is resumed.
     */
    public Activity currentActivity;
    /**
     * Pending update waiting for an activity to resume; cleared once a prompt is started.
     */
    public UpdateEntity updateEntity;
    /**
     * Activities between onCreate and onDestroy, in creation order.
     */
    public List<Activity> activities = new ArrayList<>();

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    public UpdateManager() {
    }

    /**
     * Matches the brand case-insensitively against store names and compares the first match's
     * version exactly. Example: a null brand on a device whose BRAND is 'Abc' becomes 'abc' and
     * matches a store named 'ABC'. It returns true only if that store's version equals the given
     * string. No stores, or no match, gives false.
     */
    public boolean isLatestInStore(String brand, String version) {
        if (stores == null) return false;
        if (brand == null) {
            brand = Build.BRAND;
        }
        brand = brand.toLowerCase();
        for (VersionEntity.Stores store : stores) {
            if (brand.equals(store.name.toLowerCase())) {
                return store.version.equals(version);
            }
        }
        return false;
    }

    public void checkUpdate() {
        ApiService.getInstance()
                .getLogApi()
                .getVersion(3)
                .observable /* app ApiCall.observable(), not RxJava */()
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity<VersionEntity>>(null) {
                    @Override
                    public void onResponse(BaseEntity<VersionEntity> entity) {
                        if (entity.isSuccess()) {
                            int status = entity.getData().getStatus();
                            // Only these three statuses produce an update, and -1 also makes it
                            // forced; any other status on a successful response shows the
                            // latest-version toast.
                            if (status == 2 || status == 1 || status == -1) {
                                // The first entry of the releases list becomes the download URL.
                                UpdateEntity updateEntity = new UpdateEntity()
                                        .setHasUpdate(true)
                                        .setForce(status == -1)
                                        .setVersionName(entity.getData().getLatest())
                                        .setUpdateContent(entity.getData().getDescription())
                                        .setDownloadUrl(entity.getData().getUrls().getReleases().get(0));
                                // Stores are refreshed only on this path, so a check that finds no
                                // update keeps the previous list.
                                stores = entity.getData().getStores();
                                showUpdateDialog(updateEntity);
                            } else {
                                ToastUtil.showGlobal(LoveApplication.getAppContext().getString(R.string.is_the_latest_version));
                            }
                        } else {
                            ToastUtil.showGlobal(entity.getMessage());
                        }
                    }
                });
    }

    public void init(Application application) {
        XUpdate.get().debug(AdConfig.DEBUG)
                .setIUpdateHttpService(new DownloadAdapter())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {

                    @Override
                    public void onFailure(UpdateError err) {
                        // Every update failure shows this same toast; the UpdateError details are
                        // not displayed.
                        ToastUtil.showOnMainThread(application, "更新失败，发生未知错误");
                    }
                })
                .init(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
                // A parked update is retried on every resume; showUpdateDialog clears it once a
                // prompt is built.
                if (updateEntity != null) {
                    showUpdateDialog(updateEntity);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                currentActivity = null;
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public void setStores(List<VersionEntity.Stores> stores) {
        this.stores = stores;
    }

    public void showUpdateDialog(UpdateEntity updateEntity) {
        // Nothing is shown or kept while no activity is tracked.
        if (activities.isEmpty()) {
            return;
        }
        // 仅剩一个正在关闭的页面时不处理
        Activity topActivity = activities.get(activities.size() - 1);
        if (topActivity.isFinishing() && activities.size() == 1) {
            return;
        }
        if (currentActivity != null && !currentActivity.isFinishing()) {
            // Cleared before building, so a later resume does not show the same update again.
            this.updateEntity = null;
            XUpdate.newBuild(currentActivity)
                    .updatePrompter(new UpdatePromptCreator() {
                        @Override
                        public void showPrompt(@NonNull UpdateEntity updateEntity,
                                      @NonNull UpdateProcessor updateProxy,
                                      @NonNull PromptEntity promptEntity) {
                            // The prompter opens AppUpdateActivity instead of a default dialog and
                            // passes the processor wrapped in DefaultPrompterProxyImpl.
                            AppUpdateActivity.start(currentActivity, new DefaultPrompterProxyImpl(updateProxy), updateEntity);
                        }
                    })
                    .supportBackgroundUpdate(true)
                    .build()
                    .update(updateEntity);
        } else {
            // 等页面恢复时再显示
            this.updateEntity = updateEntity;
        }
    }
}
