/*
 * Keeps teen search history per user in memory and persists all users as one JSON map under a
 * single Keva key. currentHistory is the same list that historyMap stores for the current uid, so
 * addHistory and clearHistory edit that entry and saveHistory writes every user's history. On a
 * user switch or logout the no-uid history is dropped and currentHistory is rebound to the new
 * user.
 */
package com.bytedance.ultraman.m_search.model

import android.text.TextUtils
import com.bytedance.keva.Keva
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 青少年搜索历史记录管理器
 */
object TeenSearchHistoryManager : UserChangeListener {
    private val gson = Gson()
    // access-ordered so the least recently used user is evicted first
    private val historyMap =
        LinkedHashMap<String, MutableList<TeenSearchHistory>>(0, 0.75f, true)
    private var currentHistory: MutableList<TeenSearchHistory>

    /**
     * gson and historyMap are initialised above this block, so they already exist when loadHistory
     * runs.
     */
    init {
        AccountProxyService.userService().addUserChangeListener(this)
        loadHistory()
        currentHistory = loadHistoryForCurrentUser()
    }

    fun addHistory(history: TeenSearchHistory) {
        // Removing an equal entry first moves a repeated search to the front instead of
        // duplicating it; adding b to [a, b, c] gives [b, a, c].
        currentHistory.remove(history)
        currentHistory.add(0, history)
        if (currentHistory.size > MAX_SIZE) {
            currentHistory.removeAt(currentHistory.lastIndex)
        }
        saveHistory()
    }

    fun getRecentHistory(): List<TeenSearchHistory> {
        if (currentHistory.size > RECENT_SIZE) {
            // Above 10 entries this returns a view backed by currentHistory; otherwise it returns
            // a copy.
            return currentHistory.subList(0, RECENT_SIZE)
        }
        return currentHistory.toList()
    }

    fun clearHistory() {
        currentHistory.clear()
        saveHistory()
    }

    override fun onUserSwitched(oldUser: User?, newUser: User) {
        resetForUserChange()
    }

    override fun onUserLogout(user: User) {
        resetForUserChange()
    }

    private fun resetForUserChange() {
        historyMap.remove("TEEN_FAKE_USER")
        saveHistory()
        currentHistory = loadHistoryForCurrentUser()
    }

    private fun loadHistory() {
        try {
            val historyJson = Keva.getRepo(GROUP).getString(getStorageKey(), "")
            historyMap.clear()
            if (!TextUtils.isEmpty(historyJson)) {
                val type = object : TypeToken<LinkedHashMap<String, List<TeenSearchHistory>>>() {}.type
                // A parse failure is caught after the clear, which leaves the map empty.
                historyMap.putAll(gson.fromJson(historyJson, type))
            }
        } catch (e: Exception) {
        }
    }

    private fun loadHistoryForCurrentUser(): MutableList<TeenSearchHistory> {
        val userService = AccountProxyService.userService()
        val uid = if (userService.getHasUid()) {
            userService.getCurUserId() ?: "TEEN_FAKE_USER"
        } else {
            "TEEN_FAKE_USER"
        }
        val userHistory = mutableListOf<TeenSearchHistory>()
        // Putting a fresh mutable copy back marks this uid as most recently used, so the eviction
        // below drops the least recently used other user once more than 10 are kept.
        historyMap[uid]?.takeIf { it.isNotEmpty() }?.let(userHistory::addAll)

        historyMap[uid] = userHistory

        if (historyMap.size > MAX_USER) {
            historyMap.remove(historyMap.keys.iterator().next())
        }
        return userHistory
    }

    private fun saveHistory() {
        try {
            val type = object : TypeToken<LinkedHashMap<String, List<TeenSearchHistory>>>() {}.type
            val historyJson = gson.toJson(historyMap, type)
            Keva.getRepo(GROUP).storeString(getStorageKey(), historyJson)
        } catch (e: Exception) {
        }
    }

    fun getStorageKey() = KEY
}

private const val GROUP = "teen_search"
private const val KEY = "teen_search_history_v2"
private const val RECENT_SIZE = 10
private const val MAX_SIZE = 20
private const val MAX_USER = 10
