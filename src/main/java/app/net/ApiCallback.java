package app.net;

import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an API call. It joins the caller's disposables (may be null) on subscribe. A result
 * goes onNext → onSuccess → onResult → onResponse → handleResult, an error onError → onFailure →
 * handleError → ErrorHandler (its tips shown when showErrorTips), completion onComplete → onDone:
 * a subclass overrides whichever of these names it uses. The Observer parameters are @Nullable so
 * that Kotlin subclasses may take them as nullable or not.
 */
public abstract class ApiCallback<T> implements Observer<T> {
    private final CompositeDisposable disposables;
    private final boolean showErrorTips;

    public ApiCallback(CompositeDisposable disposables) {
        this(disposables, true);
    }

    public ApiCallback(CompositeDisposable disposables, boolean showErrorTips) {
        this.disposables = disposables;
        this.showErrorTips = showErrorTips;
    }

    @Override
    public void onSubscribe(@Nullable Disposable d) {
        if (disposables != null) disposables.add(d);
    }

    @Override
    public void onNext(@Nullable T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onResult(t);
    }

    public void onResult(T t) {
        onResponse(t);
    }

    public void onResponse(T t) {
        handleResult(t);
    }

    public void handleResult(T t) {
    }

    @Override
    public void onError(@Nullable Throwable e) {
        onFailure(e);
    }

    public void onFailure(Throwable e) {
        handleError(e);
    }

    public void handleError(Throwable e) {
        ErrorHandler.handleError(e, showErrorTips);
    }

    @Override
    public void onComplete() {
        onDone();
    }

    public void onDone() {
    }
}
