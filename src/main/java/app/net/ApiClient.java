package app.net;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o5.A_2;

import retrofit2.Retrofit;

import app.ui.view.AdConfig;
import api.CoupleApi;
import api.UserApi;

public class ApiClient {

    public static volatile ApiClient instance;
    public Retrofit retrofit = null;


    public ApiClient() {
        B5.a_2 logInterceptor = new B5.a_2(new B5.a_2.b_2() {
            @Override
            public void log(String message) {
                //convert to Chinese output
                Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
                // Each backslash-u escape is replaced by its character; for example,
                // backslash-u0041 (hex 41 = 65) becomes A. After that, every remaining backslash
                // is stripped, including ones that escaped quotes.
                Matcher matcher = pattern.matcher(message);
                while (matcher.find()) {
                    char word = (char) Integer.parseInt(matcher.group(2), 16);
                    message = message.replace(matcher.group(1), word + "");
                }
                message = message.replace("\\", ""); //清除不需要字符
                x5.j_2.g().k(message, 4, null);
            }
        });
        if (AdConfig.DEBUG) { //In the debugging phase, printing request content
            logInterceptor.c(B5.a_2.a_3.BODY);
        } else {
            logInterceptor.c(B5.a_2.a_3.NONE);
        }

        //Add interceptors
        A_2 client = new A_2.a_2()
                .a(new RequestInterceptor())
                .a(logInterceptor)
                .a(new TimeSyncInterceptor())
                .a(new ErrorBodyInterceptor())
                .c();
        //Initialize Retrofit
        retrofit = new Retrofit.Builder()
                .c(AdConfig.BASE_URL)
                .g(client)
                .b(ResponseConverterFactory.create())
                .a(X6.f_2.d())
                .build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            // Double-checked locking. Because instance is volatile, the second null check sees a
            // fully built client. The lock is ErrorHandler.class and is shared with any other code
            // that locks that class.
            synchronized (ErrorHandler.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }


    public CoupleApi getUserApi() {
        // Each call builds a new proxy from the shared Retrofit instance.
        return retrofit.create(CoupleApi.class);  //Get API interface through dynamic proxy
    }

    public UserApi getLogApi() {
        return retrofit.create(UserApi.class);
    }


}
