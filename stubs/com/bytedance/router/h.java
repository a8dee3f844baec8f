// Stand-in for the router SDK's route builder (maker's SDK, not served by any registry): collects
// the extras for a route and opens it (a(...)/withParam(...) put extras, a()/open() open). The
// static a(Intent)/b(Intent) turn an Intent that came in by URL into one with the URL's query
// parameters as extras, once.
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class h {
    static final String ROUTE_URL = "smartrouter_url";
    static final String PARSED = "smartrouter_parsed";

    private final Context context;
    private final String url;
    private final Bundle extras = new Bundle();
    private int flags;

    h(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static h a(Context context, String url) {
        return new h(context, url);
    }

    /** Whether the Intent has already been converted by {@link #a(Intent)}. */
    public static boolean b(Intent intent) {
        return intent != null && intent.getBooleanExtra(PARSED, false);
    }

    /** A copy of the Intent with its data URL's query parameters added as extras (existing extras win). */
    public static Intent a(Intent intent) {
        Intent result = new Intent(intent);
        Uri data = intent.getData();
        if (data != null) {
            Bundle fromUrl = SmartRouter.queryExtras(data.toString());
            for (String key : fromUrl.keySet()) {
                if (!result.hasExtra(key)) {
                    result.putExtra(key, fromUrl.getString(key));
                }
            }
        }
        result.putExtra(PARSED, true);
        return result;
    }

    public String getUrl() {
        return url;
    }

    public Bundle getExtras() {
        return extras;
    }

    public h a(String key, String value) { extras.putString(key, value); return this; }
    public h a(String key, int value) { extras.putInt(key, value); return this; }
    public h a(String key, long value) { extras.putLong(key, value); return this; }
    public h a(String key, boolean value) { extras.putBoolean(key, value); return this; }
    public h a(String key, Serializable value) { extras.putSerializable(key, value); return this; }
    public h a(String key, Parcelable value) { extras.putParcelable(key, value); return this; }
    public h a(String key, Bundle value) { extras.putBundle(key, value); return this; }

    public h withParam(String key, String value) { return a(key, value); }
    public h withParam(String key, int value) { return a(key, value); }
    public h withParam(String key, long value) { return a(key, value); }
    public h withParam(String key, boolean value) { return a(key, value); }
    public h withParam(String key, Serializable value) { return a(key, value); }
    public h withParam(String key, Parcelable value) { return a(key, value); }
    public h withParam(String key, Bundle value) { return a(key, value); }
    public h withSerializableParam(String key, Serializable value) { return a(key, value); }

    public h withParam(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public h addFlags(int flag) {
        flags |= flag;
        return this;
    }

    public Intent buildIntent() {
        return SmartRouter.buildIntent(context, url, extras);
    }

    /** Opens the route; false when nothing answers to it. */
    public boolean a() {
        return SmartRouter.open(context, url, extras, flags, -1);
    }

    public boolean open() {
        return a();
    }

    public boolean open(int requestCode) {
        return SmartRouter.open(context, url, extras, flags, requestCode);
    }
}
