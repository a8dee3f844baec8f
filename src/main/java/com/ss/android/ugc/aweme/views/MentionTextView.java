/*
 * Adds one call, setMaxSize, which installs or clears an InputFilter.LengthFilter; everything else
 * is AppCompatTextView.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of descriptions and comments: it shows at most maxSize characters of its text
 * (setMaxSize); a subclass may limit the text another way and ignore the size.
 */
public class MentionTextView extends AppCompatTextView {

    public MentionTextView(Context context) {
        super(context);
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Cuts the text to at most maxSize characters; 0 or less lifts the limit. */
    public void setMaxSize(int maxSize) {
        // setFilters replaces the whole filter array, so any other filter on this view is dropped;
        // for example, maxSize 5 keeps "hello" of "hello world".
        setFilters(maxSize > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxSize)} : new InputFilter[0]);
    }
}
