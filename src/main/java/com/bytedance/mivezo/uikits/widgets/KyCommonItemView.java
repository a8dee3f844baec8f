/*
 * A settings-row view that inflates a left column (optional icon plus title) and a right container
 * holding either an arrow icon with optional text or a switch, with an optional description line
 * below. The constructor reads XML attributes, binds the inflated columns, then builds the
 * right-side widgets lazily and applies text and styling. Setters update the cached text and icon
 * fields, rebuild the affected part and set measureDirty or descMarginDirty, so the next onMeasure
 * reassigns column widths and the description's start margin before the normal RelativeLayout
 * pass. A badge dot sits either just after the title's last line, through a span callback, or at
 * the row's top end, depending on yellowDotMode. The switch state is mirrored into the content
 * description for accessibility services.
 */
package com.bytedance.mivezo.uikits.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.ies.dmt.ui.common.ThemeResources;
import com.bytedance.ies.dmt.ui.common.views.BadgeSpan;
import com.bytedance.ies.dmt.ui.common.views.BadgeView;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.dmt.ui.widget.setting.checkable.CheckableSwitch;
import com.bytedance.ies.uikit.rtl.RtlImageView;
import com.bytedance.mivezo.uikits.R;
import com.bytedance.ultraman.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class KyCommonItemView extends RelativeLayout {
    /**
     * Left column from the inflated layout; measureColumns overwrites its layout width on every
     * dirty measure pass.
     */
    private ViewGroup vgLeftContainer;
    /**
     * Stays null until the right text is first non-null in icon/text mode; after that it is kept
     * and only hidden or shown.
     */
    protected TextView tvwRight;
    private TextView tvwDesc;
    /**
     * Created only by updateRightSwitch when rightUiMode is 1; isChecked, setChecked and
     * setCheckedWithoutAnimator treat null as "no switch" and do nothing.
     */
    private CheckableSwitch switchRight;
    private ViewGroup vgRightContainer;
    private TextView tvwLeft;
    private SimpleDraweeView ivwLeft;
    private ImageView ivwRight;
    /**
     * Cached contents that the child views are rebuilt from; updateContentDescription concatenates
     * them for accessibility.
     */
    private CharSequence textLeft;
    private CharSequence textDesc;
    private CharSequence textRight;
    /**
     * Created on the first showBadge or showBadgeWithColor call and added as a direct child of
     * this row, not of either column.
     */
    private BadgeView badgeView;

    /**
     * Zero means no left icon, and updateViews then hides ivwLeft.
     */
    @DrawableRes
    private int resLeft;
    /**
     * Falls back to the arrow drawable when the attribute is absent; zero together with null right
     * text hides the whole right container.
     */
    @DrawableRes
    private int resRight;

    @ColorInt
    private int leftTextColor;
    @ColorInt
    private int rightTextColor;
    @ColorInt
    private int descTextColor;

    /**
     * Set whenever content widths may have changed; measureColumns clears it after writing new
     * column widths, and while it is false onMeasure skips the width allocation.
     */
    private boolean measureDirty = true;
    /**
     * Set by updateDesc and cleared by updateDescMargin once the description's start margin has
     * been aligned with the title.
     */
    private boolean descMarginDirty = true;
    private boolean useDefaultPadding = true;
    private boolean useDefaultBackground = true;

    /**
     * Whether the badge should be visible; measureContent re-places the badge on every measure
     * while it is true, and the span callback ignores positions while it is false.
     */
    private boolean showYellowDot = false;
    private boolean hideRightIcon = false;
    private boolean styleInSlideSetting = false;

    private CharSequence contentDescription;//适配talkBack

    /**
     * Value 1 selects the switch; any other value selects the icon/text layout. readAttributes
     * replaces the initial -1 with the attribute value, defaulting to 0.
     */
    private int rightUiMode = -1;
    /**
     * Values 2 and 3 pin the badge to the row's top end, with 3 also centring it vertically; value
     * 1 centres it on the title's last line with a 4dp gap; other values use the span position as
     * reported.
     */
    private int yellowDotMode = 0;

    public KyCommonItemView(Context context) {
        this(context, null);
    }

    public KyCommonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs inside the constructor, so a subclass override of init, readAttributes or
     * bindViews runs before that subclass's own field initializers.
     */
    public KyCommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflation must come first so bindViews can find the child ids, and readAttributes must
     * precede bindViews because updateViews consumes the attribute fields.
     */
    protected void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.uikit_common_item, this, true);
        readAttributes(context,attrs);
        bindViews();
    }

    public ViewGroup getVgRightContainer() {
        return vgRightContainer;
    }

    /**
     * The title and left icon are looked up inside the left container, then updateViews applies
     * all cached contents once.
     */
    protected void bindViews() {
        vgLeftContainer = findViewById(R.id.llt_left_container);
        vgRightContainer = findViewById(R.id.llt_right_container);
        tvwLeft = vgLeftContainer.findViewById(R.id.tvw_left_content);
        ivwLeft = vgLeftContainer.findViewById(R.id.ivw_item_left);

        // Break strategies only exist from API 23, so older versions keep their default line
        // breaking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvwLeft.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        }

        updateViews();
    }

    protected void readAttributes(Context context, @Nullable AttributeSet attrs) {

        // With null attrs, as from the one-argument constructor, every read below returns its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        textLeft = typedArray.getString(R.styleable.CommonItemView_left_text);
        textRight = typedArray.getString(R.styleable.CommonItemView_right_text);
        textDesc = typedArray.getString(R.styleable.CommonItemView_desc);
        resLeft = typedArray.getResourceId(R.styleable.CommonItemView_left_icon, 0);
        resRight = typedArray.getResourceId(R.styleable.CommonItemView_right_icon, R.drawable.ky_uikits_ic_arrow_right_black);
        leftTextColor = typedArray.getColor(R.styleable.CommonItemView_left_text_color,getDefaultLeftTextColor(getContext()));
        rightTextColor = typedArray.getColor(R.styleable.CommonItemView_right_text_color, getDefaultRightTextColor(getContext()));
        descTextColor = typedArray.getColor(R.styleable.CommonItemView_desc_text_color, getDefaultDescTextColor(getContext()));
        useDefaultPadding = typedArray.getBoolean(R.styleable.CommonItemView_use_item_default_padding, true);
        useDefaultBackground = typedArray.getBoolean(R.styleable.CommonItemView_use_item_default_background, true);
        showYellowDot = typedArray.getBoolean(R.styleable.CommonItemView_show_yellow_dot, false);
        hideRightIcon = typedArray.getBoolean(R.styleable.CommonItemView_hide_right_icon, false);
        styleInSlideSetting = typedArray.getBoolean(R.styleable.CommonItemView_style_in_slide_setting, false);
        rightUiMode = typedArray.getInt(R.styleable.CommonItemView_right_ui_mode, 0);
        yellowDotMode = typedArray.getInt(R.styleable.CommonItemView_yellow_dot_mode, 0);
        typedArray.recycle();
        // Slide-setting rows get 24dp horizontal and 11dp vertical padding, other rows 16dp on
        // every side; when use_item_default_padding is false the existing padding is left as is.
        if (useDefaultPadding) {
            if (styleInSlideSetting) {
                int hor = (int) DimensionUtils.dpToPx(context, 24);
                int vert = (int) DimensionUtils.dpToPx(context, 11);
                setPadding(hor, vert, hor, vert);
            } else {
                int pad = (int) DimensionUtils.dpToPx(context, 16);
                setPadding(pad, pad, pad, pad);
            }
        }
        if (useDefaultBackground) {
            setBackground(ThemeResources.getDefaultCellDrawable(context));
        }
    }

    /**
     * The right side is built first according to rightUiMode. The slide-setting style uses a 14dp
     * title, and the other style uses a 16dp bold title; the description is handled last.
     */
    private void updateViews() {
        if (rightUiMode == 1) {
            updateRightSwitch();
        } else {
            updateRightDefault();
        }
        if (resLeft == 0) {
            ivwLeft.setVisibility(GONE);
        } else {
            ivwLeft.setVisibility(VISIBLE);
            ivwLeft.setImageResource(resLeft);
        }

        tvwLeft.setText(textLeft);
        if (styleInSlideSetting) {
            tvwLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            tvwLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvwLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        tvwLeft.setTextColor(leftTextColor);
        updateDesc();
    }

    /**
     * Shows the icon regardless of resLeft and leaves resLeft unchanged, so getResLeft still
     * returns the previous resource id; the column width is marked for recomputation.
     */
    public void setLeftIconImageUrl(String url) {
        ivwLeft.setVisibility(VISIBLE);
        ivwLeft.setImageURI(url);
        measureDirty = true;

    }

    /**
     * Null text hides an existing description view but keeps it for reuse. Non-null text,
     * including an empty string, creates the view once below the left container: full width, 6dp
     * top margin, 2dp extra line spacing and 14dp text. Its colour is applied only at creation.
     */
    private void updateDesc() {
        if (textDesc == null) {
            if (tvwDesc != null) {
                tvwDesc.setVisibility(GONE);
            }
            return;
        }

        if (tvwDesc == null) {
            tvwDesc = new DmtTextView(getContext());
            tvwDesc.setLineSpacing(DimensionUtils.dpToPx(getContext(), 2), 1);
            tvwDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvwDesc.setTextColor(descTextColor);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = (int) DimensionUtils.dpToPx(getContext(), 6);
            layoutParams.addRule(BELOW, R.id.llt_left_container);
            this.addView(tvwDesc, layoutParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvwDesc.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }
        }
        tvwDesc.setText(textDesc);
        tvwDesc.setVisibility(VISIBLE);
        // The description's start margin depends on the left icon's size, so it is recomputed on
        // the next measure pass.
        descMarginDirty = true;
    }

    /**
     * Switching back from switch mode hides the switch. When there is neither right text nor right
     * icon the container is hidden and nothing else is built.
     */
    private void updateRightDefault() {
        if (switchRight != null) {
            switchRight.setVisibility(GONE);
        }
        if (textRight == null && resRight == 0) {
            this.vgRightContainer.setVisibility(GONE);
            return;
        }
        // The right icon is created at most once, as a 20dp square at the container's end; when
        // hideRightIcon is set it is never created, so resRight then only affects whether the
        // container is shown.
        if (!hideRightIcon && ivwRight == null) {
            ivwRight = new RtlImageView(getContext());
            ivwRight.setId(R.id.ivw_item_right);
            int rightIconWidth = (int) DimensionUtils.dpToPx(getContext(), 20);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rightIconWidth, rightIconWidth);
            // RTL-aware start/end rules exist only from API 17, so earlier versions fall back to
            // left/right rules; the same split recurs below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            this.vgRightContainer.addView(ivwRight, layoutParams);
        }
        if (!hideRightIcon && ivwRight != null) {
            if (resRight != 0) {
                ivwRight.setImageResource(resRight);
                ivwRight.setVisibility(VISIBLE);
            } else {
                ivwRight.setVisibility(GONE);
            }
        }
        // The right text is created on first use, vertically centred and placed on the start side
        // of the right icon's id; it is limited to one bold 14dp line ellipsized at the end.
        if (textRight != null && tvwRight == null) {
            tvwRight = new DmtTextView(getContext());
            tvwRight.setId(R.id.tvw_item_right);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.addRule(RelativeLayout.START_OF, R.id.ivw_item_right);
            } else {
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.ivw_item_right);
            }
            tvwRight.setTextColor(rightTextColor);
            tvwRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvwRight.setEllipsize(TextUtils.TruncateAt.END);
            tvwRight.setMaxLines(1);
            tvwRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            vgRightContainer.addView(tvwRight, layoutParams);
        }
        // Null text after earlier text hides the view but keeps it, so tvwRight can be non-null
        // while invisible.
        if (textRight != null) {
            tvwRight.setText(textRight);
            tvwRight.setVisibility(VISIBLE);
        } else if (tvwRight != null) {
            tvwRight.setVisibility(GONE);
        }
        this.vgRightContainer.setVisibility(VISIBLE);
    }

    public TextView getTvwLeft() {
        return tvwLeft;
    }

    public TextView getTvwRight() {
        return tvwRight;
    }

    public TextView getTvwDesc() {
        return tvwDesc;
    }

    public SimpleDraweeView getIvwLeft() {
        return ivwLeft;
    }

    public ImageView getIvwRight() {
        return ivwRight;
    }

    /**
     * Hides the icon/text widgets and builds the switch once: 40dp wide, vertically centred, 42dp
     * track radius, zero track padding, the custom thumb and the theme track tint.
     */
    private void updateRightSwitch() {
        if (ivwRight != null) {
            ivwRight.setVisibility(GONE);
        }
        if (tvwRight != null) {
            tvwRight.setVisibility(GONE);
        }
        if (switchRight == null) {
            switchRight = new CheckableSwitch(getContext());
            switchRight.setId(R.id.svw_item_right);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) DimensionUtils.dpToPx(getContext(), 40), LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            switchRight.setTrackRadius((int)DimensionUtils.dpToPx(getContext(), 42));
            switchRight.setEnableTouch(false);
            switchRight.setTrackPadding((int) (DimensionUtils.dpToPx(getContext(), 0)));
            switchRight.setThumbDrawable(ViewUtils.getDrawable(R.drawable.ky_uikit_thumb));
            switchRight.setTrackTintList(getSwitchTrackTint(getContext()));
            this.vgRightContainer.addView(switchRight, layoutParams);
        }
        vgRightContainer.setVisibility(VISIBLE);
        switchRight.setVisibility(VISIBLE);
    }

    @Nullable
    public CheckableSwitch getSwitchRight() {
        return switchRight;
    }

    /**
     * The colour is applied only when the badge is first created; later calls with another colour
     * keep the first one.
     */
    public void showBadgeWithColor(int color) {
        if (badgeView == null) {
            badgeView = new BadgeView(getContext());
            badgeView.setBadgeColor(color);
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Modes 2 and 3 position the badge by layout margins at the row's top end; every other
        // mode attaches it to the title through a span.
        if (yellowDotMode == 3 || yellowDotMode == 2) {
            updateBadgeLayout();
        } else {
            updateBadgeSpan();
        }
        // The flag is set after placement, but the span callback fires later during text layout
        // and drawing, so it already sees true.
        showYellowDot = true;
    }

    /**
     * Also called from measureContent on every measure while showYellowDot is true, which
     * re-places the badge after each width change.
     */
    public void showBadge() {
        if (badgeView == null) {
            badgeView = new BadgeView(getContext());
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (yellowDotMode == 3 || yellowDotMode == 2) {
            updateBadgeLayout();
        } else {
            updateBadgeSpan();
        }
        showYellowDot = true;
    }

    /**
     * Pins the badge to the top end. Mode 3 centres it on the right container's measured height,
     * falling back to the title's line height before the container has been measured. For example,
     * a 48px container and a 12px badge give a top margin of (48 - 12) / 2 = 18px.
     */
    private void updateBadgeLayout() {
        badgeView.show();
        LayoutParams layoutParams = (LayoutParams) badgeView.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int rightItemsInnerH = vgRightContainer.getMeasuredHeight();
        if (rightItemsInnerH == 0) {
            rightItemsInnerH = tvwLeft.getLineHeight();
        }
        if (yellowDotMode == 3) {
            layoutParams.topMargin = (rightItemsInnerH - badgeView.getMeasuredHeight()) / 2;
        } else {
            layoutParams.topMargin = 0;
        }
        // In switch mode the end margin equals the width of all right-container children plus 8dp.
        // At 3x density, a 120px switch gives 120 + 24 = 144px, placing the dot on the start side
        // of the switch.
        if (rightUiMode == 1) {
            layoutParams.rightMargin = (int) (getChildrenWidth(vgRightContainer) + DimensionUtils.dpToPx(getContext(), 8));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginEnd(layoutParams.rightMargin);
            }
        } else {
            // In icon/text mode the badge sits just inside the visible right icon, and the right
            // text gets a 10dp end margin to leave room for the dot. The changed margin alters the
            // right column's content width, so the columns are marked for recomputation.
            if (ivwRight != null && ivwRight.getVisibility() == VISIBLE) {
                layoutParams.rightMargin = ivwRight.getMeasuredWidth();
            } else {
                layoutParams.rightMargin = 0;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginEnd(layoutParams.rightMargin);
            }

            if (tvwRight != null) {
                ViewGroup.MarginLayoutParams layoutParamsTvw = (ViewGroup.MarginLayoutParams) tvwRight.getLayoutParams();
                layoutParamsTvw.rightMargin = (int) DimensionUtils.dpToPx(getContext(), 10);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layoutParamsTvw.setMarginEnd(layoutParamsTvw.rightMargin);
                }
                measureDirty = true;
            }
        }
    }

    /**
     * Once the span has been appended, the title text no longer equals textLeft, so repeated calls
     * from measure passes only show the badge instead of appending another space. setLeftContent
     * resets the title, which lets the span be re-added for the new text.
     */
    private void updateBadgeSpan() {
        if (!textLeft.equals(tvwLeft.getText())) {
            badgeView.show();
            return;
        }
        // A trailing space carries the BadgeSpan, so the span reports a position just past the
        // title's last character.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(textLeft);
        spannableString.append(" ");
        final BadgeSpan badgeSpan = new BadgeSpan();
        badgeSpan.setOnPositionListener(new BadgeSpan.OnPositionListener() {
            @Override
            public void onPosition(int x, int y) {
                if (!showYellowDot) return;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) badgeView.getLayoutParams();
                int offset = (int) DimensionUtils.dpToPx(getContext(), 1);
                final Layout layout = tvwLeft.getLayout();
                // The reported x is replaced by the width of the title's last laid-out line, so a
                // wrapped title puts the dot after its final line rather than after the first.
                if (layout != null && layout.getLineCount() > 0) {
                    x = (int) layout.getLineWidth(layout.getLineCount() - 1);
                }
                if (yellowDotMode == 1) {
                    y += (tvwLeft.getLineHeight() - badgeView.getMeasuredHeight()) / 2;
                    x = (int) (x + DimensionUtils.dpToPx(getContext(), 4));
                }

                // The start margin adds the left icon's width and end margin when the icon is
                // visible, plus a 1dp offset. At 3x density, a 200px last line, a 72px icon and a
                // 12px icon margin give 200 + 12 + 72 + 3 = 287px.
                layoutParams.leftMargin = ((ivwLeft.getVisibility() == VISIBLE) ? (x + ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) ? ((ViewGroup.MarginLayoutParams) ivwLeft.getLayoutParams()).getMarginEnd() : ((ViewGroup.MarginLayoutParams) ivwLeft.getLayoutParams()).rightMargin) + ivwLeft.getMeasuredWidth()) : x) + offset;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layoutParams.setMarginStart(layoutParams.leftMargin);
                }
                // The top margin is the title's y within its parent plus the span's y; mode 1 has
                // already shifted y by half of the line height minus the badge height.
                layoutParams.topMargin = (int) (tvwLeft.getY() + y);
                badgeView.requestLayout();
            }
        });
        // The span covers only the appended space, leaving the title characters unstyled.
        spannableString.setSpan(badgeSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvwLeft.setText(spannableString);
    }


    /**
     * The flag is cleared before the null check, so a badge shown later starts hidden in the span
     * callback. In modes 2 and 3 the right text's 10dp end margin is removed and the columns are
     * marked for recomputation.
     */
    public void hideBadge() {
        showYellowDot = false;
        if (badgeView == null) return;
        badgeView.hide();
        if (yellowDotMode == 3 || yellowDotMode == 2) {
            if (tvwRight != null) {
                ViewGroup.MarginLayoutParams layoutParamsTvw = (ViewGroup.MarginLayoutParams) tvwRight.getLayoutParams();
                layoutParamsTvw.rightMargin = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layoutParamsTvw.setMarginEnd(layoutParamsTvw.rightMargin);
                }
                measureDirty = true;
            }
        }
    }

    /**
     * Returns false when there is no switch, i.e. outside switch mode.
     */
    public boolean isChecked() {
        if (switchRight == null) return false;
        return switchRight.isOn();
    }

    /**
     * The description is rebuilt before the announcement so the spoken text reflects the new
     * state; the announcement is made only when the state actually changed.
     */
    public void setChecked(boolean checked) {
        if (switchRight == null) return;
        boolean originChecked = switchRight.isOn();
        switchRight.setChecked(checked);
        updateContentDescription();
        if (originChecked != checked) {
            announceCheckedChange();
        }
    }

    /**
     * Same contract as setChecked, but the switch changes state without animating.
     */
    public void setCheckedWithoutAnimator(boolean checked) {
        if (switchRight == null) return;
        boolean originChecked = switchRight.isOn();
        switchRight.setCheckedWithoutAnimator(checked);
        updateContentDescription();
        if (originChecked != checked) {
            announceCheckedChange();
        }
    }

    /**
     * Concatenates title, right text, the on/off and "switch" strings while the switch is visible,
     * and then the description, without separators. When no accessibility service is enabled,
     * nothing is rebuilt and the view keeps its previous description.
     */
    private void updateContentDescription() {
        if (!isAccessibilityEnabled()) return;
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(textLeft)) {
            builder.append(textLeft);
        }
        if (!TextUtils.isEmpty(textRight)) {
            builder.append(textRight);
        }
        if (switchRight != null && switchRight.getVisibility() == VISIBLE) {
            builder.append(switchRight.isOn() ? getContext().getString(R.string.content_description_on) : getContext().getString(R.string.content_description_off));
            builder.append(getContext().getString(R.string.content_description_switch));
        }
        if (!TextUtils.isEmpty(textDesc)) {
            builder.append(textDesc);
        }
        contentDescription = builder.toString();
        setContentDescription(contentDescription);
    }

    /**
     * Returns false when the accessibility system service is unavailable.
     */
    public boolean isAccessibilityEnabled() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            return accessibilityManager.isEnabled();
        } else {
            return false;
        }
    }

    /**
     * Exceptions from the platform are printed and turned into null, so callers must handle a null
     * node.
     */
    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        try {
            return super.createAccessibilityNodeInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The announcement goes through the switch only while this row holds accessibility focus, and
     * reuses the text last built by updateContentDescription.
     */
    private void announceCheckedChange() {
        if (!isAccessibilityEnabled()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop the focus state is read from the platform node info; older versions
            // read it through the compat wrapper. The node info may be null because
            // createAccessibilityNodeInfo swallows exceptions.
            AccessibilityNodeInfo nodeInfo = createAccessibilityNodeInfo();
            if (nodeInfo != null && nodeInfo.isAccessibilityFocused()) {
                switchRight.announceForAccessibility(contentDescription);
            }
        } else {
            AccessibilityNodeInfo accessibilityNodeInfo = createAccessibilityNodeInfo();
            if (accessibilityNodeInfo == null) return;
            final AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.wrap(
                    accessibilityNodeInfo);
            if (info.isAccessibilityFocused()) {
                switchRight.announceForAccessibility(contentDescription);
            }
        }
    }

    /**
     * Call only when rightUiMode is 1, since switchRight is null in the other modes.
     */
    public void setOnCheckedChangeListener(final CheckableSwitch.OnCheckedChangeListener listener) {
        switchRight.setOnCheckedChangeListener(listener);
    }

    public void setLeftText(CharSequence text) {
        setLeftContent(text, resLeft);
    }

    public void setLeftIcon(@DrawableRes int leftIcon) {
        setLeftContent(textLeft, leftIcon);
    }

    /**
     * A zero icon id only records zero; an icon that is already visible stays visible with its old
     * image. Setting the text resets any badge span, so the badge is re-applied to the new title
     * when it is meant to be shown.
     */
    public void setLeftContent(CharSequence text, @DrawableRes int leftIcon) {
        resLeft = leftIcon;
        if (resLeft != 0) {
            ivwLeft.setImageResource(resLeft);
            if (ivwLeft.getVisibility() != VISIBLE) {
                ivwLeft.setVisibility(VISIBLE);
            }
        }
        textLeft = text;
        tvwLeft.setText(textLeft);
        if (showYellowDot) {
            showBadge();
        }
        measureDirty = true;
        updateContentDescription();
    }

    public void setRightText(CharSequence text) {
        setRightContent(text, resRight);
    }

    public void setRightIconRes(@DrawableRes int resId) {
        setRightContent(textRight, resId);
    }

    public CharSequence getTextLeft() {
        return textLeft;
    }

    public CharSequence getTextRight() {
        return textRight;
    }

    public CharSequence getTextDesc() {
        return textDesc;
    }

    public int getResLeft() {
        return resLeft;
    }

    public int getResRight() {
        return resRight;
    }

    /**
     * In switch mode the values are only stored, and the views, measurement and description stay
     * as they were.
     */
    public void setRightContent(CharSequence text, @DrawableRes int resId) {
        textRight = text;
        resRight = resId;
        if (rightUiMode == 1) return;
        updateRightDefault();
        measureDirty = true;
        updateContentDescription();
    }

    /**
     * A null description hides the line, and any other value shows it and marks its margin for
     * alignment.
     */
    public void setDesc(CharSequence desc) {
        this.textDesc = desc;
        updateDesc();
        updateContentDescription();
    }

    // 测量前按内容分配左右两栏的宽度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Column widths are written into child layout params before super.onMeasure, so
        // RelativeLayout measures the children with them in the same pass.
        measureContent(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * With nothing dirty, only the badge is re-placed, because its position depends on the latest
     * measured sizes.
     */
    private void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        if (!measureDirty && !descMarginDirty) {
            if (showYellowDot) {
                showBadge();
            }
            return;
        }

        measureColumns(widthMeasureSpec, heightMeasureSpec);
        updateDescMargin();
        if (showYellowDot) {
            showBadge();
        }
    }

    /**
     * Indents the description by the left icon's layout width plus its end margin, so it starts
     * under the title; for example, a 72px icon with a 24px margin gives 96px. Without a visible
     * icon the indent is zero.
     */
    private void updateDescMargin() {
        if (!descMarginDirty || tvwDesc == null || tvwDesc.getVisibility() == GONE) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvwDesc.getLayoutParams();
        if (ivwLeft.getVisibility() != VISIBLE) {
            layoutParams.leftMargin = 0;
        } else {
            ViewGroup.MarginLayoutParams leftLayoutParams = (ViewGroup.MarginLayoutParams) ivwLeft.getLayoutParams();
            layoutParams.leftMargin = leftLayoutParams.rightMargin + leftLayoutParams.width;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(layoutParams.leftMargin);
        }
        descMarginDirty = false;
    }

    /**
     * When the right container is hidden, the left column simply fills the row. Otherwise the
     * available width is the spec size minus horizontal padding.
     */
    private void measureColumns(int widthMeasureSpec, int heightMeasureSpec) {
        if (!measureDirty) return;

        if (vgRightContainer.getVisibility() == GONE) {
            vgLeftContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            measureDirty = false;
            return;
        }
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (rightUiMode == 1) {
            layoutRightWidth(heightMeasureSpec, widthSize);
        } else {
            layoutColumnWidths(heightMeasureSpec, widthSize);
        }
        measureDirty = false;
    }

    /**
     * The switch column keeps its natural width and the left column gets the rest; for example,
     * 1000px available and a 120px switch leave 880px on the left.
     */
    private void layoutRightWidth(int heightMeasureSpec, int widthSize) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.AT_MOST);
        vgRightContainer.measure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams vgLeftLayoutParam = vgLeftContainer.getLayoutParams();
        vgLeftLayoutParam.width = widthSize - getChildrenWidth(vgRightContainer);
    }

    /**
     * Both columns are measured against the full width. If both fit, the left column keeps its
     * natural width and the right column takes the remainder. Otherwise the widths snap to fixed
     * shares of the available width.
     */
    private void layoutColumnWidths(int heightMeasureSpec, int widthSize) {
        int measureWidth = widthSize;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.AT_MOST);
        vgLeftContainer.measure(widthMeasureSpec, heightMeasureSpec);
        vgRightContainer.measure(widthMeasureSpec, heightMeasureSpec);
        final int leftWidth = vgLeftContainer.getMeasuredWidth();
        final int rightWidth = getChildrenWidth(vgRightContainer);
        if (leftWidth + rightWidth <= measureWidth) {// 左右可以同时显示
            vgLeftContainer.getLayoutParams().width = leftWidth;
            vgRightContainer.getLayoutParams().width = measureWidth - leftWidth;
        } else {
            // With 1000px available, narrow is 204px, wide is 372px and balanced is 290px.
            final int narrowWidth = (int) (0.204 * measureWidth);
            final int wideWidth = (int) (0.372 * measureWidth);
            final int balancedWidth = (int) (measureWidth * 0.29);
            // The first matching case wins. For example, left 900px and right 150px give right
            // 204px and left 796px; left 300px and right 800px give left 372px and right 628px;
            // left 700px and right 500px give right 290px and left 710px.
            if (rightWidth <= narrowWidth) {//右侧过窄
                vgRightContainer.getLayoutParams().width = narrowWidth;
                vgLeftContainer.getLayoutParams().width = measureWidth - narrowWidth;
            } else if (leftWidth <= narrowWidth) {//左侧过窄
                vgRightContainer.getLayoutParams().width = measureWidth - narrowWidth;
                vgLeftContainer.getLayoutParams().width = narrowWidth;
            } else if (leftWidth <= wideWidth) {
                vgLeftContainer.getLayoutParams().width = wideWidth;
                vgRightContainer.getLayoutParams().width = measureWidth - wideWidth;
            } else if (rightWidth <= wideWidth) {
                vgLeftContainer.getLayoutParams().width = measureWidth - wideWidth;
                vgRightContainer.getLayoutParams().width = wideWidth;
            } else {
                vgLeftContainer.getLayoutParams().width = measureWidth - balancedWidth;
                vgRightContainer.getLayoutParams().width = balancedWidth;
            }
        }
    }

    /**
     * Sums each child's measured width plus its start and end margins, using the left/right
     * margins before API 17; the result is only meaningful after the group has been measured.
     */
    private int getChildrenWidth(ViewGroup viewGroup) {
        int rightWidth = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            rightWidth += child.getMeasuredWidth();
            int margin;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                margin = layoutParams.getMarginStart() + layoutParams.getMarginEnd();
            } else {
                margin = layoutParams.leftMargin + layoutParams.rightMargin;
            }
            rightWidth += margin;
        }
        return rightWidth;
    }

    @ColorInt
    public static int getDefaultLeftTextColor(Context context) {
        return getThemeColor(context, R.color.TextPrimary);
    }

    /**
     * The right text and the description share the tertiary text colour.
     */
    @ColorInt
    public static int getDefaultRightTextColor(Context context) {
        return getThemeColor(context, R.color.TextTertiary);
    }

    @ColorInt
    public static int getDefaultDescTextColor(Context context) {
        return getThemeColor(context, R.color.TextTertiary);
    }


    /**
     * AppCompatResources resolves colour-state-list resources, including theme attribute
     * references, on older API levels as well.
     */
    public static ColorStateList getSwitchTrackTint(Context context) {
        return AppCompatResources.getColorStateList(context, R.color.ky_color_uikit_switch_track_white);
    }

    @ColorInt
    private static int getThemeColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes);
    }
}
