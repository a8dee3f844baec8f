// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): drops the packages whose version is already installed in the target directory.
package com.bytedance.geckox.stages;

import com.bytedance.chain.Stage;
import com.bytedance.geckox.listener.UpdateListener;
import com.bytedance.geckox.model.UpdatePackage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSyncTask extends Stage<List<UpdatePackage>, List<UpdatePackage>> {
    protected File targetDir;
    protected UpdateListener listener;

    @Override
    protected void onCreate(Object... args) {
        targetDir = (File) args[0];
        listener = (UpdateListener) args[1];
        if (targetDir != null) {
            getChain().getExtras().put(StageSupport.EXTRA_TARGET_DIR, targetDir);
        }
    }

    @Override
    public List<UpdatePackage> process(List<UpdatePackage> packages) {
        List<UpdatePackage> pending = new ArrayList<>();
        for (UpdatePackage pack : packages) {
            File root = StageSupport.accessRoot(getChain(), pack.getAccessKey());
            File channelDir = StageSupport.channelDir(root, pack.getAccessKey(), pack.getChannel());
            if (new File(channelDir, String.valueOf(pack.getVersion())).isDirectory()) {
                continue;
            }
            if (listener != null) {
                listener.onChannelStart(pack.getChannel());
            }
            pending.add(pack);
        }
        return pending;
    }
}
