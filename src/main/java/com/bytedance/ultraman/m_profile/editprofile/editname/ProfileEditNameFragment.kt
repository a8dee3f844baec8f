/*
 * Runs the nickname editing screen: a title bar with back and finish buttons, the custom name
 * input, and a status view for the loading state. Typed text flows from the input's watcher into
 * the view model's nicknameData, whose observer enables the finish button only for non-blank
 * names. Tapping finish shows loading, hides the keyboard and asks the view model to save. An
 * emission on errorData clears the loading state, while one on genderData clears it and closes the
 * activity.
 */
package com.bytedance.ultraman.m_profile.editprofile.editname

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.titlebar.ButtonTitleBar
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.m_profile.editprofile.EditProfileHelper
import com.bytedance.ultraman.m_profile.editprofile.ProfileEditViewModel
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.ultraman.uikits.base.KyBaseViewModel
import com.bytedance.mivezo.uikits.base.fragment.BaseVmFragment
import com.bytedance.ultraman.uikits.ext.observeNonNull
import com.bytedance.ultraman.utils.ViewUtils

class ProfileEditNameFragment : BaseVmFragment<KyBaseViewModel>() {

    /**
     * The casts to ProfileEditViewModel elsewhere in this class hold because the view model is
     * created here, scoped to this fragment.
     */
    override fun createViewModel(): KyBaseViewModel = obtainViewModel()

    fun obtainViewModel(): ProfileEditViewModel {
        return ViewModelProvider(this).get(ProfileEditViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ky_profile_edit_name_fragment, container, false)

    override fun onViewInit(view: View) {
        super.onViewInit(view)
        setupTitleBar()
        // The title bar is set up before the input, so the finish button starts disabled;
        // setupInputView then pushes the initial name into nicknameData.
        setupInputView()
        setupStatusView()
    }

    override fun onViewReady() {
        super.onViewReady()
        // Re-checks the finish button whenever the nickname changes.
        observeNonNull((viewModel as ProfileEditViewModel).nicknameData) { name ->
            setFinishButtonEnabled(checkNameValid(name))
        }
        observeNonNull((viewModel as ProfileEditViewModel).errorData) {
            requireView().findViewById<DmtStatusView>(R.id.profileEditNameSv).reset()
        }
        observeNonNull((viewModel as ProfileEditViewModel).genderData) {
            requireView().findViewById<DmtStatusView>(R.id.profileEditNameSv).reset()
            activity?.finish()
        }
    }

    private fun checkNameValid(name: String): Boolean {
        // Rejects whitespace-only names; for example, "   " trims to empty and keeps finish
        // disabled.
        return !TextUtils.isEmpty(name) && name.trim().isNotEmpty()
    }

    private fun setupTitleBar() {
        view?.findViewById<ButtonTitleBar>(R.id.profileEditNameTitleBar)?.let {
            with(EditProfileHelper) {
                it.configView(
                    title = ViewUtils.getStringRes(R.string.ky_profile_edit_name_title_bar_title),
                    endText = ViewUtils.getStringRes(R.string.ky_profile_edit_name_title_bar_finish),
                    onStartCallback = {
                        activity?.finish()
                    },
                    onEndCallback = {
                        submitName()
                    }
                )
            }
        }
        view?.findViewById<ButtonTitleBar>(R.id.profileEditNameTitleBar)?.let {
            with(EditProfileHelper) { it.setStatusBarTopMargin() }
        }
        // Stays disabled until a valid name is observed.
        setFinishButtonEnabled(false)
    }

    private fun setFinishButtonEnabled(enabled: Boolean) {
        (view?.findViewById<ButtonTitleBar>(R.id.profileEditNameTitleBar))?.let {
            // Colour and clickability both follow enabled, so the button's look and behaviour stay
            // in step.
            it.endBtn?.apply {
                setTextColor(
                    if (enabled) {
                        ViewUtils.getColorRes(R.color.TextSecondary)
                    } else {
                        ViewUtils.getColorRes(R.color.TextQuaternary2)
                    }
                )
                isEnabled = enabled
            }
        }
    }

    private fun submitName() {
        requireView().findViewById<DmtStatusView>(R.id.profileEditNameSv).showLoading()
        view?.findViewById<EditNameInputView>(R.id.profileEditNameEt)
            ?.clearFocusAndHideKeyboard()
        (viewModel as ProfileEditViewModel).saveNickname()
    }

    private fun setupInputView() {
        // The watcher is attached before setInputText below, so the initial nickname also reaches
        // nicknameData.
        view?.findViewById<EditNameInputView>(R.id.profileEditNameEt)?.setInputWatcher {
            (viewModel as ProfileEditViewModel).nicknameData.value = it
        }
        // Ties the input's resume and pause hooks to this fragment's lifecycle, which opens and
        // hides the keyboard.
        lifecycle.addObserver(requireView().findViewById<EditNameInputView>(R.id.profileEditNameEt))
        val name = AccountProxyService.userService().getCurUser()?.nickname
        // With no current user or no nickname, the box starts empty and finish stays disabled.
        view?.findViewById<EditNameInputView>(R.id.profileEditNameEt)?.setInputText(name ?: "")
    }

    private fun setupStatusView() {
        requireView().findViewById<DmtStatusView>(R.id.profileEditNameSv)
            .setBuilder(StatusView.createStatusView(context))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
