/*
 * Lifecycle contract that a host fragment forwards to each of its components. attach supplies the
 * host activity and fragment first, and the remaining methods mirror the framework callbacks of
 * the same name.
 */
package com.ss.android.ugc.common.component.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public interface Component {

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDetach();

    void attach(final Activity activity, final Fragment fragment);

    void onConfigurationChanged(final Configuration newConfig);

    void onCreate(@Nullable final Bundle savedInstanceState);

    void onViewStateRestored(Bundle savedInstanceState);

    void onSaveInstanceState(final Bundle outState);

    void onDestroy();

}
