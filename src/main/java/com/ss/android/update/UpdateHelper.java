/*
 * Central update state, kept in a lazily created singleton. checkUpdate runs checkNow on a single
 * background thread, apply stores the parsed answer in volatile fields, and notifyStatus posts the
 * outcome to every registered listener on the main thread; other classes read that answer through
 * the getters. startDownload queues work on the same thread, so a download waits behind a running
 * check. download streams to a .part file, renames it to a per-version apk in the cache directory
 * and records it as readyApk, which installApk hands to the system installer. App identity and the
 * cache directory come from the model of the IUpdateConfig service.
 */
package com.ss.android.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.app.common.context.api.AppCommonContext;
import com.bytedance.ultraman.ky.retrofit.KyRetrofit;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update flow's state and work: asks the server's update check (path {@link #CHECK_PATH} on
 * the app's API host) whether a version newer than this one exists, keeps what it answered,
 * downloads the apk and hands it to the installer. Listeners hear the outcome on the main thread.
 */
public class UpdateHelper {

    public static final String CHECK_PATH = "ky/app/v1/update/check/";
    /**
     * Values passed to onUpdateStatusChanged; only checkUpdate's background task and
     * showUpdateAvailDialog send them.
     */
    public static final int STATUS_UPDATE_AVAILABLE = 1;
    public static final int STATUS_NO_UPDATE = -1;
    public static final int STATUS_ERROR = -2;

    private static final String TAG = "UpdateHelper";
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile UpdateHelper instance;

    public static UpdateHelper getInstance() {
        if (instance == null) {
            synchronized (UpdateHelper.class) {
                if (instance == null) {
                    instance = new UpdateHelper();
                }
            }
        }
        return instance;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker runs checks and downloads in submission order, never two at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Copy-on-write so the main thread can iterate while listeners are added or removed from other
     * threads; adding the same listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<OnUpdateStatusChangedListener> listeners = new CopyOnWriteArraySet<>();
    private OkHttpClient client;

    /** What the last successful check answered. */
    private volatile boolean checked;
    private volatile boolean hasUpdate;
    private volatile int versionCode;
    private volatile String versionName = "";
    private volatile String title = "";
    private volatile String whatsNew = "";
    private volatile String buttonText = "";
    private volatile String downloadUrl = "";
    private volatile boolean forceUpdate;
    private volatile int latency;
    private volatile boolean preDownload;
    /**
     * Starts as true, so isRealCurrentVersionOut reuses a stored answer until told otherwise.
     */
    private volatile boolean useCachedResult = true;

    /**
     * Set by startDownload before the work is queued, and cleared when the download ends or
     * cancelDownload runs.
     */
    private volatile boolean downloading;
    private volatile boolean downloadCancelled;
    /**
     * Set only after a complete download is renamed into place; apply clears it when the version
     * code changes.
     */
    private volatile File readyApk;
    private volatile boolean readyFromPreDownload;
    private volatile int downloadedBytes;
    /**
     * Holds (int) contentLength, which is -1 when the server sends no length and 0 before any
     * download.
     */
    private volatile int downloadTotal;

    UpdateHelper() {
    }

    private OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static AppCommonContext appContext() {
        IUpdateConfig config = ServiceManager.getService(IUpdateConfig.class);
        // A missing service, model or context at any step yields null, which callers treat as not
        // configured.
        UpdateConfigModel model = config != null ? config.getUpdateConfig() : null;
        return model != null ? model.getAppCommonContext() : null;
    }

    /** This app's version code as the host app reports it (0 when it is not configured). */
    public int getCurrentVersionCode() {
        AppCommonContext context = appContext();
        return context != null ? context.getUpdateVersionCode() : 0;
    }

    // ---- checking ----

    /** Registers listener and checks in the background; the outcome goes to every listener. */
    public void checkUpdate(OnUpdateStatusChangedListener listener, boolean isAutoCheck) {
        if (listener != null) {
            // The listener stays registered after the check, so it also hears later status and
            // download callbacks until removeListener or exitUpdate.
            listeners.add(listener);
        }
        executor.execute(() -> {
            int status;
            try {
                // Any exception, whether from the network or from parsing, becomes STATUS_ERROR
                // instead of escaping the executor.
                status = checkNow() ? STATUS_UPDATE_AVAILABLE : STATUS_NO_UPDATE;
            } catch (Exception e) {
                Log.w(TAG, "update check failed (auto=" + isAutoCheck + ")", e);
                status = STATUS_ERROR;
            }
            // Posted to the main thread, and every listener hears it, not only the one passed in.
            notifyStatus(status);
        });
    }

    /**
     * Asks the server (blocking) and keeps its answer. Returns whether a newer version exists.
     * Throws when the server can't be reached or answers an error.
     */
    public boolean checkNow() throws Exception {
        // Blocks on the network, so it must run off the main thread, where Android forbids network
        // calls.
        int current = getCurrentVersionCode();
        HttpUrl base = HttpUrl.parse(KyRetrofit.getHost());
        if (base == null) {
            throw new IllegalStateException("no API host");
        }
        // The path is resolved against the API host and carries this app's version, e.g.
        // version_code=120. aid and channel follow only when an app context is configured.
        HttpUrl.Builder url = base.newBuilder(CHECK_PATH).addQueryParameter("version_code", String.valueOf(current));
        AppCommonContext context = appContext();
        if (context != null) {
            url.addQueryParameter("aid", String.valueOf(context.getAid()));
            url.addQueryParameter("channel", context.getChannel());
        }
        // try-with-resources closes the response on every path, including the throws below.
        try (Response response = client().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("update check answered HTTP " + response.code());
            }
            JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
            // A non-zero status_code in a successful HTTP response still counts as failure; a
            // missing status_code counts as 0.
            if (intOf(json, "status_code", 0) != 0) {
                throw new IllegalStateException("update check answered status " + intOf(json, "status_code", 0));
            }
            // Only a fully successful answer reaches apply, so a failed check leaves the previous
            // answer in place.
            apply(json, current);
            return hasUpdate;
        }
    }

    /** Keeps the check's answer; an update counts only when its version is newer than current. */
    void apply(JsonObject json, int current) {
        // A new version code makes any downloaded apk stale, so the old readyApk is dropped;
        // apkFile also names the file by version.
        int previousVersionCode = versionCode;
        versionCode = intOf(json, "version_code", 0);
        if (versionCode != previousVersionCode) {
            readyApk = null;
            readyFromPreDownload = false;
        }
        // Example: with current 120, has_update 1 and version_code 125 is an update, while
        // version_code 120 or a has_update other than 1 is not.
        hasUpdate = intOf(json, "has_update", 0) == 1 && versionCode > current;
        versionName = stringOf(json, "version_name");
        title = stringOf(json, "title");
        whatsNew = parseWhatsNew(stringOf(json, "whats_new"));
        buttonText = stringOf(json, "button_text");
        downloadUrl = stringOf(json, "download_url");
        // A force flag without an actual update is ignored, and a negative latency becomes 0.
        forceUpdate = hasUpdate && intOf(json, "force_update", 0) == 1;
        latency = Math.max(0, intOf(json, "latency", 0));
        preDownload = intOf(json, "pre_download", 0) == 1;
        // Set after the fields, and it stays true from the first successful check on.
        checked = true;
    }

    private static int intOf(JsonObject json, String key, int fallback) {
        JsonElement e = json.get(key);
        try {
            // A missing, null or non-numeric value yields the fallback, since getAsInt throws for
            // those and the catch takes any RuntimeException.
            return e == null || e.isJsonNull() ? fallback : e.getAsInt();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    private static String stringOf(JsonObject json, String key) {
        JsonElement e = json.get(key);
        // A missing or JSON-null value becomes an empty string, so the text getters never return
        // null.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The server writes the lines of "what's new" with literal "\n" or ";" between them. */
    public static String parseWhatsNew(String whatsNew) {
        if (TextUtils.isEmpty(whatsNew)) {
            return "";
        }
        // Example: "Faster;New icons" becomes two lines, and a backslash-n pair written as text
        // also becomes a line break.
        return whatsNew.replace("\\n", "\n").replace(";", "\n");
    }

    /** Whether to answer isRealCurrentVersionOut from the last check's answer when one exists. */
    public void setUseCachedResult(boolean useCached) {
        useCachedResult = useCached;
    }

    /** Asks the server now (unless a kept answer may be used); false when it can't be asked. */
    public boolean isRealCurrentVersionOut() {
        // Returns at once with a stored answer; otherwise it blocks on checkNow, so call it off
        // the main thread.
        if (useCachedResult && checked) {
            return hasUpdate;
        }
        try {
            return checkNow();
        } catch (Exception e) {
            Log.w(TAG, "update check failed", e);
            // A failed check reads as "no update" rather than throwing.
            return false;
        }
    }

    public boolean isCurrentVersionOut() {
        return checked && hasUpdate;
    }

    public boolean isCanUpdate() {
        // Also needs a download url, since startDownload has nothing to fetch without one.
        return isCurrentVersionOut() && !TextUtils.isEmpty(downloadUrl);
    }

    /** With forceCheck the server is asked now (blocking); otherwise the last answer counts. */
    public boolean isCanUpdate(boolean forceCheck) {
        if (forceCheck) {
            try {
                // The return value is ignored because checkNow has already stored the answer that
                // isCanUpdate reads next.
                checkNow();
            } catch (Exception e) {
                Log.w(TAG, "update check failed", e);
                return false;
            }
        }
        return isCanUpdate();
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getTitle() {
        return title;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public String getUpdateButtonText() {
        return buttonText;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getLatency() {
        return latency;
    }

    public boolean needPreDownload() {
        return preDownload;
    }

    public int getPreDownloadDelayDays() {
        return 0;
    }

    public long getPreDownloadDelaySecond() {
        return -1L;
    }

    /** The server's answer carries no local prompting strategy. */
    public boolean isClientStrategyEnable() {
        return false;
    }

    public boolean isShowUpdateDialog() {
        return isCurrentVersionOut();
    }

    public boolean isUpdating() {
        return downloading;
    }

    /** Asks every listener to prompt for the known update (no-op when there is none). */
    public void showUpdateAvailDialog(Context context, String url, String title) {
        if (isCurrentVersionOut()) {
            // context, url and title are not used; listeners decide how to prompt.
            notifyStatus(STATUS_UPDATE_AVAILABLE);
        }
    }

    public void removeListener(OnUpdateStatusChangedListener listener) {
        listeners.remove(listener);
    }

    public void exitUpdate() {
        // Stops any running download and drops every listener, so no further callbacks reach them.
        cancelDownload();
        listeners.clear();
    }

    private void notifyStatus(int status) {
        // Posted even when called from the main thread, so listeners run on a later loop pass and
        // never inside the caller.
        mainHandler.post(() -> {
            for (OnUpdateStatusChangedListener l : listeners) {
                l.onUpdateStatusChanged(status);
            }
        });
    }

    // ---- the prompt's steps ----

    public void onDialogShown(boolean fromHomepage) {
        EventLogger.logDialogEvent("update_dialog_show", downloadUrl, versionCode, fromHomepage ? "auto" : "trigger", -1);
    }

    public void onConfirmClicked() {
        EventLogger.logDialogEvent("update_dialog_confirm", downloadUrl, versionCode, "click", -1);
    }

    public void onConfirmHandled(boolean fromHomepage) {
        EventLogger.logDialogEvent("update_dialog_confirm_done", downloadUrl, versionCode, fromHomepage ? "auto" : "trigger", -1);
    }

    public void onDialogClosed(boolean fromHomepage) {
        EventLogger.logDialogEvent("update_dialog_close", downloadUrl, versionCode, fromHomepage ? "auto" : "trigger", -1);
    }

    public void onInstallStarted() {
        EventLogger.logDialogEvent("update_install_start", downloadUrl, versionCode, "install", -1);
    }

    /** A pre-download finished, so the apk can be installed straight away. */
    public boolean isPreDownloadReady() {
        // Needs both conditions: the last successful download was a pre-download, and its file
        // still exists.
        return readyFromPreDownload && getReadyApk() != null;
    }

    public void installReadyApk(Context context) {
        File apk = getReadyApk();
        if (apk != null) {
            installApk(context, apk);
        }
    }

    // ---- downloading and installing ----

    private File apkFile() {
        AppCommonContext context = appContext();
        // Null when no app context is configured, in which case startDownload does nothing.
        if (context == null || context.getContext() == null) {
            return null;
        }
        File dir = new File(context.getContext().getCacheDir(), "update");
        // Example: version 125 maps to update_125.apk in the cache directory's update folder, so
        // different versions never share a file.
        return new File(dir, "update_" + versionCode + ".apk");
    }

    /** The complete apk of the known newer version, or null. */
    public File getReadyApk() {
        File apk = readyApk;
        // Checks the disk on each call, so a file deleted since the download counts as absent.
        return apk != null && apk.isFile() ? apk : null;
    }

    /** Forgets a downloaded or half-downloaded apk, so the next download starts over. */
    public void resetDownload() {
        readyApk = null;
        readyFromPreDownload = false;
        File file = apkFile();
        // The file is left in place while a download runs; the reference is cleared either way.
        if (file != null && file.exists() && !downloading) {
            file.delete();
        }
    }

    /** Bytes done (first) and total (second; 0 or less when unknown) of the last download. */
    public void getDownloadProgress(DimensionPair out) {
        out.firstValue = downloadedBytes;
        out.secondValue = downloadTotal;
    }

    public void cancelDownload() {
        // Only raises flags. The download loop sees downloadCancelled at its next chunk and
        // returns false, and downloading is cleared at once so a new startDownload is allowed.
        downloadCancelled = true;
        downloading = false;
    }

    /** Downloads the apk in the background, reporting start, progress and result. */
    public void startDownload(boolean pre) {
        // A call during a download, or one with no known update or url, is ignored.
        if (downloading || !isCanUpdate()) {
            return;
        }
        File target = apkFile();
        if (target == null) {
            return;
        }
        // Set on the caller's thread before queuing, so a call right after this one already sees
        // it.
        downloading = true;
        downloadCancelled = false;
        if (pre) {
            mainHandler.post(() -> {
                for (OnUpdateStatusChangedListener l : listeners) {
                    l.onPreDownloadStart(true);
                }
            });
        }
        executor.execute(() -> {
            boolean ok = download(target, pre);
            downloading = false;
            if (ok) {
                readyApk = target;
                // Records whether this apk came from a pre-download, which isPreDownloadReady and
                // isInstallReady rely on.
                readyFromPreDownload = pre;
            }
            mainHandler.post(() -> {
                for (OnUpdateStatusChangedListener l : listeners) {
                    l.onDownloadResult(ok, pre);
                }
            });
        });
    }

    private boolean download(File target, boolean pre) {
        String url = downloadUrl;
        // A full url parses directly; a relative one, such as a path starting with a slash, is
        // resolved against the API host.
        HttpUrl resolved = HttpUrl.parse(url);
        if (resolved == null) {
            HttpUrl base = HttpUrl.parse(KyRetrofit.getHost());
            resolved = base != null ? base.resolve(url) : null;
        }
        if (resolved == null) {
            return false;
        }
        try (Response response = client().newCall(new Request.Builder().url(resolved).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            // -1 when the length is unknown, and passed on unchanged to listeners and
            // getDownloadProgress.
            int total = (int) body.contentLength();
            downloadTotal = total;
            downloadedBytes = 0;
            String etag = response.header("ETag");
            mainHandler.post(() -> {
                for (OnUpdateStatusChangedListener l : listeners) {
                    l.onDownloadStart(total, etag, pre);
                }
            });
            // Creates the cache subfolder on first use, and failing to create it fails the
            // download.
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return false;
            }
            // Bytes go to a .part file that is renamed at the end, so target only ever appears
            // complete.
            File part = new File(target.getPath() + ".part");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int current = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked once per 8 KiB chunk, so a cancel takes effect within one read.
                    if (downloadCancelled) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    downloadedBytes = current;
                    int done = current;
                    mainHandler.post(() -> {
                        for (OnUpdateStatusChangedListener l : listeners) {
                            l.onDownloadProgress(done, total, pre);
                        }
                    });
                }
            }
            return part.renameTo(target);
        } catch (Exception e) {
            Log.w(TAG, "download failed", e);
            return false;
        }
    }

    /** Hands apk to the system installer. */
    public void installApk(Context context, File apk) {
        try {
            // Any failure to start the installer, such as no activity to handle the intent, is
            // logged and swallowed.
            context.startActivity(FileUris.getInstallIntent(context, apk));
        } catch (Exception e) {
            Log.w(TAG, "install failed", e);
        }
    }
}
