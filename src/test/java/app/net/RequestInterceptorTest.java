/*
 * Sends a real request through an OkHttp client holding only RequestInterceptor to StubServer,
 * changing the AUTHORIZATION pref between calls.
 */
package app.net;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.PrefKeys;
import app.core.Prefs;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StubServer;

import static org.junit.Assert.assertEquals;

/** The session token goes out on every call, and the backend stand-in lets a call in only with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestInterceptorTest {

    @Test
    public void callsCarryTheSessionToken() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build();
        Request userInfo = new Request.Builder().url(StubServer.ensureStarted() + "v1/user/info").build();

        // The same client and request get 200 with a signed-in session token, so the token must be
        // read from the pref each time a call is made.
        Prefs.putString(PrefKeys.AUTHORIZATION, StubServer.signIn("13800000001"));
        assertEquals(200, client.newCall(userInfo).execute().code());

        // Blanking the pref makes the next call fail with 401.
        Prefs.putString(PrefKeys.AUTHORIZATION, "");
        assertEquals(401, client.newCall(userInfo).execute().code());
    }
}
