/*
 * Collects debug item classes, either as loose tools or under named groups, and turns them into
 * the flat row list the settings adapter shows. buildItems places recently used classes first,
 * then the tools under a Tools header, then each group under a header named by its key. Each class
 * is instantiated by reflection, and its annotations supply the row's title, key, subtitle and
 * priority. The class's item base type picks the view type, and registration must happen before
 * buildItems reads the sets.
 */
package com.bytedance.ultraman.debugsettings.kitsettings

import android.content.Context
import android.util.Log
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugDescription
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugOrder
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugTitle
import com.bytedance.ultraman.debugsettings.kitsettings.items.ActionItem
import com.bytedance.ultraman.debugsettings.kitsettings.items.SpinnerItem
import com.bytedance.ultraman.debugsettings.kitsettings.items.SwitchItem
import com.bytedance.ultraman.debugsettings.kitsettings.items.TextInputItem

class DebugSettingRegistry(private val context: Context) : RegistrarProvider {

    /**
     * A set, so a class registered twice is listed once; the Kotlin mutableSetOf keeps insertion
     * order.
     */
    private val toolClasses = mutableSetOf<Class<out DebugItem>>()

    /**
     * Groups are created on first request. The iteration order of this hash map, not the order of
     * requests, decides the order in which group sections appear.
     */
    private val groups = hashMapOf<String, GroupRegistry>()

    override fun <T : DebugItem> register(clazz: Class<T>) {
        if(toolClasses.contains(clazz)) {
            return
        }

        toolClasses.add(clazz)
    }

    override fun getRegistrar(group: String): ItemRegistrar {
        return groups.getOrPut(group) {
            GroupRegistry()
        }
    }

    fun buildItems(): List<DebugSettingStruct> {
        val items = mutableListOf<DebugSettingStruct>()

        run {
            // Recent names whose class cannot be found are skipped without a row or a log entry.
            RecentlyUsedCache.getRecent().forEach {
                try{
                    val clazz = Class.forName(it) as Class<out DebugItem>
                    addItem(items, clazz)
                }catch (e:Exception){
                    return@forEach
                }
            }

            // The header is inserted at index 0 only when at least one recent row was added, so an
            // empty recent section never appears.
            if(items.isNotEmpty()) {
                items.add(0, DebugSettingStruct("Rectenly", 0))
            }
        }

        if (toolClasses.size > 0) {
            items.add(DebugSettingStruct("Tools", 0))
        }

        toolClasses.forEach { clazz ->
            addItem(items, clazz)
        }

        groups.forEach {
            items.add(DebugSettingStruct(it.key, 0))
            it.value.classes.forEach { clazz ->
                addItem(items, clazz)
            }
        }

        return items
    }

    /**
     * Annotations missing from the class leave title, key and priority at their defaults, and a
     * missing description falls back to the class's full name. Any failure, such as a class that
     * cannot be instantiated, is logged and that row is dropped.
     */
    private fun addItem(items: MutableList<DebugSettingStruct>, clazz: Class<out DebugItem>) {
        try {
            val annotations = clazz.annotations
            var title = ""
            var subtitle = ""
            var key = ""
            var priority = 0
            annotations.forEach { annotation ->
                when (annotation) {
                    is DebugTitle -> title = annotation.value
                    is DebugKey -> key = annotation.value
                    is DebugDescription -> subtitle = annotation.value
                    is DebugOrder -> priority = annotation.priority
                }
            }
            val item = clazz.newInstance()
            if(subtitle.isEmpty()) {
                subtitle = clazz.name
            }
            items.add(DebugSettingStruct(context.resources.getString(item.getTitle()) , getItemType(item), title, key, item, subtitle, priority))
        } catch (e: Exception) {
            Log.e("DebugSettingRegistry", e.toString())
        }
    }

    // View types: 1 button, 2 switch, 3 input, 5 spinner, 0 title
    private fun getItemType(item: DebugItem): Int {
        return when (item) {
            is ActionItem -> 1
            is SwitchItem -> 2
            is TextInputItem -> 3
            is SpinnerItem -> 5
            else -> 0
        }
    }

    class GroupRegistry : ItemRegistrar {

        val classes = mutableSetOf<Class<out DebugItem>> ()

        override fun <T : DebugItem> register(clazz: Class<T>) {
            if(classes.contains(clazz)) {
                return
            }

            classes.add(clazz)
        }
    }

    companion object
}
