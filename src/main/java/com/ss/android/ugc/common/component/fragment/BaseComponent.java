/*
 * Base implementation of Component that stores the activity and fragment handed to attach and
 * gives every lifecycle callback an empty body, so a subclass overrides only the callbacks it
 * needs. getActivity and getContext both return the same stored activity, so both are null before
 * attach and again after onDetach.
 */
package com.ss.android.ugc.common.component.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseComponent implements Component {
    private Activity activity;
    private Fragment fragment;

    @Override
    public void onDetach() {
        // Only the activity is cleared; getFragment still returns the fragment after detach.
        activity = null;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void attach(final Activity activity, final Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {

    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {

    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {

    }

    /**
     * onViewCreated and onViewDestroyed are not declared by Component, so a caller holding only
     * the Component type cannot reach them.
     */
    public void onViewCreated(
            final View view, @Nullable final Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }

    public void onViewDestroyed() {

    }
}
