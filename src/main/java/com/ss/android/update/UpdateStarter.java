/*
 * Single entry point that shows the update dialog for a given context.
 */
package com.ss.android.update;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 更新开始管理。
 */
public interface UpdateStarter {
    void showDialog(@NonNull Context context);
}
