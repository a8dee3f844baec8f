/*
 * Makes sure a model file of an exact size exists at filePath/fileName. The file is reused when
 * its length and checksum match; otherwise urlPrefix + fileName is downloaded into a memory-mapped
 * view of the file. downloadModel does all of this synchronously and returns true only when the
 * file is kept. Failures after the file is mapped delete it. openConnection lets a hooked
 * connection replace the default, and computeSha1 builds the short hex string that checkSum is
 * compared against.
 */
package com.he.lynx.effect;

import android.util.Log;

import com.ss.android.anywheredoor.core.lancet.AnyDoorNativeLancet;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ModelDownloader {

    public interface Listener {
    }

    public static boolean enabled = false;
    public static Listener listener;

    /**
     * size must match the existing file length for reuse and the server's Content-Length for a
     * download. The file is mapped at exactly size bytes.
     */
    public static boolean downloadModel(String fileName, String filePath, int size, String checkSum, String urlPrefix) {
        File file = new File(filePath, fileName);
        Log.d("SmashModelDownloader", "requestResource: " + fileName + ", file: " + file.getAbsolutePath());
        boolean exists = file.exists();
        if (!exists) {
            file.getParentFile().mkdirs();
        }

        RandomAccessFile rw;
        try {
            rw = new RandomAccessFile(file, "rw");
        } catch (IOException e) {
            Log.e("SmashModelDownloader", "Smash model map failed: " + e.toString());
            return false;
        }

        MappedByteBuffer mapBuffer;
        try {
            // The length is checked before mapping, because mapping a region past the end of the
            // file grows the file to size.
            exists = exists && rw.length() == (long) size;
            mapBuffer = rw.getChannel().map(FileChannel.MapMode.READ_WRITE, 0L, (long) size);
        } catch (IOException e) {
            Log.e("SmashModelDownloader", "Smash model map failed: " + e.toString());
            try {
                rw.close();
            } catch (IOException closeError) {
                // ignore close failure
            }
            return false;
        }

        Log.d("SmashModelDownloader", "exists: " + exists);
        if (exists) {
            if (checkSum != null && !checkSum.isEmpty()) {
                // Hashing consumes the buffer up to its limit, which is why it is rewound before
                // any download writes.
                String currentSum = computeSha1(mapBuffer);
                if (currentSum.equals(checkSum)) {
                    Log.d("SmashModelDownloader", "checksum match");
                    try {
                        rw.close();
                    } catch (IOException e) {
                        // ignore close failure
                    }

                    return true;
                }

                Log.d("SmashModelDownloader", "checksum mismatch " + currentSum + " vs " + checkSum);
            } else {
                Log.d("SmashModelDownloader", "checksum match");
                try {
                    rw.close();
                } catch (IOException e) {
                    // ignore close failure
                }

                return true;
            }
        }

        // After a checksum mismatch the position sits at the end, so without a rewind put would
        // overflow at once.
        mapBuffer.rewind();
        long t0 = System.nanoTime();
        HttpURLConnection conn;
        try {
            if (urlPrefix == null || urlPrefix.length() == 0) {
                Log.d("SmashModelDownloader", "download url null or empty");
                try {
                    rw.close();
                } catch (IOException e) {
                    // ignore close failure
                }
                file.delete();
                return false;
            }
            String urlString = urlPrefix + fileName;
            Log.d("SmashModelDownloader", "start download " + urlString);
            URL url = new URL(urlString);
            conn = (HttpURLConnection) openConnection(url);
            // Timeouts are in milliseconds: connect is short, and each read may wait up to ten
            // seconds.
            conn.setConnectTimeout(1440);
            conn.setReadTimeout(10000);
            conn.setDoOutput(false);
            conn.setDoInput(true);
            conn.connect();
            conn.setInstanceFollowRedirects(true);
        } catch (IOException e) {
            Log.d("SmashModelDownloader", "onSmashModelDownloadFail connect failed " + e.toString());
            try {
                rw.close();
            } catch (IOException closeError) {
                // ignore close failure
            }
            file.delete();
            return false;
        }

        // Starts true so the finally block deletes the file unless the success path clears it.
        boolean failed = true;

        boolean flag;
        try {
            if (conn.getResponseCode() <= 299) {
                InputStream is = conn.getInputStream();
                int realSize = conn.getContentLength();
                flag = false;
                // A server that sends no length reports -1, which also fails here. The finally
                // block then disconnects, closes, and deletes the file.
                if (realSize != size) {
                    Log.d("SmashModelDownloader", "onSmashModelDownloadFail failed: length no match. " + realSize + " vs expeted " + size);
                    return false;
                }

                int readBytesSize = 0;
                rw.setLength((long) realSize);
                byte[] buf = new byte[4096];

                int readBytes;
                // Example: with size 10000, reads of 4096, 4096 and 1808 fill the mapped region
                // exactly.
                while ((readBytes = is.read(buf)) != -1) {
                    readBytesSize += readBytes;
                    // 控制最多下载到fullSize
                    if (readBytesSize > realSize) {
                        // Stopping before put avoids a BufferOverflowException. For example, with
                        // realSize 5000, a second 4096-byte read brings the total to 8192 and
                        // breaks without writing.
                        flag = true;
                        break;
                    }
                    mapBuffer.put(buf, 0, readBytes);
                }
                mapBuffer.rewind();
                // Reaching here requires an exact byte count, so flag is false, failed becomes
                // false, and the method returns true.
                if (readBytesSize == realSize && (checkSum == null || checkSum.isEmpty() || computeSha1(mapBuffer).equals(checkSum))) {
                    failed = flag;
                    long dt = System.nanoTime() - t0;
                    Log.d("SmashModelDownloader", "Smash model download success. " + dt / 1000000L);
                    return !flag;
                }

                Log.e("SmashModelDownloader", "Smash model download failed:bad response checksum " + (System.nanoTime() - t0) / 1000000L);
                Log.e("SmashModelDownloader", "miss match " + fileName);
                file.delete();
                return false;
            }

            // Falls through to the finally block, which deletes the file because failed is still
            // true, and then returns false.
            Log.d("SmashModelDownloader", "onSmashModelDownloadFail failed: bad response code. " + (System.nanoTime() - t0) / 1000000L);
        } catch (Throwable e) {
            Log.d("SmashModelDownloader", "onSmashModelDownloadFail read failed " + (System.nanoTime() - t0) / 1000000L + " " + e.toString());
            e.printStackTrace();
            return false;
        } finally {
            conn.disconnect();
            try {
                rw.close();
            } catch (IOException e) {
                // ignore close failure
            }

            if (failed) {
                file.delete();
            }
        }

        return false;
    }

    // 用于给app 侧hook
    public static URLConnection openConnection(URL url) {
        try {
            AnyDoorNativeLancet.hookSuccess = true;
            URLConnection connection = AnyDoorNativeLancet.parseURL(url);
            if (null == connection) {
                return url.openConnection();
            } else {
                return connection;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Hashes the bytes from the buffer's position to its limit and hex-encodes only the first 8
     * digest bytes into 16 characters. Returns null if SHA-1 is unavailable.
     */
    private static String computeSha1(ByteBuffer buffer) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        digest.update(buffer);
        byte[] checksum = digest.digest();
        char[] chars = new char[16];

        for (int i = 0; i < 8; ++i) {
            // The & 15 mask undoes sign extension. For example, byte 0xA3 is -93, -93 >> 4 is -6,
            // and -6 & 15 is 10, giving 'a'; then 0xA3 & 15 is 3, giving '3'.
            chars[i * 2] = "0123456789abcdef".charAt(checksum[i] >> 4 & 15);
            chars[i * 2 + 1] = "0123456789abcdef".charAt(checksum[i] & 15);
        }
        return new String(chars);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
