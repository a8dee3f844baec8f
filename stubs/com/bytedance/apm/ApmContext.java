// Stand-in for the APM SDK's process-wide context (maker's monitor SDK, not served): holds the
// debug/verbose switches, the init config, start times and the trace info of this process.
package com.bytedance.apm;

import com.bytedance.apmcore.base.context.InitConfig;

public final class ApmContext {
    private static volatile boolean debugEnabled;
    private static volatile boolean verboseEnabled;
    private static volatile InitConfig initConfig;
    private static volatile long initTime;
    private static volatile long startTime;
    private static volatile String traceInfo;

    private ApmContext() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setVerboseEnabled(boolean enabled) {
        verboseEnabled = enabled;
    }

    public static boolean isDebugMode() {
        return debugEnabled;
    }

    public static boolean isVerbose() {
        return verboseEnabled;
    }

    public static void setInitConfig(InitConfig config) {
        initConfig = config;
    }

    public static InitConfig getInitConfig() {
        return initConfig;
    }

    public static void setInitTime(long time) {
        initTime = time;
    }

    public static long getInitTime() {
        return initTime;
    }

    public static void setStartTime(long time) {
        startTime = time;
    }

    public static long getStartTime() {
        return startTime;
    }

    /** The main process is the one whose name has no ":suffix" (or whose name is unknown). */
    public static boolean isMainProcess() {
        InitConfig config = initConfig;
        String name = config == null ? null : config.getProcessName();
        return name == null || !name.contains(":");
    }

    public static void setTraceInfo(String info) {
        traceInfo = info;
    }

    public static String getTraceInfo() {
        return traceInfo;
    }
}
