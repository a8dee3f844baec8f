// Stand-in for the lighten image library's loader facade (com.bytedance.lighten, the maker's image
// loader; no registry serves it): the same requests as {@link Lighten}.
package com.bytedance.lighten.core;

import com.bytedance.lighten.core.model.UrlListModel;

public final class ImageLoader {
    private ImageLoader() {
    }

    public static LightenImageRequestBuilder load(UrlListModel model) {
        return Lighten.load(model);
    }

    public static LightenImageRequestBuilder loadUrl(String url) {
        return Lighten.load(url);
    }
}
