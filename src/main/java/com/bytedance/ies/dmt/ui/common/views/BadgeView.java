/*
 * Badge text view with three display modes: 1 is an 8dp dot, 2 shows a count in a 16dp-high pill,
 * and any other value is a 6dp dot. Leaving count mode blanks the text but keeps it in savedText;
 * entering count mode restores it when nothing is shown. Each measure pass overrides the measured
 * size for the mode. The rounded background is rebuilt only when the measured height changes.
 */
package com.bytedance.ies.dmt.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.ies.dmt.R;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;

public class BadgeView extends DmtTextView {
    private int badgeColor;
    /**
     * Zero until the first measure, so setBadgeColor before layout builds the background with a 0
     * radius.
     */
    private int lastHeight;
    /**
     * -1 matches no mode, so the first setMode call, such as the value read in readAttributes,
     * goes through.
     */
    private int mode = -1;
    /**
     * Text hidden while not in count mode, restored when mode 2 is entered with nothing shown.
     */
    private CharSequence savedText;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BadgeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyFont(attributeSet);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setTextSize(int i, float f) {
        // Any requested size is ignored, so the badge text is always 12dp.
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
    }

    @Override
    protected void applyFont(AttributeSet attributeSet) {
        super.applyFont(attributeSet);
        readAttributes(attributeSet);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        updateDimensions();
    }

    private void updateBackground() {
        int measuredHeight = getMeasuredHeight();
        // Skips rebuilding when the height is unchanged, avoiding a new drawable on every measure
        // pass.
        if (this.lastHeight != measuredHeight) {
            this.lastHeight = measuredHeight;
            setRoundedBackground(this.lastHeight, this.badgeColor);
        }
    }

    public void setMode(int i) {
        if (this.mode != i) {
            this.mode = i;
            // Non-count mode: the text is saved and cleared. setText("") itself stores "" in
            // savedText, so the assignment after it is what keeps the real text.
            if (this.mode != 2) {
                CharSequence text = getText();
                setText("");
                this.savedText = text;
            } else if (TextUtils.isEmpty(getText()) && !TextUtils.isEmpty(this.savedText)) {
                setText(this.savedText);
            }
            // Padding and measured size both depend on mode, so both are recomputed.
            updatePadding();
            updateDimensions();
        }
    }

    public void setBadgeColor(@ColorInt int i) {
        this.badgeColor = i;
        // Uses the last measured height, which is 0 before the first measure.
        setRoundedBackground(this.lastHeight, this.badgeColor);
    }

    public void setCount(int i) {
        setText(String.valueOf(i));
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        CharSequence charSequence2 = "";
        // Outside count mode, or for empty input, the text is only recorded in savedText and an
        // empty string is displayed.
        if (this.mode != 2 || TextUtils.isEmpty(charSequence)) {
            this.savedText = charSequence;
        } else {
            try {
                // Example: "150" shows "99+", with the plus wrapped in PlusSpan; "-3" shows the
                // empty default; "abc" throws IllegalArgumentException.
                Integer valueOf = Integer.valueOf(charSequence.toString());
                if (valueOf.intValue() > 99) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("99+");
                    // Span indices 2 to 3 cover just the '+' character.
                    spannableStringBuilder.setSpan(new PlusSpan("+"), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    charSequence2 = spannableStringBuilder;
                } else if (valueOf.intValue() >= 0) {
                    charSequence2 = charSequence;
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("Excepted a int but get " + charSequence);
            }
        }
        super.setText(charSequence2, bufferType);
    }

    /**
     * Runs after super.onMeasure, so in count mode getMeasuredWidth already includes the 4dp side
     * padding.
     */
    private void updateDimensions() {
        int width;
        int height;
        int i = this.mode;
        if (i == 1) {
            width = (int) DimensionUtils.dipToPx(getContext(), 8.0f);
            height = width;
        } else if (i != 2) {
            width = (int) DimensionUtils.dipToPx(getContext(), 6.0f);
            height = width;
        } else {
            // Count mode: fixed height, width grows with the text but never below the height.
            height = (int) DimensionUtils.dipToPx(getContext(), 16.0f);
            // Example at density 2: height is 32px; text measuring 20px gives width 32px, and 50px
            // gives width 50px.
            width = height;
            int measuredWidth = getMeasuredWidth();
            if (measuredWidth >= width) {
                width = measuredWidth;
            }
        }
        // Replaces the size super.onMeasure chose, ignoring the parent's specs.
        setMeasuredDimension(width, height);
        // Runs after the new size is set so the background sees the current height.
        updateBackground();
    }

    @Override
    public void setPadding(int i, int i2, int i3, int i4) {
        // Caller-supplied padding is discarded; padding always comes from the mode: 4dp left and
        // right in count mode, none otherwise, and never any vertical padding.
        updatePadding();
    }

    private void updatePadding() {
        int i;
        int i2;
        if (this.mode == 2) {
            int dipToPx = (int) DimensionUtils.dipToPx(getContext(), 4.0f);
            i2 = dipToPx;
            i = dipToPx;
        } else {
            i2 = 0;
            i = 0;
        }
        super.setPadding(i, 0, i2, 0);
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.BadgeView);
        // Falls back to the Link color and mode 0 when the attributes are absent.
        this.badgeColor = obtainStyledAttributes.getColor(R.styleable.BadgeView_badge_color, getContext().getResources().getColor(R.color.Link));
        setMode(obtainStyledAttributes.getInt(R.styleable.BadgeView_badge_mode, 0));
        obtainStyledAttributes.recycle();
    }

    public void setRoundedBackground(int i, int i2) {
        // i is treated as dp: height 32 at density 2 gives a 64px radius, used for all eight
        // corner values.
        int dipToPx = (int) DimensionUtils.dipToPx(getContext(), (float) i);
        float f = (float) dipToPx;
        float f2 = f;
        float f3 = f2;
        // The null inset and inner radii give a solid shape with no hollow center.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{f, f, f2, f2, f3, f3, f3, f3}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(i2);
        setBackground(shapeDrawable);
    }
}
