/*
 * A process-wide singleton that carries the bitrate settings and the event reporter in a Settings
 * object built with it, and creates the speed calculator lazily on first use. getSpeedMonitor asks
 * SpeedPredictorProvider for a level-1 provider. It falls back to SDKSpeedCalculator when there is
 * no provider or the provider yields no calculator. Whichever calculator is chosen is kept for the
 * rest of the process.
 */
package com.ss.android.ugc.aweme.simkit;

import com.bytedance.mivezo.utils.a.EventTracker;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlaybackHooks;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorProvider;
import com.ss.android.ugc.aweme.speedpredictor.impl.SDKSpeedCalculator;

import org.json.JSONObject;

/**
 * What the bitrate choice reads around it: the bitrate settings (which plan, the speed to assume
 * when none is measured), where its events go (the event tracker) and the network speed (the
 * speed predictor registered at start-up as "sim_speed_predictor_dt_service", else the SDK
 * calculator over the shared speed monitor).
 */
public final class SimKitEnv {
    private static final SimKitEnv INSTANCE = new SimKitEnv();

    /** Where the bitrate choice's events go. */
    public interface Reporter {
        void report(String event, JSONObject params);
    }

    /** The bitrate settings. */
    public static class BitrateSettings {
        private int plan;
        /**
         * dynamicBitrate and speedFactor have no setters, so they keep these initial values. plan
         * starts at 0 and hooks at null until they are set.
         */
        private boolean dynamicBitrate = true;
        /**
         * 1_500_000 bps is 1.5 Mbps.
         */
        private int defaultBitrate = 1_500_000;
        private double speedFactor = 1.0;
        private PlaybackHooks hooks;

        /** 1 and 2: a registered bitrate service's selector; any other: the speed strategy. */
        public int getPlan() {
            return plan;
        }

        public void setPlan(int plan) {
            this.plan = plan;
        }

        /** Whether a missing speed is replaced by the last one (or the default). */
        public boolean isDynamicBitrate() {
            return dynamicBitrate;
        }

        /** The speed (bps) assumed before any is measured. */
        public int getDefaultBitrate() {
            return defaultBitrate;
        }

        public void setDefaultBitrate(int defaultBitrate) {
            this.defaultBitrate = defaultBitrate;
        }

        /** How much of a cached rendition's playable time counts when switching to it. */
        public double getSpeedFactor() {
            return speedFactor;
        }

        public PlaybackHooks getHooks() {
            return hooks;
        }

        public void setHooks(PlaybackHooks hooks) {
            this.hooks = hooks;
        }
    }

    public static class Settings {
        private final BitrateSettings config = new BitrateSettings();
        /**
         * A bound method reference: EventTracker.INSTANCE is read once, when Settings is built,
         * and every report goes to that object.
         */
        private final Reporter reporter = EventTracker.INSTANCE::report;

        public BitrateSettings getConfig() {
            return config;
        }

        public Reporter getReporter() {
            return reporter;
        }
    }

    private final Settings settings = new Settings();
    /**
     * Volatile for the double-checked locking below, so a reader never sees a partly constructed
     * calculator.
     */
    private volatile SpeedCalculator speedMonitor;

    public static SimKitEnv getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public SpeedCalculator getSpeedMonitor() {
        // The fast path reads the field once without locking; only callers that find it null take
        // the lock.
        SpeedCalculator monitor = speedMonitor;
        if (monitor == null) {
            synchronized (this) {
                // Checked again under the lock so that two racing first callers build only one
                // calculator.
                if (speedMonitor == null) {
                    SpeedPredictorProvider provider = SpeedPredictorProvider.forLevel(1);
                    SpeedCalculator calculator = provider != null ? provider.newCalculator() : null;
                    speedMonitor = calculator != null ? calculator : new SDKSpeedCalculator();
                }
                monitor = speedMonitor;
            }
        }
        return monitor;
    }
}
