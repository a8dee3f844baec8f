/*
 * Supplies fixed engine defaults through overridable getters. A host changes a value by
 * subclassing this class and passing the subclass to PlayerDependencies.setConfig.
 */
package com.ss.android.ugc.aweme.video.depend;

/**
 * The engine settings a DASH prepare copies onto its PrepareData (buffers in ms, sizes in bytes).
 * The defaults are the plain ones; the host may hand another config to PlayerDependencies.
 */
public class SimPlayerConfig {
    public boolean isAsyncInit() { return false; }
    public boolean isAsyncRelease() { return false; }
    public int getRenderType() { return 0; }
    /**
     * 800 * 1024 is 819,200 bytes; getPreloadSize below uses the same figure.
     */
    public long getCacheSize() { return 800 * 1024; }
    public int getBufferTimeout() { return 30_000; }
    public int getNetworkTimeout() { return 10_000; }
    /**
     * With these defaults the buffer values are 30,000 ms at most, 1,000 ms at least, 500 ms to
     * start and 1,000 ms to resume.
     */
    public int getMaxBufferDuration() { return 30_000; }
    public int getMinBufferDuration() { return 1_000; }
    public int getStartBufferDuration() { return 500; }
    public int getResumeBufferDuration() { return 1_000; }
    public long getPreloadSize() { return 800 * 1024; }
    public int getPreloadDuration() { return 5_000; }
    public int getSeekTimeout() { return 10_000; }
    public int getPreRenderMode() { return 0; }
    public int getReuseTextureMode() { return 0; }
    public boolean isPreloadStrategyEnabled() { return true; }
    public float getVolumeLoudnessTarget() { return 0f; }
    /**
     * Null means no loudness config is given, and likewise no config for any scene.
     */
    public String getLoudnessConfig() { return null; }
    public boolean isTextureRenderEnabled() { return false; }
    public String getSceneConfig(String scene) { return null; }
}
