// Stand-in for the lighten image library's entry point (com.bytedance.lighten, the maker's image
// loader; no registry serves it): builds a request that Fresco, on the class path, carries out.
package com.bytedance.lighten.core;

import android.net.Uri;

import com.bytedance.lighten.core.model.UrlListModel;

import java.util.Collections;

public final class Lighten {
    private Lighten() {
    }

    public static LightenImageRequestBuilder load(UrlListModel model) {
        return new LightenImageRequestBuilder(model);
    }

    public static LightenImageRequestBuilder load(String url) {
        return new LightenImageRequestBuilder(new UrlListModel(
                url == null || url.isEmpty() ? null : Collections.singletonList(url)));
    }

    public static LightenImageRequestBuilder load(Uri uri) {
        return load(uri == null ? null : uri.toString());
    }

    /** A drawable or raw resource of the app, shown through Fresco's res:// scheme. */
    public static LightenImageRequestBuilder load(int resId) {
        return load("res:///" + resId);
    }
}
