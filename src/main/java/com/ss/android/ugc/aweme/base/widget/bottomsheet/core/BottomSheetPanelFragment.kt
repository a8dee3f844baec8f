/*
 * Shows a bottom sheet dialog built from the BottomSheetConfigure in its arguments, or defaults,
 * and reports the sheet's state changes to a view model shared by the whole activity. onCreate
 * reads the configure before onCreateDialog uses it with the two open hooks. Both dismiss calls
 * first try to slide the sheet to hidden.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.core

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bytedance.ies.ugc.widget.bottomsheet.res.BottomSheetResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.ugc.aweme.base.widget.bottomsheet.BottomSheetPanelHost
import com.ss.android.ugc.aweme.base.widget.bottomsheet.interpolator.InterpolatorFactory
import com.ss.android.ugc.aweme.base.widget.bottomsheet.interpolator.SheetInterpolatorFactory
import com.ss.android.ugc.aweme.base.widget.bottomsheet.listener.BottomSheetStateListener

open class BottomSheetPanelFragment : BottomSheetDialogFragment(),
        BottomSheetPanelHost {

    companion object

    /**
     * Set by dismissPanel and read by dismissDialog to choose which super dismiss to call.
     */
    private var allowStateLoss: Boolean = false

    /**
     * Null when the context is not an AppCompatActivity, and then every state update is dropped.
     * It is resolved on first use from the activity's ViewModelStore, so all panels in one
     * activity share it.
     */
    private val stateViewModel: BottomSheetPanelStateViewModel? by lazy {
        (context as? AppCompatActivity)?.let { obtainStateStore(it) as BottomSheetPanelStateViewModel }
    }

    private var childFragment: Fragment? = null

    private lateinit var configure: BottomSheetConfigure

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or wrong-typed arguments give the all-default configure. It is lateinit, so this
        // must run before onCreateDialog.
        configure = (arguments?.getSerializable("extra_key_configure") as? BottomSheetConfigure) ?: BottomSheetConfigure()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetPanelDialog(context!!,
                BottomSheetResources.StyleRes.BottomSheetPanel, configure.asPanelConfig(), getPanelDelegate())
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so the dim flag is removed from the live
        // window.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(),
                container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requested before super, since a window feature must be set before the dialog gets its
        // content view.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 添加子 fragment
        childFragment?.takeIf { savedInstanceState == null }?.let {
            // Only on a fresh start: after recreation the child fragment manager restores the
            // child, and adding it again would duplicate it.
            childFragmentManager
                    .beginTransaction()
                    .add(BottomSheetResources.IdRes.child_container, it)
                    .commitAllowingStateLoss()
        }
        // Registered after super.onActivityCreated so the dialog exists. onHidden is reported as
        // STATE_COLLAPSE.
        setStateChangeListener(object : BottomSheetStateListener {
            override fun onShown() {
                stateViewModel?.updateState(this@BottomSheetPanelFragment, BottomSheetState.STATE_SHOW)
            }

            override fun onExpanded() {
                stateViewModel?.updateState(this@BottomSheetPanelFragment, BottomSheetState.STATE_EXPAND)
            }

            override fun onHidden() {
                stateViewModel?.updateState(this@BottomSheetPanelFragment, BottomSheetState.STATE_COLLAPSE)
            }

            override fun onDismissed(closeType: String) {
                stateViewModel?.updateState(this@BottomSheetPanelFragment, BottomSheetState.STATE_DISMISS)
            }
        })
    }

    /**
     * 返回一个用于控制动画的工厂类
     */
    protected open fun getPanelDelegate(): InterpolatorFactory {
        return SheetInterpolatorFactory
    }

    /**
     * 返回 Body 的 Layout ID
     */
    @LayoutRes
    protected open fun getLayoutId(): Int {
        return BottomSheetResources.LayoutRes2.layout_bottom_sheet_panel_fragment_wrapper
    }

    /**
     * 过滤系统 dismiss 事件，系统不给改动
     */
    override fun dismiss() {
        // False, when there is no BottomSheetPanelDialog or behavior, falls back to the normal
        // dismiss.
        if (!dismissPanel(false)) {
            super.dismiss()
        }
    }

    /**
     * 过滤系统 dismiss 事件，系统不给改动
     */
    override fun dismissAllowingStateLoss() {
        if (!dismissPanel(true)) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * 关闭 BottomSheetPanel
     */
    private fun dismissPanel(allowStateLoss: Boolean): Boolean {
        this.allowStateLoss = allowStateLoss
        // If the sheet is already hidden, the dialog closes now. Otherwise the sheet is only moved
        // to hidden.
        return (dialog as? BottomSheetPanelDialog)?.getBehavior()?.let {
            if (it.state == BottomSheetBehavior.STATE_HIDDEN) {
                dismissDialog()
            } else {
                it.state = BottomSheetBehavior.STATE_HIDDEN
            }
            true
        } ?: false
    }

    /**
     * 关闭 dialog
     */
    private fun dismissDialog() {
        if (allowStateLoss) {
            // Calls super, because this.dismiss would loop back into dismissPanel.
            super.dismissAllowingStateLoss()
        } else {
            super.dismiss()
        }
    }

    /**
     * 设置监听 BottomSheetPanel 的状态变化
     */
    open fun setStateChangeListener(iBottomSheetStateChangeListener: BottomSheetStateListener) {
        (dialog as? BottomSheetPanelDialog)?.addStateChangeListener(iBottomSheetStateChangeListener)
    }
}
