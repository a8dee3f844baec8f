/*
 * Gson model serialized as the update check's request: deployments maps each access key to the
 * list of channels asked about.
 */
package com.bytedance.geckox.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The update check's request body: per access key, the channels asked for with the version each
 * has installed (0: none).
 */
public class CheckRequestBodyModel {
    @SerializedName("deployments")
    public Map<String, List<TargetChannel>> deployments;

    /** One channel the check asks about. */
    public static class TargetChannel {
        @SerializedName("channel")
        public String channelName;
        @SerializedName("local_version")
        public long localVersion;

        public TargetChannel(String channelName) {
            this.channelName = channelName;
        }
    }
}
