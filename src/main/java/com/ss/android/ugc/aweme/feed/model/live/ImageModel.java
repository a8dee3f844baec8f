package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Image reference. urlList may be null or empty, so callers check it before picking a URL.
 */
public class ImageModel implements Serializable {
    @SerializedName("uri")
    protected String uri;

    @SerializedName("avg_color")
    public String avgColor;

    @SerializedName("url_list")
    public List<String> urlList;

    @SerializedName("height")
    private int height;

    @SerializedName("width")
    private int width;

    @SerializedName("open_web_url")
    private String openWebUrl;

    @SerializedName("image_type")
    private int imageType;

    /**
     * Equality uses only width, height, avgColor, uri and urlList; openWebUrl and imageType are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImageModel imageModel = (ImageModel) o;
        if (this.width != imageModel.width || this.height != imageModel.height || !objectEquals(this.avgColor, imageModel.avgColor) || !objectEquals(this.uri, imageModel.uri) || !objectEquals(this.urlList, imageModel.urlList)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes exactly the fields equals compares, so equal models share a hash and work as map or
     * set keys.
     */
    @Override
    public int hashCode() {
        return hashAll(this.avgColor, this.uri, this.urlList, Integer.valueOf(this.width), Integer.valueOf(this.height));
    }

    private static boolean objectEquals(Object a, Object b) {
        // Null-safe comparison; two nulls count as equal.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Folds with 31 the same way as List.hashCode. Two null values give 1*31+0 = 31, then 31*31+0
     * = 961.
     */
    private static int hashAll(Object... values) {
        if (values == null) {
            return 0;
        }
        int result = 1;
        for (Object value : values) {
            result = (result * 31) + (value == null ? 0 : value.hashCode());
        }
        return result;
    }
}
