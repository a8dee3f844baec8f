/*
 * Shows one line of update notes: a LinearLayout that inflates update_content_layout into itself
 * and shows the line in a single TextView.
 */
package com.ss.android.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class UpdateDescriptionView extends LinearLayout {

    private TextView descriptionView;

    public UpdateDescriptionView(Context context) {
        this(context, null);
    }

    public UpdateDescriptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children to it, which lets
        // bindViews find them.
        LayoutInflater.from(context).inflate(R.layout.update_content_layout, this);
        bindViews();
    }

    private void bindViews() {
        descriptionView = findViewById(R.id.update_check_description);
    }


    /**
     * Null or empty text is ignored, leaving whatever the view already shows.
     */
    public void setDescription(String description) {
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        }
    }
}
