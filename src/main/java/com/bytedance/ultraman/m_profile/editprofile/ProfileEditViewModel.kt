/*
 * Holds the edit-profile state and sends profile changes through TeenProfileApi. Each update
 * method compares its value with getCurrentUser() and skips the request when nothing changed;
 * otherwise updateUser sends a UserUpdateRequest. genderData is set to 0 both on a skipped update
 * and on a successful one. errorData and a toast report server errors.
 */
package com.bytedance.ultraman.m_profile.editprofile

import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.mivezo.account.api.getCurrentUser
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.mivezo.basemodel.UserUpdateRequest
import com.bytedance.ultraman.basemodel.api.exception.ApiServerException
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.ultraman.uikits.base.KyBaseViewModel
import com.bytedance.ultraman.utils.ViewUtils

class ProfileEditViewModel : KyBaseViewModel() {

    /**
     * The fragment fills nicknameData and saveNickname reads it. updateAvatar reads avatarUriData,
     * and avatarListData receives the fetched list.
     */
    val nicknameData = MutableLiveData<String>()
    val avatarListData = MutableLiveData<List<UrlModel>>()
    val avatarUriData = MutableLiveData<String>()

    fun saveNickname() {
        nicknameData.value?.run {
            updateUser(UserUpdateRequest(this))
        }
    }

    fun updateGender(newGender: Int) {
        if (newGender == getCurrentUser()?.gender) {
            genderData.value = 0
            return
        }
        updateUser(UserUpdateRequest(gender = newGender))
    }

    fun updateBirthday(year: Int, month: Int) {
        val curUser = getCurrentUser()
        // Year and month are formatted with the ky_profile_edit_birthday_commit string and
        // compared as text with the stored birthday, so any difference in format counts as a
        // change.
        val newBirthday = ViewUtils.getAppContext().getString(com.bytedance.ultraman.m_profile.R.string.ky_profile_edit_birthday_commit, year, month)
        if (newBirthday == curUser?.birthday) {
            genderData.value = 0
            return
        }
        updateUser(UserUpdateRequest(birthday = newBirthday))
    }

    fun updateAvatar() {
        avatarUriData.value?.run {
            if (this == getCurrentUser()?.avatarUri) {
                genderData.value = 0
                return
            }
            updateUser(UserUpdateRequest(avatarUri = this))
        }
    }

    fun requestAvatarList() {
        // A response without avatarList leaves avatarListData unchanged.
        requestObservable(TeenProfileApi.api.getAvatarList(), this::handlerError, {
            if (it.avatarList != null) {
                avatarListData.value = it.avatarList
            }
        })
    }

    /**
     * Despite its name, every update path sets this to 0, both when a request succeeds and when
     * there is nothing to send.
     */
    val genderData = MutableLiveData<Int>()

    fun updateUser(userUpdateRequest: UserUpdateRequest) {
        requestObservable(TeenProfileApi.api.updateUser(userUpdateRequest),
                this::handlerError,
                {
                    it.user?.run {
                        // The sent request, not the returned user, is passed to updateLocalUser.
                        // This runs only when the response carries a user, while genderData is set
                        // either way.
                        with(EditProfileHelper) { updateLocalUser(userUpdateRequest) }
                    }
                    genderData.value = 0
                })
    }

    val errorData = MutableLiveData<ApiServerException>()

    /**
     * Only an ApiServerException is reported, by posting it to errorData and toasting its
     * errorMessage. Any other throwable is dropped without a signal, and genderData is not set.
     */
    private fun handlerError(throwable: Throwable) {
        (throwable as? ApiServerException)?.run {
            errorData.value = this
            DmtToast.makeText(ViewUtils.getAppContext(), errorMessage).show()
        }
    }
}
