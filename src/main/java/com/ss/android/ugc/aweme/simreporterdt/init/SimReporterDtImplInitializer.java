/*
 * Service initializer that logs and then registers a new SimDtReportService with ServiceManager
 * under the key sim_reporter_dt_service, so other code can fetch it by that key.
 */
package com.ss.android.ugc.aweme.simreporterdt.init;

import android.util.Log;

import androidx.annotation.Keep;

import com.ss.android.ugc.aweme.log.debug.ServiceInitializer;
import com.ss.android.ugc.aweme.log.debug.ServiceManager;
import com.ss.android.ugc.aweme.simreporterdt.SimDtReportService;

@Keep
public class SimReporterDtImplInitializer implements ServiceInitializer {


    @Override
    public void init() {
        Log.d("SimDtReportService","init ServiceManager.Service.REPORTER_DT");
        ServiceManager.register("sim_reporter_dt_service", new SimDtReportService());
    }
}
