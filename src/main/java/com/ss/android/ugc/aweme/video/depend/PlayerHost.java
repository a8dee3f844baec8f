/*
 * Gives the players their context and player types, both built on the PlayerKitRuntime context,
 * and fetches files in the background. Every download goes through the same single-thread
 * executor, so downloads run one at a time in the order they were submitted. download returns at
 * once and reports nothing back, so a caller learns of success only when the target file appears.
 */
package com.ss.android.ugc.aweme.video.depend;

import android.util.Log;

import com.ss.android.ugc.aweme.player.sdk.delegate.PlayerContext;
import com.ss.android.ugc.playerkit.model.PlayerTypes;
import com.ss.android.ugc.playerkit.runtime.PlayerKitRuntime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What the host app gives the players: their context, the player types to create, a bitrate
 * selector and file downloads (the seek sprite sheets).
 */
public class PlayerHost {
    /**
     * Daemon threads keep this executor from holding the process open; the one worker thread is
     * reused for every download.
     */
    private static final ExecutorService DOWNLOADS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "player-download");
        t.setDaemon(true);
        return t;
    });

    public PlayerContext createPlayerContext(boolean cacheEnabled) {
        return new PlayerContext(PlayerKitRuntime.getContext(), cacheEnabled);
    }

    public PlayerTypes createPlayer(PlayerTypes.DecoderType decoderType, boolean async, boolean enabled) {
        // Hardware decode is switched on only for TT_HARDWARE; every other decoder type gets
        // false.
        return new PlayerTypes(PlayerKitRuntime.getContext(), decoderType)
                .setHardwareDecode(decoderType == PlayerTypes.DecoderType.TT_HARDWARE);
    }

    /** No bitrate selector by default: the engine plays the default resolution. */
    public Object getBitrateSelector() {
        return null;
    }

    /** Fetches the url into dir/name in the background (through a .tmp file). */
    public void download(String url, String name, String dir, String tag) {
        // A null url, name or dir drops the request without a log.
        if (url == null || name == null || dir == null) {
            return;
        }
        DOWNLOADS.execute(() -> {
            File target = new File(dir, name);
            // The bytes go to a sibling .tmp file first, so target appears only after the whole
            // body is written and renamed.
            File tmp = new File(dir, name + ".tmp");
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                // Any status other than 200 ends the task without touching either file.
                if (conn.getResponseCode() != 200) {
                    return;
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                // If the rename fails, the .tmp copy is removed and any existing target is left as
                // it was.
                if (!tmp.renameTo(target)) {
                    tmp.delete();
                }
            } catch (Exception e) {
                // A failed connect, read or write, timeouts included, is logged with the tag and
                // url, and the partial .tmp file is deleted.
                Log.w("PlayerHost", tag + " download failed: " + url, e);
                tmp.delete();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }
}
