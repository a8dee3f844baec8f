/*
 * A Builder holds one view per state. setBuilder removes every child and adds each non-null state
 * view as a hidden child, detaching it from any other parent first, then clears the status.
 * setStatus looks up the view for the given status, shows that child and hides all the others. It
 * then makes the container itself visible, or, for STATUS_NONE while autoShow is on, GONE. Every
 * show and reset overload ends in setStatus, and the boolean arguments are ignored. onMeasure can
 * cap the height at the screen height minus an offset.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container that shows one of the page states over (or instead of) the content: loading, empty,
 * error or network error. The state views come from a {@link Builder}; {@link #reset()} hides them
 * all again. Showing a state makes the container visible; while auto show is on (the default)
 * reset hides it too.
 */
public class DmtStatusView extends FrameLayout {
    /**
     * setBuilder adds views only for STATUS_LOADING through STATUS_HIDDEN, so a new state needs a
     * number inside that range to get its view added.
     */
    public static final int STATUS_NONE = -1;
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_NETWORK_ERROR = 3;
    /** The content is withheld because the user blocked its owner (or a page's own extra state). */
    public static final int STATUS_BLOCKED = 4;
    /** The content is withheld because its owner keeps it private. */
    public static final int STATUS_HIDDEN = 5;

    /** Holds the views of the states; a missing view leaves its state blank. */
    public static class Builder {
        protected final Context context;
        View loadingView;
        View emptyView;
        View errorView;
        View networkErrorView;
        View blockedView;
        View hiddenView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLoadingView(View view) { loadingView = view; return this; }
        public Builder setEmptyView(View view) { emptyView = view; return this; }
        public Builder setErrorView(View view) { errorView = view; return this; }
        public Builder setNetworkErrorView(View view) { networkErrorView = view; return this; }
        public Builder setBlockedView(View view) { blockedView = view; return this; }
        public Builder setHiddenView(View view) { hiddenView = view; return this; }

        /**
         * Any other value, STATUS_NONE included, maps to null, so setStatus then hides every
         * child.
         */
        View viewOf(int status) {
            switch (status) {
                case STATUS_LOADING: return loadingView;
                case STATUS_EMPTY: return emptyView;
                case STATUS_ERROR: return errorView;
                // Network error falls back to the error view: with only setErrorView called,
                // showNetworkError shows the error view.
                case STATUS_NETWORK_ERROR: return networkErrorView != null ? networkErrorView : errorView;
                case STATUS_BLOCKED: return blockedView;
                case STATUS_HIDDEN: return hiddenView;
                default: return null;
            }
        }
    }

    private Builder builder;
    private int status = STATUS_NONE;
    /**
     * When false, reset hides the state views but leaves the container's own visibility as it was.
     */
    private boolean autoShow = true;
    private boolean forceDarkTheme;
    private int colorMode;
    private int mode;
    /**
     * Negative means off, and onMeasure then leaves the height spec as given.
     */
    private int useScreenHeight = -1;

    public DmtStatusView(Context context) { this(context, null); }
    public DmtStatusView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public DmtStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Builder getBuilder() {
        // Views set on the returned builder are not attached as children until it is passed to
        // setBuilder, since only setBuilder adds them.
        if (builder == null) builder = new Builder(getContext());
        return builder;
    }

    /** Replaces the state views; a null builder leaves no state to show. */
    public void setBuilder(Builder builder) {
        // Removes every child, including any added outside a builder, and clears the status before
        // the new views go in.
        removeAllViews();
        this.builder = builder;
        status = STATUS_NONE;
        if (builder == null) return;
        for (int s = STATUS_LOADING; s <= STATUS_HIDDEN; s++) {
            View v = builder.viewOf(s);
            // Skips a view that is already a child, so a view under two states, such as the error
            // view reused for network error, is added only once.
            if (v == null || v.getParent() == this) continue;
            // A view can have only one parent, and addView rejects one that still has a parent, so
            // it is detached first.
            if (v.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) v.getParent()).removeView(v);
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public int getStatus() { return status; }

    public View getStatusView(int status) { return builder == null ? null : builder.viewOf(status); }

    /** Shows the view of the given state and hides the others. */
    public void setStatus(int status) {
        this.status = status;
        // The lookup goes through the builder, so a view that was never added as a child matches
        // nothing and every child is hidden.
        View shown = getStatusView(status);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
        // Any status other than STATUS_NONE, including an unnamed number, shows the container.
        if (status != STATUS_NONE) setVisibility(VISIBLE);
        else if (autoShow) setVisibility(GONE);
    }

    public void showStatus(int status) { setStatus(status); }

    public void showLoading() { setStatus(STATUS_LOADING); }
    /**
     * Like the other boolean overloads, this ignores its argument.
     */
    public void showLoading(boolean ignored) { showLoading(); }
    public void showEmpty() { setStatus(STATUS_EMPTY); }
    public void showEmpty(boolean ignored) { showEmpty(); }
    public void showError() { setStatus(STATUS_ERROR); }
    public void showError(boolean ignored) { showError(); }
    public void showNetworkError() { setStatus(STATUS_NETWORK_ERROR); }
    public void showNetworkError(boolean ignored) { showNetworkError(); }
    public void showBlocked() { setStatus(STATUS_BLOCKED); }
    public void showHidden() { setStatus(STATUS_HIDDEN); }

    /** Hides every state view (the content underneath shows). */
    public void reset() { setStatus(STATUS_NONE); }
    public void reset(boolean ignored) { reset(); }
    public void resetStatus() { reset(); }
    public void resetStatus(boolean ignored) { reset(); }
    public void showContent(boolean ignored) { reset(); }

    public boolean isLoading() { return status == STATUS_LOADING; }
    /**
     * True for any status other than STATUS_NONE, including numbers outside the named constants.
     */
    public boolean isShowingStatus() { return status != STATUS_NONE; }

    public void setAutoShow(boolean autoShow) { this.autoShow = autoShow; }
    /**
     * mode, forceDarkTheme and colorMode are only stored and returned; nothing in this class reads
     * them.
     */
    public void setMode(int mode) { this.mode = mode; }
    public int getMode() { return mode; }
    public void setForceDarkTheme(boolean dark) { forceDarkTheme = dark; }
    public boolean isForceDarkTheme() { return forceDarkTheme; }
    public void onColorModeChange(int colorMode) { this.colorMode = colorMode; }
    public int getColorMode() { return colorMode; }

    /**
     * Centres the state views within the screen height less {@code ignoreHeight} (e.g. a title bar
     * above the list), instead of within this view, when this view is taller than that.
     */
    public void setUseScreenHeight(int ignoreHeight) {
        // 0 still turns the cap on, at the full screen height; a negative value turns it off.
        useScreenHeight = ignoreHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useScreenHeight >= 0) {
            // Uses the system display's height, not this view's parent: a 2400px screen with
            // ignoreHeight 200 gives a 2200px limit.
            int limit = Resources.getSystem().getDisplayMetrics().heightPixels - useScreenHeight;
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // Only an unbounded spec, or one larger than the limit, becomes exactly the limit:
            // with a 2200px limit, 3000px AT_MOST becomes exactly 2200 while a 1000px spec stays.
            // A limit of 0 or less changes nothing.
            if (limit > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > limit)) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
