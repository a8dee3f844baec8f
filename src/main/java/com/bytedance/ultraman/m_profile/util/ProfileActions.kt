/*
 * Handles follow and block taps on another user's profile. Each click works out the new state by
 * inverting the user's current subscribed or blocked flag. It sends that state through
 * TeenProfileApi on the IO scheduler and handles the reply on the main thread. The caller's
 * Consumer always receives the raw response first and shows the toasts. Only a zero status code
 * then triggers the shared side effects: an adjusted subscribing count through UserInfoEditor and
 * a FeedEvent posted on the event bus. Unfollowing waits for a confirm dialog, while following is
 * sent at once.
 */
package com.bytedance.ultraman.m_profile.util

import android.content.Context
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.mivezo.i_profile.UserInfoEditor
import com.bytedance.ultraman.m_profile.ProfileResources
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.uikits.SimpleConfirmDialog
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.hasBlocked
import com.bytedance.ultraman.utils.hasSubscribed
import com.bytedance.mivezo.utils.a.EventTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.utils.EventBusUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object ProfileActions {
    fun onFollowClick(context: Context, userData: User, toastMsg: String? = null) {
        // A subscribed user means this tap is an unfollow, so the request and the follow_cancel
        // report are deferred until the user confirms. Dismissing the dialog sends nothing.
        if (userData.hasSubscribed()) {
            val confirmDialog = SimpleConfirmDialog.Builder(context)
                .apply {
                    setTitle(ViewUtils.getString(ProfileResources.string.ky_uikit_profile_cancel_subscribe_confirm_title))
                    setConfirmText(ViewUtils.getString(ProfileResources.string.ky_uikit_dialog_confirm))
                    setCancelText(ViewUtils.getString(ProfileResources.string.ky_uikit_profile_cancel_subscribe_confirm_cancel))
                    setConfirmCallback {
                        toggleFollow(userData, toastMsg)
                        trackFollow(true)
                    }
                }
                .build()
            confirmDialog.showStyledDialog()
        } else {
            // A user who is not subscribed is followed straight away, and the tap is reported as
            // "follow".
            toggleFollow(userData, toastMsg)
            trackFollow(false)
        }
    }

    fun onFollowClick(
        context: Context,
        userData: User,
        toastMsg: String? = null,
        enterFrom: String = "",
        enterMethod: String = ""
    ) {
        // This overload toggles the block state through onBlockClick rather than the follow state.
        onBlockClick(userData, toastMsg)
    }

    private fun trackFollow(isCancel: Boolean) {
        val event = if (isCancel) "follow_cancel" else "follow"
        EventTracker.report(
            event,
            mutableMapOf(
                "enter_from" to "others_homepage",
                "enter_method" to "follow_card_button"
            )
        )
    }

    private fun toggleFollow(userData: User, toastMsg: String?) {
        // The requested flag is the inverse of the current one. For example, a subscribed user
        // gives false, which is sent to the server as 0 (unfollow).
        requestFollow(
            userData,
            !userData.hasSubscribed(),
            Consumer<BaseResponse> { response ->
                if (response.status_code == 0) {
                    if (null != toastMsg) {
                        DmtToast.makeText(ViewUtils.getAppContext(), toastMsg).show()
                    }
                } else {
                    DmtToast.makeText(
                        ViewUtils.getAppContext(),
                        response.status_msg
                    ).show()
                }
            },
            Consumer<Throwable> {
                DmtToast.makeErrorText(
                    ViewUtils.getAppContext(),
                    ProfileResources.string.ky_uikit_network_unavailable
                ).show()
                it.printStackTrace()
            }
        )
    }

    fun requestFollow(
        userData: User?,
        followFlag: Boolean,
        onNext: Consumer<BaseResponse>,
        onError: Consumer<Throwable>
    ): Disposable? {
        // Without a user or a uid, no request is made and null is returned. The server call uses
        // secUid, while uid is only used in the FeedEvent.
        userData ?: return null
        val uid = userData.uid ?: return null

        val authorId = userData.secUid
        val followAction = if (followFlag) 1 else 0
        return TeenProfileApi.api
            .subscribeAuthor(authorId, followAction)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                onNext.accept(resp)
                // onNext has already seen every reply, including failed ones, but the count and
                // feed updates run only on status 0. The FeedEvent carries the uid and the new
                // follow flag. Its third value is false only when following a user that
                // hasBlocked, and null otherwise.
                if (resp != null && resp.status_code == 0) {
                    // update my profile
                    UserInfoEditor.getEditor().adjustMinorSubscribingCount(followFlag)
                    // update parent feed in list
                    EventBusUtils.postEvent(
                        FeedEvent(uid, followFlag, if (followFlag && userData.hasBlocked()) false else null)
                    )
                }
            }, {
                onError.accept(it)
                it.printStackTrace()
            })
    }

    private fun onBlockClick(userData: User, toastMsg: String?) {
        // Both states are captured at click time, and the success callback uses these captured
        // values. For example, for a subscribed, unblocked user, willBlock and fromSubscribe are
        // both true. A successful block then shows the block toast and decrements the subscribing
        // count once.
        val willBlock = !userData.hasBlocked()
        val fromSubscribe = userData.hasSubscribed()
        blockAuthor(userData, willBlock, Consumer<BaseResponse> { response ->
            if (response.status_code == 0) {
                notifyFollowState(userData.uid, willBlock)
                if (willBlock) {
                    DmtToast.makeText(
                        ViewUtils.getAppContext(),
                        ViewUtils.getString(ProfileResources.string.ky_uikit_profile_author_block)
                    ).show()
                    if (fromSubscribe) {
                        UserInfoEditor.getEditor().adjustMinorSubscribingCount(false)
                    }
                } else {
                    // Unblocking shows the caller's toastMsg only when it is non-null.
                    if (null != toastMsg) {
                        DmtToast.makeText(ViewUtils.getAppContext(), toastMsg).show()
                    }
                }
            }
        }, Consumer<Throwable> {
            // This path uses a different error string from the follow path's network-unavailable
            // message.
            DmtToast.makeErrorText(
                ViewUtils.getAppContext(),
                ProfileResources.string.ss_error_network_error
            ).show()
            it.printStackTrace()
        })
    }

    fun onAuthorFollowChanged(authorId: String, isSubscribe: Boolean) {
        // Currently a no-op.
    }

    fun notifyFollowState(authorId: String?, isBlock: Boolean) {
        // Currently a no-op.
    }

    private fun blockAuthor(
        userData: User?,
        isBlock: Boolean,
        onResp: Consumer<BaseResponse>,
        onError: Consumer<Throwable>
    ): Disposable? {
        userData ?: return null
        // Like requestFollow, this returns null without a request when the user or uid is missing.
        // The block flag is sent as 1 to block and 0 to unblock.
        val uid = userData.uid ?: return null
        val authorId = userData.secUid
        return TeenProfileApi.api
            .blockAuthor(authorId, if (isBlock) 1 else 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                onResp.accept(resp)
                if (resp != null && resp.status_code == 0) {
                    // update parent feed in list
                    val newHideSubscribe = isBlock && userData.hasSubscribed()
                    EventBusUtils.postEvent(FeedEvent(uid, if (newHideSubscribe) false else null, isBlock))
                }
            }, {
                onError.accept(it)
                it.printStackTrace()
            })
    }
}

// Shows the dialog, then applies the settings mask that matches its kind.
fun SimpleConfirmDialog.showStyledDialog() {
    this.show()
    // Bottom sheet dialogs get the BOTTOM_SHEET mask position, and all other dialogs get null. In
    // both cases the style is applied after show().
    if (this is BottomSheetDialog) {
        DialogStyler.applyStyle(this, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
    } else {
        DialogStyler.applyStyle(this, null)
    }
}
