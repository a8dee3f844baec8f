// Stand-in for the APM SDK core's block monitor type (maker's monitor SDK, not served).
package com.bytedance.apmcore.block.monitor;

public interface IBlockMonitor {
    void onBlock(long durationMs, String message);
}
