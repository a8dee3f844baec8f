/*
 * Shows the current user's editable profile: a title bar that closes the host activity, an avatar
 * that opens the avatar editor, and rows for nickname, gender and age that open the name editor or
 * a choice dialog. onViewInit builds the screen from getCurrentUser() and registers a listener, so
 * a user switch rebuilds the avatar and the rows. onDestroyView removes that listener and empties
 * the view cache. Views are looked up through findCachedView, which only finds them while the
 * fragment's root view exists. The shared ProfileEditViewModel holds the nickname that the
 * nickname row may save.
 */
package com.bytedance.ultraman.m_profile.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.titlebar.ButtonTitleBar
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mivezo.account.api.getCurrentUser
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.m_profile.editprofile.editavatar.ProfileEditAvatarFragment
import com.bytedance.ultraman.m_profile.editprofile.editname.ProfileEditNameFragment
import com.bytedance.ultraman.m_profile.editprofile.view.KyCommonListItemView
import com.bytedance.ultraman.m_profile.editprofile.view.ProfileEditAgeDialogHelper
import com.bytedance.mivezo.m_profile.editprofile.view.ProfileEditGenderDialogHelper
import com.bytedance.ultraman.m_profile.util.ProfileUtils
import com.bytedance.ultraman.uikits.base.KyBaseViewModel
import com.bytedance.mivezo.uikits.base.KyCommonActivity
import com.bytedance.mivezo.uikits.base.fragment.BaseVmFragment
import com.bytedance.ultraman.uikits.ext.AvatarLoader
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.defaultAvatarUrlModel

/**
 * 编辑个人信息页
 */
class ProfileEditFragment : BaseVmFragment<KyBaseViewModel>() {

    companion object

    /**
     * Maps view ids to views found under the root view. It is created on the first lookup and
     * cleared in onDestroyView, so views from a destroyed layout are not handed out after the view
     * is recreated.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun createViewModel(): KyBaseViewModel {
        // ViewModelProvider scoped to this fragment keeps one instance per class, so this returns
        // the same ProfileEditViewModel that provideViewModel gives. Callers cast viewModel back
        // to that type.
        return provideViewModel()
    }

    fun provideViewModel(): ProfileEditViewModel {
        return ViewModelProvider(this).get(ProfileEditViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ky_profile_edit_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is added in onViewInit. Removing it here stops onUserSwitched from
        // rebuilding rows after the views are gone.
        AccountProxyService.userService().removeUserChangeListener(userChangeListener)
        clearViewCache()
    }

    override fun onViewInit(view: View) {
        super.onViewInit(view)
        // 刷新头部
        initTitleBar()
        // 刷新信息
        refreshProfile()
        registerUserListener()
    }

    /**
     * Seeds nicknameData with the current nickname so that saveNickname from the nickname row
     * resends that value. With no user, it is set to null and saveNickname then does nothing.
     */
    override fun onViewReady() {
        super.onViewReady()
        (viewModel as ProfileEditViewModel).nicknameData.value = getCurrentUser()?.nickname
    }

    /**
     * Runs at init and on every user switch. bindInfoItems clears the old rows first, so repeated
     * calls do not duplicate them.
     */
    private fun refreshProfile() {
        bindAvatar()
        bindInfoItems()
    }

    private fun registerUserListener() {
        AccountProxyService.userService().addUserChangeListener(userChangeListener)
    }

    private fun initTitleBar() {
        val titleBar = findCachedView(R.id.profileEditTitleBar) as ButtonTitleBar?
        titleBar?.run {
            with(EditProfileHelper) {
                // The lambda given to configView finishes the host activity.
                configView(ViewUtils.getString(com.bytedance.ultraman.m_profile.R.string.ky_profile_edit_personal_info_setting), null, {
                    activity?.finish()
                }, null)
            }
        }
        (findCachedView(R.id.profileEditTitleBar) as ButtonTitleBar?)?.run {
            with(EditProfileHelper) { setStatusBarTopMargin() }
        }
    }

    /**
     * The image is loaded and made clickable only when a user with an avatar model exists.
     * Otherwise the image view is left untouched and has no click action.
     */
    private fun bindAvatar() {
        getCurrentUser()?.defaultAvatarUrlModel()?.run {
            val avatarIv = findCachedView(R.id.profileEditAvatarIv) as SmartImageView
            AvatarLoader.loadAvatar(avatarIv, this)
            ViewUtils.setClickListener(avatarIv, {
                // The avatar editor is hosted by KyCommonActivity and named by its class name.
                KyCommonActivity.launch(activity, ProfileEditAvatarFragment::class.java.name)
            })
        }
    }

    private fun bindInfoItems() {
        // Clearing happens before the user check, so with no signed-in user the list ends up empty
        // instead of keeping the previous user's rows.
        clearInfoItems()
        val user = getCurrentUser() ?: return
        // Rows are appended in call order: nickname, then gender, then age.
        bindNicknameItem()
        user.run {
            addInfoItem(com.bytedance.ultraman.m_profile.R.string.ky_profile_item_gender, with(ProfileUtils) { user.getGenderText() }, 0, {
                ProfileEditGenderDialogHelper(this@ProfileEditFragment).createAndShow()
            })
            // When getAgeText yields null, the row shows the teen_profile_popup_choice_text string
            // instead.
            addInfoItem(com.bytedance.ultraman.m_profile.R.string.ky_profile_item_age, with(ProfileUtils) { user.getAgeText() } ?: getString(R.string.teen_profile_popup_choice_text), 0, {
                ProfileEditAgeDialogHelper(this@ProfileEditFragment).createAndShow()
            })
        }
    }

    /**
     * The nickname row gets the unpass tag only when reviewStatus.nicknameSt equals 2. For
     * example, nicknameSt 1 or a missing reviewStatus gives tag resource 0.
     */
    private fun bindNicknameItem() {
        val user = getCurrentUser() ?: return
        val nicknameSt = user.reviewStatus?.nicknameSt
        val nicknameTooltip = nicknameSt != null && nicknameSt == 2
        val tagTextRes = if (nicknameTooltip) {
            R.string.ky_profile_item_nickname_check__unpass_tag
        } else {
            0
        }
        addInfoItem(com.bytedance.ultraman.m_profile.R.string.ky_profile_item_nickname, user.nickname, tagTextRes, {
            // Without network, the click does nothing: there is no save and no editor.
            if (!AvatarLoader.checkNetworkAvailable()) {
                return@addInfoItem
            }
            // 昵称审核未通过时，先保存一次
            if (nicknameTooltip) {
                (viewModel as ProfileEditViewModel).saveNickname()
            }
            // The editor opens right after saveNickname starts, without waiting for its result.
            KyCommonActivity.launch(activity, ProfileEditNameFragment::class.java.name)
        })
    }

    private fun clearInfoItems() {
        (findCachedView(R.id.profileEditInfoLl) as LinearLayout?)?.run {
            removeAllViews()
        }
    }

    /**
     * Builds a row only while the fragment has a context. Label and tag are resolved through
     * ViewUtils.getString, including tag resource 0 for untagged rows. A click calls onClick if
     * one was given.
     */
    private fun addInfoItem(@StringRes labelRes: Int, rightText: String, @StringRes leftTagTextRes: Int, onClick: (() -> Unit)? = null) {
        context?.let {
            val itemView = KyCommonListItemView(it)
            itemView.setLeftText(ViewUtils.getString(labelRes))
            itemView.setRightText(rightText)
            itemView.setLeftTagText(ViewUtils.getString(leftTagTextRes))
            ViewUtils.setClickListener(itemView, {
                onClick?.invoke()
            })
            addItemView(itemView)
        }
    }

    /**
     * ViewGroup.addView(View, int, int) reads its ints as width and height, so the default -1 here
     * becomes a match-parent width rather than an index, and each row is 60dp tall. Rows are added
     * only while profileEditInfoLl can be found.
     */
    private fun addItemView(itemView: View, index: Int = -1, height: Int = DensityUtils.dpToPx(60)) {
        (findCachedView(R.id.profileEditInfoLl) as LinearLayout?)?.run {
            addView(itemView, index, height)
        }
    }

    /**
     * Only onUserSwitched does work here, rebuilding the avatar and rows for the new user. Change
     * and logout just defer to the interface defaults.
     */
    private val userChangeListener = object : UserChangeListener {
        @UiThread
        override fun onUserChanged(user: User) {
            super.onUserChanged(user)
        }

        @UiThread
        override fun onUserLogout(user: User) {
            super.onUserLogout(user)
        }

        override fun onUserSwitched(user: User?, newUser: User) {
            super.onUserSwitched(user, newUser)
            refreshProfile()
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * A miss, or a cached null, triggers findViewById again. Before the view exists or after it is
     * destroyed, this returns null without caching. Cached results are not checked against the
     * current root, which is why clearViewCache runs on destroy.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
