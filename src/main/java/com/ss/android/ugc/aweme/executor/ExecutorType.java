/*
 * Lists six executor kinds; no behavior is attached to any of them.
 */
package com.ss.android.ugc.aweme.executor;

/**
 * Types of executors.
 */

public enum ExecutorType {
    IO,

    DEFAULT,

    BACKGROUND,

    SCHEDULED,

    SERIAL,

    FIXED
}
