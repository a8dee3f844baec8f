// Stand-in for the lighten image library's url-list model (com.bytedance.lighten, the maker's image
// loader; no registry serves it): the candidate urls of one image, tried in order.
package com.bytedance.lighten.core.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UrlListModel {
    private final List<String> urls;

    public UrlListModel(List<String> urls) {
        this.urls = urls == null ? Collections.<String>emptyList() : new ArrayList<>(urls);
    }

    public List<String> getUrls() {
        return urls;
    }

    public boolean isEmpty() {
        return urls.isEmpty();
    }
}
