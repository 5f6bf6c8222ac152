/*
 * Builds one shared HTTP stack: a single OkHttpClient with a fixed interceptor chain, and a
 * Retrofit on top of it that is rebuilt whenever the configured base URL changes. Callers reach it
 * through a lazily created singleton and ask it for API proxies. Interceptors run in the order
 * added, so a response is seen by ErrorBodyInterceptor and TimeSyncInterceptor before the logger
 * prints it.
 */
package app.net;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.ui.view.AdConfig;
import api.CoupleApi;
import api.UserApi;

public class ApiClient {

    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * client.
     */
    public static volatile ApiClient instance;
    public Retrofit retrofit = null;
    public OkHttpClient client;


    public ApiClient() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                //convert to Chinese output
                Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
                Matcher matcher = pattern.matcher(message);
                while (matcher.find()) {
                    char word = (char) Integer.parseInt(matcher.group(2), 16);
                    message = message.replace(matcher.group(1), word + "");
                }
                message = message.replace("\\", ""); //清除不需要字符
                Platform.get().log(message, Platform.INFO, null) /* or HttpLoggingInterceptor.Logger.DEFAULT.log(message) */;
            }
        });
        // Bodies are logged only when AdConfig.DEBUG is on; otherwise the logger prints nothing.
        if (AdConfig.DEBUG) { //In the debugging phase, printing request content
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        //Add interceptors
        client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(logInterceptor)
                .addInterceptor(new TimeSyncInterceptor())
                .addInterceptor(new ErrorBodyInterceptor())
                .build();
    }

    /** The Retrofit for the base URL set now, built again when that setting changes. */
    public synchronized Retrofit retrofit() {
        String baseUrl = AdConfig.getBaseUrl();
        // Compared as strings, so any change in AdConfig.getBaseUrl() between calls swaps in a new
        // Retrofit, while proxies created earlier keep the old one.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
        //Initialize Retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(new ApiCall.Factory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        }
        return retrofit;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ErrorHandler.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }


    public CoupleApi getUserApi() {
        // A new proxy is made on each call, so it follows the base URL current at that moment.
        return retrofit().create(CoupleApi.class);  //Get API interface through dynamic proxy
    }

    public UserApi getLogApi() {
        return retrofit().create(UserApi.class);
    }


}
