/*
 * Lifecycle callbacks ComponentActivity forwards to each component after running its own, except
 * onDestroy, which reaches components first; onCreate also hands over the host activity and its
 * saved state.
 */
package com.ss.android.ugc.common.component.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ies.uikit.base.AbsActivity;

public interface ActivityComponent {

    void onCreate(@NonNull AbsActivity activity, @Nullable Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
