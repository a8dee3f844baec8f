/*
 * Shows a bottom-sheet dialog where the user picks one of two gender options, highlights the pick
 * and sends it to ProfileEditViewModel. createViewModel gets that view model from the fragment's
 * ViewModelProvider. onFragmentAttached observes its genderData and, whenever a value arrives
 * while a dialog is open, shows a success toast and dismisses the dialog. initDialog paints the
 * current user's gender and wires two click views, each of which repaints with code 1 or 2 and
 * then calls updateGender with the same code. Several members cast viewModel to
 * ProfileEditViewModel, so createViewModel has to keep returning that type.
 */
package com.bytedance.mivezo.m_profile.editprofile.view

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.mivezo.account.api.getCurrentUser
import com.bytedance.ultraman.m_profile.editprofile.view.KyBaseBottomDialogHelper
import com.bytedance.mivezo.m_profile.R
import com.bytedance.ultraman.m_profile.editprofile.ProfileEditViewModel
import com.bytedance.ultraman.uikits.base.KyBaseViewModel
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.uikits.widgets.NoBackgroundBottomSheetDialog
import com.bytedance.ultraman.utils.ViewUtils

/**
 * Profile edit dialog for gender input.
 */
class ProfileEditGenderDialogHelper(fragment: KyBaseFragment) : KyBaseBottomDialogHelper<KyBaseViewModel>(fragment) {

    @DrawableRes
    fun getBoyIconRes(selected: Boolean): Int {
        return if (selected)
            R.drawable.teen_profile_guide_icon_boy_selected
        else
            R.drawable.teen_profile_guide_icon_boy_normal
    }

    @DrawableRes
    fun getGirlIconRes(selected: Boolean): Int {
        return if (selected)
            R.drawable.teen_profile_guide_icon_girl_selected
        else
            R.drawable.teen_profile_guide_icon_girl_normal
    }

    @ColorInt
    fun getTextColor(selected: Boolean): Int {
        return if (selected)
            ViewUtils.getColor(R.color.TextPrimary)
        else
            ViewUtils.getColor(R.color.TextQuaternary)
    }

    companion object {}

    /**
     * Delegates to registerObserver, which only fetches the view model and registers nothing;
     * observation is set up separately in onFragmentAttached.
     */
    override fun createViewModel(): KyBaseViewModel {
        return registerObserver()
    }

    override fun onFragmentAttached() {
        with(viewModel as ProfileEditViewModel) {
            // The fragment is the lifecycle owner, so the callback stops once the fragment is
            // destroyed; the emitted value is ignored, so any value, null included, counts as
            // success.
            genderData.observe(fragment, object : Observer<Int> {
                override fun onChanged(isSuccess: Int?) {
                    onGenderChanged(isSuccess)
                }

                private fun onGenderChanged(isSuccess: Int?) {
                    // Acts only while a dialog exists, and nulls the field after dismissing, so a
                    // later emission with no new dialog shows no toast.
                    bottomSheetDialog?.run {
                        //success toast info
                        ViewUtils.getAppContext().run {
                            DmtToast.makeToast(
                                this,
                                ViewUtils.getString(R.string.ky_profile_edit_gender_success)
                            ).show()
                        }
                        bottomSheetDialog?.dismiss()
                        bottomSheetDialog = null
                    }
                }

            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ky_profile_edit_gender_dialog_layout
    }

    fun registerObserver(): ProfileEditViewModel {
        // Scoped to the fragment, so repeated calls for the same fragment return the same view
        // model instance.
        val viewModel = ViewModelProvider(fragment).get(ProfileEditViewModel::class.java)
        return viewModel
    }

    override fun NoBackgroundBottomSheetDialog.initDialog() {
        // With no user the fallback 0 matches neither 1 nor 2, so both options start unselected.
        refreshGenderViews(getCurrentUser()?.gender ?: 0)
        findViewById<View>(R.id.editGenderBoyClickView)?.run {
            setOnClickListener {
                // The selection is repainted at once, before the update finishes; the dialog
                // closes only when genderData emits.
                refreshGenderViews(1)
                (viewModel as ProfileEditViewModel).updateGender(1)
            }
        }
        findViewById<View>(R.id.editGenderGirlClickView)?.run {
            setOnClickListener {
                refreshGenderViews(2)
                (viewModel as ProfileEditViewModel).updateGender(2)
            }
        }
    }

    /**
     * Code 1 highlights the boy icon and text, code 2 the girl ones, and any other value leaves
     * both in the normal style; each view is looked up on its own and skipped if the dialog or the
     * view is missing.
     */
    private fun refreshGenderViews(gender: Int) {
        bottomSheetDialog?.run {
            (findViewById<ImageView>(R.id.editGenderGirlIv))?.run {
                setImageResource(getGirlIconRes(gender == 2))
            }
        }

        bottomSheetDialog?.run {
            (findViewById<DmtTextView>(R.id.editGenderGirlTv))?.run {
                setTextColor(getTextColor(gender == 2))
            }
        }

        bottomSheetDialog?.run {
            (findViewById<ImageView>(R.id.editGenderBoyIv))?.run {
                setImageResource(getBoyIconRes(gender == 1))
            }
        }

        bottomSheetDialog?.run {
            (findViewById<DmtTextView>(R.id.editGenderBoyTv))?.run {
                setTextColor(getTextColor(gender == 1))
            }
        }
    }
}
