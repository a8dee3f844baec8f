/*
 * Keeps up to five recently used debug class names in memory, newest first, and writes the list to
 * AnoleRepo as JSON under one key after each recorded use. The stored list is read once, when the
 * object is first used.
 */
package com.bytedance.ultraman.debugsettings.kitsettings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.anole.AnoleRepo
import java.util.LinkedList

object RecentlyUsedCache {

    private val recentClasses : LinkedList<String> = loadFromCache()

    private fun loadFromCache() : LinkedList<String> {
        val cacheJson = AnoleRepo.INSTANCE.get("AWEME_TEST_SETTING_PAGE_RECENTLY_CACHE")

        // 如果缓存数据为空，那么就直接加载空的缓存进来
        return Gson().fromJson<LinkedList<String>>(
            cacheJson ?: Gson().toJson(LinkedList<String>()),
            object : TypeToken<LinkedList<String>>() {
            }.type
        )
    }

    fun getRecent(): List<String> {
        return recentClasses
    }

    /**
     * A name already present moves to the front instead of appearing twice. With five names
     * stored, adding a sixth drops the oldest one at the end.
     */
    fun recordClass(clazzName: String) {
        recentClasses.remove(clazzName)
        recentClasses.add(0, clazzName)

        // 缓存数据大于5的时候减少
        if (recentClasses.size > 5) {
            recentClasses.removeAt(recentClasses.size - 1)
        }

        val json = Gson().toJson(recentClasses)
        AnoleRepo.INSTANCE.put("AWEME_TEST_SETTING_PAGE_RECENTLY_CACHE", json)
    }

    /**
     * Returns true without touching storage when the list is empty. The in-memory list is cleared
     * only if removing the stored entry succeeds.
     */
    fun clearCache() : Boolean {
        if(recentClasses.isEmpty()) {
            return true
        }

        if(AnoleRepo.INSTANCE.remove("AWEME_TEST_SETTING_PAGE_RECENTLY_CACHE")) {
            recentClasses.clear()
            return true
        }

        return false
    }

}
