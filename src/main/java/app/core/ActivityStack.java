/*
 * Tracks the app's activities in a list that callers fill through addActivity and removeActivity.
 * It also counts started activities through lifecycle callbacks installed by register, and those
 * callbacks never touch the list. The count shows when the app goes from no started activity to
 * one. At that moment every queued intent in pendingIntents is launched from the activity that
 * just started and is dropped from the queue. One shared instance comes from getInstance, and
 * finishAllExceptMain walks the same list to close pages.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zone.gardazo.gardazo.common.ui.AppUpdateActivity;
import zone.gardazo.gardazo.main.ui.MainActivity;

public class ActivityStack {

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it holds how many
     * activities are between onStart and onStop; zero means none are started.
     */
    public int startedCount = 0;
    /**
     * Intents waiting for the next start that follows a count of zero; each one is sent once and
     * then removed.
     */
    public List<Intent> pendingIntents = new ArrayList<>();
    public final List<Activity> activities;
    public volatile static ActivityStack instance;

    public ActivityStack() {
        activities = new ArrayList<>();
    }

    /**
     * Double-checked lazy creation: the volatile field plus the lock on the class make concurrent
     * first calls end up with one instance.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        this.activities.remove(activity);
    }

    public int getActivityCount() {
        return activities.size();
    }

    @Nullable
    public Activity getTopActivity() {
        // The most recently added activity counts as the top; an empty list gives null.
        if (!activities.isEmpty()) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Example: with A stopped the count is 0, so starting B sets fromExternal, the
                // count becomes 1 and the queue is drained through B; starting C next finds 1 and
                // sends nothing.
                boolean fromExternal = startedCount == 0;
                startedCount++;
                if (startedCount > 0 && fromExternal) {
                    Iterator<Intent> iterator = pendingIntents.iterator();
                    while (iterator.hasNext()) {
                        Intent intent = iterator.next();
                        activity.startActivity(intent);
                        // Removing through the iterator empties the queue while walking it without
                        // a ConcurrentModificationException.
                        iterator.remove();
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * 不销毁主页面和更新页面
     */
    public void finishAllExceptMain() {
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) continue;
            if (activity instanceof AppUpdateActivity) continue;
            activity.finish();
        }
    }

}
