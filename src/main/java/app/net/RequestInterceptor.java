package app.net;

import android.text.TextUtils;

import java.io.IOException;

import app.core.PrefKeys;
import app.core.Prefs;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every request with the saved session token ("Authorization" header: the token
 * UserSession.getSessionToken() reads), unless the call names its own Authorization header.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = Prefs.getString(PrefKeys.AUTHORIZATION, "");
        if (TextUtils.isEmpty(token) || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build());
    }
}
