// Stand-in for wendu.dsbridge.DWebView (JS-bridge library, not served by the registries here), written from
// the app's calls: a WebView whose page reaches registered Java objects by namespace. The page's script calls
// window._dsbridge.call("namespace.method", argStr) (no namespace: "method"), argStr being JSON
// {"data": arg, "_dscbstub": "callbackName"}. The @JavascriptInterface method (Object arg) answers at once,
// as {"code":0,"data":result}; the one taking (Object arg, CompletionHandler handler) answers later through
// window[callbackName](result). An unknown method answers {"code":-1}.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {

    private static final String TAG = "DWebView";

    private final Map<String, Object> namespaces = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "_dsbridge");
    }

    /** Registers object's @JavascriptInterface methods under namespace (null: no namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        namespaces.put(namespace == null ? "" : namespace, object);
    }

    /** The entry the page's script calls (see the top of this file); returns the JSON answer. */
    @JavascriptInterface
    public String call(String methodName, String argStr) {
        int dot = methodName.lastIndexOf('.');
        Object target = namespaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        try {
            JSONObject args = argStr == null ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            String stub = args.optString("_dscbstub", null);
            if (target == null) {
                throw new NoSuchMethodException(methodName);
            }
            Method method;
            boolean async = true;
            try {
                method = target.getClass().getMethod(name, Object.class, CompletionHandler.class);
            } catch (NoSuchMethodException e) {
                method = target.getClass().getMethod(name, Object.class);
                async = false;
            }
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                throw new NoSuchMethodException(methodName + " is not a @JavascriptInterface method");
            }
            if (!async) {
                return answer(0, method.invoke(target, data)).toString();
            }
            CompletionHandler<Object> handler = value -> {
                if (stub == null) {
                    return;
                }
                String script = "try{window." + stub + "(" + answer(0, value) + ".data);delete window." + stub
                        + ";}catch(e){}";
                main.post(() -> evaluateJavascript(script, null));
            };
            method.invoke(target, data, handler);
            return answer(0, null).toString();
        } catch (Exception e) {
            Log.e(TAG, "call " + methodName + " failed", e);
            return answer(-1, String.valueOf(e)).toString();
        }
    }

    private static JSONObject answer(int code, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("data", data == null ? "" : JSONObject.wrap(data));
        } catch (Exception e) {
            Log.e(TAG, "answer", e);
        }
        return json;
    }
}
