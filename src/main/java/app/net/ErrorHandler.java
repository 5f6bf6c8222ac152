/*
 * Turns a failure from a request or upload into user feedback: handleError matches the throwable's
 * type in a fixed order and shows a toast, hands API messages to ApiMessageHandler, posts a
 * forced-update event, or resets navigation when no space is bound. Types that match none of the
 * branches also get a stack-trace upload through reportError. isNetworkError groups the network
 * types used by the first two branches so that a wrapped cause can be classified the same way.
 */
package app.net;

import app.core.ActivityStack;
import app.core.ApiMessageHandler;
import app.core.RxTransformers;
import app.core.ToastUtil;
import app.core.UserSession;
import app.exception.ApiMessageException;
import app.exception.ForceUpdateException;
import app.exception.ServerException;
import app.exception.SpaceNotBoundException;
import api.ApiService;

import android.net.ParseException;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.alibaba.sdk.android.oss.ClientException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

import zone.gardazo.gardazo.LoveApplication;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.ForceUpdateEntity;
import zone.gardazo.gardazo.entity.LogEntity;
import zone.gardazo.gardazo.entity.NewVersionEvent;

/**
 * Server error handler
 */
public class ErrorHandler {

    // Handle server error
    public static void handleError(Throwable throwable, boolean showTips) {
        // Connection failures, including any HttpException, get the generic network toast;
        // showTips suppresses this, the timeout toast and the upload-network toast only.
        if (throwable instanceof UnknownHostException || throwable instanceof SSLException
                || throwable instanceof HttpException
                || throwable instanceof SocketException) {
            if (showTips) ToastUtil.showOnMainThread(LoveApplication.getAppContext(), LoveApplication.getAppContext().getString(R.string.err_network));
        } else if (throwable instanceof SocketTimeoutException
                || throwable instanceof ConnectTimeoutException) {
            if (showTips) ToastUtil.showOnMainThread(LoveApplication.getAppContext(), LoveApplication.getAppContext().getString(R.string.err_network_timeout));
        } else if (throwable instanceof ClientException && isNetworkError(throwable.getCause())) { //OSS network error
            if (showTips) ToastUtil.showOnMainThread(LoveApplication.getAppContext(), LoveApplication.getAppContext().getString(R.string.err_network));
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException || throwable instanceof MalformedJsonException) { // solve response parser errors
            // Parse, null-pointer and server errors always show their toast, whatever showTips
            // says.
            ToastUtil.showOnMainThread(LoveApplication.getAppContext(), LoveApplication.getAppContext().getString(R.string.err_response_parse));
        } else if (throwable instanceof NullPointerException) {
            ToastUtil.showOnMainThread(LoveApplication.getAppContext(), LoveApplication.getAppContext().getString(R.string.err_null));
        } else if (throwable instanceof ServerException) {
            ToastUtil.showOnMainThread(LoveApplication.getAppContext(),
                    LoveApplication.getAppContext().getString(R.string.err_connect_server));
        } else if (throwable instanceof ApiMessageException) {
            // ApiMessageHandler always receives a string: an exception without a message yields an
            // empty one.
            String msg = (throwable.getMessage() == null) ? "" : throwable.getMessage();
            ApiMessageHandler.Companion.handleMessage(msg);
        } else if (throwable instanceof ForceUpdateException) {
            //undergo compulsory upgrade
            ForceUpdateEntity forceUpdateEntity = ((ForceUpdateException) throwable).getForceUpdateEntity();
            // With update details, a sticky event is posted so a subscriber that registers later
            // still receives the forced update; without them the exception message is shown
            // instead.
            if (forceUpdateEntity != null) {
                UpdateEntity updateEntity = new UpdateEntity()
                        .setHasUpdate(true)
                        .setForce(true)
                        .setVersionName(forceUpdateEntity.getNew_version())
                        .setUpdateContent(forceUpdateEntity.getDescription())
                        .setDownloadUrl(forceUpdateEntity.getDownload_url());
                NewVersionEvent onlineEvent = new NewVersionEvent(updateEntity);
                EventBus.getDefault().postSticky(onlineEvent);
            } else {
                ToastUtil.showOnMainThread(LoveApplication.getAppContext(), throwable.getMessage());
            }
        } else if (throwable instanceof SpaceNotBoundException) {
            //undergo not bound space
            ActivityStack.getInstance().finishAllExceptMain();
            // Runs after every activity except the main one has been closed; the settings are
            // fetched again before the fixed notice is shown.
            UserSession.fetchSettingConfig();
            ToastUtil.showOnMainThread(LoveApplication.getAppContext(), "空间未绑定");
        } else {
            ToastUtil.showOnMainThread(LoveApplication.getAppContext(), LoveApplication.getAppContext().getString(R.string.err_unknown));
            // Only this fallback branch uploads the error, after the toast has been queued.
            reportError(throwable);
        }

    }

    /**
     * True for the union of types the first two handleError branches match; handleError applies it
     * to a ClientException's cause, and a null cause gives false.
     */
    public static boolean isNetworkError(Throwable throwable) {
        return throwable instanceof UnknownHostException || throwable instanceof SSLException
                || throwable instanceof HttpException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof ConnectTimeoutException
                || throwable instanceof SocketException;
    }

    /**
     * Report unknown errors to the service side
     */
    public static void reportError(Throwable throwable) {
        // Sends the stack trace text as a LogEntity and subscribes with an observer that ignores
        // every result, so a failed upload shows nothing and does not feed back into handleError.
        ApiService.getInstance().getLogApi()
                .uploadAppLogs(new LogEntity(Log.getStackTraceString(throwable)))
                .compose(RxTransformers.asyncTransform())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseEntity entity) {
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
