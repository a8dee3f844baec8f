/*
 * Captures a view's screen rectangle in a Parcelable so another screen can start a zoom from it.
 */
package com.ss.android.ugc.aweme.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** Zoom transitions from a view on one screen to the next screen: where the view was on screen. */
public class ZoomAnimationUtils {
    /**
     * Static helpers only; no instances.
     */
    private ZoomAnimationUtils() {
    }

    /** The view's on-screen position and size, or null when there is no view. */
    public static ZoomInfo getZoomInfo(View view) {
        if (view == null) return null;
        int[] location = new int[2];
        // Fills [x, y] with the view's top-left corner in screen coordinates; width and height are
        // its laid-out size, which is 0 before layout.
        view.getLocationOnScreen(location);
        return new ZoomInfo(location[0], location[1], view.getWidth(), view.getHeight());
    }

    /** A view's rectangle on screen, handed to the next screen in its intent. */
    public static class ZoomInfo implements Parcelable {
        public final int screenX;
        public final int screenY;
        public final int width;
        public final int height;

        public ZoomInfo(int screenX, int screenY, int width, int height) {
            this.screenX = screenX;
            this.screenY = screenY;
            this.width = width;
            this.height = height;
        }

        protected ZoomInfo(Parcel in) {
            // Java evaluates arguments left to right, so the four reads match the order
            // writeToParcel writes: x, y, width, height. Changing one order means changing the
            // other.
            this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(screenX);
            dest.writeInt(screenY);
            dest.writeInt(width);
            dest.writeInt(height);
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors.
            return 0;
        }

        /**
         * Required by Parcelable to rebuild a ZoomInfo from an intent's extras.
         */
        public static final Creator<ZoomInfo> CREATOR = new Creator<ZoomInfo>() {
            @Override
            public ZoomInfo createFromParcel(Parcel in) {
                return new ZoomInfo(in);
            }

            @Override
            public ZoomInfo[] newArray(int size) {
                return new ZoomInfo[size];
            }
        };
    }
}
