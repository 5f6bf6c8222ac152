package zone.gardazo.gardazo;

import static org.junit.Assert.assertTrue;


import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.WindowManagerGlobal;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.Pusher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;
import server.StubServer;
import zone.gardazo.gardazo.pusher.PusherService;

/**
 * What the job tests share: the backend stand-in, a session as the login job leaves it, and waiting for the app's
 * network results (they arrive on the main looper from Rx's io threads). Robolectric keeps the app's static state
 * (UserSession's cache) from one test to the next, while prefs start empty: signIn clears that cache first.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in (once per JVM) and signs in as this phone (+86) the way a login leaves the app:
     * consent given, token stored, not a guest, the user's info fetched. Returns the token.
     */
    public static String signIn(String phone) {
        restartEventDelivery();
        restartLiveDataDelivery(UserSession.class, app.core.UnreadCountManager.class);
        forgetEarlierWindows();
        StubServer.ensureStarted();
        String token = StubServer.signIn(phone);
        UserSession.clearSession();
        Prefs.putBoolean(PrefKeys.AGREE_AGREEMENT, true);
        Prefs.putString(PrefKeys.AUTHORIZATION, token);
        Prefs.putBoolean(PrefKeys.GUEST, false);
        UserSession.fetchUserInfo();
        waitUntil(() -> UserSession.getUserInfo() != null);
        return token;
    }

    /**
     * EventBus hands main-thread events on through one handler, which keeps a flag set while its message is pending.
     * When a test ends with that message pending, Robolectric drops it with the rest of the main queue, the flag stays
     * set, and no main-thread event (Home's user-info events among them) is delivered again in this JVM. A sign-in
     * clears the flag and sends the handler a message (one too many is harmless).
     */
    private static void restartEventDelivery() {
        Handler poster = ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster");
        synchronized (poster) {
            ReflectionHelpers.setField(poster, "handlerActive", false);
            poster.sendMessage(poster.obtainMessage());
        }
    }

    /**
     * LiveData.postValue posts its delivery only when no value is pending. When a test ends before that delivery
     * runs, Robolectric drops it with the main queue, the value stays pending, and the LiveData (Home's user info
     * among them) never delivers again in this JVM. A sign-in posts the delivery of each such value.
     */
    private static void restartLiveDataDelivery(Class<?>... holders) {
        Object notSet = ReflectionHelpers.getStaticField(LiveData.class, "NOT_SET");
        Set<LiveData<?>> all = Collections.newSetFromMap(new IdentityHashMap<>());   // a second post would deliver NOT_SET
        for (Class<?> holder : holders) {
            for (Field field : holder.getDeclaredFields()) {
                if (LiveData.class.isAssignableFrom(field.getType())) all.add(ReflectionHelpers.getStaticField(field));
            }
        }
        for (LiveData<?> data : all) {
            if (ReflectionHelpers.getField(data, "mPendingData") != notSet) {
                ArchTaskExecutor.getInstance().postToMainThread(ReflectionHelpers.getField(data, "mPostValueRunnable"));
            }
        }
    }

    private static final Set<WindowManagerGlobal> windowManagers = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Robolectric gives each test a new window manager and main queue, but an earlier test's network result can still
     * arrive and dismiss that test's loading dialog. Its window then removes the sync barrier it had posted on the old
     * queue, and that token (or one the new test posted under the same number) makes the new test's layout throw.
     * A sign-in marks the earlier tests' windows as having no traversal scheduled, so closing them touches no barrier.
     */
    private static void forgetEarlierWindows() {
        WindowManagerGlobal current = WindowManagerGlobal.getInstance();
        for (WindowManagerGlobal earlier : windowManagers) {
            if (earlier == current) continue;
            synchronized (ReflectionHelpers.getField(earlier, "mLock")) {
                for (Object root : ReflectionHelpers.<List<?>>getField(earlier, "mRoots")) {
                    ReflectionHelpers.setField(root, "mTraversalScheduled", false);
                }
            }
        }
        windowManagers.add(current);
    }

    /** Signs both phones in on the stand-in, pairs them into a couple space, and signs in as the first. */
    public static String signInPaired(String phone, String partnerPhone) {
        StubServer.ensureStarted();
        StubServer.signIn(partnerPhone);
        StubServer.signIn(phone);
        StubServer.pair(phone, partnerPhone);
        return signIn(phone);
    }

    /** Starts the realtime service (as Home does) and waits until it listens on the user's channel. */
    public static void startRealtime() {
        PusherService service = Robolectric.buildService(PusherService.class).create().get();
        waitUntil(() -> ReflectionHelpers.<Pusher>getField(service, "pusher")
                .getPrivateChannel(UserSession.getPusherChannelName()).isSubscribed());
    }

    /** A request another device sends the stand-in with that session token (a partner's phone); returns the reply. */
    public static JsonObject call(String token, String method, String path, String json) {
        Request request = new Request.Builder().url(StubServer.ensureStarted() + path).header("Authorization", token)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response reply = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(reply.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network results, posted work); fails after 30 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps the view as a finger does: a touch at its middle, sent through its window (so a covered or 0x0 view
     * misses it), then runs what the tap posted. The view must lie inside its window.
     */
    public static void tap(android.view.View view) {
        android.view.View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue("outside its window: " + view, view.isShown() && x >= 0 && y >= 0
                && x < window.getWidth() && y < window.getHeight());
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Drags a finger through the view's window from the view's middle, dy pixels (up when negative), lifts it, and
     * runs what follows (a refresh layout's rebound, after which it asks for its page).
     */
    public static void drag(android.view.View view, float dy) {
        android.view.View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 110, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        settle();
    }

    /** The text of the last toast the app showed (ToastUtil's own view, or a plain toast), or null. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) toast.getView().findViewById(R.id.view_image)).getText().toString();
    }

    /** Lets pending network calls finish and runs what they posted to the main looper. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /**
     * Runs what is due on the main looper with animators ended at once: an endless animation (the home scene's, a
     * loading spinner) would otherwise post frames without end and the looper never idles.
     */
    private static void idle() {
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 0f));
        ShadowLooper.idleMainLooper();
    }
}
