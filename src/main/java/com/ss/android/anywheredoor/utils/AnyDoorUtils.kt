/*
 * Shared AnyDoor helpers that read their state through CacheUtil and through the host dependency
 * held by AnyDoorManager. Switches and choices live in CacheUtil's SP store, and mocks live in its
 * file store. A chosen node's net models are written one by one as JSON, each keyed by its URL's
 * path. A lookup reduces the outgoing URL the same way, so hosts and query strings play no part in
 * matching. Switch getters answer false until CacheUtil is initialized. Toasts are posted to the
 * main thread, so they can be requested from any thread.
 */
package com.ss.android.anywheredoor.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.Toast
import com.ss.android.anywheredoor.cache.CacheUtil
import com.ss.android.anywheredoor.constant.AnyDoorConst
import com.ss.android.anywheredoor.model.struct.ChannelStruct
import com.ss.android.anywheredoor.model.struct.NodeStruct
import com.ss.android.anywheredoor.net.manager.RequestManager
import com.ss.android.anywheredoor.net.model.AnyDoorDataStore
import com.ss.android.anywheredoor.ui.activity.AnyDoorActivity
import com.ss.android.anywheredoor.ui.activity.webview.WebViewActivityForAnyDoor
import com.ss.android.anywheredoor.utils.json.GsonUtils
import com.ss.android.anywheredoor_api.core.AnyDoorManager
import com.ss.android.anywheredoor_api.model.AnyDoorAppInfo

/**
 * AnyDoor's helpers: the host's info, the switches, and the mock cache. A mock is stored under the
 * URL path of the request it answers (the file cache, see CacheUtil) and looked up by the path of
 * an outgoing URL.
 */
object AnyDoorUtils {

    interface StoreListener {
        fun onStoreSuccess()
        fun onStoreFailed()
    }

    /**
     * Read on every access from the dependency set in AnyDoorManager.init; before init it throws,
     * because that property is lateinit.
     */
    @JvmStatic
    val appContext: Context
        get() = AnyDoorManager.outDepend.getContext().applicationContext

    /**
     * Same value as getAppInfo; the JvmName keeps this getter's JVM name from clashing with the
     * getAppInfo() function.
     */
    val appInfo: AnyDoorAppInfo
        @JvmName("appInfo") get() = getAppInfo()

    @JvmStatic
    fun getAppInfo(): AnyDoorAppInfo = AnyDoorManager.outDepend.getAppInfo()

    /**
     * Created on the first toast; posting through it lets worker threads, such as the any-code
     * lookup, show toasts.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun showToast(text: String?) = toast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLongToast(text: String?) = toast(text, Toast.LENGTH_LONG)

    private fun toast(text: String?, duration: Int) {
        // Null or empty text shows nothing.
        if (text.isNullOrEmpty()) return
        mainHandler.post { Toast.makeText(appContext, text, duration).show() }
    }

    /**
     * Off by default, and also off while CacheUtil is not initialized.
     */
    @JvmStatic
    fun getAnyDoorSwitch(): Boolean =
        CacheUtil.isInitialized() && CacheUtil.getFromSP(AnyDoorConst.KEY_SP_ANYWHEREDOOR, false)

    /**
     * On by default once the cache is initialized, but still false before that.
     */
    @JvmStatic
    fun getProxySwitch(): Boolean =
        CacheUtil.isInitialized() && CacheUtil.getFromSP(AnyDoorConst.KEY_SP_NETWORK_PROXY, true)

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        // A missing service or no active network counts as unavailable; a connected network is all
        // this checks.
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /** Mock key of a URL: its path (a plain path is its own key). */
    @JvmStatic
    fun mockKeyOf(url: String): String {
        val path = Uri.parse(url).path
        return if (path.isNullOrEmpty()) url else path
    }

    /** Stores one mock; empty keys or values are ignored. */
    @JvmStatic
    fun tryStoreMock(key: String?, value: String?) {
        // The key also goes through mockKeyOf, so a full URL and its bare path write the same
        // entry.
        if (key.isNullOrEmpty() || value.isNullOrEmpty()) return
        CacheUtil.putInFile(mockKeyOf(key), value)
    }

    /** The mock stored for the URL's path, or null when none or empty. */
    fun fetchLocalMock(originUrl: String?): String? {
        // Nothing is looked up before the cache is initialized.
        if (originUrl.isNullOrEmpty() || !CacheUtil.isInitialized()) return null
        val data = CacheUtil.getFromFile(mockKeyOf(originUrl))
        // An empty stored value is treated the same as no mock.
        return if (data.isNullOrEmpty()) null else data
    }

    /**
     * Mocking means that at least one file entry exists, whatever it holds.
     */
    @JvmStatic
    fun isMocking(): Boolean = CacheUtil.isInitialized() && CacheUtil.fileKeys().isNotEmpty()

    /** Drops every stored mock, and the host's own mock cache. */
    @JvmStatic
    fun clearLocalCache() {
        // The files are cleared first, then the remembered jump scheme, then the host's own mock
        // cache through its dependency.
        CacheUtil.clearFiles()
        AnyDoorDataStore.mDoorScheme = null
        AnyDoorManager.outDepend.cleanExtraMockCacheIfNeed()
    }

    /**
     * Stores the net models of a leaf node as mocks and keeps its scheme for the jump; fails for
     * a node that is not a valid leaf.
     */
    @JvmStatic
    fun tryStoreChosenData(node: NodeStruct?, listener: StoreListener?) {
        val data = node?.data
        // A null node, a node that isn't a valid leaf, or one without data stores nothing.
        if (node == null || !node.isValidLeafNode() || data == null) {
            listener?.onStoreFailed()
            return
        }
        try {
            // Each net model is stored whole as JSON under its urlPath, reduced to a path; a model
            // with an empty urlPath is skipped.
            data.netModels.forEach { tryStoreMock(it.urlPath, GsonUtils.toJson(it)) }
            // The scheme is kept only after every model has been stored; an exception part way
            // leaves the earlier models stored and the previous scheme in place.
            AnyDoorDataStore.mDoorScheme = data.scheme
            listener?.onStoreSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onStoreFailed()
        }
    }

    /** The channel chosen last time, else the first one. */
    @JvmStatic
    fun getLastChannel(channels: List<ChannelStruct>?): ChannelStruct? {
        // A null or empty list gives null.
        if (channels.isNullOrEmpty()) return null
        val last = CacheUtil.getFromSP(AnyDoorConst.SP_LAST_CHANNEL_KEY, "")
        // Falls back to the first channel when nothing was stored or the stored id is no longer in
        // the list.
        return channels.firstOrNull { it.channelId == last } ?: channels[0]
    }

    @JvmStatic
    fun storeSelectedPathName(path: Collection<NodeStruct?>?) {
        // Stored as the list's toString: nodes named a and b give "[a, b]", and a null node shows
        // as "null"; a null path passes null to putInSP.
        CacheUtil.putInSP(AnyDoorConst.SP_SELECTED_PATH, path?.map { it?.name }?.toString())
    }

    /** The stored path as written, "[a, b]"; null when none. */
    @JvmStatic
    fun getStoredPathName(): String? {
        val stored = CacheUtil.getFromSP(AnyDoorConst.SP_SELECTED_PATH, "")
        return if (stored.isEmpty()) null else stored
    }

    /** The ids in a pasted text: its digit runs, in order. */
    @JvmStatic
    fun parseContent(text: String?): List<String> =
        if (text == null) emptyList() else Regex("\\d+").findAll(text).map { it.value }.toList()

    @JvmStatic
    fun sendAccessibilityEvent(context: Context, cls: Class<*>, text: String) {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // Nothing is sent unless an accessibility manager exists and is enabled.
        if (am == null || !am.isEnabled) return
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.className = cls.name
        event.packageName = context.packageName
        event.text.add(text)
        am.sendAccessibilityEvent(event)
    }

    /** The floating widget's menu: open the AnyDoor page, or clear the mocks. */
    @JvmStatic
    fun showMenuDialog(activity: Activity?) {
        // A null activity shows no dialog.
        activity ?: return
        // The item position picks the action: position 0 opens AnyDoorActivity, and any other
        // position clears the mocks.
        AlertDialog.Builder(activity)
            .setItems(arrayOf("AnyDoor", "Clear mock")) { _, which ->
                if (which == 0) {
                    activity.startActivity(Intent(activity, AnyDoorActivity::class.java))
                } else {
                    clearLocalCache()
                }
            }
            .show()
    }

    /** Asks for an any-code by hand (when scanning is not possible) and binds it. */
    @JvmStatic
    fun showAnyCodeDialog(activity: Activity) {
        val input = EditText(activity)
        AlertDialog.Builder(activity)
            .setTitle("Any code")
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val code = input.text.toString()
                // requestBindWebUrl runs off the main thread here, and an empty entry is sent as
                // is; its failure toast goes back through mainHandler, but startActivity is called
                // on this worker thread.
                Thread { requestBindWebUrl(activity, code) }.start()
            }
            .show()
    }

    /** Resolves an any-code to its web page and opens it; false when it resolves to nothing. */
    @JvmStatic
    fun requestBindWebUrl(activity: Activity, anyCode: String): Boolean {
        // A null result, or one with empty content, counts as invalid.
        val url = RequestManager.getAnyCodeContent(anyCode)?.content
        if (url.isNullOrEmpty()) {
            showToast("any code $anyCode is invalid")
            return false
        }
        val intent = Intent(activity, WebViewActivityForAnyDoor::class.java)
        // The page URL travels in the "url" extra.
        intent.putExtra("url", url)
        activity.startActivity(intent)
        return true
    }
}
