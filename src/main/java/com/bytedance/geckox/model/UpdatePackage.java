/*
 * Gson model of one entry in the update server's answer, with fallbacks for parts the answer may
 * leave out. Gson fills fields by their serialized names; the access key is set afterwards through
 * setAccessKey because the answer groups packages under their key. Content holds the full package,
 * an optional patch and a Strategy, and getFullPackage and getPatch read it so callers need not
 * check for a missing content block themselves.
 */
package com.bytedance.geckox.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One channel's package the server offers: which channel, which version, where to fetch it. */
public class UpdatePackage {
    @SerializedName("access_key")
    private String accessKey;
    private final String channel;
    @SerializedName("package_version")
    private final long version;
    private final String url;
    @SerializedName("group_name")
    private String groupName;
    /** 0: a zip archive unpacked into the channel's version directory; 1: one single file. */
    @SerializedName("package_type")
    private int packageType;
    /**
     * Null when the answer carries no content object; getFullPackage and getPatch handle that
     * case.
     */
    private Content content;

    public UpdatePackage(String accessKey, String channel, long version, String url) {
        this.accessKey = accessKey;
        this.channel = channel;
        this.version = version;
        this.url = url;
    }

    /** The answer lists packages under their access key; the check sets it on each. */
    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getChannel() {
        return channel;
    }

    public long getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getPackageType() {
        return packageType;
    }

    public Content getContent() {
        return content;
    }

    /** The full package of this version; without one, the package's plain url with no checksum. */
    public Package getFullPackage() {
        // Both the content block and its package entry must be present for the server's full
        // package to be used.
        if (content != null && content.fullPackage != null) {
            return content.fullPackage;
        }
        // Fallback from the top-level url: url "u" gives Package(0, [u], null, 0), and a null url
        // gives a null url list.
        return new Package(0, url == null ? null : java.util.Collections.singletonList(url), null, 0);
    }

    /** The patch from the installed version to this one; null when the server offers none. */
    public Package getPatch() {
        // Null both when content is absent and when content carries no patch.
        return content == null ? null : content.patch;
    }

    /** What the server offers for this version: the full package, a patch, the update strategy. */
    public static class Content {
        @SerializedName("package")
        private Package fullPackage;
        private Package patch;
        @SerializedName("strategies")
        private Strategy strategy;

        public Strategy getStrategy() {
            return strategy;
        }
    }

    /** One downloadable file: its id, the urls to try in order, its md5 and length. */
    public static class Package {
        /**
         * Gson fills these from the answer; the constructor serves the fallback built in
         * getFullPackage.
         */
        private long id;
        @SerializedName("url_list")
        private List<String> urlList;
        private String md5;
        private long length;

        public Package(long id, List<String> urlList, String md5, long length) {
            this.id = id;
            this.urlList = urlList;
            this.md5 = md5;
            this.length = length;
        }

        public long getId() {
            return id;
        }

        public List<String> getUrlList() {
            return urlList;
        }

        public String getMd5() {
            return md5;
        }

        public long getLength() {
            return length;
        }
    }

    /** How to update: deleteIfFail 1 removes the channel's local files when the download fails. */
    public static class Strategy {
        @SerializedName("del_if_download_failed")
        private int deleteIfFail;

        public int getDeleteIfFail() {
            return deleteIfFail;
        }
    }

    @Override
    public String toString() {
        // Prints only channel and version, e.g. UpdatePackage{channel=c, version=5}.
        return "UpdatePackage{channel=" + channel + ", version=" + version + "}";
    }
}
