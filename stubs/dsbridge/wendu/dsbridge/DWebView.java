// Stand-in for DSBridge's X5 DWebView (the library is not served here): a WebView whose page calls the
// registered Java objects' @JavascriptInterface methods through window._dsbridge.call(method, argJson),
// synchronously or, with a "_dscbstub" callback name in the arguments, asynchronously.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    public static final String BRIDGE_NAME = "_dsbridge";
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        addJavascriptInterface(new Dispatcher(), BRIDGE_NAME);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Dispatcher(), BRIDGE_NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** Calls the page's handler registered under that name. */
    public void callHandler(String method, Object[] args) {
        JSONArray array = new JSONArray();
        if (args != null) for (Object arg : args) array.put(arg);
        // The page gets the name and the argument array as two arguments; the library sends one
        // JSON object holding method, callbackId and data.
        String script = "window._handleMessageFromNative&&window._handleMessageFromNative("
                + JSONObject.quote(method) + "," + array + ")";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private static Method find(Object target, String name, int arity) {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == arity
                    && m.isAnnotationPresent(JavascriptInterface.class)) return m;
        }
        return null;
    }

    /** What the page reaches as window._dsbridge. */
    public class Dispatcher {
        @JavascriptInterface
        public String call(String method, String argJson) {
            JSONObject reply = new JSONObject();
            try {
                int dot = method.lastIndexOf('.');
                Object target = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
                String name = method.substring(dot + 1);
                JSONObject arg = new JSONObject(argJson == null || argJson.isEmpty() ? "{}" : argJson);
                Object data = arg.opt("data");
                String callback = arg.optString("_dscbstub", null);
                Method m = target == null ? null : find(target, name, callback == null ? 1 : 2);
                if (m == null) {
                    reply.put("code", -1);
                    return reply.toString();
                }
                if (callback == null) {
                    reply.put("data", m.invoke(target, data));
                } else {
                    m.invoke(target, data, (CompletionHandler<Object>) value -> {
                        JSONObject answer = new JSONObject();
                        try {
                            answer.put("code", 0).put("data", value);
                        } catch (Exception ignored) {
                        }
                        // The callback stays on window after the answer; the library's complete
                        // deletes it and keeps it only for progress data.
                        String script = "window." + callback + "&&window." + callback + "(" + answer + ")";
                        mainHandler.post(() -> evaluateJavascript(script, null));
                    });
                }
                reply.put("code", 0);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    reply.put("code", -1);
                } catch (Exception ignored) {
                }
            }
            return reply.toString();
        }
    }
}
