/*
 * Builds an ACTION_VIEW intent that hands an apk file to the package installer. The file is passed
 * as a FileProvider content URI, whose authority comes from the update config service.
 */
package com.ss.android.update;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.FileProvider;
import com.bytedance.news.common.service.manager.ServiceManager;

import java.io.File;

/** The system installer's intent for a downloaded apk. */
public final class FileUris {

    private FileUris() {
    }

    public static Intent getInstallIntent(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String authority = ServiceManager.getService(IUpdateConfig.class).getUpdateConfig().getFileProviderAuthority();
        intent.setDataAndType(FileProvider.getUriForFile(context, authority, apk), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the intent, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
