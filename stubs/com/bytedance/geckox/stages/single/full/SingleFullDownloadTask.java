// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): downloads a single-file package.
package com.bytedance.geckox.stages.single.full;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.stages.PackageFileTask;
import com.bytedance.geckox.stages.StageSupport;

import java.io.File;

public class SingleFullDownloadTask extends PackageFileTask<Pair<Uri, UpdatePackage>, File> {
    @Override
    public File process(Pair<Uri, UpdatePackage> request) throws Exception {
        UpdatePackage pack = request.second;
        File file = StageSupport.download(getChain(), config, request, pack.getFullPackage(),
                new File(StageSupport.workDir(config, pack), "full"));
        if (listener != null) {
            listener.onDownloadProgress(pack, file.length(), file.length());
        }
        return file;
    }
}
