/*
 * Supplies reusable RxJava pieces. Two transformers show and hide a view's progress indicators
 * around a subscription, and one moves work to the io scheduler and results to the main thread.
 * There is also an Observable that runs a cancellable blocking task and a retryWhen handler that
 * retries after a fixed delay. The view-bound transformers hold the view weakly and skip the UI
 * call once the view has been collected.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.error.AbortedException;
import app.error.CancelledException;
import app.error.RejectedException;
import app.error.UploadException;
import zone.gardazo.gardazo.base.BaseView;

/**
 * 常用Rx转换器
 */
public class RxTransformers {

    /**
     * 显示默认进度条对话框
     */
    public static <T> ObservableTransformer<T, T> withProgressDialog(final BaseView observable) {
        return withProgressDialog(observable, true);
    }

    /**
     * withDialog gates only the show on subscribe; doFinally dismisses on completion, error or
     * disposal whenever the view is still reachable, even when no dialog was shown.
     */
    public static <T> ObservableTransformer<T, T> withProgressDialog(final BaseView observable, final boolean withDialog) {
        // The weak reference keeps a long-running stream from holding the view alive.
        final WeakReference<BaseView> weakReference = new WeakReference<>(observable);
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .doOnSubscribe(consumer -> {
                            BaseView baseView = weakReference.get();
                            if (baseView != null && withDialog) {
                                baseView.showProgressDialog();
                            }
                        })
                        .doFinally(() -> {
                            BaseView baseView = weakReference.get();
                            if (baseView != null) {
                                baseView.dismissProgressDialog();
                            }
                        });
            }
        };
    }

    /**
     * 显示列表刷新进度条
     */
    public static <T> ObservableTransformer<T, T> withRefreshLoading(final BaseView observable, final boolean isPullRefresh) {
        // Same pattern as withProgressDialog: isPullRefresh gates only showRefreshLayoutLoading,
        // while hideRefreshLayoutLoading always runs at the end.
        final WeakReference<BaseView> weakReference = new WeakReference<>(observable);
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .doOnSubscribe(consumer -> {
                            BaseView baseView = weakReference.get();
                            if (baseView != null && isPullRefresh) {
                                baseView.showRefreshLayoutLoading();
                            }
                        })
                        .doFinally(() -> {
                            BaseView baseView = weakReference.get();
                            if (baseView != null) {
                                baseView.hideRefreshLayoutLoading();
                            }
                        });
            }
        };
    }

    public static <T> ObservableTransformer<T, T> asyncTransform() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The true flag delays an error until items already queued for the main thread are
                // delivered, instead of letting it cut ahead of them.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread(), true);
            }
        };
    }


    /**
     * Runs task.call synchronously on the subscribing thread, once per subscription, and hands
     * itself to the observer as the Disposable so that dispose reaches task.cancel.
     */
    public static class CancellableObservable<T> extends Observable<T> implements Disposable {

        public Task<T> task;
        /**
         * volatile because dispose may run on another thread while call is blocking; the emitting
         * thread rereads it before each event.
         */
        public volatile boolean disposed = false;
        public boolean completed = false;

        public CancellableObservable(Task<T> task) {
            this.task = task;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            observer.onSubscribe(this);
            try {
                // dispose does not interrupt this thread; only the task's own cancel can end call
                // early.
                T result = task.call();
                // The result, completion and errors are each delivered only while the stream is
                // not disposed.
                if (!disposed) {
                    observer.onNext(result);
                }
                if (!disposed) {
                    completed = true;
                    observer.onComplete();
                }
            } catch (Exception e) {
                Exceptions.throwIfFatal(e);
                // An exception after completed was set comes from onComplete itself. It goes to
                // RxJavaPlugins.onError instead of onError, so the observer never gets two terminal events.
                if (completed) {
                    RxJavaPlugins.onError(e);
                } else if (!disposed) {
                    try {
                        observer.onError(e);
                    } catch (Throwable t) {
                        Exceptions.throwIfFatal(t);
                        // When onError itself throws, both failures go to the global handler
                        // together.
                        RxJavaPlugins.onError(new CompositeException(e, t));
                    }
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            // The flag is set before cancel, so any result the task still returns is dropped.
            disposed = true;
            task.cancel();
        }

        public interface Task<T> {

            /**
             * Unchecked exceptions from call are caught by the same catch block as these checked
             * ones.
             */
            T call() throws VideoCompressor.CompressException, VideoCompressor.NoVideoStreamException, FfprobeRunner.ProbeException, UploadException, ClientException, ServiceException;

            void cancel();
        }
    }


    /**
     * 在遇到异常时延时重试请求
     */
    public static class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

        /**
         * -1 means no limit; any other value caps how many delayed retries this instance grants.
         */
        public final int maxRetries;
        /**
         * Delay before each retry, in milliseconds.
         */
        public final int retryDelay;
        /**
         * Counts retries over the whole life of the instance and is never reset, so a reused
         * instance starts from the count left by earlier streams.
         */
        public int retryCount;

        public RetryWithDelay(int maxRetries, int retryDelay) {
            this.maxRetries = maxRetries;
            this.retryDelay = retryDelay;
        }

        @Override
        public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
            return attempts
                    .flatMap(new Function<Throwable, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // 不在继续重试的情况
                            if (throwable instanceof AbortedException ||
                                    throwable instanceof CancelledException ||
                                    throwable instanceof RejectedException) {
                                return Observable.error(throwable);
                            } else if (maxRetries == -1 || retryCount < maxRetries) {
                                retryCount += 1;
                                return Observable.timer(retryDelay, TimeUnit.MILLISECONDS);
                            } else {    // 重试结束
                                return Observable.error(throwable);
                            }
                        }
                    });
        }
    }

}
