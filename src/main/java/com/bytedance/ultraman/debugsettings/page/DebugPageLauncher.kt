/*
 * Keeps the ordered list of debug pages, as fragment class and tab title pairs, and opens the
 * activity that shows them. The Kit and Test pages are added when the object is initialized, and
 * addPage appends after them.
 */
package com.bytedance.ultraman.debugsettings.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

object DebugPageLauncher {

    private val pageList = ArrayList<Pair<Class<out Fragment>, String>>()

    val pages: List<Pair<Class<out Fragment>, String>>
        get() = pageList

    init {
        addPage(KitPageFragment::class.java, "Kit")
        addPage(TestPageFragment::class.java, "Test")
    }

    @JvmStatic
    fun addPage(clazz: Class<out Fragment>, title: String) {
        pageList.add(clazz to title)
    }

    @JvmStatic
    fun start(context: Context) {
        val intent = Intent(context, LocaltestMainactivity::class.java)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
