// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): lays the patch (a zip of changed files) over the installed files and packs the result.
package com.bytedance.geckox.stages.zip.patch;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.stages.PackageFileTask;
import com.bytedance.geckox.stages.StageSupport;

import java.io.File;

public class ZipPatchMergeTask extends PackageFileTask<File, File> {
    @Override
    public File process(File patch) throws Exception {
        File merged = StageSupport.overlay(getChain(), config, pack(), patch);
        return StageSupport.zip(merged, new File(StageSupport.workDir(config, pack()), "merged.zip"));
    }
}
