// Stand-in for the crash SDK's upload endpoints (its upload side is not served by any registry): the
// reports are posted to the crash host, which is a setting (setHost; by default the app's API host,
// on this machine): JSON reports to crash/upload/{crash,exception}, a native report with the files of
// its folder and extra files as multipart to crash/upload/{native,files}. Nothing is encrypted here.
package com.bytedance.crash.upload;

import com.bytedance.ultraman.ky.retrofit.KyRetrofit;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadApi {
    static final int ERROR_NETWORK = 201;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType BINARY = MediaType.get("application/octet-stream");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static volatile String host;

    private UploadApi() {
    }

    public static void setHost(String url) {
        host = url;
    }

    private static String url(String path) {
        String base = host != null ? host : KyRetrofit.getHost();
        return (base.endsWith("/") ? base : base + "/") + path;
    }

    private static String withParams(String url, Map<String, Object> params) {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return b.build().toString();
    }

    public static String buildCrashUrl(Map<String, Object> params) {
        return withParams(url("crash/upload/crash"), params);
    }

    public static String buildExceptionUrl(Map<String, Object> params) {
        return withParams(url("crash/upload/exception"), params);
    }

    public static String getNativeUploadUrl() {
        return url("crash/upload/native");
    }

    public static String getFileUploadUrl() {
        return url("crash/upload/files");
    }

    public static boolean isCrashEncryptEnabled() {
        return false;
    }

    public static boolean isExceptionEncryptEnabled() {
        return false;
    }

    public static UploadResult uploadCrash(String url, String json) {
        return post(url, RequestBody.create(json, JSON));
    }

    public static UploadResult uploadException(String url, String json) {
        return post(url, RequestBody.create(json, JSON));
    }

    /** The report and every file of its folder. */
    public static UploadResult uploadNative(String url, String json, File crashDir) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("json", null, RequestBody.create(json, JSON));
        File[] files = crashDir == null ? null : crashDir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) body.addFormDataPart("file", f.getName(), RequestBody.create(f, BINARY));
            }
        }
        return post(url, body.build());
    }

    /** Files of a report already uploaded (its url names it) for the app and crash type. */
    public static boolean uploadFiles(String uploadUrl, String reportUrl, String appId, String crashType,
                                      List<String> paths) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("url", reportUrl).addFormDataPart("aid", appId)
                .addFormDataPart("crash_type", crashType);
        int files = 0;
        for (String path : paths) {
            File f = new File(path);
            if (f.isFile()) {
                body.addFormDataPart("file", f.getName(), RequestBody.create(f, BINARY));
                files++;
            }
        }
        return files > 0 && post(uploadUrl, body.build()).isSuccess();
    }

    private static UploadResult post(String url, RequestBody body) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            return response.isSuccessful() ? UploadResult.ok(text)
                    : UploadResult.error(response.code(), response.message());
        } catch (IOException e) {
            return UploadResult.error(ERROR_NETWORK, String.valueOf(e.getMessage()));
        }
    }
}
