// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): the base of the download/check/merge/unzip/activate stages: the package they work on and their config.
package com.bytedance.geckox.stages;

import com.bytedance.chain.Stage;
import com.bytedance.geckox.GeckoConfig;
import com.bytedance.geckox.listener.UpdateListener;
import com.bytedance.geckox.model.UpdatePackage;

import java.io.File;

public abstract class PackageFileTask<I, O> extends Stage<I, O> {
    protected GeckoConfig config;
    protected UpdateListener listener;

    /** (config[, target dir or polled channels[, listener]]). */
    @Override
    protected void onCreate(Object... args) {
        if (args.length > 0) {
            config = (GeckoConfig) args[0];
        }
        if (args.length > 1 && args[1] instanceof File) {
            getChain().getExtras().put(StageSupport.EXTRA_TARGET_DIR, args[1]);
        }
        if (args.length > 2) {
            listener = (UpdateListener) args[2];
        }
    }

    protected UpdatePackage pack() {
        return getChain().getOutput(PackageTask.class);
    }
}
