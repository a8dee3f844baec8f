/*
 * Supplies the network context a speed predictor reads: ISP, environment, session, VPN state,
 * region, country, access type, signal strength, an executor and a source check.
 */
package com.ss.android.ugc.aweme.speedpredictor.api;

import java.util.concurrent.ExecutorService;

public interface SpeedPredictorConfig {
    String getIspName();

    boolean validateSource(String accountId, String token, String uri) throws Exception;

    String getEnvironment();

    String getSessionId();

    boolean isVpnActive();

    String getRegion();

    String getCountry();

    String getAccessType();

    int getSignalStrength();

    ExecutorService getExecutor();
}
