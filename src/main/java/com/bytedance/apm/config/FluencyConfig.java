/*
 * Holds the fluency monitoring switches and thresholds: stack sampling and tracing, block dumping,
 * upload flags for blocks, serious blocks, slow methods, drops and FPS, a block monitor mode,
 * thresholds, a memory check flag and extra JSON settings. It is a plain mutable holder filled one
 * setter at a time after the no-argument constructor, with no builder and no validation. It
 * computes nothing; its only logic is toString, which renders stored values for logging.
 */
package com.bytedance.apm.config;

import org.json.JSONObject;

public class FluencyConfig {

    private boolean enableStackSampling;
    private boolean enableTrace;
    private long atraceTag;

    private boolean blockDumpStackEnable;

    private boolean enableGfxMonitor;
    private int blockMonitorMode;
    private boolean seriousBlockEnableUpload;
    private long seriousBlockThreshold;
    private boolean slowMethodEnableUpload;
    private boolean dropEnableUpload;
    private boolean fpsEnableUpload;
    private long blockThreshold;
    private long slowMethodDropThreshold;
    private boolean blockEnableUpload;
    private boolean dropSlowMethodSwitch;
    private boolean enableMemoryCheck;
    private JSONObject extraConfig;

    /**
     * Every field starts at its Java default, so until a setter runs each flag is false, each
     * threshold and the monitor mode are 0, and extraConfig is null.
     */
    public FluencyConfig() {
    }

    public void setEnableStackSampling(boolean enableStackSampling) {
        this.enableStackSampling = enableStackSampling;
    }

    public void setEnableTrace(boolean enableTrace) {
        this.enableTrace = enableTrace;
    }

    public void setAtraceTag(long atraceTag) {
        this.atraceTag = atraceTag;
    }

    public boolean isBlockDumpStackEnable() {
        return blockDumpStackEnable;
    }

    public void setBlockDumpStackEnable(boolean blockDumpStackEnable) {
        this.blockDumpStackEnable = blockDumpStackEnable;
    }

    public boolean isEnableGfxMonitor() {
        return enableGfxMonitor;
    }

    public void setEnableGfxMonitor(boolean enableGfxMonitor) {
        this.enableGfxMonitor = enableGfxMonitor;
    }

    public int getBlockMonitorMode() {
        return blockMonitorMode;
    }

    /**
     * Any int is stored as given; the mode value is not checked or limited to a range here.
     */
    public void setBlockMonitorMode(int blockMonitorMode) {
        this.blockMonitorMode = blockMonitorMode;
    }

    public boolean isSeriousBlockEnableUpload() {
        return seriousBlockEnableUpload;
    }

    public void setSeriousBlockEnableUpload(boolean seriousBlockEnableUpload) {
        this.seriousBlockEnableUpload = seriousBlockEnableUpload;
    }

    public long getSeriousBlockThreshold() {
        return seriousBlockThreshold;
    }

    /**
     * Thresholds are stored as given, with no check that they are positive or that the
     * serious-block threshold lies above the block threshold.
     */
    public void setSeriousBlockThreshold(long seriousBlockThreshold) {
        this.seriousBlockThreshold = seriousBlockThreshold;
    }

    public void setSlowMethodEnableUpload(boolean slowMethodEnableUpload) {
        this.slowMethodEnableUpload = slowMethodEnableUpload;
    }

    public void setDropEnableUpload(boolean dropEnableUpload) {
        this.dropEnableUpload = dropEnableUpload;
    }

    public void setFpsEnableUpload(boolean fpsEnableUpload) {
        this.fpsEnableUpload = fpsEnableUpload;
    }

    public long getBlockThreshold() {
        return blockThreshold;
    }

    public void setBlockThreshold(long blockThreshold) {
        this.blockThreshold = blockThreshold;
    }

    public long getSlowMethodDropThreshold() {
        return slowMethodDropThreshold;
    }

    public void setSlowMethodDropThreshold(long slowMethodDropThreshold) {
        this.slowMethodDropThreshold = slowMethodDropThreshold;
    }

    public boolean isBlockEnableUpload() {
        return blockEnableUpload;
    }

    public void setBlockEnableUpload(boolean blockEnableUpload) {
        this.blockEnableUpload = blockEnableUpload;
    }

    public boolean isDropSlowMethodSwitch() {
        return dropSlowMethodSwitch;
    }

    public void setDropSlowMethodSwitch(boolean dropSlowMethodSwitch) {
        this.dropSlowMethodSwitch = dropSlowMethodSwitch;
    }

    public boolean isEnableMemoryCheck() {
        return enableMemoryCheck;
    }

    public void setEnableMemoryCheck(boolean enableMemoryCheck) {
        this.enableMemoryCheck = enableMemoryCheck;
    }

    /**
     * Stores the caller's JSONObject reference itself, so later changes the caller makes to that
     * object are visible through this config.
     */
    public void setExtraConfig(JSONObject extraConfig) {
        this.extraConfig = extraConfig;
    }

    /**
     * Lists the switches and thresholds in declaration order but leaves out enableMemoryCheck and
     * extraConfig, so this string does not show those two values.
     */
    @Override
    public String toString() {
        return "FluencyConfig{" +
                "enableStackSampling=" + enableStackSampling +
                ", enableTrace=" + enableTrace +
                ", atraceTag=" + atraceTag +
                ", blockDumpStackEnable=" + blockDumpStackEnable +
                ", enableGfxMonitor=" + enableGfxMonitor +
                ", blockMonitorMode=" + blockMonitorMode +
                ", seriousBlockEnableUpload=" + seriousBlockEnableUpload +
                ", seriousBlockThreshold=" + seriousBlockThreshold +
                ", slowMethodEnableUpload=" + slowMethodEnableUpload +
                ", dropEnableUpload=" + dropEnableUpload +
                ", fpsEnableUpload=" + fpsEnableUpload +
                ", blockThreshold=" + blockThreshold +
                ", slowMethodDropThreshold=" + slowMethodDropThreshold +
                ", blockEnableUpload=" + blockEnableUpload +
                ", dropSlowMethodSwitch=" + dropSlowMethodSwitch +
                '}';
    }
}
