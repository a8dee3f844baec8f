/*
 * Hosts caller content in a bottom sheet inside an AppCompatDialog, moves it between hidden,
 * collapsed and expanded through BottomSheetPanelBehavior, and reports each change to
 * BottomSheetStateListener instances. Every setContentView overload goes through
 * createContentView, which binds the layout's views, creates the behavior in the hidden state and
 * wires its callback. The default show listener then moves the sheet to expanded or collapsed
 * according to configure. The close button, outside tap, back press, accessibility dismiss and
 * slide-down each store a dismissReason and route through cancel(), which may animate to hidden
 * before really closing.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.utils.ScreenUtils
import com.bytedance.ies.ugc.design.ui.widget.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.base.opensourcemodified.android.support.design.widget.ViewPagerBottomSheetBehavior
import com.ss.android.ugc.aweme.base.widget.bottomsheet.BottomSheetPanel
import com.ss.android.ugc.aweme.base.widget.bottomsheet.interpolator.InterpolatorFactory
import com.ss.android.ugc.aweme.base.widget.bottomsheet.listener.BottomSheetStateListener
import com.ss.android.ugc.aweme.base.widget.bottomsheet.widget.BottomSheetPanelBehavior

/**
 * A themeResId of 0 is replaced by resolveTheme before the platform constructor sees it.
 */
open class BottomSheetPanelDialog(
	context: Context,
	@StyleRes themeResId: Int,
	private val configure: BottomSheetPanelConfig,
	private val animateInterpolatorFactory: InterpolatorFactory
) : AppCompatDialog(context, resolveTheme(context, themeResId)),
	BottomSheetPanel {

	/**
	 * Views bound in createContentView; lateinit, so reading any of them before a content view is
	 * set throws.
	 */
	private lateinit var bottomView: FrameLayout

	private lateinit var headerContainer: View

	private lateinit var topIndicator: View

	private lateinit var headerView: FrameLayout

	private lateinit var bottomSheetView: FrameLayout

	private lateinit var customizeContainer: FrameLayout

	private lateinit var ivClose: View

	/**
	 * Stays null until a content view is set, so every behavior?.call before that does nothing.
	 */
	private var behavior: BottomSheetPanelBehavior<View>? = null

	/**
	 * Local copy of the cancelable flag, read by the outside-tap, collapse, expand and
	 * accessibility paths; setCancelable keeps it in step.
	 */
	private var cancelable: Boolean = configure.cancelable()

	/**
	 * Read lazily from the theme by readCloseOnTouchOutside unless setCanceledOnTouchOutside sets
	 * it first, which also sets the resolved flag below.
	 */
	private var canceledOnTouchOutside = true

	private var closeOnTouchOutsideResolved = false

	private val showListeners: MutableList<DialogInterface.OnShowListener> =
		mutableListOf()
	private val dismissListeners: MutableList<DialogInterface.OnDismissListener> =
		mutableListOf()

	/** 弹窗状态监听 */
	private val stateChangeListeners: MutableList<BottomSheetStateListener> =
		mutableListOf()

	/**
	 * Last close reason, handed to onDismissed; it is never reset, so a close path that sets no
	 * reason reports the previous one or the initial value.
	 */
	private var dismissReason: String = ""

	init {

		// Window features must be requested before any content is set, so this runs in the
		// constructor.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)


		window?.apply {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
				addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			}
			// The window fills the screen so the coordinator layout, with its outside-tap area,
			// covers everything.
			setLayout(MATCH_PARENT, MATCH_PARENT)
			if (configure.showMask()) {
				setBackgroundDrawable(
					ColorDrawable(
						context.resources.getColor(
							R.color.sdSecondary
						)
					)
				)
			}

		}
		addDefaultListeners()
		// One platform listener fans out to the list; iterating a copy lets a listener add or
		// remove listeners during dispatch without a ConcurrentModificationException.
		super.setOnShowListener { dialog ->
			showListeners.toList().forEach { it.onShow(dialog) }
		}
		super.setOnDismissListener { dialog ->
			dismissListeners.toList().forEach { it.onDismiss(dialog) }
		}
	}

	override fun setContentView(view: View) {
		// All three overloads wrap the content via createContentView; a layout id of 0 means the
		// view is used instead.
		super.setContentView(createContentView(0, view, null))
	}

	override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
		super.setContentView(createContentView(0, view, params))
	}

	@Override
	override fun setContentView(@LayoutRes layoutResId: Int) {
		super.setContentView(createContentView(layoutResId, null, null))
	}

	override fun setCancelable(cancelable: Boolean) {
		super.setCancelable(cancelable)
		this.cancelable = cancelable
		// Keeps drag-to-hide in step with cancelability.
		behavior?.setHideable(cancelable)
	}

	override fun cancel() {

		//手势关掉时先关闭底部遮罩颜色，等待手势至隐藏状态后再执行原有逻辑
		window?.apply {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}
		// With animateCancel, the first call only animates the sheet to hidden; the STATE_HIDDEN
		// callback then calls cancel() again, and because the state is hidden by then, that call
		// reaches super.cancel().
		if (configure.animateCancel()) {
			behavior?.run {
				if (getState() != BottomSheetBehavior.STATE_HIDDEN) {
					setState(BottomSheetBehavior.STATE_HIDDEN)
				} else {
					super.cancel()
				}
			}

		} else {
			super.cancel()
		}

	}

	override fun setCanceledOnTouchOutside(cancel: Boolean) {
		super.setCanceledOnTouchOutside(cancel)
		// Outside-tap closing and cancelability are tied: passing false also blocks back-press
		// closing and drag-to-hide.
		setCancelable(cancel)
		canceledOnTouchOutside = cancel
		closeOnTouchOutsideResolved = true
	}

	override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
		// Clears the whole list, which includes the default listeners once onCreate has added
		// them, then adds the given one.
		showListeners.clear()
		addOnShowListener(listener)
	}

	override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
		dismissListeners.clear()
		addOnDismissListener(listener)
	}

	/**
	 * A replacement layout must contain every id that createContentView looks up.
	 */
	@LayoutRes protected open fun getLayoutRes(): Int {
		return R.layout.layout_bottom_sheet_panel
	}

	/**
	 * Null and already-present (equal) listeners are ignored.
	 */
	fun addOnShowListener(listener: DialogInterface.OnShowListener?) {
		var _listener = listener
		_listener?.apply {

			if (showListeners.contains(this)) {
				_listener = null
			}
		}
		_listener?.apply {

			showListeners.add(this)
		}
	}

	fun addOnDismissListener(listener: DialogInterface.OnDismissListener?) {
		var _listener = listener
		_listener?.apply {

			if (dismissListeners.contains(this)) {
				_listener = null
			}
		}
		_listener?.apply {

			dismissListeners.add(this)
		}
	}

	private fun addDefaultListeners() {

		addOnShowListener {
			val defaultState = configure.defaultState()
			// defaultState 0 opens fully expanded; any other value opens collapsed at the peek
			// height.
			behavior?.setState(if (defaultState == 0) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED)
			stateChangeListeners.forEach {
				it.onShown()
			}
		}
		addOnDismissListener {
			stateChangeListeners.forEach {
				it.onDismissed(dismissReason)
			}
		}
	}

	/**
	 * Inflates the panel layout, puts the caller view into its content container and attaches the
	 * behavior starting hidden, so the show listener animates the sheet in.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private fun createContentView(
		layoutResId: Int,
		view: View?,
		params: ViewGroup.LayoutParams?
	): View {
		var _view = view
		val parentView = View.inflate(
			context, getLayoutRes(),
			null
		)
		bottomView = parentView.findViewById(R.id.design_bottom_sheet_bottomView)
		headerContainer = parentView.findViewById(R.id.design_bottom_sheet_header_container)
		topIndicator = parentView.findViewById(R.id.design_bottom_sheet_top_indicator)
		headerView = parentView.findViewById(R.id.design_bottom_sheet_header_view)
		ivClose = parentView.findViewById(R.id.design_bottom_sheet_iv_close)
		ivClose.setOnClickListener {
			dismissReason = "click_cross"
			cancel()
		}
		if (configure.showCloseButton()) {
			ivClose.visibility = View.VISIBLE
			headerView.visibility = View.VISIBLE
		}
		val coordClayoutRootView =
			parentView.findViewById<CoordinatorLayout>(R.id.design_bottom_sheet_coordinator)
		// The layout id is inflated only when no view was passed.
		if (layoutResId != 0 && _view == null) {
			_view = layoutInflater.inflate(layoutResId, coordClayoutRootView, false)
		}
		bottomSheetView = coordClayoutRootView.findViewById(R.id.design_bottom_sheet_content)
		val customizeContainerChild =
			bottomSheetView.findViewById<FrameLayout>(R.id.design_bottom_sheet_customize_view_container)
		// Clearing first lets a repeated setContentView replace the previous content instead of
		// stacking it.
		customizeContainerChild.removeAllViews()
		if (params == null) {
			customizeContainerChild.addView(_view)
		} else {
			customizeContainerChild.addView(_view, params)
		}
		customizeContainer = customizeContainerChild
		behavior = BottomSheetPanelBehavior.from<View>(bottomSheetView).apply {
			setInterpolatorFactory(animateInterpolatorFactory)
			setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {

				override fun onStateChanged(bottomSheet: View, newState: Int) {
					when (newState) {

						BottomSheetBehavior.STATE_EXPANDED -> {
							updateHeaderLayout(1f)
							if (configure.defaultState() != 2 && this@BottomSheetPanelDialog.cancelable) {
								// After a full expand the peek height is dropped to 0, so a later
								// collapse counts as a slide-down close; defaultState 2 and a
								// non-cancelable dialog keep the peek.
								behavior?.setPeekHeight(0)
							}
							stateChangeListeners.forEach {
								it.onExpanded()
							}
						}

						// A collapse with peek 0 on a cancelable dialog is treated as a slide-down
						// close; otherwise collapsed is a resting half-open state and only
						// listeners are told.
						BottomSheetBehavior.STATE_COLLAPSED -> {

							behavior?.run {

								if (getPeekHeight() == 0 && this@BottomSheetPanelDialog.cancelable) {
									dismissReason = "slide_down"
									cancel()
								}
							}

							stateChangeListeners.forEach {
								it.onHidden()
							}
						}

						BottomSheetBehavior.STATE_HIDDEN -> {
							// Also the second step of an animated cancel described in cancel().
							cancel()
						}

					}
				}

				override fun onSlide(bottomSheet: View, offset: Float) {
					// Negative offsets, below the collapsed position, are ignored by
					// updateHeaderLayout but still reach the listeners.
					updateHeaderLayout(offset)
					stateChangeListeners.forEach {
						it.onSlide(offset)
					}
				}
			})
		}.apply {

			setHideable(this@BottomSheetPanelDialog.cancelable)

			// Starting hidden lets the show listener animate the sheet up.
			setState(BottomSheetBehavior.STATE_HIDDEN)
		}

		// Example with a 2000px screen and heightRatio 0.7: defaultState 0 gives a fixed 1400px
		// sheet; any other value gives a full-height sheet that peeks at 1400px.
		setExpanded(configure.defaultState() != 0)
		//Touch the blank space, close the panel
		coordClayoutRootView.findViewById<View>(R.id.design_bottom_sheet_touch_outside)
			.let {
				it.setOnClickListener {
					// Taps count only while the dialog is showing and cancelable, and only when
					// outside-tap closing is enabled.
					if (cancelable && isShowing && readCloseOnTouchOutside()) {
						dismissReason = "click_blank"
						cancel()
					}
				}

			}

		// Handle accessibility events
		ViewCompat.setAccessibilityDelegate(
			bottomSheetView,
			object : AccessibilityDelegateCompat() {
				// The dismiss action is offered only while the dialog is cancelable.
				override fun onInitializeAccessibilityNodeInfo(
					host: View,
					info: AccessibilityNodeInfoCompat
				) {
					super.onInitializeAccessibilityNodeInfo(host, info)
					if (cancelable) {
						info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
						info.setDismissable(true)
					} else {
						info.setDismissable(false)
					}
				}

				override fun performAccessibilityAction(
					host: View,
					action: Int,
					args: Bundle?
				): Boolean {
					if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
						cancel()
						return true
					}
					return super.performAccessibilityAction(host, action, args)
				}
			}
		)

		// Consume touch events on the sheet so they don't reach the views below it
		bottomSheetView.setOnTouchListener(ConsumeTouchListener)
		return parentView
	}

	private fun readCloseOnTouchOutside(): Boolean {

		// windowCloseOnTouchOutside is read from the theme once, defaulting to true, unless
		// setCanceledOnTouchOutside already decided it.
		if (!closeOnTouchOutsideResolved) {
			val attributes = context.obtainStyledAttributes(
				intArrayOf(
					android.R.attr.windowCloseOnTouchOutside
				)
			)
			canceledOnTouchOutside = attributes.getBoolean(0, true)
			attributes.recycle()
			closeOnTouchOutsideResolved = true
		}
		return canceledOnTouchOutside
	}

	override fun onBackPressed() {
		// The reason is set first because the platform back handling calls cancel() when the
		// dialog is cancelable.
		dismissReason = "system_gesture"
		super.onBackPressed()
	}

	/**
	 * The percentage maps linearly: 0 gives a 28dp header, a 0dp close-button margin and a hidden
	 * close button; 1 gives 52dp, 4dp and a fully visible button; 0.5 gives 40dp and 2dp. The top
	 * indicator fades the opposite way.
	 */
	private fun updateHeaderLayout(percentage: Float) {
		if (configure.showCloseButton() && percentage >= 0.0f) {

			// Skipped once the peek is 0 and the close button is fully visible, so after a full
			// expand the header stays in its expanded form.
			if ((behavior?.getPeekHeight() ?: 0) > 0 || ivClose.alpha != 1.0f) {
				val toHeight =
					DimensionUtils.dpToPx(context, 28 + 24 * percentage).toInt()
				headerContainer.layoutParams = headerContainer.layoutParams.apply {
					height = toHeight
				}
				ivClose.layoutParams = (ivClose.layoutParams as ViewGroup.MarginLayoutParams).apply {
					topMargin = DimensionUtils.dpToPx(context, 4 * percentage).toInt()
				}
				ivClose.alpha = percentage
				topIndicator.alpha = (1 - percentage)
			}

		}
	}

	/**
	 * No duplicate check and no way to remove a listener.
	 */
	open fun addStateChangeListener(
		iBottomSheetStateChangeListener: BottomSheetStateListener
	) {

		stateChangeListeners.add(iBottomSheetStateChangeListener)
	}

	fun getBehavior(): BottomSheetPanelBehavior<View>? {
		return this@BottomSheetPanelDialog.behavior
	}

	/**
	 * The peek height is changed only while the sheet is not expanded, so an open sheet does not
	 * jump.
	 */
	open fun setExpanded(expand: Boolean) {

		behavior?.setExpandMode(expand)
		val height =
			(ScreenUtils.getScreenHeight(context) *
					configure.heightRatio()
			).toInt()
		if (expand) {
			// The expanded sheet can grow to full height.
			bottomSheetView.layoutParams.height = MATCH_PARENT
			if (behavior?.getState() != BottomSheetBehavior.STATE_EXPANDED) {
				behavior?.setPeekHeight(height)
			}
		} else {
			// MATCH_PARENT is -1, so a sheet leaving expand mode always gets the fixed height; a
			// fixed height taller than the computed one is kept.
			if (bottomSheetView.layoutParams.height <= height) {
				bottomSheetView.layoutParams.height = height
				if (behavior?.getState() != BottomSheetBehavior.STATE_EXPANDED) {
					behavior?.setPeekHeight(height)
				}
			}
		}
	}

	companion object {

		private fun resolveTheme(context: Context, themeResId: Int): Int {

			var _themeResId: Int = themeResId
			// 0 means use the theme's bottomSheetDialogTheme, or the design library's light bottom
			// sheet style when it is unset.
			if (_themeResId == 0) {
				// Use the theme's bottomSheetDialogTheme attribute if it is set
				val outValue = TypedValue()
				if (context.theme.resolveAttribute(
						R.attr.bottomSheetDialogTheme,
						outValue,
						true
					)
				) {
					_themeResId = outValue.resourceId
				} else {
					// allow fallback to default
					_themeResId =
						R.style.Theme_Design_Light_BottomSheetDialog
				}
			}
			return _themeResId
		}
	}
}
