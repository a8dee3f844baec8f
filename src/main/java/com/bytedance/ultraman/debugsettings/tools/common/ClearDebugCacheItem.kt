/*
 * An action row that empties two debug-page caches and reports the result in a toast.
 */
package com.bytedance.ultraman.debugsettings.tools.common

import android.content.Context
import android.widget.Toast
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.RecentlyUsedCache
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugDescription
import com.bytedance.ultraman.debugsettings.kitsettings.cache.SettingsCache
import com.bytedance.ultraman.debugsettings.kitsettings.items.ActionItem

/**
 * Forgets what the debug page itself remembers: the recently used rows and the cached row values.
 * The page rebuilds its list after this runs, so the recent section goes away.
 */
@DebugDescription("清除调试页的最近使用记录和缓存值")
class ClearDebugCacheItem : ActionItem() {

    override fun getTitle(): Int = R.string.debug_clear_cache

    override fun apply(context: Context) {
        // Uses and, not &&, so SettingsCache.clear runs even when the first clear fails. The toast
        // says cleared only when both calls return true.
        val cleared = RecentlyUsedCache.clearCache() and SettingsCache.clear()
        Toast.makeText(context, if (cleared) "debug cache cleared" else "debug cache not cleared",
            Toast.LENGTH_SHORT).show()
    }
}
