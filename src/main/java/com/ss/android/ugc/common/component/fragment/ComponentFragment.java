/*
 * Fragment base that builds its components when it attaches and forwards each lifecycle callback
 * to all of them. onAttach fills the components field from createComponents and attaches each
 * component to the activity and this fragment; onDetach clears it and sets it to null. Every
 * forwarding loop calls components.size() without a null check, so these callbacks depend on
 * running between onAttach and onDetach, which is the framework's order. Most callbacks run super
 * first and then the components, while onDetach and onDestroy notify the components before calling
 * super.
 */
package com.ss.android.ugc.common.component.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ies.uikit.base.AbsFragment;

public abstract class ComponentFragment extends AbsFragment {
    /**
     * Keyed by int; valueAt walks entries in ascending key order, so the keys chosen in
     * createComponents decide which component hears each callback first. For example, keys 5 and 2
     * dispatch to the component at key 2 first.
     */
    private SparseArray<Component> components;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.onCreate(savedInstanceState);
        }
    }

    /**
     * Called on every onAttach, so a re-attached fragment gets a fresh set. The result must not be
     * null, because onAttach calls size() on it directly.
     */
    @NonNull
    public abstract SparseArray<Component> createComponents();

    @Nullable
    @Override
    public View onCreateView(
            final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // Plain pass-through; no component is notified of view creation here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.onStop();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.onViewStateRestored(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDetach() {
        // This loop runs before the null check below, so components must still be set here; the
        // check only guards the clear.
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.onDetach();
        }
        if (components != null) {
            components.clear();
            components = null;
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The framework calls onDestroy before onDetach, so components is still populated here,
        // and components see the destroy before the fragment's own super.onDestroy.
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(final Activity activity) {
        // Components are created and attached before super.onAttach, so each already holds the
        // activity and fragment when onCreate and later callbacks reach it.
        components = createComponents();
        for (int index = 0; index < components.size(); index++) {
            Component component = components.valueAt(index);
            component.attach(activity, this);
        }
        super.onAttach(activity);
    }
}
