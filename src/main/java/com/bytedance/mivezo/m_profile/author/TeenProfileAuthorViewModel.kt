/*
 * Holds the state of an author profile screen as LiveData: the author's sec user id, the current
 * aweme, the author user and a subscribed flag. updateAweme takes the id and the user from an
 * aweme. refreshUser then fetches that id's user on an IO thread and hands the response back to
 * setUser on the main thread. The one request in flight is disposed in onCleared.
 */
package com.bytedance.mivezo.m_profile.author

import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.basemodel.UserResponse
import com.bytedance.ultraman.m_profile.api.TeenProfileApi

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class TeenProfileAuthorViewModel : ViewModel() {

    private var disposable: Disposable? = null
    val secUserId: MutableLiveData<String> = MutableLiveData()
    val aweme: MutableLiveData<Aweme> = MutableLiveData()
    val user: MutableLiveData<User> = MutableLiveData()
    val subscribed: MutableLiveData<Boolean> = MutableLiveData()

    companion object {
        fun from(fragment: Fragment): TeenProfileAuthorViewModel {
            return ViewModelProvider(fragment).get(TeenProfileAuthorViewModel::class.java)
        }
    }

    fun setUser(user: User?) {
        this.user.value = user
    }

    fun setSecUserId(secUid: String?) {
        // TextUtils.equals treats two nulls as equal, so observers of secUserId are notified only
        // when the id really changes.
        if (!TextUtils.equals(secUserId.value, secUid)) {
            secUserId.value = secUid
        }
    }

    fun updateAweme(aweme: Aweme?) {
        setSecUserId(aweme?.secAuthorUid)
        // Keeps the current user when the aweme has the same author uid. A user already refreshed
        // from the network is then not overwritten by the aweme's embedded author, for example
        // when a second video by uid 5 arrives.
        if (user.value?.uid != aweme?.author?.uid) {
            setUser(aweme?.author)
        }
        this.aweme.value = aweme
    }

    fun refreshUser() {
        // Does nothing while no sec user id has been set.
        secUserId.value?.run(this::loadUser)
    }

    private fun loadUser(secUserId: String) {
        // Observing on the main thread is needed because setUser writes LiveData.value directly.
        // On error the user keeps its previous value, and the failure is only logged.
        disposable = fetchUser(secUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    setUser(it.user)
                },
                LoadErrorLogger
            )
    }

    private fun fetchUser(secUserId: String): Observable<UserResponse> {
        return TeenProfileApi.api.getUserOther(secUserId)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    private object LoadErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Log.d("TeenProfileAuthor", "loadDataInternal onError" + it)
        }

    }
}
