// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): the polling path's check list: each polled channel (channel -> access key) with its installed version.
package com.bytedance.geckox.stages;

import android.util.Pair;

import com.bytedance.chain.Stage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoopConfigTask extends Stage<Object, Map<String, List<Pair<String, Long>>>> {
    private Map<String, String> localChannels;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Object... args) {
        localChannels = (Map<String, String>) args[0];
    }

    @Override
    public Map<String, List<Pair<String, Long>>> process(Object input) {
        Map<String, List<Pair<String, Long>>> check = new HashMap<>();
        for (Map.Entry<String, String> e : localChannels.entrySet()) {
            File root = StageSupport.accessRoot(getChain(), e.getValue());
            long v = StageSupport.latestVersion(StageSupport.channelDir(root, e.getValue(), e.getKey()));
            List<Pair<String, Long>> list = check.get(e.getValue());
            if (list == null) {
                check.put(e.getValue(), list = new ArrayList<>());
            }
            list.add(new Pair<>(e.getKey(), v));
        }
        return check;
    }
}
