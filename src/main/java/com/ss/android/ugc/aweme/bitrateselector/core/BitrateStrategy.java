/*
 * Names the ways a bitrate can be chosen. BitrateSelectorConfig.Builder defaults to SHIFT.
 */
package com.ss.android.ugc.aweme.bitrateselector.core;

public enum  BitrateStrategy {
    SHIFT, INTELLIGENT, LOWEST
}
