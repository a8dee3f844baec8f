// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): downloads a zip package.
package com.bytedance.geckox.stages.zip.full;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.stages.PackageFileTask;
import com.bytedance.geckox.stages.StageSupport;

import java.io.File;

public class ZipFullLoopDownloadTask extends PackageFileTask<Pair<Uri, UpdatePackage>, File> {
    @Override
    public File process(Pair<Uri, UpdatePackage> request) throws Exception {
        UpdatePackage pack = request.second;
        File file = StageSupport.download(getChain(), config, request, pack.getFullPackage(),
                new File(StageSupport.workDir(config, pack), "full.zip"));
        if (listener != null) {
            listener.onDownloadProgress(pack, file.length(), file.length());
        }
        return file;
    }
}
