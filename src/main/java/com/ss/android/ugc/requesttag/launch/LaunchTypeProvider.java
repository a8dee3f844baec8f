/*
 * Polled by RequestTagManager during init and on every getRequestTag call once it is ready.
 */
package com.ss.android.ugc.requesttag.launch;

/**
 * 提供当前的 LaunchType
 */
public interface LaunchTypeProvider {
    int getLaunchType();
}
