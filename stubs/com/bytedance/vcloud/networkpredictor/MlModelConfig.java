// Stand-in for the video cloud network-speed predictor SDK (com.bytedance.vcloud.networkpredictor),
// which no registry serves: the interfaces its callers implement and use.
package com.bytedance.vcloud.networkpredictor;

public interface MlModelConfig {
    String getModelName();

    String getModelVersion();

    boolean isModelEnabled();

    String getModelUrl();
}
