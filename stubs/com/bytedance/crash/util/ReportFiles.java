// Stand-in for the crash SDK's report files (its upload side is not served by any registry): a
// report waiting for upload is kept as dir/name, a JSON of the url it goes to, whether it is to be
// encrypted, and the report itself.
package com.bytedance.crash.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ReportFiles {
    private ReportFiles() {
    }

    /** Writes dir/name (dir is made when missing); returns its path. */
    public static String write(File dir, String name, String url, JSONObject report, boolean encrypt)
            throws IOException, JSONException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        File file = new File(dir, name);
        JSONObject saved = new JSONObject().put("url", url).put("encrypt", encrypt).put("body", report);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(saved.toString().getBytes(StandardCharsets.UTF_8));
        }
        return file.getAbsolutePath();
    }

    /** Deletes a file or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        return file.delete();
    }

    public static boolean deletePath(String path) {
        return path != null && deleteFile(new File(path));
    }
}
