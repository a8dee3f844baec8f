/*
 * A plain public field with no locking, where 1f is normal speed.
 */
package com.ss.android.ugc.aweme.video.simplayer;

/**
 * State a sim player keeps across its sources when they share one surface (the play speed).
 */
public class ConfigHolder {
    public float speed = 1f;
}
