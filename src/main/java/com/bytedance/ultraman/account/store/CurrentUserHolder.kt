/*
 * Holds the foreground user id and the current User behind a read-write lock. It backs the user
 * with a UserStore that shares the same "aweme_user" prefs file. The uid is cached in a volatile
 * field and persisted under "current_foreground_uid". currentUser falls back to a default User
 * when nothing is stored for that uid.
 */
package com.bytedance.ultraman.account.store

import android.content.Context
import android.text.TextUtils
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.utils.ViewUtils
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

internal object CurrentUserHolder {
    private val context: Context
        get() = ViewUtils.getContext()

    private val prefs = context.getSharedPreferences("aweme_user", Context.MODE_MULTI_PROCESS)

    private var pendingUid = ""

    private val userStore = UserStore()

    private val lock = ReentrantReadWriteLock()
    private val readLock = lock.readLock()
    private val writeLock = lock.writeLock()

    /**
     * 获取当前的用户信息
     */
    fun currentUser(): User {
        // Read before taking the read lock. currentUid takes that lock itself when its cache is
        // empty.
        val uid = currentUid()
        return readLock.withLock {
            userStore.getOrLoad(uid) ?: emptyUser()
        }
    }

    private fun emptyUser() = User().apply {
        uid = currentUid()
        // Default values for the fallback user. It is built fresh on every call and never saved.
        allowStatus = 1
        birthday = ""
        gender = 0
    }

    /**
     * 更新用户
     */
    fun saveUser(user: User) {
        writeLock.withLock {
            val uid = user.uid
            // The uid is updated before the store. Both steps run under the write lock, so readers
            // never see the new uid with the old user.
            setCurrentUid(uid)
            userStore.put(user, uid)
        }
    }

    /**
     * 当前uid
     */
    fun currentUid(): String =
        cachedUid
            ?: readLock.withLock {
                // A missing key gives "0", which is cached like any stored value. The outer "0"
                // covers a null returned by getString.
                cachedUid ?: prefs.getString("current_foreground_uid", "0").also { cachedUid = it }
            } ?: "0"

    @Volatile
    private var cachedUid: String? = null

    /**
     * 更新前台用户id [currentUid]
     */
    fun setCurrentUid(userId: String) {
        writeLock.withLock {
            cachedUid = userId
            prefs.edit().putString("current_foreground_uid", userId).apply()
        }
    }

    /**
     * 清除用户
     */
    fun clearUser(uid: String) {
        writeLock.withLock {
            // Holding the write lock while currentUid takes the read lock is allowed by
            // ReentrantReadWriteLock. Setting the uid to "" also re-enters the write lock.
            if (TextUtils.equals(uid, currentUid())) {
                setCurrentUid("")
            }
            userStore.clear(uid)
        }
    }

    fun saveCurrentUser() {
        // Not guarded by the holder's lock. It relies on the store's own synchronization.
        userStore.save()
    }
}
