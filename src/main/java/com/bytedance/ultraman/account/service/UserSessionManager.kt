/*
 * Holds the session state of the current user. Reads of the user and uid go to CurrentUserHolder,
 * and changes are handed to it and then persisted on Dispatchers.IO. Registered listeners are told
 * about logins, updates and logouts. Each notice is posted to the main looper, so listeners run
 * only after the calling method has returned. Login state comes from BDAccountDelegate, and the
 * session key is saved to or cleared from SessionStore.
 */
package com.bytedance.ultraman.account.service

import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.sdk.a.c.BDAccountDelegate
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.account.log.AccountLog
import com.bytedance.mivezo.account.session.SessionStore
import com.bytedance.ultraman.account.store.CurrentUserHolder
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.services.apm.api.ApmReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.CopyOnWriteArrayList

object UserSessionManager : WeakHandler.IHandler {

    /**
     * A CopyOnWriteArrayList lets listeners be added or removed from any thread while a notice is
     * being delivered.
     */
    private val listeners: MutableList<UserChangeListener> = CopyOnWriteArrayList()

    /**
     * Every listener notice is posted as a Runnable to the main looper, which is why handleMsg
     * below is empty.
     */
    private val handler = WeakHandler(Looper.getMainLooper(), this)

    fun getCurUser() = CurrentUserHolder.currentUser()

    /**
     * For example, uid "0" or "" gives false, while "12" gives true.
     */
    fun hasUid(): Boolean {
        return isEmptyUid(getCurUserId()).not()
    }

    fun getCurUserId(): String {
        return CurrentUserHolder.currentUid()
    }

    // A uid of "0" means no user
    private fun isEmptyUid(uid: String?): Boolean {
        return uid.isNullOrEmpty() || TextUtils.equals(uid, "0")
    }

    fun isLogin(): Boolean {
        val userWeakProfile = BDAccountDelegate.instance(ViewUtils.getAppContext())
        return userWeakProfile.a()
    }

    override fun handleMsg(msg: Message?) {

    }

    /**
     * The user is handed to CurrentUserHolder at once. saveCurrentUser then runs on an IO thread
     * without being awaited, and its failures are reported to ApmReporter instead of thrown.
     */
    private fun saveUserLocally(user: User) {
        CurrentUserHolder.saveUser(user)
        Dispatchers.IO.asExecutor().execute {
            try {
                CurrentUserHolder.saveCurrentUser()
                AccountLog.log("save user[${user.uid}]")
            } catch (ex: Exception) {
                ApmReporter.reportException(ex)
            }
        }
    }

    /**
     * Listeners are told (on the main looper) of the user who was current at logout time.
     */
    fun logout() {
        // notifyLogout captures the current user before deleteUser runs. Listeners therefore get
        // the outgoing user even though their callbacks run later.
        notifyLogout()
        deleteUser(getCurUserId())
        SessionStore.clearSession()
    }

    private fun notifyLogout() {
        // The listener list is copied now, so a listener added before the posted task runs will
        // not hear about this logout.
        val listenerList = ArrayList(listeners)
        val user = getCurUser()
        handler.post {
            AccountLog.logTagged("Account", "notify user logout ${user.uid}")
            listenerList.forEach { it.onUserLogout(user) }
        }
    }

    fun updateCurUser(userNow: User?) {
        // A null user or an empty uid is ignored without any logging.
        if (userNow == null || TextUtils.isEmpty(userNow.uid)) {
            return
        }
        val oldUser = getCurUser()
        val msg = String.format("update cur user: oldUser(%s-%b) newUser(%s-%b)", oldUser.uid, oldUser.isPhoneBinded, userNow.uid, userNow.isPhoneBinded)
        AccountLog.println(Log.ERROR, "AccountAlogHelper-UserStore", msg)
        AccountLog.log("update user [${oldUser.uid}][${userNow.uid}]")
        saveUserLocally(userNow)
        // A user equal to the old one is reported with oldUser set to null. A different user is
        // reported together with the previous one.
        if (oldUser == userNow) notifyUserUpdate(null, userNow) else notifyUserUpdate(oldUser, userNow)
    }

    private fun notifyUserUpdate(oldUser: User?, newUser: User) {
        AccountLog.logTagged("Account", "notify user update ${oldUser?.uid} ${newUser.uid}")
        handler.post {
            // The listener copy is made when the posted task runs, not when the update was
            // requested.
            val listenerList = ArrayList(listeners)
            listenerList.forEach { it.onUserSwitched(oldUser, newUser) }
        }
    }

    /**
     * Unlike updateCurUser, this method logs a stack trace when the new user has no bound phone.
     * It notifies listeners, through onUserChanged, only when isLogin is true.
     */
    fun setCurUser(userNow: User?, isLogin: Boolean) {
        if (userNow == null || TextUtils.isEmpty(userNow.uid)) {
            AccountLog.log("set empty user")
            return
        }
        val oldUser = getCurUser()
        val msg = String.format("update cur user: oldUser(%s-%b) newUser(%s-%b)", oldUser.uid, oldUser.isPhoneBinded, userNow.uid, userNow.isPhoneBinded)
        AccountLog.println(Log.ERROR, "AccountAlogHelper-UserStore", msg)
        if (!userNow.isPhoneBinded) {
            val errorMsg = Log.getStackTraceString(Exception())
            AccountLog.println(Log.ERROR, "AccountAlogHelper-UserStore", errorMsg)
        }
        saveUserLocally(userNow)
        if (isLogin) notifyUserLogin(userNow)
    }

    private fun notifyUserLogin(user: User) {
        AccountLog.logTagged("Account", "notify user login ${user.uid}")
        handler.post {
            val listenerList = ArrayList(listeners)
            listenerList.forEach { it.onUserChanged(user) }
        }
    }

    fun deleteUser(id: String?) {
        // A null, empty or "0" uid does nothing. The removal itself runs on an IO thread, is not
        // awaited, and reports its failures to ApmReporter.
        if (isEmptyUid(id)) {
            return
        }
        AccountLog.log("call delete user $id")
        id?.let {
            Dispatchers.IO.asExecutor().execute {
                try {
                    CurrentUserHolder.clearUser(it)
                    AccountLog.log("delete user[$it]")
                } catch (ex: Exception) {
                    ApmReporter.reportException(ex)
                }
            }
        }

    }

    fun addListener(listener: UserChangeListener) {
        // Adding a listener that is already registered does nothing, so each listener is called
        // once per notice.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: UserChangeListener) {
        listeners.remove(listener)
    }

    fun onUserInfoLoaded(newUserInfo: com.bytedance.sdk.a.k.a_2?) {
        // Nothing happens for null input or when its field a is 0L. Otherwise the uid is taken
        // from d(), and the session key is read from the same object cast to c_2 and saved.
        if (newUserInfo != null && newUserInfo.a != 0L) {
            val realUserInfo = newUserInfo as com.ss.android.account.c_2
            CurrentUserHolder.setCurrentUid(newUserInfo.d().toString())
            val sessionKey = realUserInfo.getSessionKey()
            SessionStore.saveSession(sessionKey)
        }
    }
}
