// Stand-in for the security SDK's per-app manager (the maker's metasec SDK, not served). It
// keeps the ids the app hands it and records the scene reports (a(scene)) in order; nothing is
// sent anywhere.
package com.bytedance.mobsec.metasec.ml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b_2 {
    private MSConfig config;
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    b_2(MSConfig config) {
        this.config = config;
    }

    /** A later init of the same app id keeps this manager and its reports, with the new config. */
    void apply(MSConfig config) {
        this.config = config;
    }

    public void setDeviceID(String deviceId) { config.deviceId = deviceId; }

    public void setInstallID(String installId) { config.installId = installId; }

    public String getDeviceID() { return config.deviceId; }

    public String getInstallID() { return config.installId; }

    /** Reports a scene (launch, login, id update). */
    public void a(String scene) {
        reports.add(scene);
    }

    public List<String> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }
}
