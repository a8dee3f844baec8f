/*
 * Adds slide-back handling to the MVP activity base. A SlideBackHandler is created on first use by
 * the factory in GaiaConfigHolder and told about finish. onStop is routed through a static helper
 * that stops the activity and may then dispatch one pre-draw pass.
 */
package com.bytedance.android.gaia.activity.slideback.mvp;

import android.os.Build;

import com.bytedance.android.gaia.activity.mvp.SSMvpActivity;
import com.bytedance.android.gaia.activity.slideback.SlideBackHandler;
import com.bytedance.android.gaia.config.GaiaConfigHolder;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

/**
 * 支持右滑返回的 MVP Activity。
 * <p>
 * 通过 {@link #getSlideBackHandler()} 懒加载 {@link SlideBackHandler}，并在 finish 时调用
 * {@link SlideBackHandler#onFinish()}。
 * </p>
 */
public abstract class SSMvpSlideBackActivity<P extends MvpPresenter> extends SSMvpActivity<P> {
	
	/**
	 * Null until getSlideBackHandler first runs; finish also creates it if needed.
	 */
	private SlideBackHandler slideBackHandler;
	
	/**
	 * 懒加载获取 {@link SlideBackHandler}
	 */
	public SlideBackHandler getSlideBackHandler() {
		if (slideBackHandler == null) {
			slideBackHandler = (SlideBackHandler) GaiaConfigHolder.getSlideBackHandlerFactory().invoke(this);
		}
		return slideBackHandler;
	}
	
	@Override
	public void finish() {
		super.finish();
		// Runs after the platform finish has been requested.
		getSlideBackHandler().onFinish();
	}
	
	
	// ----------------------------------------------------------------------------------------
	public void superOnStop() {
		super.onStop();
	}
	
	@Override
	 protected void onStop() {
		// A static method cannot call super.onStop, so the helper goes through the public
		// superOnStop bridge.
		SSMvpSlideBackActivity.stopAndDispatchPreDraw(this);
	}
	
	// EnterTransitionCrashOptimizer 可用时，在 onStop 之后手动分发一次 onPreDraw
	public static void stopAndDispatchPreDraw(SSMvpSlideBackActivity activity) {
		activity.superOnStop();
		// Pre-draw is dispatched only when the optimizer has a context and the API is 21
		// (LOLLIPOP) or later; any Throwable from the dispatch is ignored.
		if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP) {
			try {
				activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
			} catch (Throwable ignored) {}
		}
	}
	// ----------------------------------------------------------------------------------------
}
