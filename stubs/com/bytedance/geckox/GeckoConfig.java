// Stand-in for the offline-package SDK's configuration (com.bytedance.geckox.GeckoConfig): where
// the update server is (a setting: the app's host), the access keys asked for, the directories
// packages are kept and downloaded in, and the fetcher that talks to the server.
package com.bytedance.geckox;

import android.content.Context;

import com.bytedance.geckox.net.Fetcher;
import com.bytedance.geckox.net.OkHttpFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeckoConfig {
    private final String host;
    private final File rootDir;
    private final File cacheDir;
    private final List<String> accessKeys;
    private final Fetcher fetcher;
    private final String appVersion;

    private GeckoConfig(Builder b) {
        host = b.host.endsWith("/") ? b.host : b.host + "/";
        rootDir = b.rootDir;
        cacheDir = b.cacheDir != null ? b.cacheDir : new File(b.context.getCacheDir(), "gecko_download");
        accessKeys = b.accessKeys;
        fetcher = b.fetcher != null ? b.fetcher : new OkHttpFetcher();
        appVersion = b.appVersion;
    }

    public String getHost() {
        return host;
    }

    public File getRootDir() {
        return rootDir;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public List<String> getAccessKeys() {
        return accessKeys;
    }

    public Fetcher getFetcher() {
        return fetcher;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public static class Builder {
        private final Context context;
        private String host;
        private File rootDir;
        private File cacheDir;
        private final List<String> accessKeys = new ArrayList<>();
        private Fetcher fetcher;
        private String appVersion = "";

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder rootDir(File rootDir) {
            this.rootDir = rootDir;
            return this;
        }

        public Builder cacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder accessKeys(String... keys) {
            accessKeys.addAll(Arrays.asList(keys));
            return this;
        }

        public Builder fetcher(Fetcher fetcher) {
            this.fetcher = fetcher;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public GeckoConfig build() {
            if (host == null || rootDir == null) {
                throw new IllegalArgumentException("host and rootDir are required");
            }
            return new GeckoConfig(this);
        }
    }
}
