/*
 * An empty-state panel, normally created from layout_mt_empty_view, that finds its subviews once
 * inflation finishes and then renders an EmptyViewStatus into them. setStatus stores the status
 * and runs the icon, title, description and button updates before the color update. Those update
 * methods use the subviews without null checks, so setStatus must come after onFinishInflate. The
 * themeMode field starts from UiStateManager's mode and is changed through onValueChanged, which
 * recolors the title and description. setTopUsedHeight reads the stored status to pad the button
 * area.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.ies.dmt.R;
import com.bytedance.ies.dmt.ui.common.IntListener;
import com.bytedance.ies.dmt.ui.common.UiStateManager;

/**
 * Shows an empty state with an optional icon, title, description and button.
 */
public class MtEmptyView extends LinearLayout implements IntListener, ThemeChangeListener {

    public static MtEmptyView inflate2(Context context) {
        // With a null parent, the layout params on the XML root are not applied, so the caller
        // sets them when adding the view.
        return (MtEmptyView) LayoutInflater.from(context).inflate(R.layout.layout_mt_empty_view, null);
    }

    public MtEmptyView(@NonNull Context context) {
        super(context);
    }

    public MtEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MtEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopUsedHeight(@Px int topUsedHeight) {
        // Has no effect until a status with hasButton has been set. Example: if 24 dp converts to
        // 48 px and topUsedHeight is 100, the bottom padding becomes 148 px.
        if (status != null && status.hasButton) {
            buttonLayout.setPadding(0, 0,
                    0, (int) DimensionUtils.dipToPx(getContext(), DEFAULT_BOTTOM_PADDING) + topUsedHeight);
        }
    }

    public static final Float DEFAULT_BOTTOM_PADDING = 24f;
    private EmptyViewStatus status;
    private LinearLayout parentLayout;
    private FrameLayout iconLayout;
    private FrameLayout buttonLayout;
    private ImageView emptyImage;
    private DmtTextView titleView;
    private DmtTextView descView;
    private DmtTextView button;
    private RelativeLayout emptyLayout;
    /**
     * Zero selects the light color resources in updateTextColors; any other value selects the dark
     * ones.
     */
    private int themeMode = UiStateManager.getInstance().getMode();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        parentLayout = findViewById(R.id.layout_parent);
        iconLayout = findViewById(R.id.layout_iv);
        emptyImage = findViewById(R.id.iv_empty);
        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        buttonLayout = findViewById(R.id.fl_empty_button);
        button = findViewById(R.id.empty_button);
        emptyLayout = findViewById(R.id.rl_empty_layout);
        // Runs after the lookups because it needs parentLayout.
        fixRtlLayout();
    }

    /**
     * In RTL mode, lays this view out LTR and the parent layout RTL.
     */
    private void fixRtlLayout() {
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
            // The outer view is forced LTR while the inner layout keeps RTL, so mirroring applies
            // only inside parentLayout.
            parentLayout.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Sets the status and updates the subviews' appearance and visibility.
     *
     * @param status EmptyViewStatus, use EmptyViewStatus.Builder to create one
     * @see EmptyViewStatus.Builder
     */
    @Override
    public void setStatus(EmptyViewStatus status) {
        if (status == null) {
            return;
        }
        this.status = status;
        updateIcon();
        updateTitle();
        updateDesc();
        updateButton();
        // Runs last so the theme colors override any text color that the default_desc_text
        // appearance set in updateTitle.
        updateTextColors();
    }

    private void updateTextColors() {
        if (parentLayout == null) {
            return;
        }
        // Also covers theme changes that arrive before any status has been set.
        if (status == null) {
            return;
        }
        Resources res = getResources();
        if (titleView != null) {
            if (status.useDefaultTitleStyle) {
                titleView.setTextColor(res.getColor(themeMode == 0 ?
                        R.color.uikit_tSecondary_light : R.color.uikit_tSecondary_dark));
            } else {
                titleView.setTextColor(res.getColor(themeMode == 0 ?
                        R.color.uikit_tPrimary_light : R.color.uikit_tPrimary_dark));
            }
        }
        if (descView != null) {
            descView.setTextColor(res.getColor(themeMode == 0 ?
                    R.color.uikit_tSecondary_light : R.color.uikit_tSecondary_dark));
        }
    }

    private void updateIcon() {
        if (status.hasIcon) {
            iconLayout.setVisibility(VISIBLE);
            emptyImage.setImageDrawable(status.icon);
        } else {
            iconLayout.setVisibility(GONE);
        }
    }

    private void updateTitle() {
        if (status.hasTitle) {
            titleView.setText(status.title);
        }
        // Applied whether or not a title was set, and a later status without this flag does not
        // undo it.
        if (status.useDefaultTitleStyle) {
            TextViewCompat.setTextAppearance(titleView, R.style.default_desc_text);
        }
    }

    private void updateDesc() {
        if (status.hasDescription) {
            descView.setText(status.description);
            // The movement method makes link spans clickable; a later status without hasDescLink
            // does not remove it.
            if (status.hasDescLink) {
                descView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Theme mode change listener
     */
    @Override
    public void onValueChanged(int value) {
        // Repeated notifications of the same mode are ignored.
        if (themeMode != value) {
            themeMode = value;
            updateTextColors();
        }
    }

    private void updateButton() {
        // Without hasButton, the button's text, visibility and listener are left as they were.
        if (status.hasButton) {
            button.setText(status.buttonText);
            buttonLayout.setVisibility(VISIBLE);
            button.setVisibility(VISIBLE);
            button.setOnClickListener(status.buttonClickListener);
        }
    }
}
