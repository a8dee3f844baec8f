/*
 * On init, registers a new TTSimPlayerService with ServiceManager under "sim_player_service_tt";
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import androidx.annotation.Keep;

import com.ss.android.ugc.aweme.log.debug.ServiceInitializer;
import com.ss.android.ugc.aweme.log.debug.ServiceManager;

@Keep
public class TTSimPlayerInitializer implements ServiceInitializer {

    @Override
    public void init() {
        ServiceManager.register("sim_player_service_tt", new TTSimPlayerService());
    }
}
