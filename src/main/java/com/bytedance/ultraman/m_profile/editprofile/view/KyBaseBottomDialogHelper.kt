/*
 * Base for helpers that build and show a styled bottom sheet dialog for a fragment, with a view
 * model of type VM. Construction ties the helper to the fragment's lifecycle. onCreate retries the
 * visibility-gated registration that calls onFragmentAttached, and onDestroy dismisses any dialog.
 * Subclasses supply the layout, the view model and initDialog, which createAndShow runs after
 * inflating the layout and before showing.
 */
package com.bytedance.ultraman.m_profile.editprofile.view

import androidx.annotation.LayoutRes
import com.bytedance.ultraman.m_profile.ProfileResources
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.uikits.base.KyBaseViewModel
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.uikits.widgets.NoBackgroundBottomSheetDialog
import com.bytedance.ultraman.utils.SimpleLifecycleObserver
import com.bytedance.ultraman.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class KyBaseBottomDialogHelper<VM : KyBaseViewModel>(
    protected val fragment: KyBaseFragment
) : SimpleLifecycleObserver {

    /**
     * Only registerObserver sets this, so the fallback add in init leaves it false and a later
     * onCreate can still run onFragmentAttached once the fragment is visible.
     */
    private var observerRegistered=false

    protected var bottomSheetDialog: NoBackgroundBottomSheetDialog ?=null

    /**
     * Created on first access through createViewModel, not when the helper is constructed.
     */
    val viewModel: VM by ViewUtils.createLazy { createViewModel() }


    protected open fun onFragmentAttached() {}

    init {
        registerObserver()
        // Observed even while not yet visible, so onCreate can retry and onDestroy can dismiss.
        if (!observerRegistered) fragment.lifecycle.addObserver(this)
    }

    override fun onCreate() {
        super.onCreate()
        registerObserver()
    }

    // Observes the fragment's lifecycle only once, as soon as the fragment allows it
    private fun registerObserver(){
        if(fragment.isEffectivelyVisible()&&(!observerRegistered)){
            observerRegistered=true
            fragment.lifecycle.addObserver(this)
            onFragmentAttached()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bottomSheetDialog?.dismiss()

    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    fun createAndShow() {
        // With no context, no dialog is built, no error is raised, and bottomSheetDialog keeps
        // whatever it held before.
        val context = fragment.context ?: return
        bottomSheetDialog = NoBackgroundBottomSheetDialog(
            context,
            ProfileResources.style.ky_profile_bottom_dialog_style
        ).apply {
            // Set first: the subclass's views are looked up through bottomSheetDialog.
            bottomSheetDialog = this
            setContentView(getLayoutId())
            initDialog()
        }
        bottomSheetDialog?.let {
            showDialog(it)
        }
    }

    abstract fun createViewModel(): VM
    abstract fun NoBackgroundBottomSheetDialog.initDialog()

    companion object {
        @JvmStatic
        fun showDialog(dialog: NoBackgroundBottomSheetDialog) {
            dialog.show()
            if (dialog is BottomSheetDialog) {
                DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
            } else {
                DialogStyler.applyStyle(dialog, null)
            }
        }
    }
}
