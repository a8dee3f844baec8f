/*
 * Declares the profile module's service contract. It covers fragment classes for other users' and
 * one's own profile, the edit guide popup, the age lookup, and the age-gender edit fragment. User
 * fetching works through callbacks, and subscribing works through Rx consumers.
 */
package com.bytedance.mivezo.i_profile

import android.app.Activity
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.i_profile.listener.EditListener
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

@Keep
interface IProfileService : IService {
    fun provideUserProfileFragmentClass(): Class<out KyBaseFragment>?

    fun provideMyProfileFragmentClass(): Class<out KyBaseFragment>?

    fun tryPopupProfileEditGuidePage(activity: Activity)

    // 获取用户年龄
    fun getAge(): Int

    fun getAgeAndGenderEditFragment(listener: EditListener): Fragment

    // 获取用户
    fun queryUser(callback: ((User?) -> Unit)? = null)
    /**
     * Unlike queryUser, this callback has no default, so callers must pass one or null explicitly.
     */
    fun requestUser(callback: ((User?) -> Unit)?)
    /**
     * The returned Disposable, if any, lets the caller cancel the request; results arrive through
     * onNext or onError.
     */
    fun subscribeUser(us: User?, status: Boolean, onNext: Consumer<BaseResponse>, onError: Consumer<Throwable>): Disposable?
}
