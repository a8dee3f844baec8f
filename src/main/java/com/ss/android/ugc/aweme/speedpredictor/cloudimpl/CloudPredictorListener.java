/*
 * Adapts a SpeedPredictorConfig to the callback methods of the library interfaces e and f,
 * forwarding each call to one config getter. CloudSpeedCalculator hands one instance to
 * TTVideoEngine as both its ML config and its speed predictor listener, so every value the engine
 * asks for comes from the config given here. A null config is replaced by EmptyConfig, which
 * answers with blank values.
 */
package com.ss.android.ugc.aweme.speedpredictor.cloudimpl;

import com.bytedance.vcloud.networkpredictor.e;
import com.bytedance.vcloud.networkpredictor.f;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorConfig;

import java.util.concurrent.ExecutorService;

/**
 * For cloudSmart plan.
 */
class CloudPredictorListener implements e, f {
    /**
     * Never null once the constructor finishes.
     */
    SpeedPredictorConfig config;

    public CloudPredictorListener(SpeedPredictorConfig config) {
        this.config = config;
        // Substituting EmptyConfig lets every forwarding method call config without its own null
        // check.
        if (this.config == null) {
            this.config = new EmptyConfig();
        }
    }

    /**
     * The single-letter methods each map to one getter: a to country, b to access type, c to
     * signal strength, d to executor, e to session, f to ISP, g to environment, h to VPN state and
     * i to region.
     */
    @Override
    public String a() {
        return config.getCountry();
    }

    @Override
    public String b() {
        return config.getAccessType();
    }

    @Override
    public int c() {
        return config.getSignalStrength();
    }

    @Override
    public Object d() {
        // The executor is returned as Object; with EmptyConfig this is null, since that config has
        // no executor.
        return config.getExecutor();
    }

    /**
     * Any exception thrown by validateSource propagates to the caller unchanged.
     */
    @Override
    public boolean a(String accountId, String str, String line) throws Exception {
        return config.validateSource(accountId, str, line);
    }

    @Override
    public String e() {
        return config.getSessionId();
    }

    @Override
    public String f() {
        return config.getIspName();
    }

    @Override
    public String g() {
        return config.getEnvironment();
    }

    @Override
    public boolean h() {
        return config.isVpnActive();
    }

    @Override
    public String i() {
        return config.getRegion();
    }

    /**
     * Fallback config: empty strings, false, 0 and a null executor, and validateSource rejects
     * every source by returning false.
     */
    private static class EmptyConfig implements SpeedPredictorConfig {
        /**
         * Return isp name.
         *
         * @return ispName
         */
        @Override
        public String getIspName() {
            return "";
        }

        /**
         * Verify source.
         *
         * @param accountId Id
         * @param token     Token
         * @param uri       URI
         * @return Validate result
         */
        @Override
        public boolean validateSource(String accountId, String token, String uri) throws Exception {
            return false;
        }

        /**
         * Return environment.
         *
         * @return environment
         */
        @Override
        public String getEnvironment() {
            return "";
        }

        /**
         * Return sessionId.
         *
         * @return sessionId
         */
        @Override
        public String getSessionId() {
            return "";
        }

        /**
         * Return is vpnActive.
         *
         * @return vpnActive
         */
        @Override
        public boolean isVpnActive() {
            return false;
        }

        /**
         * Return region.
         *
         * @return region
         */
        @Override
        public String getRegion() {
            return "";
        }

        /**
         * Return country.
         *
         * @return country
         */
        @Override
        public String getCountry() {
            return "";
        }

        /**
         * Return access type.
         *
         * @return accessType
         */
        @Override
        public String getAccessType() {
            return "";
        }

        /**
         * Return signal strength.
         *
         * @return signalStrength
         */
        @Override
        public int getSignalStrength() {
            return 0;
        }

        /**
         * Return base executor.
         *
         * @return executor
         */
        @Override
        public ExecutorService getExecutor() {
            return null;
        }
    }
}
