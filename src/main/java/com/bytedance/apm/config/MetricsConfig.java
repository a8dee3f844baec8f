/*
 * Describes one metrics report: a scene name, extra, custom and header JSON objects, a sample rate
 * and an enabled flag. Values are set on a Builder from builder() and copied once by the
 * constructor; the built object offers getters only, so its fields cannot be reassigned, though
 * the JSON objects are the same references the builder held.
 */
package com.bytedance.apm.config;

import org.json.JSONObject;

public class MetricsConfig {

    private String scene;
    private JSONObject extraJson;
    private JSONObject customJson;
    private int sampleRate;
    private JSONObject headerJson;
    private boolean enabled;

    public String getScene() {
        return scene;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public JSONObject getCustomJson() {
        return customJson;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public JSONObject getHeaderJson() {
        return headerJson;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder fields have no initializers, so an unset scene or JSON object is null, sampleRate is
     * 0 and enabled is false.
     */
    public static final class Builder {
        private String scene;
        private JSONObject extraJson;
        private JSONObject customJson;
        private int sampleRate;
        private JSONObject headerJson;
        private boolean enabled;

        private Builder() {

        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        /**
         * The rate is stored as given; no range is checked, so negative or very large values pass
         * straight through to getSampleRate.
         */
        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setExtraJson(JSONObject extraJson) {
            this.extraJson = extraJson;
            return this;
        }

        public Builder setCustomJson(JSONObject customJson) {
            this.customJson = customJson;
            return this;
        }

        public Builder setHeaderJson(JSONObject headerJson) {
            this.headerJson = headerJson;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public MetricsConfig build() {
            return new MetricsConfig(this);
        }
    }

    public MetricsConfig(MetricsConfig.Builder builder) {
        this.scene = builder.scene;
        this.sampleRate = builder.sampleRate;
        this.extraJson = builder.extraJson;
        this.customJson = builder.customJson;
        this.headerJson = builder.headerJson;
        this.enabled = builder.enabled;
    }
}
