// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): the update check: asks the server which channels have a newer version than the installed one and answers those packages.
package com.bytedance.geckox.stages;

import android.util.Pair;

import com.bytedance.chain.ExtraParams;
import com.bytedance.chain.Stage;
import com.bytedance.chain.exception.StageException;
import com.bytedance.geckox.GeckoConfig;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.gson.GsonHolder;
import com.bytedance.geckox.listener.UpdateListener;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.net.FetchResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadTask extends Stage<Map<String, List<Pair<String, Long>>>, List<UpdatePackage>> {
    public static final String CHECK_PATH = "gecko/server/v3/package";

    protected GeckoConfig config;
    protected Map<String, List<CheckRequestBodyModel.TargetChannel>> targetChannels;
    protected UpdateListener listener;
    protected String body;
    protected ExtraParams extra;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Object... args) {
        config = (GeckoConfig) args[0];
        targetChannels = (Map<String, List<CheckRequestBodyModel.TargetChannel>>) args[1];
        listener = (UpdateListener) args[2];
        body = (String) args[3];
        OptionCheckUpdateParams options = (OptionCheckUpdateParams) args[4];
        extra = (ExtraParams) args[5];
        getChain().getExtras().put(StageSupport.EXTRA_RETRY, options != null && options.isEnableDownloadAutoRetry());
    }

    @Override
    public List<UpdatePackage> process(Map<String, List<Pair<String, Long>>> local) throws Exception {
        ExtraParams extras = getChain().getExtras();
        extras.put("req_type", extra != null && extra.get("req_type") != null ? extra.get("req_type") : 1);
        extras.put("sync_task_id", (int) getChain().getTaskId());
        extras.put("api_version", "v3");
        if (listener != null) {
            listener.onStart();
        }
        CheckRequestBodyModel request = new CheckRequestBodyModel();
        request.deployments = new HashMap<>();
        if (targetChannels != null && !targetChannels.isEmpty()) {
            for (Map.Entry<String, List<CheckRequestBodyModel.TargetChannel>> e : targetChannels.entrySet()) {
                for (CheckRequestBodyModel.TargetChannel target : e.getValue()) {
                    target.localVersion = localVersion(local, e.getKey(), target.channelName);
                }
                request.deployments.put(e.getKey(), e.getValue());
            }
        } else {
            // No channels named: the installed channels of the configured keys are checked.
            for (String key : config.getAccessKeys()) {
                List<CheckRequestBodyModel.TargetChannel> list = new ArrayList<>();
                List<Pair<String, Long>> installed = local.get(key);
                if (installed != null) {
                    for (Pair<String, Long> p : installed) {
                        CheckRequestBodyModel.TargetChannel t = new CheckRequestBodyModel.TargetChannel(p.first);
                        t.localVersion = p.second;
                        list.add(t);
                    }
                }
                request.deployments.put(key, list);
            }
        }
        String json = body != null ? body : GsonHolder.getInstance().getGson().toJson(request);
        FetchResponse response;
        try {
            response = config.getFetcher().post(config.getHost() + CHECK_PATH, json);
        } catch (Exception e) {
            throw new StageException(StageSupport.ERR_CHECK, "check request failed: " + e.getMessage(), e);
        }
        if (response.statusCode != 200 || response.body == null) {
            throw new StageException(response.statusCode, "check failed: " + response.statusCode + " " + response.message);
        }
        JsonObject answer = JsonParser.parseString(response.body).getAsJsonObject();
        int status = answer.has("status") ? answer.get("status").getAsInt() : -1;
        if (status != 0) {
            throw new StageException(status, "check refused: " + (answer.has("message") ? answer.get("message").getAsString() : status));
        }
        List<UpdatePackage> updates = new ArrayList<>();
        JsonObject packages = answer.getAsJsonObject("data").getAsJsonObject("packages");
        for (Map.Entry<String, JsonElement> e : packages.entrySet()) {
            JsonArray list = e.getValue().getAsJsonArray();
            for (JsonElement item : list) {
                UpdatePackage pack = GsonHolder.getInstance().getGson().fromJson(item, UpdatePackage.class);
                pack.setAccessKey(e.getKey());
                if (pack.getVersion() > localVersion(local, e.getKey(), pack.getChannel())) {
                    updates.add(pack);
                }
            }
        }
        return updates;
    }

    static long localVersion(Map<String, List<Pair<String, Long>>> local, String key, String channel) {
        List<Pair<String, Long>> list = local == null ? null : local.get(key);
        if (list != null) {
            for (Pair<String, Long> p : list) {
                if (p.first.equals(channel)) {
                    return p.second;
                }
            }
        }
        return 0;
    }
}
