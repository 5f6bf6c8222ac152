/*
 * Rewrites HTTP error responses: for status 400 and above it reads the body, and when that parses
 * into a BaseEntity with a message, replaces the response with a 200 whose JSON body carries the
 * message under code 471; otherwise it returns the same body text in a rebuilt response.
 */
package app.net;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import zone.gardazo.gardazo.entity.BaseEntity;

public class ErrorBodyInterceptor implements Interceptor {
    public static Gson gson = new Gson();

    // Rebuilds the response with a new body, as the original body has already been read
    public final Response rebuildResponse(Response oldResponse, ResponseBody body, String strResp) {
        // Needed because body.string() consumes the stream; the text is wrapped in a new body with
        // the old content type.
        ResponseBody newBody = ResponseBody.create(body.contentType(), strResp);
        Response newResponse = oldResponse.newBuilder().body(newBody).build();
        return newResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response rawResponse = chain.proceed(request);
        if (rawResponse.code() >= 400) { // error status codes
            ResponseBody body = rawResponse.body(); // get the response's body
            if (body != null) {
                // Reads the whole body into memory and closes it, so every path below must return
                // a response with a fresh body.
                String strResp = body.string();
                try {
                    // An empty body makes Gson return null, so getMessage throws and the catch
                    // falls through to returning the raw text.
                    BaseEntity baseEntity = gson.fromJson(strResp, BaseEntity.class);
                    if (!TextUtils.isEmpty(baseEntity.getMessage())) {
                        // pass the server's message on as a successful response with code 471
                        baseEntity.setCode(471);
                        ResponseBody newBody = ResponseBody.create(MediaType.get("application/json"), gson.toJson(baseEntity));
                        // Status 200 lets the response pass as a success, leaving code 471 in the
                        // body for later layers to act on.
                        return rawResponse.newBuilder().code(200).body(newBody).build();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return rebuildResponse(rawResponse, body, strResp);
            }
        }
        return rawResponse;
    }
}
