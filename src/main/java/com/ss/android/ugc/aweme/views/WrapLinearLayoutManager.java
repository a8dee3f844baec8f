/*
 * A LinearLayoutManager that stops selected runtime exceptions thrown by the base class during
 * layout, scrolling and focus search. Each override calls the superclass method and catches
 * specific exception types. It logs each caught exception under the class name of the adapter
 * currently attached, which is tracked through onAdapterChanged. When the exception is a
 * NullPointerException during layout or vertical scrolling, it also schedules a full adapter
 * refresh on the UI thread. After a swallowed exception, the scroll overrides report zero movement
 * and focus search reports no view.
 */
package com.ss.android.ugc.aweme.views;

import bolts.Task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.framework.logging.AppLogger;

import java.util.concurrent.Callable;

public class WrapLinearLayoutManager extends LinearLayoutManager {

    /**
     * Set only by onAdapterChanged and null until an adapter is attached; while it is null, caught
     * exceptions are dropped without being logged.
     */
    RecyclerView.Adapter adapter;

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        // Keeps the field pointing at the adapter now attached, so logs name the current adapter
        // class.
        adapter = newAdapter;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only these three exception types are caught here; any other exception still propagates,
        // and a caught one simply ends this layout pass.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Reads the field once into a local, so the null check and the logging call use the
            // same reference.
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) AppLogger.logException(adapter.getClass().getName(), annotateIndexException(e));
        } catch (IllegalArgumentException e) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) AppLogger.logException(adapter.getClass().getName(), annotateArgumentException(e));
        } catch (NullPointerException e) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                AppLogger.logException(adapter.getClass().getName(), e);
                // The refresh is queued to run later through the task executor rather than being
                // called inside the failed layout.
                notifyAdapterAsync(this.adapter);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) AppLogger.logException(adapter.getClass().getName(), annotateIndexException(e));
            // Returning zero tells RecyclerView that nothing scrolled.
            return 0;
        } catch (NullPointerException e) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                AppLogger.logException(adapter.getClass().getName(), e);
                notifyAdapterAsync(this.adapter);
            }
            return 0;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) AppLogger.logException(adapter.getClass().getName(), annotateIndexException(e));
            return 0;
        }
    }

    @Override
    public View onFocusSearchFailed(
        View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) AppLogger.logException(adapter.getClass().getName(), annotateIndexException(e));
            // Null means no view was found to take focus.
            return null;
        }
    }

    /**
     * Wraps the cause so the message is the adapter class name; for example, an adapter of class
     * MyAdapter gives the message "MyAdapter" with the original exception as its cause. With no
     * adapter, the original is returned unchanged.
     */
    IndexOutOfBoundsException annotateIndexException(IndexOutOfBoundsException cause) {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            final IndexOutOfBoundsException e = new IndexOutOfBoundsException(adapter.getClass().getName());
            // IndexOutOfBoundsException has no constructor that takes a cause, so the cause is
            // attached after construction.
            e.initCause(cause);
            return e;
        } else {
            return cause;
        }
    }

    IllegalArgumentException annotateArgumentException(IllegalArgumentException cause) {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            // Same wrapping as for index errors, using the constructor that takes the cause.
            return new IllegalArgumentException(adapter.getClass().getName(), cause);
        } else {
            return cause;
        }
    }

    // Refreshes the adapter through the task dispatcher after a layout failure.
    public static void notifyAdapterAsync(final RecyclerView.Adapter adapter) {
        // A null adapter schedules nothing.
        if (adapter == null) return;

        Callable<Void> task = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    AppLogger.logException(adapter.getClass().getName(), e);
                }
                return null;
            }
        };

        // Runs the callable on the UI thread executor and returns without waiting; the resulting
        // Task is not kept.
        Task.call(task, Task.UI_THREAD_EXECUTOR);
    }
}
