// Stand-in for the APM SDK core's block service type (maker's monitor SDK, not served).
package com.bytedance.apmcore.service.api;

public interface IBlockService {
    int getBlockCount();
}
