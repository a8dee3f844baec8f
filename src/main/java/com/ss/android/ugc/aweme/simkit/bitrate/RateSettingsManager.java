/*
 * Supplies the rate settings that the bitrate selectors read. It uses the runtime config's
 * settings when present; otherwise it parses defaults from a region-specific JSON asset whose path
 * comes from RateSettingsPath. Runtime settings are cached once seen. The asset defaults are
 * cached separately and returned only while the runtime has none, so runtime settings that arrive
 * later replace them on the next call.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.simkit.SimKit;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.playerkit.core.SimContext;

import java.io.IOException;
import java.io.InputStream;

public class RateSettingsManager {
    private RateSettingsResponse cachedSettings;
    private RateSettingsResponse defaultSettings;

    private RateSettingsManager() {

    }

    public static RateSettingsManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final RateSettingsManager instance = new RateSettingsManager();
    }

    /**
     * Synchronized so only one thread fills the lazy caches at a time. It can return null when the
     * runtime has no settings and the asset cannot be read.
     */
    public synchronized RateSettingsResponse getSettings() {
        if (cachedSettings == null) {
            RateSettingsResponse runtimeRateSettings = SimKit.getInstance().getRuntime().getConfig().getRateSettings();
            if (runtimeRateSettings == null) {
                // The defaults are not stored in cachedSettings, so every call asks the runtime
                // config again until it returns settings.
                return loadDefaultSettings();
            } else {
                cachedSettings = runtimeRateSettings;
            }
        }
        return cachedSettings;
    }

    private RateSettingsResponse loadDefaultSettings() {
        if (defaultSettings == null) {
            Context context = SimContext.getApplication();
            String defaultRateSettingString = readAsset(context, RateSettingsPath.getRateSettingsPath());
            Gson gson = new Gson();
            defaultSettings = gson.fromJson(defaultRateSettingString,
                    new TypeToken<RateSettingsResponse>() {
                    }.getType());
        }
        return defaultSettings;
    }

    /**
     * Returns null on an IOException, such as a missing asset. The buffer is sized from
     * available() and filled by a single read, then decoded as UTF-8.
     */
    private static String readAsset(Context context, String fileName) {
        try (InputStream stream = context.getAssets().open(fileName)) {
            byte[] data = new byte[stream.available()];
            stream.read(data);
            return new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
