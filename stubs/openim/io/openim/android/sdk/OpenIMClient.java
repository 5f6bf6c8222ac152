// Stand-in for the OpenIM SDK (not served here; the real core is native): logs in to the IM service of the backend
// stand-in (InitConfig.apiAddr) over HTTP and keeps the messages this client made, as the SDK's local store would.
package io.openim.android.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnConnListener;
import io.openim.android.sdk.manager.MessageManager;
import io.openim.android.sdk.manager.UserInfoManager;
import io.openim.android.sdk.models.InitConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OpenIMClient {
    private static final OpenIMClient INSTANCE = new OpenIMClient();
    public static final Gson GSON = new Gson();
    private final OkHttpClient http = new OkHttpClient();
    public final MessageManager messageManager = new MessageManager(this);
    public final UserInfoManager userInfoManager = new UserInfoManager();
    private InitConfig config;
    private OnConnListener connListener;
    private volatile int loginStatus = 1;
    private volatile String userID;
    private volatile String token;

    public static OpenIMClient getInstance() {
        return INSTANCE;
    }

    /** 1 logged out, 2 logging in, 3 logged in. */
    public int getLoginStatus() {
        return loginStatus;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * Only keeps the config and listener and answers true, with the application unused and nothing
     * started, whereas the SDK's initSDK sets up its core here.
     */
    public boolean initSDK(Application application, InitConfig config, OnConnListener listener) {
        this.config = config;
        this.connListener = listener;
        return true;
    }

    public void login(OnBase<String> callback, String userID, String token) {
        loginStatus = 2;
        if (connListener != null) connListener.onConnecting();
        run(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("userID", userID);
                body.addProperty("token", token);
                post("/auth/login", body, token);
                this.userID = userID;
                this.token = token;
                loginStatus = 3;
                callback.onSuccess("");
                if (connListener != null) connListener.onConnectSuccess();
                messageManager.startReceiving();
            } catch (ImException e) {
                loginStatus = 1;
                callback.onError(e.code, e.getMessage());
                if (connListener != null) connListener.onConnectFailed(e.code, e.getMessage());
            }
        });
    }

    /**
     * Clears the session at once and answers on the caller's thread without asking the IM service,
     * while the SDK logs out through its core and answers later; the connection listener hears
     * nothing here.
     */
    public void logout(OnBase<String> callback) {
        loginStatus = 1;
        userID = null;
        token = null;
        messageManager.stopReceiving();
        if (callback != null) callback.onSuccess("");
    }

    public void run(Runnable r) {
        Thread t = new Thread(r, "openim");
        t.setDaemon(true);
        t.start();
    }

    /** POSTs to the IM service and answers the "data" of its {code, message, data} reply. */
    public com.google.gson.JsonElement post(String path, Object body) throws ImException {
        return post(path, body, token);
    }

    private com.google.gson.JsonElement post(String path, Object body, String token) throws ImException {
        if (config == null) throw new ImException(10001, "SDK not initialised");
        Request.Builder request = new Request.Builder().url(config.apiAddr + path)
                .post(RequestBody.create(GSON.toJson(body), MediaType.get("application/json")));
        if (token != null) request.header("token", token);
        try (Response response = http.newCall(request.build()).execute()) {
            JsonObject reply = GSON.fromJson(response.body().string(), JsonObject.class);
            int code = reply.has("code") ? reply.get("code").getAsInt() : response.code();
            if (!response.isSuccessful() || code != 0 && code != 200) {
                String message = reply.has("message") ? reply.get("message").getAsString() : response.message();
                // told on the main thread, so that what the listener does can't keep this call from reporting its failure
                if (response.code() == 401 && connListener != null) {
                    new Handler(Looper.getMainLooper()).post(connListener::onUserTokenExpired);
                }
                throw new ImException(code, message);
            }
            return reply.get("data");
        } catch (IOException e) {
            throw new ImException(10002, String.valueOf(e.getMessage()));
        }
    }

    /** A failed IM call. */
    public static class ImException extends Exception {
        public final int code;

        public ImException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
