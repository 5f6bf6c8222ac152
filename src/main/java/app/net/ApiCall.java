package app.net;

import androidx.annotation.Nullable;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * A request that names a cacheMode (the "cacheMode" header argument of CoupleApi/UserApi): its
 * Observable and the mode. Mode 1 is a first load, which shows the loading UI; other modes (2, 3:
 * a silent reload or a pulled refresh) do not. Responses always come from the server.
 */
public class ApiCall<T> {
    private final Observable<T> observable;
    private final int cacheMode;

    public ApiCall(Observable<T> observable, int cacheMode) {
        this.observable = observable;
        this.cacheMode = cacheMode;
    }

    public Observable<T> observable() {
        return observable;
    }

    public Observable<T> getObservable() {
        return observable;
    }

    public Observable<T> toObservable() {
        return observable;
    }

    public Observable<T> request() {
        return observable;
    }

    public boolean shouldShowLoading() {
        return cacheMode == 1;
    }

    public boolean needsLoading() {
        return shouldShowLoading();
    }

    public boolean progressOption() {
        return shouldShowLoading();
    }

    public boolean getCacheMode() {
        return shouldShowLoading();
    }

    public boolean isCached() {
        return false;
    }

    public boolean isCache() {
        return isCached();
    }

    /** Builds ApiCall for interface methods declared with it, over the RxJava 2 adapter. */
    public static class Factory extends CallAdapter.Factory {
        @Nullable
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class) return null;
            Type observableType = new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{getParameterUpperBound(0, (ParameterizedType) returnType)};
                }

                public Type getRawType() {
                    return Observable.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            };
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Observable<Object>> rx = (CallAdapter<Object, Observable<Object>>) retrofit.nextCallAdapter(this, observableType, annotations);
            return new CallAdapter<Object, ApiCall<Object>>() {
                public Type responseType() {
                    return rx.responseType();
                }

                public ApiCall<Object> adapt(retrofit2.Call<Object> call) {
                    String mode = call.request().header("cacheMode");
                    return new ApiCall<>(rx.adapt(call), mode == null ? 0 : Integer.parseInt(mode));
                }
            };
        }
    }
}
