/*
 * Picks one bitrate-config strategy per process from the plan number in SimKit settings, then
 * forwards every createConfig call to it. Plan 1 uses the option of bitrate service 1. Plan 2 uses
 * service 2, or falls back to service 1 when service 2 is absent. Any other plan uses the
 * speed-based strategy. The choice is made once, in the constructor run by the lazy holder, so a
 * later change to the plan has no effect.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import android.util.Log;

import com.ss.android.ugc.aweme.bitrateselector.core.BitrateService;
import com.ss.android.ugc.aweme.simkit.SimKitEnv;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerFactory;
import com.ss.android.ugc.playerkit.core.SimContext;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;

public class BitrateBusinessManager implements PlayerFactory {

    /**
     * Assigned once by the constructor's switch, and every branch assigns it.
     */
    private PlayerFactory implementation;

    private BitrateBusinessManager() {
        int plan = getPlan();
        Log.d("wbp-video-quality", "VideoBitrateBusinessManager Impl" + " Plan: " + plan);
        switch (plan) {
            case 1:
                implementation = new BitrateSelectStrategy(BitrateService.getService(1).getOption());
                break;
            case 2:
                if (BitrateService.getService(2) == null) {
                    implementation = new BitrateSelectStrategy(BitrateService.getService(1).getOption());
                    // The fallback is assigned first, but in a cloud runtime the constructor still
                    // throws, so the holder's class initialisation fails and getInstance throws.
                    if (SimContext.getEnv().isRuntimeCloud()) {
                        throw new RuntimeException("no runtime cloud type bitrateselector module");
                    }
                } else {
                    implementation = new BitrateSelectStrategy(BitrateService.getService(2).getOption());
                }
                break;
            default:
                implementation = new SpeedBitrateStrategy();
                break;
        }
    }

    public static BitrateBusinessManager getInstance() {
        return Holder.instance;
    }

    private int getPlan() {
        return SimKitEnv.getInstance().getSettings().getConfig().getPlan();
    }

    @Override
    public BitrateConfig createConfig(PlayerMedia playerMedia, boolean isSuperResToBeSelected) {
        return implementation.createConfig(playerMedia, isSuperResToBeSelected);
    }

    /**
     * Holder idiom: the JVM runs the constructor once, thread-safely, on the first getInstance
     * call.
     */
    private static class Holder {
        private static final BitrateBusinessManager instance = new BitrateBusinessManager();
    }

}
