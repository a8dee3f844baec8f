/*
 * Defines a service whose getOption returns a BitrateSelector. getService picks an implementation
 * by source number through ServiceManager.
 */
package com.ss.android.ugc.aweme.bitrateselector.core;

import com.ss.android.ugc.aweme.log.debug.ServiceManager;

public interface BitrateService {

    BitrateSelector getOption();

    static BitrateService getService(int source) {
        // Source 1 gives the service registered as sim_bitrate_dt_service and 2 gives
        // sim_bitrate_cloud_service. Any other number returns null, so callers must check the
        // result.
        switch (source) {
            case 1: {
                return (BitrateService) ServiceManager.get("sim_bitrate_dt_service");
            }
            case 2: {
                return (BitrateService) ServiceManager.get("sim_bitrate_cloud_service");
            }

            default: {
                return null;
            }
        }
    }

}
