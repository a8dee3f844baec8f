// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): makes the download cache directory; hands its input on.
package com.bytedance.geckox.stages;

import com.bytedance.chain.Stage;

import java.io.File;

public class DirectoryTask extends Stage<Object, Object> {
    private File cacheDir;

    @Override
    protected void onCreate(Object... args) {
        cacheDir = (File) args[0];
    }

    @Override
    public Object process(Object input) {
        cacheDir.mkdirs();
        return input;
    }
}
