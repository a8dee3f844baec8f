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

    /**
     * Address of a picture given by its link alone (not read from the server's JSON).
     */
    public transient String url;

    @SerializedName("avg_color")
    public String avgColor;

    @SerializedName("url_list")
    public List<String> urlList;

    @SerializedName("height")
    public int height;

    @SerializedName("width")
    public int width;

    @SerializedName("open_web_url")
    private String openWebUrl;

    @SerializedName("image_type")
    private int imageType;

    public String getUri() {
        return uri;
    }

    /**
     * An animated picture: its address (first url, else the uri) names a .gif file.
     */
    public boolean isGif() {
        String address = urlList != null && !urlList.isEmpty() ? urlList.get(0) : uri;
        if (address == null) {
            return false;
        }
        int query = address.indexOf('?');
        String path = (query >= 0 ? address.substring(0, query) : address).toLowerCase(java.util.Locale.ROOT);
        return path.endsWith(".gif");
    }

    /**
     * A picture more than three times as tall as it is wide, shown from its top rather than
     * fitted whole.
     */
    public boolean isLongImage() {
        return width > 0 && height > width * 3;
    }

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
