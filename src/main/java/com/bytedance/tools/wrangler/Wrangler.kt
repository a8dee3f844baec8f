/*
 * A debug view inspector. init hooks Activity lifecycle callbacks and keeps a weak reference to
 * the last resumed Activity. execute hands a command and a StringBuilder to CommandDispatcher for
 * that Activity and saves the report to a cache file. dumpCurrent serializes a recursive ViewNode
 * snapshot of the Activity's window. GlobalConfig and serializer are swappable hooks that are read
 * at run time.
 */
package com.bytedance.tools.wrangler

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ScrollView
import android.widget.TextView
import com.bytedance.tools.wrangler.dispatch.CommandDispatcher
import com.bytedance.tools.wrangler.dispatch.WranglerFileHelper
import com.bytedance.tools.wrangler.model.DumpUtils
import com.bytedance.tools.wrangler.model.ViewNode
import com.google.gson.Gson
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * The in-app view inspector: follows the resumed Activity, dumps its view tree as [ViewNode]s and
 * runs inspector commands (see [CommandDispatcher]) on it, writing results to the output folder.
 */
object Wrangler {

    /** Decides where the SD action stops walking up, and what it does there. */
    interface SearchPolicy {
        fun isTarget(view: View?): Boolean
        fun applyTo(target: View?, child: View?, content: String)
    }

    /** Finds the view that carries data (GD action) and extracts that data. */
    interface DataResolver {
        fun isTarget(view: View): Boolean
        fun extract(target: View, child: View): Any?
    }

    interface Serializer {
        fun serialize(obj: Any): String
    }

    class GlobalConfig {
        /** Default: stops at the nearest scrolling container and scrolls it down by the content. */
        var searchPolicy: SearchPolicy = object : SearchPolicy {
            override fun isTarget(view: View?): Boolean =
                view == null || view is ScrollView || view is AbsListView ||
                    view is androidx.core.view.ScrollingView

            override fun applyTo(target: View?, child: View?, content: String) {
                // A null target does nothing.
                target ?: return
                // The content is a pixel count: " 120 " scrolls down 120 pixels, while empty or
                // non-numeric content scrolls by the target's own height.
                target.scrollBy(0, content.trim().toIntOrNull() ?: target.height)
            }
        }

        /** Default: a view with a tag carries that tag as its data. */
        var resolver: DataResolver = object : DataResolver {
            // Any non-null tag marks a view as a data carrier, which dumpNode records as
            // canProviderData.
            override fun isTarget(view: View): Boolean = view.tag != null
            override fun extract(target: View, child: View): Any? = target.tag
        }
    }

    @JvmField
    var sGlobalConfig = GlobalConfig()

    @JvmStatic
    lateinit var sApplication: Application

    @JvmStatic
    var serializer: Serializer = object : Serializer {
        private val gson = Gson()
        override fun serialize(obj: Any): String = gson.toJson(obj)
    }

    /**
     * Weak, so the inspector never keeps a finished Activity alive; get() can return null once the
     * Activity has been collected.
     */
    private var activityRef: WeakReference<Activity>? = null

    @JvmStatic
    val currentActivity: Activity?
        get() = activityRef?.get()

    private var registeredApp: Application? = null

    @JvmStatic
    fun init(application: Application) {
        sApplication = application
        // A second init with the same Application leaves the callbacks registered once; a
        // different Application gets its own registration.
        if (registeredApp === application) {
            return
        }
        registeredApp = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                // The last resumed Activity wins. Pausing does not clear it, so a paused Activity
                // stays current until another one resumes.
                activityRef = WeakReference(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed Activity is the tracked one, so destroying a
                // background Activity keeps the current one.
                if (activityRef?.get() === activity) {
                    activityRef = null
                }
            }
        })
    }

    /**
     * Runs one command on the current Activity and returns what it reported (null when no Activity
     * is shown); the report is also written to the output folder when that folder is writable.
     */
    @JvmStatic
    fun execute(command: String): String? {
        val activity = currentActivity ?: return null
        val sb = StringBuilder()
        // dispatch appends its report to sb; the same text is returned whether or not the file
        // write succeeds.
        CommandDispatcher.dispatch(activity, command, sb)
        try {
            WranglerFileHelper.writeTextFile(
                WranglerFileHelper.getCacheFile(sApplication, "wrangler_result.txt"), sb.toString())
        } catch (e: IOException) {
            Log.e("Wrangler", "output folder not writable: $e")
        }
        return sb.toString()
    }

    /** Dumps the current Activity's view tree as JSON into the output folder; returns its path. */
    @JvmStatic
    fun dumpCurrent(): String? {
        val activity = currentActivity ?: return null
        val file = WranglerFileHelper.getCacheFile(sApplication, "wrangler_dump.txt")
        // Creates the output folder first; a write failure yields null.
        file.parentFile?.mkdirs()
        return try {
            WranglerFileHelper.writeTextFile(file, serializer.serialize(dump(activity.window.decorView)))
        } catch (e: IOException) {
            Log.e("Wrangler", "output folder not writable: $e")
            null
        }
    }

    /** Snapshots [view] and its children; each child's zIndex extends its parent's. */
    @JvmStatic
    fun dump(view: View): ViewNode = dumpNode(view, null, 0)

    private fun dumpNode(view: View, parent: ViewNode?, index: Int): ViewNode {
        val node = ViewNode()
        // Attached before its fields or children are read, so children see their parent; children
        // are then dumped depth-first in child order.
        node.attachTo(parent, index)
        // The same string that BracketedCommand matches when it looks up a view by address.
        node.setMemAddr(DumpUtils.identityHexOf(view))
        node.setClassName(view.javaClass.name)
        node.setId(view.id)
        if (view.id != View.NO_ID) {
            // Generated ids have no resource entry, so the lookup throws and idStr becomes empty.
            node.setIdStr(try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" })
        }
        node.setType(if (view is ViewGroup) 1 else if (view is TextView) 2 else 0)
        node.setLeft(view.left); node.setTop(view.top); node.setRight(view.right); node.setBottom(view.bottom)
        node.setScrollX(view.scrollX); node.setScrollY(view.scrollY)
        node.setScaleX(view.scaleX); node.setScaleY(view.scaleY)
        node.setTranslationX(view.translationX); node.setTranslationY(view.translationY)
        node.setPaddingLeft(view.paddingLeft); node.setPaddingTop(view.paddingTop)
        node.setPaddingRight(view.paddingRight); node.setPaddingBottom(view.paddingBottom)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            node.setMarginLeft(it.leftMargin); node.setMarginTop(it.topMargin)
            node.setMarginRight(it.rightMargin); node.setMarginBottom(it.bottomMargin)
        }
        // Raw layout values, so MATCH_PARENT and WRAP_CONTENT appear as -1 and -2.
        view.layoutParams?.let { node.setLayoutWidth(it.width); node.setLayoutHeight(it.height) }
        node.setClickable(view.isClickable); node.setLongClickable(view.isLongClickable)
        node.setEnabled(view.isEnabled); node.setFocusable(view.isFocusable); node.setFocused(view.isFocused)
        node.setPressed(view.isPressed); node.setSelected(view.isSelected)
        // GONE and any other value map to 'G'.
        node.setVisibility(when (view.visibility) { View.VISIBLE -> 'V'; View.INVISIBLE -> 'I'; else -> 'G' })
        node.setAlpha(view.alpha)
        if (view is TextView) {
            node.setText(view.text?.toString())
            // ARGB as eight hex digits: opaque red 0xFFFF0000 prints as "#FFFF0000" even though
            // the int is negative.
            node.setTextColor(String.format("#%08X", view.currentTextColor))
            // In pixels, not sp.
            node.setTextSize(view.textSize)
            node.setLineHeight(view.lineHeight)
            node.setSpacingAdd(view.lineSpacingExtra)
            node.setTextAlignment(view.textAlignment)
        }
        // Uses the resolver that is current at dump time.
        node.setCanProviderData(sGlobalConfig.resolver.isTarget(view))
        if (view is ViewGroup) {
            val children = ArrayList<ViewNode>()
            for (i in 0 until view.childCount) {
                // Recursion depth equals the depth of the view tree.
                children.add(dumpNode(view.getChildAt(i), node, i))
            }
            node.setChildren(children)
        }
        return node
    }
}
