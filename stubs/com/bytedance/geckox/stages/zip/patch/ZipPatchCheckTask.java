// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): checks a downloaded zip patch's length and md5.
package com.bytedance.geckox.stages.zip.patch;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.stages.PackageFileTask;
import com.bytedance.geckox.stages.StageSupport;

import java.io.File;

public class ZipPatchCheckTask extends PackageFileTask<File, File> {
    @Override
    public File process(File file) throws Exception {
        return StageSupport.verify(file, pack().getPatch());
    }
}
