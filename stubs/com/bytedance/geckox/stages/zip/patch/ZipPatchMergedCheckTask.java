// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): checks that the merged archive reads whole (every entry's CRC).
package com.bytedance.geckox.stages.zip.patch;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.stages.PackageFileTask;
import com.bytedance.geckox.stages.StageSupport;

import java.io.File;

public class ZipPatchMergedCheckTask extends PackageFileTask<File, File> {
    @Override
    public File process(File zip) throws Exception {
        return StageSupport.checkZip(zip);
    }
}
