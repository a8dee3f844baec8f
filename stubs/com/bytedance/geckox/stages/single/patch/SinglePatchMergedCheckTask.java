// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): checks the merged file against the full package's length and md5.
package com.bytedance.geckox.stages.single.patch;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.stages.PackageFileTask;
import com.bytedance.geckox.stages.StageSupport;

import java.io.File;

public class SinglePatchMergedCheckTask extends PackageFileTask<File, File> {
    @Override
    public File process(File file) throws Exception {
        return StageSupport.verify(file, pack().getFullPackage());
    }
}
