/*
 * A single Settings object, created when the class loads and reached through getInstance, is
 * shared by every caller, so a flag set in one place is read by every player that prepares
 * afterwards.
 */
package com.ss.android.ugc.aweme.video.settings;

/**
 * The player settings the sim players read at prepare time.
 */
public final class PlayerSettingsManager {
    private static final PlayerSettingsManager INSTANCE = new PlayerSettingsManager();
    private final Settings settings = new Settings();

    public static PlayerSettingsManager getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        /**
         * Volatile so that a write on one thread is seen by a player preparing on another; it
         * stays false until setPreSuperResolution(true) is called.
         */
        private volatile boolean preSuperResolution;

        /** Whether a video is prepared for super resolution (no such renderer here: off). */
        public boolean getPreSuperResolution() {
            return preSuperResolution;
        }

        public void setPreSuperResolution(boolean preSuperResolution) {
            this.preSuperResolution = preSuperResolution;
        }
    }
}
