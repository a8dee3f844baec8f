// Stand-in for the video engine's media data loader (com.ss.mediakit.medialoader), a native
// component no registry serves. It does the loader's plain work: fetches the head of a media
// (HTTP Range) into a cache file per key on a small pool, one load per key, and reports the end.
package com.ss.mediakit.medialoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AVMDLDataLoader {

    public interface Listener {
        /**
         * bytes in the cache for the key after the load, downloaded the bytes fetched by this
         * load (0 when the cache held enough already), costMs the time the load took.
         */
        void onTaskEnd(String key, boolean success, boolean cancelled, long bytes, long downloaded, long costMs);
    }

    private final File cacheDir;
    private final ExecutorService pool;
    private final ConcurrentHashMap<String, Future<?>> tasks = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Long> totals = new ConcurrentHashMap<>();

    public AVMDLDataLoader(File cacheDir, int concurrency) {
        this.cacheDir = cacheDir;
        this.pool = Executors.newFixedThreadPool(Math.max(1, concurrency), r -> {
            Thread t = new Thread(r, "mdl-loader");
            t.setDaemon(true);
            return t;
        });
    }

    /** False when a load for the key is already running. */
    public boolean preloadResource(String key, List<String> urls, long size, Listener listener) {
        if (tasks.containsKey(key)) {
            return false;
        }
        Future<?> f = pool.submit(() -> run(key, urls, size, listener));
        tasks.put(key, f);
        return true;
    }

    public void cancel(String key) {
        Future<?> f = tasks.get(key);
        if (f != null) {
            f.cancel(true);
        }
    }

    public long getCacheSize(String key) {
        File file = cacheFile(key);
        return file.exists() ? file.length() : 0;
    }

    /** The whole length of the key's resource as its server reported it; 0 when not known. */
    public long getTotalSize(String key) {
        Long total = totals.get(key);
        return total != null ? total : 0;
    }

    private File cacheFile(String key) {
        return new File(cacheDir, String.valueOf(key).replaceAll("[^A-Za-z0-9_.-]", "_") + ".mdl");
    }

    private void run(String key, List<String> urls, long size, Listener listener) {
        long start = System.currentTimeMillis();
        boolean ok = false;
        boolean cancelled = false;
        long downloaded = 0;
        try {
            cacheDir.mkdirs();
            if (size > 0 && getCacheSize(key) >= size) {
                ok = true;
                return;
            }
            for (String url : urls) {
                if (Thread.currentThread().isInterrupted()) {
                    cancelled = true;
                    break;
                }
                if (fetch(key, url, size, cacheFile(key))) {
                    ok = true;
                    downloaded = getCacheSize(key);
                    break;
                }
            }
        } catch (InterruptedException e) {
            cancelled = true;
        } finally {
            tasks.remove(key);
            cancelled |= Thread.interrupted();
            if (listener != null) {
                listener.onTaskEnd(key, ok && !cancelled, cancelled, getCacheSize(key), downloaded,
                        System.currentTimeMillis() - start);
            }
        }
    }

    private boolean fetch(String key, String url, long size, File target) throws InterruptedException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            if (size > 0) {
                conn.setRequestProperty("Range", "bytes=0-" + (size - 1));
            }
            int code = conn.getResponseCode();
            if (code != 200 && code != 206) {
                return false;
            }
            String range = conn.getHeaderField("Content-Range");
            long total = conn.getContentLengthLong();
            if (range != null && range.lastIndexOf('/') >= 0) {
                try {
                    total = Long.parseLong(range.substring(range.lastIndexOf('/') + 1).trim());
                } catch (NumberFormatException ignored) {
                }
            }
            if (total > 0) {
                totals.put(key, total);
            }
            long left = size > 0 ? size : Long.MAX_VALUE;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while (left > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, left))) > 0) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                    out.write(buf, 0, n);
                    left -= n;
                }
            }
            return true;
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
