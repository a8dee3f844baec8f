/*
 * A plain data holder whose public fields can be used directly or through the getters and setters;
 * file_cs and player_access_key have fields only. Because the class has a no-argument constructor,
 * Gson leaves a field at its default when its key is missing: null for the strings and the list, 0
 * for width, height and size. As a Serializable, it can be put whole into a Bundle or Intent, as
 * long as the list it holds is serializable too.
 */
package com.ss.android.ugc.aweme.base.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * A picture or media address as the server sends it: one uri (the storage key) and the list of
 * CDN urls that serve it, tried in order. Read from JSON by the SerializedName keys and from
 * protobuf by ADAPTER.
 */
public class UrlModel implements Serializable {

    /**
     * One shared adapter instance serves every protobuf read and write of this model.
     */
    public static final ProtoAdapter<UrlModel> ADAPTER = new ProtobufUrlStructV2Adapter();

    @SerializedName("uri")
    public String uri;
    @SerializedName("url_list")
    public List<String> urlList;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("url_key")
    public String urlKey;
    /**
     * Held in size and read by getSize; it is a long, so sizes beyond the int range fit.
     */
    @SerializedName("data_size")
    public long size;
    @SerializedName("file_hash")
    public String fileHash;
    @SerializedName("file_cs")
    public String fileCheckSum;
    @SerializedName("player_access_key")
    public String playerAccessKey;

    public UrlModel() {
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    @Override
    public String toString() {
        // Only the uri and the url list are printed; the other fields are left out.
        return "UrlModel{uri='" + uri + "', urlList=" + urlList + '}';
    }
}
