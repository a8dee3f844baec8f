/*
 * A RecyclerView adapter that adds a single footer row after the rows a subclass supplies through
 * the basic hooks. One state field drives the footer: setLoadMoreState stores it and redraws only
 * the footer row, and the footer's holder shows it each time it is bound. Binding an idle footer
 * posts a request for the next page. That request is sent only when loading is enabled, a listener
 * is set and the state is still idle. The state therefore also keeps the same page from being
 * requested twice.
 */
package com.ss.android.ugc.aweme.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;

/**
 * A list adapter with a load-more footer after its items. The footer shows the load-more state:
 * idle (blank), loading, no more items (the "no more" text) or error (the error text; a click on it
 * asks for the page again). When the idle footer comes into view, the load-more listener is asked
 * for the next page.
 */
public abstract class LoadMoreRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type reserved for the footer: a basic row type equal to it would be created as a footer.
     */
    public static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 1;

    /**
     * The values bind switches on; any value other than 1 to 3 is handled like idle.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    /** Asked for the next page. */
    public interface ILoadMore {
        void loadMore();
    }

    /**
     * Both this and OnLoadMoreListener are plain aliases of ILoadMore, and setLoadMoreListener
     * takes either one.
     */
    public interface LoadMoreListener extends ILoadMore {
    }

    public interface OnLoadMoreListener extends ILoadMore {
    }

    /**
     * While true, the adapter reports one extra row at the end: with 10 items, getItemCount is 11
     * and the footer is at position 10.
     */
    protected boolean showFooter = true;
    private int loadMoreState = STATE_IDLE;
    private boolean loadMoreEnabled = true;
    private ILoadMore loadMoreListener;
    private CharSequence noMoreText;
    private int noMoreTextRes;
    private int loadingLayoutRes;
    private CharSequence errorText;
    /**
     * Gives span sizes for the content rows only, and only once a GridLayoutManager is attached.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public abstract int getBasicItemCount();

    public abstract RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position);

    public int getBasicItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getBasicItemCount() + (showFooter ? 1 : 0);
    }

    protected boolean isFooterPosition(int position) {
        return showFooter && position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? TYPE_LOAD_MORE : getBasicItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return onCreateFooterViewHolder(parent);
        }
        return onCreateBasicViewHolder(parent, viewType);
    }

    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        // The default footer comes from the public one-argument overload, so a subclass can
        // replace either method.
        return onCreateViewHolder(parent);
    }

    /** Builds the load-more footer: a status view holding the loading, no-more and error views. */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        DmtStatusView statusView = new DmtStatusView(context);
        // The 48dp height is turned into pixels for this screen; at a density of 3 it is 144px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        statusView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The texts and loading layout are read when the holder is built, so setting them later
        // changes only footers created afterwards.
        TextView errorView = footerText(context, errorText != null ? errorText : "");
        errorView.setOnClickListener(v -> {
            if (loadMoreListener != null) {
                // The footer is set to loading before the request so it shows the spinner at once.
                // A bind during the request won't ask again, because the state is no longer idle.
                // The click ignores setLoadMoreEnabled.
                showLoadMoreLoading();
                loadMoreListener.loadMore();
            }
        });
        statusView.setBuilder(new DmtStatusView.Builder(context)
                .setLoadingView(loadingLayoutRes != 0
                        ? LayoutInflater.from(context).inflate(loadingLayoutRes, statusView, false)
                        : new ProgressBar(context))
                .setEmptyView(footerText(context, currentNoMoreText(context)))
                .setErrorView(errorView));
        return new LoadMoreViewHolder(statusView);
    }

    private CharSequence currentNoMoreText(Context context) {
        // An explicit text wins over a resource; setNoMoreTextRes clears the text, so the last
        // setter used decides.
        if (noMoreText != null) return noMoreText;
        return noMoreTextRes != 0 ? context.getString(noMoreTextRes) : "";
    }

    private static TextView footerText(Context context, CharSequence text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.setText(text);
        return tv;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both checks are needed: a subclass holder never takes the footer path, and a recycled
        // footer holder bound at a content position goes to the subclass.
        if (holder instanceof LoadMoreViewHolder && getItemViewType(position) == TYPE_LOAD_MORE) {
            ((LoadMoreViewHolder) holder).bind();
            return;
        }
        onBindBasicViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // A lookup is installed only if a grid layout manager is already set when the adapter
        // attaches.
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes the whole row.
                    if (isFooterPosition(position)) return grid.getSpanCount();
                    // Content rows default to one span unless setSpanSizeLookup supplied a lookup.
                    return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup lookup) {
        this.spanSizeLookup = lookup;
    }

    public void setLoadMoreListener(ILoadMore listener) {
        this.loadMoreListener = listener;
    }

    /** While disabled, an idle footer coming into view asks for no page. */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public int getLoadMoreState() {
        return loadMoreState;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean show) {
        if (showFooter == show) return;
        showFooter = show;
        if (show) {
            // The footer's position is the content count, for example 10 with 10 items, both when
            // it is added and when it is removed.
            notifyItemInserted(getBasicItemCount());
        } else {
            notifyItemRemoved(getBasicItemCount());
        }
    }

    private void setLoadMoreState(int state) {
        // Setting the same state again sends no notification, so repeated calls cause no
        // rebinding.
        if (loadMoreState == state) return;
        loadMoreState = state;
        // Only the footer row is redrawn; with no footer, the state is still stored for later
        // binds.
        if (showFooter) notifyItemChanged(getItemCount() - 1);
    }

    public void showLoadMoreLoading() {
        setLoadMoreState(STATE_LOADING);
    }

    /** No more pages: the footer shows the "no more" text. */
    public void showLoadMoreEmpty() {
        setLoadMoreState(STATE_EMPTY);
    }

    public void showLoadMoreError() {
        setLoadMoreState(STATE_ERROR);
    }

    /** More pages are there: the footer goes idle and asks for the next one when it is seen. */
    public void resetLoadMoreState() {
        setLoadMoreState(STATE_IDLE);
    }

    /**
     * Resets the footer; when loadNow is set and the list can't scroll further down (the footer is
     * already in view), the next page is asked for at once.
     */
    public void resetLoadMoreState(RecyclerView recyclerView, boolean loadNow) {
        resetLoadMoreState();
        // canScrollVertically(1) is false when the list's bottom is in view. The state was just
        // set to idle, so requestLoadMore can fire.
        if (loadNow && recyclerView != null && !recyclerView.canScrollVertically(1)) {
            requestLoadMore();
        }
    }

    /**
     * Both this and resetLoadMore are aliases of resetLoadMoreState.
     */
    public void showLoadMore() {
        resetLoadMoreState();
    }

    public void resetLoadMore() {
        resetLoadMoreState();
    }

    private void requestLoadMore() {
        // The state must be idle, so nothing is requested while a page loads, after the last page
        // or after an error, until the state is reset.
        if (loadMoreEnabled && loadMoreListener != null && loadMoreState == STATE_IDLE) {
            loadMoreListener.loadMore();
        }
    }

    public void setNoMoreText(String text) {
        noMoreText = text;
    }

    public void setNoMoreText(int textRes) {
        // The int overload is treated as a string resource, so any explicit text is cleared.
        setNoMoreTextRes(textRes);
    }

    /** The layout shown in the footer while the next page loads (a plain spinner when 0). */
    public void setLoadingLayoutRes(int layoutRes) {
        loadingLayoutRes = layoutRes;
    }

    public void setNoMoreTextRes(int textRes) {
        noMoreText = null;
        noMoreTextRes = textRes;
    }

    public void setLoadMoreErrorText(CharSequence text) {
        errorText = text;
    }

    /** The footer's holder: shows the adapter's load-more state when bound. */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }

        public void bind() {
            // A holder built around another view by an override shows no state and requests
            // nothing.
            if (!(itemView instanceof DmtStatusView)) return;
            DmtStatusView statusView = (DmtStatusView) itemView;
            switch (loadMoreState) {
                case STATE_LOADING:
                    statusView.showLoading();
                    break;
                case STATE_EMPTY:
                    statusView.showEmpty();
                    break;
                case STATE_ERROR:
                    statusView.showError();
                    break;
                default:
                    statusView.reset();
                    // Asked after the layout pass that binds the footer: the listener changes the
                    // footer's state, which RecyclerView refuses while it lays out.
                    statusView.post(LoadMoreRecyclerViewAdapter.this::requestLoadMore);
                    break;
            }
        }
    }
}
