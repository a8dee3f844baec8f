/*
 * Keeps one cached object of type T in SharedPreferences as JSON, under a key that subclasses
 * derive from a user id. getOrLoad reads the cache without locking and falls back to a
 * synchronized load that records the user id. put changes only memory. save writes the cache under
 * the last recorded id, and clear drops the cache and sometimes the stored entry. Subclasses
 * supply the prefs name, key scheme and type.
 */
package com.bytedance.ultraman.account.store

import android.content.Context
import android.text.TextUtils
import com.bytedance.ies.ugc.appinfo.AppConfig
import com.bytedance.services.apm.api.ApmReporter
import com.bytedance.ultraman.utils.UserTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.ss.android.ugc.aweme.utils.GsonTypeAdapters
import java.lang.reflect.Type

abstract class AbstractStore<T> {

    // ======================= dependencies =======================
    private val prefsProvider = lazy {
        AppConfig.context.getSharedPreferences(prefsName(), Context.MODE_MULTI_PROCESS)
    }

    private val gsonProvider = lazy { createGsonBuilder().create() }

    protected val gson by gsonProvider

    private val prefs by prefsProvider
    // ============================================================

    private fun createGsonBuilder(): GsonBuilder = GsonTypeAdapters.buildGson().apply {
        registerTypeAdapterFactory(UserTypeAdapterFactory())
    }

    abstract fun prefsName(): String
    abstract fun keyFor(userId: String): String
    abstract fun typeOf(): Type

    @Volatile
    private var cachedUser: T? = null

    @Volatile
    private var currentUserId: String = ""

    /**
     * A cached value is returned whatever userId is requested. Only a cache miss reaches the
     * locked load.
     */
    fun getOrLoad(userId: String): T? = cachedUser ?: loadFromPrefs(userId)

    @Synchronized
    private fun loadFromPrefs(userId: String): T? {
        // This re-check under the lock stops two threads that both missed the cache from loading
        // twice.
        cachedUser?.let { return it }
        currentUserId = userId
        // A missing key or an empty string gives null. A parse exception is reported and also
        // gives null. A null result leaves the cache empty, so the next call reads prefs again.
        return prefs.getString(keyFor(userId), "")?.let {
            if (it.isEmpty()) null
            else try {
                deserialize(it)
            } catch (e: Exception) {
                ApmReporter.reportException(e)
                null
            }
        }.also { cachedUser = it }
    }

    @Throws(Exception::class)
    protected open fun deserialize(jsonStr: String): T? = gson.fromJson<T?>(jsonStr, typeOf())

    @Synchronized
    fun put(value: T?, userId: String) {
        currentUserId = userId
        cachedUser = value
    }

    @Synchronized
    fun save() {
        // Writes under the key of the id recorded by the last put or load, not of any id given by
        // the caller.
        prefs.edit().putString(keyFor(currentUserId), gson.toJson(cachedUser)).apply()
    }

    @Synchronized
    fun clear(uid: String) {
        when {
            // The stored entry is removed only when uid matches the recorded id. The in-memory
            // cache is cleared in every case.
            TextUtils.equals(currentUserId, uid) -> {
                prefs.edit().remove(keyFor(uid)).apply()
                currentUserId = ""
            }
        }
        cachedUser = null
    }

}
