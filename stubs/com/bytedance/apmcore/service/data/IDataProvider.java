// Stand-in for the APM SDK core's data provider type (maker's monitor SDK, not served): the ids sent with uploads.
package com.bytedance.apmcore.service.data;

public interface IDataProvider {
    String getDeviceId();
}
