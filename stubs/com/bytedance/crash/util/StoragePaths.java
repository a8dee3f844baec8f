// Stand-in for the crash SDK's storage paths (its upload side is not served by any registry): the
// folder the reports wait in until uploaded, and a new report file's name.
package com.bytedance.crash.util;

import android.content.Context;

import java.io.File;
import java.util.UUID;

public final class StoragePaths {
    private StoragePaths() {
    }

    public static File getCrashDir(Context context) {
        File dir = new File(context.getFilesDir(), "crash_reports");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static String createFileName() {
        return System.currentTimeMillis() + "_" + UUID.randomUUID();
    }
}
