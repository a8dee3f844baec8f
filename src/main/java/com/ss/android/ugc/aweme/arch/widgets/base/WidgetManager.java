/*
 * of creates a manager for one fragment and its root view. Every form of load ends in the private
 * load, which wires the widget up, gives it a content view and makes it an observer of the
 * fragment's lifecycle. widgets keeps the loading order and turns away a second load of the same
 * widget. inflated records only the widgets whose view this manager added, so remove takes out
 * just those views. setDataCenter may be called before or after loading, because it also updates
 * widgets already loaded.
 */
package com.ss.android.ugc.aweme.arch.widgets.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts widgets into the containers of a root view and runs them with a fragment's lifecycle: a
 * loaded widget gets the shared {@link DataCenter}, its content view (its own layout inflated into
 * the container, or the container itself) and the lifecycle events from where the fragment is on;
 * a removed widget is taken down (pause, stop, destroy) and its inflated view taken out.
 */
public class WidgetManager {
    private final Fragment fragment;
    private final View rootView;
    private DataCenter dataCenter;
    private final List<Widget> widgets = new ArrayList<>();
    private final List<Widget> inflated = new ArrayList<>();

    private WidgetManager(Fragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    public static WidgetManager of(Fragment fragment, View rootView) {
        return new WidgetManager(fragment, rootView);
    }

    public WidgetManager setDataCenter(DataCenter dataCenter) {
        this.dataCenter = dataCenter;
        // Widgets loaded earlier are switched too, so all loaded widgets share the manager's
        // current DataCenter.
        for (Widget widget : widgets) {
            widget.dataCenter = dataCenter;
        }
        return this;
    }

    public DataCenter getDataCenter() {
        return dataCenter;
    }

    public WidgetManager load(@IdRes int containerId, Widget widget) {
        return loadWithOption(containerId, widget, true);
    }

    public WidgetManager loadById(@IdRes int containerId, Widget widget) {
        return load(containerId, widget);
    }

    /**
     * @param inflateLayout true puts the widget's own layout (if it has one) into the container;
     *                      false makes the container itself the widget's content view
     */
    public WidgetManager loadWithOption(@IdRes int containerId, Widget widget, boolean inflateLayout) {
        // findViewById gives null for an id that is not under rootView; the widget then gets a
        // null content view.
        return load(rootView.findViewById(containerId), widget, inflateLayout);
    }

    public WidgetManager load(View container, Widget widget) {
        return load(container, widget, true);
    }

    private WidgetManager load(View container, Widget widget, boolean inflateLayout) {
        // A null widget, or one already loaded, is ignored, so no widget is registered as an
        // observer twice.
        if (widget == null || widgets.contains(widget)) {
            return this;
        }
        widget.context = rootView.getContext();
        widget.rootView = rootView;
        widget.dataCenter = dataCenter;
        // The activity is looked up on each call, so it follows the fragment's current attachment
        // and is null while the fragment is detached.
        widget.setActivityProvider(new Widget.ActivityProvider() {
            @Override
            public Activity getActivity() {
                return fragment.getActivity();
            }
        });
        int layoutId = widget.getLayoutId();
        // A layout id of 0 means the widget has no layout of its own, and a null or non-ViewGroup
        // container cannot hold children; in either case the container itself becomes the content
        // view.
        if (inflateLayout && layoutId != 0 && container instanceof ViewGroup) {
            // Inflated without attaching, so the container's layout params apply but the new view
            // itself is returned; it is then added by hand.
            View content = LayoutInflater.from(widget.context).inflate(layoutId, (ViewGroup) container, false);
            ((ViewGroup) container).addView(content);
            widget.contentView = content;
            inflated.add(widget);
        } else {
            widget.contentView = container;
        }
        widgets.add(widget);
        // Catches the widget up with the fragment (create, start, resume as far as it is).
        fragment.getLifecycle().addObserver(widget);
        return this;
    }

    public WidgetManager remove(Widget widget) {
        if (widget == null || !widgets.remove(widget)) {
            return this;
        }
        // The state is read before the observer is removed, because after removal the widget no
        // longer hears the fragment.
        Lifecycle.State state = fragment.getLifecycle().getCurrentState();
        fragment.getLifecycle().removeObserver(widget);
        // The teardown events are replayed in order for the level the fragment reached. A RESUMED
        // fragment gives pause, stop and destroy; a STARTED one gives stop and destroy; a CREATED
        // one gives destroy only. A DESTROYED fragment gives nothing, because the widget already
        // received those events as an observer.
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            widget.onPause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            widget.onStop();
        }
        if (state.isAtLeast(Lifecycle.State.CREATED)) {
            widget.onDestroy();
        }
        View content = widget.contentView;
        // Only a view this manager inflated is taken out; a container that served as the content
        // view belongs to the layout and stays.
        if (inflated.remove(widget) && content != null && content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        widget.contentView = null;
        return this;
    }
}
