/*
 * The constructor builds all three children in order: a 44dp square back button at the start, a
 * single-line black 17dp title centred in the frame, and then whatever createEndView returns at
 * the end. Both click handlers forward to the listener field, which is read at click time.
 * createEndView runs inside this constructor, so it runs before any subclass field initializer or
 * constructor body. The getters hand out the child views themselves, so callers change them
 * directly.
 */
package com.bytedance.ies.dmt.ui.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ies.dmt.ui.titlebar.listener.OnTitleBarClickListener;

/**
 * A title bar row: a back (start) button at the start, a centred title, and an optional end view
 * that the subclass supplies. Clicks on the start and end views go to the OnTitleBarClickListener.
 */
public abstract class AbsTitleBar extends FrameLayout {
    protected final ImageView backBtn;
    protected final TextView titleView;
    protected final View endView;
    private OnTitleBarClickListener listener;

    public AbsTitleBar(Context context) {
        this(context, null);
    }

    public AbsTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 44dp converted to pixels for the current density, e.g. 132px at density 3.
        int side = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                context.getResources().getDisplayMetrics());
        backBtn = new ImageView(context);
        backBtn.setScaleType(ImageView.ScaleType.CENTER);
        addView(backBtn, new LayoutParams(side, side, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        // Called during super construction: an override may rely only on its context argument, not
        // on its own fields, which are still unset.
        endView = createEndView(context);
        if (endView != null) {
            addView(endView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.END | Gravity.CENTER_VERTICAL));
            // The listener is looked up on each click, so one set after construction still gets
            // clicks; with none set, the click is dropped.
            endView.setOnClickListener(v -> {
                if (listener != null) listener.onEndBtnClick(v);
            });
        }
        backBtn.setOnClickListener(v -> {
            if (listener != null) listener.onBackClick(v);
        });
    }

    /** The view at the end of the bar, or null for none. */
    protected abstract View createEndView(Context context);

    public ImageView getBackBtn() {
        return backBtn;
    }

    /** The start button; the same view as the back button. */
    public ImageView getStartBtn() {
        return backBtn;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Shows or hides the back icon. */
    public void setUseBackIcon(boolean use) {
        // GONE rather than INVISIBLE, so the 44dp slot is freed; the title stays centred in the
        // frame either way.
        backBtn.setVisibility(use ? VISIBLE : GONE);
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }
}
