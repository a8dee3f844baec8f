// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): the versions installed under the target directory: access key -> [(channel, version)].
package com.bytedance.geckox.stages;

import android.util.Pair;

import com.bytedance.chain.Stage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalFileTask extends Stage<Object, Map<String, List<Pair<String, Long>>>> {
    private File targetDir;
    private File rootDir;

    @Override
    protected void onCreate(Object... args) {
        targetDir = (File) args[0];
        rootDir = (File) args[1];
    }

    @Override
    public Map<String, List<Pair<String, Long>>> process(Object input) {
        File dir = targetDir != null ? targetDir : rootDir;
        getChain().getExtras().put(StageSupport.EXTRA_TARGET_DIR, dir);
        Map<String, List<Pair<String, Long>>> local = new HashMap<>();
        File[] keys = dir == null ? null : dir.listFiles(File::isDirectory);
        if (keys != null) {
            for (File key : keys) {
                List<Pair<String, Long>> channels = new ArrayList<>();
                File[] chs = key.listFiles(File::isDirectory);
                if (chs != null) {
                    for (File ch : chs) {
                        long v = StageSupport.latestVersion(ch);
                        if (v > 0) {
                            channels.add(new Pair<>(ch.getName(), v));
                        }
                    }
                }
                local.put(key.getName(), channels);
            }
        }
        return local;
    }
}
