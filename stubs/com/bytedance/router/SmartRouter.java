// Stand-in for the router SDK (maker's SDK, not served by any registry): a route table filled by
// the generated com.bytedance.router.mapping.SmartRouter$$Mapping, the schemes the app answers
// to, interceptors that claim URLs (web pages, hybrid pages), and the route builder (h).
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.router.a.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SmartRouter {
    private static final String TAG = "SmartRouter";
    static final String MAPPING_CLASS = "com.bytedance.router.mapping.SmartRouter$$Mapping";

    private static Context appContext;
    private static final Map<String, String> routes = new HashMap<>();
    private static boolean mappingLoaded;
    private static final Set<String> schemes = new LinkedHashSet<>();
    private static final List<a_2> interceptors = new CopyOnWriteArrayList<>();
    private static com.bytedance.router.b.b_2 pluginCallback;

    private SmartRouter() {
    }

    /** Scheme configuration returned by {@link #a(String)}. */
    public static final class SchemeConfig {
        public SchemeConfig a(String... otherSchemes) {
            synchronized (SmartRouter.class) {
                schemes.addAll(Arrays.asList(otherSchemes));
            }
            return this;
        }
    }

    /** Initialises the router with the application context and loads the route table. */
    public static void a(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        loadMapping();
    }

    /** Sets the app's own scheme; further schemes are added on the returned config. */
    public static SchemeConfig a(String scheme) {
        synchronized (SmartRouter.class) {
            if (scheme != null && !scheme.isEmpty()) {
                schemes.add(scheme);
            }
        }
        return new SchemeConfig();
    }

    public static void a(com.bytedance.router.b.b_2 callback) {
        pluginCallback = callback;
    }

    public static com.bytedance.router.b.b_2 getPluginCallback() {
        return pluginCallback;
    }

    public static void addInterceptor(a_2 interceptor) {
        if (interceptor != null && !interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    /** Adds routes from a table (the generated one is loaded by {@link #a(Context)}). */
    public static synchronized void addMapping(IMappingInitializer initializer) {
        initializer.init(routes);
    }

    public static h buildRoute(Context context, String url) {
        return new h(context, url);
    }

    public static boolean isSchemeSupported(String scheme) {
        synchronized (SmartRouter.class) {
            return scheme != null && schemes.contains(scheme);
        }
    }

    private static synchronized void loadMapping() {
        if (mappingLoaded) {
            return;
        }
        try {
            IMappingInitializer table = (IMappingInitializer) Class.forName(MAPPING_CLASS)
                    .getDeclaredConstructor().newInstance();
            table.init(routes);
            mappingLoaded = true;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "route table " + MAPPING_CLASS + " not found", e);
        }
    }

    /** The route path of a URL: "//teen/album" for "//teen/album", "aweme://teen/album?x=1". */
    static String routePath(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        String base = query >= 0 ? url.substring(0, query) : url;
        if (base.startsWith("//")) {
            return base;
        }
        int sep = base.indexOf("://");
        if (sep > 0 && isSchemeSupported(base.substring(0, sep))) {
            return base.substring(sep + 1);
        }
        return null;
    }

    /** The Activity class name mapped to the URL's route, or null. */
    public static String resolve(String url) {
        loadMapping();
        String path = routePath(url);
        if (path == null) {
            return null;
        }
        synchronized (SmartRouter.class) {
            String target = routes.get(path);
            if (target == null && path.endsWith("/")) {
                target = routes.get(path.substring(0, path.length() - 1));
            }
            return target;
        }
    }

    /** Query parameters of a URL as string extras. */
    static Bundle queryExtras(String url) {
        Bundle bundle = new Bundle();
        int query = url == null ? -1 : url.indexOf('?');
        if (query < 0) {
            return bundle;
        }
        Uri uri = Uri.parse("router://x" + url.substring(query));
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }

    /** Opens a route: an interceptor that claims it handles it, else the mapped Activity starts. */
    static boolean open(Context context, String url, Bundle extras, int flags, int requestCode) {
        Context ctx = context != null ? context : appContext;
        b_2 routeIntent = new b_2(url, extras);
        for (a_2 interceptor : new ArrayList<>(interceptors)) {
            if (interceptor.a(routeIntent)) {
                return interceptor.a(ctx, routeIntent);
            }
        }
        Intent intent = buildIntent(ctx, url, extras);
        if (intent == null || ctx == null) {
            Log.w(TAG, "no route for " + url);
            return false;
        }
        intent.addFlags(flags);
        if (!(ctx instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && ctx instanceof android.app.Activity) {
            ((android.app.Activity) ctx).startActivityForResult(intent, requestCode);
        } else {
            ctx.startActivity(intent);
        }
        return true;
    }

    /** The Intent that opens a mapped route, with the URL's query parameters and the extras. */
    public static Intent buildIntent(Context context, String url, Bundle extras) {
        String target = resolve(url);
        Context ctx = context != null ? context : appContext;
        if (target == null || ctx == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(ctx, target);
        intent.putExtras(queryExtras(url));
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(h.ROUTE_URL, url);
        intent.putExtra(h.PARSED, true);
        return intent;
    }
}
