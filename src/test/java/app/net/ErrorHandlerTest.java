package app.net;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;

import app.exception.ServerException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import zone.gardazo.gardazo.LoveApplication;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.entity.BaseEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the user is told when a call fails: a server error (5xx envelope), a time-out, an unknown error (M5: reported). */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    @Test
    public void serverErrorsAndTimeoutsTellTheUser() throws Exception {
        Context context = LoveApplication.getAppContext();
        Throwable serverError = null;
        try {
            ResponseConverterFactory.create().responseBodyConverter(BaseEntity.class, new Annotation[0], null)
                    .convert(ResponseBody.create("{\"code\":503,\"message\":\"down\"}", MediaType.get("application/json")));
            fail("a 5xx envelope is a server error");
        } catch (ServerException e) {
            serverError = e;
        }
        new ApiCallback<BaseEntity>(null, false) {
        }.onError(serverError);
        assertEquals(context.getString(R.string.err_connect_server), toldText());

        ShadowToast.reset();
        ErrorHandler.handleError(new SocketTimeoutException(), false);
        assertEquals("no tip asked for", 0, ShadowToast.shownToastCount());
        ErrorHandler.handleError(new SocketTimeoutException(), true);
        assertEquals(context.getString(R.string.err_network_timeout), toldText());
    }

    /** An error of no known kind tells the user so, and its stack trace goes to the server's app logs. */
    @Test
    public void unknownErrorsAreReported() {
        TestSupport.signIn("13800001801");
        ErrorHandler.handleError(new IllegalStateException("m5 boom"), true);
        assertEquals(LoveApplication.getAppContext().getString(R.string.err_unknown), toldText());
        TestSupport.waitUntil(() -> String.valueOf(StubServer.reportsOf("13800001801")).contains("m5 boom"));
    }

    /** The text of the toast ToastUtil shows last (its own layout). */
    private static String toldText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.view_image)).getText().toString();
    }
}
