// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): unpacks the merged archive.
package com.bytedance.geckox.stages.zip.patch;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.stages.PackageFileTask;
import com.bytedance.geckox.stages.StageSupport;

import java.io.File;

public class ZipPatchUnzipTask extends PackageFileTask<File, File> {
    @Override
    public File process(File zip) throws Exception {
        return StageSupport.unzip(zip, new File(StageSupport.workDir(config, pack()), "unzipped"));
    }
}
