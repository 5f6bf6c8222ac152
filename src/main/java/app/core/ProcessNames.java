/*
 * Finds the name of the running process by trying several sources in turn and caches the first
 * non-empty answer, so isMainProcess can compare it with the package name. The class also offers
 * small checks: whether a package is installed, whether an intent resolves to an activity, and
 * whether the caller runs on the main looper's thread.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public class ProcessNames {
    public static final String TAG = "d";
    /**
     * Filled by getProcessName; a null or empty value makes the next call search again.
     */
    public static String cachedProcessName;

    /**
     * Calls the hidden static ActivityThread.currentProcessName through reflection; any failure,
     * including a missing method, is printed and yields null.
     */
    public static String getProcessNameFromActivityThread() {
        String processName = null;
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return processName;
    }

    public static String getProcessNameFromApplication() {
        // Application.getProcessName exists only from API 28 (P); older versions get null, so the
        // next source is tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    public static String getProcessNameFromCmdline() {
        BufferedReader cmdlineReader = null;
        try {
            // /proc/<pid>/cmdline holds the arguments separated by NUL bytes, the first being the
            // process name; ISO-8859-1 maps each byte to exactly one char.
            cmdlineReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // The loop stops at a NUL (0) or at end of stream (-1), so for 'app:x' followed by NUL
            // and more arguments only 'app:x' is kept.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Exception e) {
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Order: cache, Application API, reflection, cmdline file, then ActivityManager; each step
     * writes into the cache field, so an empty result is overwritten by the next source.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            Log.d(TAG, "get processName from Cache = " + cachedProcessName);
            return cachedProcessName;
        }
        cachedProcessName = getProcessNameFromApplication();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            Log.d(TAG, "get processName from Application = " + cachedProcessName);
            return cachedProcessName;
        }
        cachedProcessName = getProcessNameFromActivityThread();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            Log.d(TAG, "get processName from ActivityThread = " + cachedProcessName);
            return cachedProcessName;
        }
        cachedProcessName = getProcessNameFromCmdline();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            Log.d(TAG, "get processName from File = " + cachedProcessName);
            return cachedProcessName;
        }
        // Last source; its result is cached and returned as it is, including null when no
        // ActivityManager is available.
        cachedProcessName = getProcessNameFromActivityManager(context);
        Log.d(TAG, "get processName from ActivityManager = " + cachedProcessName);
        return cachedProcessName;
    }

    public static String getProcessNameFromActivityManager(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) return null;
        // Polls the running-process list every 100 ms until an entry with this pid and a non-empty
        // name appears; the call does not return before then, and an interrupt only prints its
        // trace and keeps polling.
        while (true) {
            String processName = null;
            List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name, a NameNotFoundException, or a null info all give false.
        if (TextUtils.isEmpty(packageName)) return false;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT, the set an
        // implicit startActivity considers.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * 当前线程是否是主线程
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) return false;
        String packageName = context.getApplicationContext().getPackageName();
        String processName = getProcessName(context);
        // Exact string match: a process named with a suffix such as 'pkg:push' gives false, as
        // does a null context.
        return packageName.equals(processName);
    }

}
