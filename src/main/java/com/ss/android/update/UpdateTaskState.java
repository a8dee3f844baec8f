/*
 * Mutable state of an update task: a weak activity reference, a pending flag, a status defaulting
 * to 2 and a start time defaulting to -1.
 */
package com.ss.android.update;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class UpdateTaskState {
    @Nullable
    public WeakReference<Activity> activityRef;
    public boolean isPending;
    public int status = 2;
    public long startTime = -1;
}
