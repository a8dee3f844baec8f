/*
 * Adds no behaviour of its own: every constructor passes straight to SmartImageView, so loading
 * and display come from that class.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.lighten.loader.SmartImageView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

/** An image view that shows a remote (URL) image through the image pipeline. */
public class RemoteImageView extends SmartImageView {
    public RemoteImageView(Context context) {
        super(context);
    }

    /**
     * For code that builds the Drawee hierarchy itself and hands it in ready made.
     */
    public RemoteImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
