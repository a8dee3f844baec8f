/*
 * Holds the content and on/off flags for an empty-state screen, filled in by the nested Builder
 * and read directly by MtEmptyView through package access. Each Builder setter stores a value
 * together with its has-flag. MtEmptyView checks the flag rather than the value, so a field is
 * ignored unless its flag is set.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class EmptyViewStatus {
    int iconRes;
    Drawable icon;
    CharSequence title;
    CharSequence description;
    BackgroundStyle style;
    int backgroundRes;
    String buttonText;
    boolean showButtonIcon;
    String buttonUrl;
    View.OnClickListener buttonClickListener;
    int secondaryRes;
    View.OnClickListener secondaryClickListener;
    boolean hasIcon;
    boolean hasTitle;
    boolean hasDescription;
    boolean hasDescLink;
    boolean useDefaultTitleStyle;
    boolean hasButton;
    boolean showSecondaryButton;
    boolean hasSecondaryIcon;
    boolean hasBackground;

    /**
     * Defaults to no extra top padding.
     */
    int paddingTop = 0;

    public static class Builder {
        private EmptyViewStatus status;
        private Context context;

        /**
         * Creates the status at once, and build returns this same instance, so setters called
         * after build still change it.
         */
        public Builder(Context context) {
            status = new EmptyViewStatus();
            // Resource lookups in the setters go through the application context rather than the
            // one passed in.
            this.context = context.getApplicationContext();
        }

        public Builder icon(@DrawableRes int iconRes) {
            status.iconRes = iconRes;
            // The drawable is resolved here, so the view shows it without another lookup.
            status.icon = context.getResources().getDrawable(iconRes);
            status.hasIcon = true;
            return this;
        }

        public Builder title(@StringRes int titleRes) {
            status.title = context.getString(titleRes);
            // Only this resource overload checks for empty text; the CharSequence and String
            // overloads accept null or empty titles and still set hasTitle.
            if (TextUtils.isEmpty(status.title)) {
                throw new IllegalArgumentException("title should not be empty string!");
            }
            status.hasTitle = true;
            return this;
        }

        public Builder title(CharSequence title) {
            status.title = title;
            status.hasTitle = true;
            return this;
        }

        public Builder title(String title) {
            status.title = title;
            status.hasTitle = true;
            return this;
        }

        public Builder description(@StringRes int descRes) {
            status.description = context.getString(descRes);
            status.hasDescription = true;
            return this;
        }

        public Builder description(CharSequence desc) {
            status.description = desc;
            status.hasDescription = true;
            return this;
        }

        public Builder description(String desc) {
            status.description = desc;
            status.hasDescription = true;
            return this;
        }

        public EmptyViewStatus build() {
            return status;
        }
    }
}
