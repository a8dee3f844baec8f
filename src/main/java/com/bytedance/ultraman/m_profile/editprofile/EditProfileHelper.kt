/*
 * Styling and data-sync helpers for the profile-editing screens, written as extension functions
 * inside an object, so callers bring them into scope with with(EditProfileHelper). Screens call
 * configView and setStatusBarTopMargin while setting up their title bar. updateLocalUser runs
 * after the server answers a profile update, copying the response into the cached current user and
 * saving it back through the same user service.
 */
package com.bytedance.ultraman.m_profile.editprofile

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.bytedance.ies.dmt.ui.titlebar.ButtonTitleBar
import com.ss.android.ugc.aweme.utils.StatusBarUtils
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.basemodel.UpdateUser
import com.bytedance.mivezo.basemodel.UserUpdateRequest
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils

object EditProfileHelper {
    /**
     * Each part of the bar is styled only when the bar exposes it. Null text is passed straight to
     * ViewUtils.setText, and a null callback makes a tap do nothing.
     */
    fun ButtonTitleBar.configView(title: String? = null, endText: String? = null,
                   onStartCallback: (() -> Unit)? = null, onEndCallback: (() -> Unit)? = null) {
        //Start
        startBtn?.let {
            it.setImageResource(R.drawable.ky_uikits_ic_back_black)
            it.setOnClickListener {
                onStartCallback?.invoke()
            }
        }

        //Title
        titleView?.let { tv ->
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            tv.setTextColor(ViewUtils.getColor(R.color.TextPrimary))
            ViewUtils.setText(tv, title)
        }

        //End
        endBtn?.let { tv ->
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            ViewUtils.updateMarginParams(tv) {
                // The 20 dp right margin is converted to pixels for the current screen density.
                it.rightMargin = DensityUtils.dpToPx(20)
            }
            tv.setTextColor(ViewUtils.getColor(R.color.TextSecondary))
            ViewUtils.setText(tv, endText)
            ViewUtils.setOnClick(tv) {
                onEndCallback?.invoke()
            }
        }
    }

    fun View.setStatusBarTopMargin() {
        ViewUtils.updateMarginParams(this) {
            // The status bar height becomes the top margin, so the view is laid out below the
            // status bar.
            it.topMargin = StatusBarUtils.getStatusBarHeight()
        }
    }

    fun UpdateUser.updateLocalUser(userUpdateRequest: UserUpdateRequest) {
        // The cache is left untouched when the response carries a non-zero status_code or there is
        // no current user.
        if (status_code != 0) return
        val localUser = AccountProxyService.userService().getCurUser() ?: return
        // The request, not the response, decides whether the nickname changed: only a non-empty
        // requested nickname counts.
        val isNicknameUpdated = !TextUtils.isEmpty(userUpdateRequest.nickname)

        // update fields
        localUser.nickname = nickname
        localUser.age = age
        localUser.avatarLarger = avatarLarger
        localUser.avatarMedium = avatarMedium
        localUser.avatarThumb = avatarThumb
        // avatarUri follows avatarLarger's uri and becomes null when avatarLarger is null.
        localUser.avatarUri = avatarLarger?.uri
        localUser.birthday = birthday
        localUser.signature = signature
        localUser.gender = gender

        // update local user nickname status
        localUser.reviewStatus?.let {
            // The nickname review status is reset to 0 only when a nickname was sent and the user
            // has a reviewStatus.
            if (isNicknameUpdated) it.nicknameSt = 0
        }

        // update user record
        AccountProxyService.userService().updateCurUser(localUser)
    }
}
