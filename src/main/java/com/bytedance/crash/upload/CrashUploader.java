/*
 * Writes crash reports to disk and sends them through UploadApi, using one lazily created instance
 * bound to the SDK context. Native crashes are uploaded from an existing crash directory and
 * logged as collect and upload events. ANR and Java reports are first written to a file, and that
 * file is removed only once the upload succeeds, so a failed upload leaves it on disk. Both
 * writeCrashFile variants only write. Each method catches any Throwable and signals failure
 * through its return value where it has one.
 */
package com.bytedance.crash.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.crash.CrashSdk;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.constants.EventType;
import com.bytedance.crash.event.EventFactory;
import com.bytedance.crash.event.EventRecord;
import com.bytedance.crash.event.EventReporter;
import com.bytedance.crash.util.CrashLogger;
import com.bytedance.crash.util.ReportFiles;
import com.bytedance.crash.util.ReportSanitizer;
import com.bytedance.crash.util.StoragePaths;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class CrashUploader {

    @SuppressLint("StaticFieldLeak")
    private volatile static CrashUploader instance;

    public static CrashUploader getInstance() {
        // The instance is created on the first call with CrashSdk's context; later calls return
        // the same instance.
        if (instance == null) {
            instance = new CrashUploader(CrashSdk.getContext());
        }
        return instance;
    }

    private volatile Context context;

    private CrashUploader(@NonNull Context context) {
        this.context = context;
    }

    public boolean uploadNativeCrash(JSONObject report, File crashDir) {
        boolean success = false;
        EventRecord record = null;
        try {
            // Two events are reported: the collect event right away, with the report's total_cost
            // as its cost, then a copy retyped as the upload event that records the outcome.
            EventRecord collectRecord = EventFactory.create(CrashType.NATIVE, EventType.CRASH_COLLECT, report);
            collectRecord.setCost(report.optLong("total_cost"));
            EventReporter.report(collectRecord);

            record = collectRecord.copy().setEventType(EventType.CRASH_UPLOAD);

            String url = UploadApi.getNativeUploadUrl();
            // The report is sanitized in place just before toString, after the collect event has
            // already been reported.
            ReportSanitizer.sanitize(report);
            UploadResult result = UploadApi.uploadNative(url, report.toString(), crashDir);
            if (result.isSuccess()) {
                success = true;
                // Status 0 with the server response marks success; otherwise the result's error
                // code and message are recorded.
                record.setStatus(0).setDetail(result.getResponse());
                EventReporter.report(record);
            } else {
                record.setStatus(result.getErrorCode()).setDetail(result.getErrorMessage());
                EventReporter.report(record);
            }
        } catch (Throwable th) {
            CrashLogger.logError(th);
            // record is still null if the throw came before the copy was made, and then only the
            // error is logged; otherwise the record is reported with status 211 and the throwable.
            if (record != null) {
                record.setStatus(211).setThrowable(th);
                EventReporter.report(record);
            }
        }
        return success;
    }

    @Nullable
    public String writeCrashFile(JSONObject finalJson, File crashDir) {
        // Null or empty JSON skips writing and returns null, as does any exception; crashDir's own
        // name is passed as the file name.
        if (finalJson != null && finalJson.length() > 0) {
            try {
                String url = UploadApi.buildCrashUrl(CrashSdk.getCommonParams().getParamsMap());
                return ReportFiles.write(crashDir, crashDir.getName(), url, finalJson, UploadApi.isCrashEncryptEnabled());
            } catch (Throwable e) {
            }
        }
        return null;
    }

    /**
     * Works like writeCrashFile but uses the exception upload URL and the exception encryption
     * flag.
     */
    @Nullable
    public String writeCrashFileAlt(JSONObject finalJson, File crashDir) {
        if (finalJson != null && finalJson.length() > 0) {
            try {
                String url = UploadApi.buildExceptionUrl(CrashSdk.getCommonParams().getParamsMap());
                return ReportFiles.write(crashDir, crashDir.getName(), url, finalJson, UploadApi.isExceptionEncryptEnabled());
            } catch (Throwable e) {
            }
        }
        return null;
    }

    public void uploadAnrCrash(JSONObject finalJson, long crashTime, boolean cache) {
        if (finalJson != null && finalJson.length() > 0) {
            try {
                String url = UploadApi.buildCrashUrl(CrashSdk.getCommonParams().getParamsMap());
                // The file name is built from the crash time and the ANR type and is reused as
                // crash_uuid below.
                File saved = new File(StoragePaths.getCrashDir(context), CrashSdk.createCrashFileName(crashTime, CrashType.ANR));
                ReportFiles.write(saved, saved.getName(), url, finalJson, UploadApi.isExceptionEncryptEnabled());

                // When cache is false, the report is only saved to disk; the upload happens only
                // when cache is true.
                if (!cache) {
                    return;
                }

                // These fields are added after the file was written, so only the uploaded copy
                // carries them.
                finalJson.put("upload_scene", "direct");
                finalJson.put("crash_uuid", saved.getName());

                ReportSanitizer.sanitize(finalJson);
                UploadResult result = UploadApi.uploadCrash(url, finalJson.toString());
                if (result.isSuccess()) {
                    // The saved file is deleted only on success; after a failed upload or an
                    // exception, it stays on disk.
                    ReportFiles.deleteFile(saved);
                }
            } catch (Throwable e) {
            }
        }
    }

    public void uploadJavaCrash(JSONObject finalJson) {
        if (finalJson != null && finalJson.length() > 0) {
            try {
                String url = UploadApi.buildExceptionUrl(CrashSdk.getCommonParams().getParamsMap());
                // The report is written under a freshly created file name before the upload, so it
                // remains on disk unless the upload succeeds.
                String monitorPath = ReportFiles.write(StoragePaths.getCrashDir(context),
                        StoragePaths.createFileName(), url, finalJson, UploadApi.isExceptionEncryptEnabled());
                UploadResult result = UploadApi.uploadException(url, finalJson.toString());
                if (result.isSuccess()) {
                    ReportFiles.deletePath(monitorPath);
                }
            } catch (Throwable th) {
                CrashLogger.logError(th);
            }
        }
    }

    public boolean uploadFiles(String url,
                               String appId, String crashType, List<String> filePaths) {
        // An empty url, appId or crashType, a null list or an empty list returns false without
        // calling UploadApi.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(appId) ||
                TextUtils.isEmpty(crashType) || filePaths == null || filePaths.size() == 0) {
            return false;
        }

        try {
            // The caller's url is passed along with the file-upload endpoint returned by
            // getFileUploadUrl.
            boolean upResult = UploadApi.uploadFiles(
                    UploadApi.getFileUploadUrl(), url, appId, crashType, filePaths);
            return upResult;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
