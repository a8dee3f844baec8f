// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): installs the merged, unpacked files as the channel's new version.
package com.bytedance.geckox.stages.zip.patch;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.stages.PackageFileTask;
import com.bytedance.geckox.stages.StageSupport;

import java.io.File;

public class ZipPatchActivateTask extends PackageFileTask<File, Pair<UpdatePackage, Long>> {
    @Override
    public Pair<UpdatePackage, Long> process(File content) throws Exception {
        return StageSupport.install(getChain(), pack(), content);
    }
}
