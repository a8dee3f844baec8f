/*
 * Adapts MlModelConfig to the ML library's MlConfig interface by delegating each getter to the
 * wrapped config. When that config is null, the name and version come back null and the model
 * reports as disabled.
 */
package com.bytedance.vcloud.speed;

import com.bytedance.vcloud.networkpredictor.MlModelConfig;
import com.ss.android.ml.MlConfig;

public class NetworkInfoAdapter implements MlConfig {
    private MlModelConfig networkInfo;

    public NetworkInfoAdapter(MlModelConfig networkInfo) {
        this.networkInfo = networkInfo;
    }

    @Override
    public String getModelName() {
        if (null == networkInfo) {
            return null;
        } else {
            return networkInfo.getModelName();
        }
    }

    @Override
    public String getModelVersion() {
        if (null == networkInfo) {
            return null;
        } else {
            return networkInfo.getModelVersion();
        }
    }

    @Override
    public boolean isModelEnabled() {
        if (null == networkInfo) {
            return false;
        } else {
            return networkInfo.isModelEnabled();
        }
    }

    @Override
    public String getModelUrl() {
        // Unlike the other getters, this one calls through without a null check, so it needs a
        // non-null wrapped config.
        return networkInfo.getModelUrl();
    }
}
