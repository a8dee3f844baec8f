// Stand-in for the web bridge SDK's JS bridge manager (not served by any registry), under the name
// its callers use (c_2.a is the one manager). a(module, webView) registers the module's annotated
// bridge methods (a.c_2) for that web view; a(webView) exposes the JS object "JSBridge" whose
// call(name, paramsJson, callbackId) runs the method: SYNC ones on the main thread, ASYNC ones off
// it, the parameters taken from the params by their a.f key. An answer goes back to the page as
// JSBridge._handleMessageFromApp({"__callback_id":.., "__params": result}).
package com.bytedance.sdk.bridge.js;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.b.e;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    public static final c_2 a = new c_2();

    private static final ExecutorService ASYNC = Executors.newCachedThreadPool();
    private final Map<WebView, Map<String, Object[]>> methods = new WeakHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private c_2() {
    }

    public synchronized void a(Object module, WebView webView) {
        Map<String, Object[]> forView = methods.get(webView);
        if (forView == null) {
            forView = new java.util.HashMap<>();
            methods.put(webView, forView);
        }
        for (Method m : module.getClass().getMethods()) {
            com.bytedance.sdk.bridge.a.c_2 bridge = m.getAnnotation(com.bytedance.sdk.bridge.a.c_2.class);
            if (bridge != null) {
                forView.put(bridge.a(), new Object[]{module, m});
            }
        }
    }

    public void a(final WebView webView) {
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(String name, String params, String callbackId) {
                dispatch(webView, name, params, callbackId);
            }
        }, "JSBridge");
    }

    /** Runs the bridge method the page named; false when no such method is registered. */
    public boolean dispatch(final WebView webView, String name, String params, final String callbackId) {
        final Object[] entry;
        synchronized (this) {
            Map<String, Object[]> forView = methods.get(webView);
            entry = forView == null ? null : forView.get(name);
        }
        final e context = new e() {
            @Override
            public void a(com.bytedance.sdk.bridge.b.c_2 result) {
                answer(webView, callbackId, result);
            }

            @Override
            public Activity d() {
                return activityOf(webView.getContext());
            }
        };
        if (entry == null) {
            context.a(com.bytedance.sdk.bridge.b.c_2.a.error(-2, "no bridge " + name));
            return false;
        }
        final Method method = (Method) entry[1];
        final Object[] args;
        try {
            args = arguments(method, params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params), context);
        } catch (JSONException | IllegalArgumentException ex) {
            context.a(com.bytedance.sdk.bridge.b.c_2.a.error(-3, ex.getMessage()));
            return true;
        }
        Runnable run = () -> {
            try {
                method.invoke(entry[0], args);
            } catch (Exception ex) {
                context.a(com.bytedance.sdk.bridge.b.c_2.a.error(-1, String.valueOf(ex.getCause())));
            }
        };
        String mode = method.getAnnotation(com.bytedance.sdk.bridge.a.c_2.class).c();
        if ("SYNC".equals(mode)) {
            if (Looper.myLooper() == Looper.getMainLooper()) run.run(); else main.post(run);
        } else {
            ASYNC.execute(run);
        }
        return true;
    }

    private static Object[] arguments(Method method, JSONObject params, e context) {
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            for (Annotation an : annotations[i]) {
                if (an instanceof com.bytedance.sdk.bridge.a.b_2) {
                    args[i] = context;
                } else if (an instanceof com.bytedance.sdk.bridge.a.f) {
                    com.bytedance.sdk.bridge.a.f p = (com.bytedance.sdk.bridge.a.f) an;
                    if (p.h() && !params.has(p.a())) {
                        throw new IllegalArgumentException("missing param " + p.a());
                    }
                    args[i] = value(types[i], params, p);
                }
            }
        }
        return args;
    }

    private static Object value(Class<?> type, JSONObject params, com.bytedance.sdk.bridge.a.f p) {
        String key = p.a();
        if (type == int.class) return params.optInt(key);
        if (type == long.class) return params.optLong(key);
        if (type == boolean.class) return params.optBoolean(key);
        if (type == double.class) return params.optDouble(key, 0);
        if (type == JSONObject.class) return params.optJSONObject(key);
        if (type == String.class) return params.has(key) ? params.optString(key) : p.g();
        return params.opt(key);
    }

    private void answer(final WebView webView, String callbackId, com.bytedance.sdk.bridge.b.c_2 result) {
        JSONObject message = new JSONObject();
        try {
            message.put("__callback_id", callbackId).put("__params", result.toJSON());
        } catch (JSONException ignored) {
        }
        final String js = "javascript:window.JSBridge && JSBridge._handleMessageFromApp(" + message + ")";
        main.post(() -> webView.evaluateJavascript(js, null));
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
