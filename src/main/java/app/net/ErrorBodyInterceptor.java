package app.net;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;

import o5.C_2;
import o5.E_2;
import o5.F_2;
import o5.x_2;
import o5.y_2;

import zone.gardazo.gardazo.entity.BaseEntity;

public class ErrorBodyInterceptor implements x_2 {
    public static Gson gson = new Gson();

    // Rebuilds the response with a new body, as the original body has already been read
    public final E_2 rebuildResponse(E_2 oldResponse, F_2 body, String strResp) {
        F_2 newBody = F_2.create(body.contentType(), strResp);
        E_2 newResponse = oldResponse.Q().b(newBody).c();
        return newResponse;
    }

    @Override
    public E_2 intercept(a_2 chain) throws IOException {
        C_2 request = chain.S();

        E_2 rawResponse = chain.a(request);
        // Responses under 400, and error responses without a body, are returned unchanged.
        if (rawResponse.g() >= 400) { // error status codes
            F_2 body = rawResponse.a(); // get the response's body
            if (body != null) {
                // The body can be read only once, so every path below must return a response built
                // from strResp.
                String strResp = body.string();
                try {
                    BaseEntity baseEntity = gson.fromJson(strResp, BaseEntity.class);
                    // An empty body makes Gson return null, so getMessage throws. That case and
                    // non-JSON bodies land in the catch and fall back to the rebuilt original.
                    if (!TextUtils.isEmpty(baseEntity.getMessage())) {
                        // pass the server's message on as a successful response with code 471
                        baseEntity.setCode(471);
                        F_2 newBody = F_2.create(y_2.g("application/json"), gson.toJson(baseEntity));
                        return rawResponse.Q().g(200).b(newBody).c();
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
