// Stand-in for the video cloud network-speed predictor SDK (com.bytedance.vcloud.networkpredictor),
// which no registry serves: the interfaces its callers implement and use.
package com.bytedance.vcloud.networkpredictor;

public interface PredictorListener {
    String getModelFilePath();

    Object getExecutor();

    String getCountry();

    String getAccess();

    int getSignal();

    boolean checkModel(String modelName, String modelVersion, String dateBase) throws Exception;
}
