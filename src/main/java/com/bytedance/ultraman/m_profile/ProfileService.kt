/*
 * Implements IProfileService as a stateless facade: each method either returns a fragment class or
 * instance, or forwards to a helper in this module (UserQueries, ProfileActions,
 * TeenProfilePopupManager, the current account). The author and own-profile screens are handed out
 * as classes, so the caller builds them, while the age and gender editor is constructed here
 * because it needs the caller's listener. User lookups pass the optional callback through
 * untouched, and following returns whatever Disposable the helper produces. @Keep stops shrinkers
 * from removing or renaming the class.
 */
package com.bytedance.ultraman.m_profile

import android.app.Activity
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.bytedance.mivezo.account.api.getCurrentUser
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.i_profile.IProfileService
import com.bytedance.mivezo.i_profile.listener.EditListener
import com.bytedance.ultraman.m_profile.author.TeenProfileAuthorFragment
import com.bytedance.mivezo.m_profile.guide.AgeEditFragment
import com.bytedance.mivezo.m_profile.guide.TeenProfilePopupManager
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineFragment
import com.bytedance.ultraman.m_profile.util.ProfileActions
import com.bytedance.ultraman.m_profile.util.UserQueries
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

@Keep
class ProfileService : IProfileService {
    override fun provideUserProfileFragmentClass(): Class<out KyBaseFragment> {
        return TeenProfileAuthorFragment::class.java
    }

    override fun provideMyProfileFragmentClass(): Class<out KyBaseFragment> {
        return TeenProfileMineFragment::class.java
    }

    override fun queryUser(block: ((user: User?) -> Unit)?) {
        // The block may be null; it is handed to the helper as given.
        UserQueries.query(block)
    }

    override fun requestUser(block: ((user: User?) -> Unit)?) {
        UserQueries.request(block)
    }

    /**
     * Reads the age stored in the account, in the same units that formatAge expects; 0 (unset)
     * while nobody is signed in.
     */
    override fun getAge(): Int {
        return getCurrentUser()?.age ?: 0
    }

    override fun subscribeUser(
        user: User?,
        subscribe: Boolean,
        onNext: Consumer<BaseResponse>,
        onError: Consumer<Throwable>
    ): Disposable? {
        // The subscribe flag and both consumers pass through unchanged; the caller holds the
        // returned Disposable and disposes it to stop receiving the result.
        return ProfileActions.requestFollow(user, subscribe, onNext, onError)
    }

    override fun getAgeAndGenderEditFragment(listener: EditListener): Fragment {
        // A new fragment is created on every call, each bound to the listener passed in.
        return AgeEditFragment(listener)
    }

    override fun tryPopupProfileEditGuidePage(activity: Activity) {
        TeenProfilePopupManager.tryShow(activity)
    }
}
