/*
 * Helps a sliding container in two ways. It sets the visibility of children that an opaque top
 * view covers, and it reads or replaces the OverScroller inside an androidx ViewDragHelper by
 * reflection. updateChildVisibility hides fully covered children, and showChildren makes INVISIBLE
 * ones visible again. getScroller and setScroller share one cached Field found by
 * getScrollerField.
 */
package com.bytedance.android.gaia.slideback.util;

import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.customview.widget.ViewDragHelper;

import com.bytedance.android.gaia.activity.slideback.SlideFrameLayout;

import java.lang.reflect.Field;

public final class SlideViewUtils {
	
	public static void showChildren(ViewGroup viewGroup) {
		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = viewGroup.getChildAt(i);
			// Only INVISIBLE children are restored; GONE ones stay as they are.
			if (view.getVisibility() == View.INVISIBLE) {
				view.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private static Field scrollerField;
	
	public static Field getScrollerField() {
		
		if (scrollerField != null) {
			// A field found earlier is reused instead of being looked up again.
			return scrollerField;
		}
		
		Field field = null;
		
		// 兼容不同版本中 ViewDragHelper 的字段名
		
		try {
			field = ViewDragHelper.class.getDeclaredField("scroller");
			field.setAccessible(true);
		} catch (NoSuchFieldException ignore) {
			// do nothing
		}
		
		if (field == null) {
			try {
				field = ViewDragHelper.class.getDeclaredField("mScroller");
				field.setAccessible(true);
			} catch (NoSuchFieldException ignore) {
				// do nothing
			}
		}
		
		if (field == null) {
			Log.e("SlideFrameLayout", "no scroller filed found");
		}
		
		scrollerField = field;
		return scrollerField;
	}
	
	public static OverScroller getScroller(ViewDragHelper viewDragHelper) {
		if (viewDragHelper == null) {
			return null;
		}
		
		Field field = getScrollerField();
		if (field == null) {
			return null;
		}
		
		try {
			Object value = field.get(viewDragHelper);
			// Returns null when the helper is null, no field was found, the value is not an
			// OverScroller, or the access fails.
			if (value instanceof OverScroller) {
				return (OverScroller) value;
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	public static void setScroller(OverScroller overScroller, ViewDragHelper viewDragHelper) {
		if (overScroller == null) {
			return;
		}
		
		if (viewDragHelper == null) {
			return;
		}
		
		Field field = getScrollerField();
		
		if (field == null) {
			return;
		}
		
		try {
			field.set(viewDragHelper, overScroller);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	public static boolean isOpaqueView(View view) {
		if (view.isOpaque()) {
			return true;
		}
		// From API 18 (JELLY_BEAN_MR2) only isOpaque counts; on earlier versions a background
		// drawable that reports PixelFormat.OPAQUE also counts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			return false;
		}
		Drawable drawable = view.getBackground();
		if (drawable != null) {
			return drawable.getOpacity() == PixelFormat.OPAQUE;
		}
		return false;
	}
	
	public static void updateChildVisibility(View topView, SlideFrameLayout container) {
		int paddingLeft = container.getPaddingLeft();
		int paddingRight = container.getWidth() - container.getPaddingRight();
		int paddingTop = container.getPaddingTop();
		int paddingBottom = container.getHeight() - container.getPaddingBottom();
		
		int l1, r1, t1, b1;
		if (topView == null || !isOpaqueView(topView)) {
			// Without an opaque top view the cover rectangle is 0,0,0,0. No child with a non-empty
			// clipped rectangle fits inside it, so such children are made VISIBLE.
			l1 = r1 = t1 = b1 = 0;
		} else {
			l1 = topView.getLeft();
			r1 = topView.getRight();
			t1 = topView.getTop();
			b1 = topView.getBottom();
		}
		
		int count = container.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = container.getChildAt(i);
			// Children are walked in index order and the loop stops at the top view, so only the
			// children before it are changed.
			if (view == topView) {
				break;
			}
			
			int l2 = Math.max(paddingLeft, view.getLeft());
			int t2 = Math.max(paddingTop, view.getTop());
			int r2 = Math.min(paddingRight, view.getRight());
			int b2 = Math.min(paddingBottom, view.getBottom());
			
			int visibility;
			// A child becomes INVISIBLE only when its bounds, clipped to the padding, lie wholly
			// inside the top view. For example, in a 1080x1920 container with no padding, an
			// opaque top view at 0,0,1080,1920 hides a full-size child. Once the top view slides
			// to left 300, the child's left of 0 is below 300, so the child becomes VISIBLE.
			if (l2 >= l1 && t2 >= t1 && r2 <= r1 && b2 <= b1) {
				visibility = View.INVISIBLE;
			} else {
				visibility = View.VISIBLE;
			}
			view.setVisibility(visibility);
		}
	}
}
