/*
 * Wraps SwitchCompat so that callers get a listener typed to this switch, a rounded white track,
 * an inset thumb and a mode that ignores touches. The constructor installs one framework listener
 * that forwards every state change, whether from a tap or from setChecked, to the listener stored
 * by the typed setter. Track padding is read only when a thumb drawable is set, so setTrackPadding
 * has to be called before setThumbDrawable.
 */
package com.bytedance.ies.dmt.ui.widget.setting.checkable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The settings kit's on/off switch: a rounded track (radius and tint set by code), a thumb drawable
 * inset by the track padding, a change listener that hears every change of state, and an option to
 * take no touches so that the row around it toggles it.
 */
public class CheckableSwitch extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableSwitch view, boolean isChecked);
    }

    private boolean enableTouch = true;
    private int trackPadding;
    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckableSwitch(Context context) {
        this(context, null);
    }

    public CheckableSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once here. The typed setter below is an overload, so replacing the typed
        // listener never removes this forwarder, but calling the CompoundButton overload directly
        // would.
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(CheckableSwitch.this, isChecked);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public boolean isOn() {
        return isChecked();
    }

    /** Changes the state at once, without the thumb sliding over. */
    public void setCheckedWithoutAnimator(boolean checked) {
        // The listener still hears this change; only the thumb's slide is skipped.
        setChecked(checked);
        jumpDrawablesToCurrentState();
    }

    public void setTrackRadius(int radius) {
        // Each call builds a new drawable and replaces the current track.
        GradientDrawable track = new GradientDrawable();
        track.setShape(GradientDrawable.RECTANGLE);
        track.setCornerRadius(radius);
        track.setColor(0xFFFFFFFF);
        setTrackDrawable(track);
    }

    public void setTrackPadding(int padding) {
        trackPadding = padding;
    }

    @Override
    public void setThumbDrawable(Drawable thumb) {
        // Example: with a padding of 4 the thumb is drawn 4 px in from each edge of its bounds. A
        // padding of 0 or a null thumb is passed on unchanged.
        super.setThumbDrawable(thumb != null && trackPadding > 0 ? new InsetDrawable(thumb, trackPadding) : thumb);
    }

    public void setEnableTouch(boolean enable) {
        enableTouch = enable;
        setClickable(enable);
        setFocusable(enable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With touch off the super handler never runs, and returning false passes the event on to
        // the parent.
        return enableTouch && super.onTouchEvent(ev);
    }
}
