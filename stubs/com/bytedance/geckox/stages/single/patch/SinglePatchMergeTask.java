// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): lays the patch (a zip holding the changed file) over the installed file.
package com.bytedance.geckox.stages.single.patch;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.stages.PackageFileTask;
import com.bytedance.geckox.stages.StageSupport;

import java.io.File;

public class SinglePatchMergeTask extends PackageFileTask<File, File> {
    @Override
    public File process(File patch) throws Exception {
        File merged = StageSupport.overlay(getChain(), config, pack(), patch);
        File[] files = merged.listFiles();
        if (files == null || files.length != 1) {
            throw new com.bytedance.chain.exception.StageException(StageSupport.ERR_MERGE, "a single-file package merges to one file");
        }
        return files[0];
    }
}
