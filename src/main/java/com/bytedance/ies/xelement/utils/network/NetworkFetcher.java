// The x-element network fetcher: downloads a URL to a file (in the element's ResourceCache when
// it has one, where a file already there is used as is, else in the app's cache directory) off
// the main thread with OkHttp, and tells the listeners the file or the failure on the main
// thread (through Lottie's LottieTask).
package com.bytedance.ies.xelement.utils.network;

import android.content.Context;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.bytedance.ies.xelement.resource.ResourceCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Only static members; the private constructor keeps it from being instantiated.
 */
public final class NetworkFetcher {
    /**
     * One client for all fetches, so its connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private NetworkFetcher() {
    }

    public static Task fetch(Context context, String url, ResourceCache cache) {
        // Without a cache the file still goes under the cache directory, named the same way, but
        // it is fetched anew each time.
        File target = (cache != null ? cache : new ResourceCache(new File(context.getCacheDir(), "x-element")))
                .fileFor(url);
        return new Task(new LottieTask<>(() -> {
            if (cache != null && target.isFile()) {
                return new LottieResult<>(target);
            }
            try {
                download(url, target);
                return new LottieResult<>(target);
            } catch (IOException e) {
                // Only IOException becomes a failure result here.
                return new LottieResult<>(e);
            }
        }));
    }

    private static void download(String url, File target) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body fails, for example with "HTTP 404 for" and the
            // URL.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            File parent = target.getParentFile();
            // Creates missing parent directories; fails only when they are absent and cannot be
            // made.
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            // Writes to a side file named by the thread id, so two threads fetching one URL do not
            // share a partial file, and the target appears only when whole.
            File part = new File(target.getPath() + "." + Thread.currentThread().getId() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // The rename publishes the finished file; a failed rename becomes an IOException.
            if (!part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
        }
    }

    /** A running fetch: its listeners hear of the file or of the failure. */
    public static final class Task {
        private final LottieTask<File> task;

        Task(LottieTask<File> task) {
            this.task = task;
        }

        /**
         * Returns this, so listeners chain:
         * fetch(...).addSuccessListener(a).addFailureListener(b).
         */
        public Task addSuccessListener(LottieListener<File> listener) {
            task.addListener(listener);
            return this;
        }

        public Task addFailureListener(LottieListener<Throwable> listener) {
            task.addFailureListener(listener);
            return this;
        }
    }
}
