// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): the polling path's update check over the polled channels.
package com.bytedance.geckox.stages;

import android.util.Pair;

import com.bytedance.chain.ExtraParams;
import com.bytedance.geckox.GeckoConfig;
import com.bytedance.geckox.listener.UpdateListener;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.UpdatePackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoopDownloadTask extends DownloadTask {
    @Override
    protected void onCreate(Object... args) {
        config = (GeckoConfig) args[0];
        listener = (UpdateListener) args[4];
        extra = (ExtraParams) args[5];
    }

    @Override
    public List<UpdatePackage> process(Map<String, List<Pair<String, Long>>> check) throws Exception {
        targetChannels = new HashMap<>();
        for (Map.Entry<String, List<Pair<String, Long>>> e : check.entrySet()) {
            List<CheckRequestBodyModel.TargetChannel> list = new ArrayList<>();
            for (Pair<String, Long> p : e.getValue()) {
                list.add(new CheckRequestBodyModel.TargetChannel(p.first));
            }
            targetChannels.put(e.getKey(), list);
        }
        return super.process(check);
    }
}
