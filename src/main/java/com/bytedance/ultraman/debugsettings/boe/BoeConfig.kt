/*
 * Holds the BOE and PPE switches, their lane names and the host and path bypass lists in memory,
 * and each setter writes its value to a Keva repo. The init block reads every key back through
 * those same setters, so enabling BOE or PPE at startup registers the env header via BoeEnvManager
 * with the loaded lane. The BOE switch is also mirrored as a flag file in filesDir. Switching
 * environments ends with the process being killed after 3 s, and the whitelist decides which files
 * BoeEnvManager's wipe keeps.
 */
package com.bytedance.ultraman.debugsettings.boe

import bolts.Continuation
import bolts.Task
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.widget.Toast
import com.bytedance.keva.Keva
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.resources.R
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

object BoeConfig {
    private var boeEnabled = false
    private var ppeEnabled = false
    private var permissionBypass = false
    private var boeHostBypass: Array<String>? = null
    private var boePathBypass: Array<String>? = null
    private var boeFlagFileName = "ttnet_boe.flag"
    private var cacheFileName = "lark_cache_file"
    /**
     * Fragments matched by substring against absolute paths in isWhitelisted, so the flag file,
     * the Keva repo and the cache file survive a cache wipe.
     */
    private val whitelist = listOf<String>(boeFlagFileName, "keva_repo", cacheFileName)

    fun setPermissionBypass(bypass: Boolean) {
        permissionBypass = bypass
        kevaRepo?.storeBoolean("key_boe_permission_bypass", permissionBypass)
    }

    fun isBoeEnabled(): Boolean {
        return boeEnabled
    }

    fun setBoeEnabled(enabled: Boolean) {
        boeEnabled = enabled
        kevaRepo?.storeBoolean("key_enable_boe", enabled)
        // Enabling BOE registers the header with the current BOE lane and forces PPE off;
        // disabling leaves the registered header as it is.
        if (enabled) {
            BoeEnvManager.setEnvHeader(boeLane, false)
            setPpeEnabled(false)
        }
        syncFlagFile(enabled)
    }

    fun syncFlagFile(enabled: Boolean) {
        val filesDir = AppContextHolder.getContext().filesDir
        val path = filesDir.absolutePath
        // The flag file is created only if it is missing and is deleted when BOE is disabled; an
        // empty filesDir path skips both.
        if (!TextUtils.isEmpty(path)) {
            val flag= File("$path/" + boeFlagFileName)
            Log.d("doe", "path is ${flag.absolutePath} ${flag.path}")
            if (enabled) {
                if (!flag.exists()) {
                    flag.createNewFile()
                }

            }else {
                flag.delete()
            }
        }
    }

    fun isPpeEnabled(): Boolean {
        return ppeEnabled
    }

    fun setPpeEnabled(enabled: Boolean) {
        ppeEnabled = enabled
        kevaRepo?.storeBoolean("key_enable_ppe", enabled)
        // Only enabling touches the header: it is re-registered with the PPE lane plus
        // X-USE-PPE=1, replacing any BOE header interceptor.
        if (enabled) {
            BoeEnvManager.setEnvHeader(ppeLane, true)
        }
    }

    private var boeLane = "prod"
    private var ppeLane = "prod"

    fun getBoeLane(): String {
        return boeLane
    }

    fun setBoeLane(value: String) {
        boeLane = value
        kevaRepo?.storeString("key_boe_lane", boeLane)
    }

    fun getBoeLaneLabel(): String? {
        // The "prod" lane is shown with a fixed label; any other lane name is returned unchanged.
        return if (TextUtils.equals(boeLane,"prod")) "defalut value prod" else boeLane
    }

    fun getPpeLaneLabel(): String? {
        return if (TextUtils.equals(ppeLane,"prod")) "defalut value prod" else ppeLane
    }

    fun getPpeLane(): String {
        return ppeLane
    }

    fun setPpeLane(value: String) {
        ppeLane = value
        kevaRepo?.storeString("key_ppe_lane", ppeLane)
    }

    fun getBoeHostBypass(): Array<String>? {
        return boeHostBypass
    }

    fun setBoeHostBypass(boeHostBypass: Array<String>?) {
        this.boeHostBypass = boeHostBypass
        kevaRepo?.storeStringArray("key_boe_host_bypass", boeHostBypass)
    }

    fun getBoePathBypass(): Array<String>? {
        return boePathBypass
    }

    fun setBoePathBypass(boePathBypass: Array<String>?) {
        this.boePathBypass = boePathBypass
        kevaRepo?.storeStringArray("key_boe_path_bypass", boePathBypass)
    }

    /**
     * Declared before init so its null initializer runs first; declared after init, it would
     * overwrite the repo that init assigns.
     */
    private var kevaRepo:Keva? = null;

    init {
        kevaRepo = Keva.getRepoFromSp(AppContextHolder.getContext(), "keva_repo", Context.MODE_PRIVATE)
        kevaRepo?.apply {
            // Both lanes are loaded before the enable flags, because setPpeEnabled and
            // setBoeEnabled read them to build the header, and BOE comes after PPE so that an
            // enabled BOE switches PPE off again.
            setPpeLane(this.getString("key_ppe_lane", "prod"))
            setBoeLane(this.getString("key_boe_lane", "prod"))
            setPpeEnabled(this.getBoolean("key_enable_ppe", false))
            // With no stored key, the presence of the flag file decides; each setter also writes
            // the loaded value straight back to Keva.
            setBoeEnabled(this.getBoolean("key_enable_boe", hasFlagFile()))
            setPermissionBypass(this.getBoolean("key_boe_permission_bypass", false))
            setBoeHostBypass(this.getStringArray("key_boe_host_bypass", null))
            setBoePathBypass(this.getStringArray("key_boe_path_bypass", null))
        }
    }

    private fun hasFlagFile(): Boolean {
        val filesDir = AppContextHolder.getContext().filesDir
        val path = filesDir.absolutePath
        if (!TextUtils.isEmpty(path)) {
            val flag= File("$path/" + boeFlagFileName)
            return flag.exists()
        }
        return false
    }

    // Clears caches and cookies in the background, shows a toast, then kills the process after 3 s.
    @SuppressLint("CheckResult")
    fun clearCookiesAndRestart(context: Context, enabled: Boolean) {
        // Deletion runs on the io scheduler and the toast on the main thread; delay moves emission
        // to RxJava's computation scheduler, so the stream returns to the main thread before the
        // kill.
        Observable.create(ObservableOnSubscribe<Unit> {
                BoeEnvManager.clearAppCaches()
                // removeAllCookies exists only from API 21, so older devices keep their WebView
                // cookies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().removeAllCookies(null)
                }
                it.onNext(Unit)
                it.onComplete()
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(Function<Unit, Unit> {
                Toast.makeText(
                    context,
                    "boe switches success and the application will close within 3s",
                    Toast.LENGTH_SHORT
                ).show()
            })
            .delay(3L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Unit> {
                Process.killProcess(Process.myPid())
            })
    }

    fun isWhitelisted(toKeep: File): Boolean {
        // For example, .../files/ttnet_boe.flag contains "ttnet_boe.flag" and is kept; a directory
        // whose path contains "keva_repo" is kept with everything inside it.
        for (string in whitelist) {
            val filePath = toKeep.absolutePath
            if (filePath.contains(string)) {
                return true
            }
        }
        return false
    }

    fun showChangedHint(context: Context) {
        val hint = context.resources.getString(R.string.boe_bypass_changed_hint)
        showToastAndExit(context, hint)
    }
    private fun showToastAndExit(context: Context, hint: String) {
        Toast.makeText(
            context,
            hint,
            Toast.LENGTH_SHORT
        ).show()
        // Kill the process once the 3 s delay has elapsed.
        Task.delay(3*1000L).continueWith(Continuation<Void, Unit> {
            Process.killProcess(Process.myPid())
        })
    }
}
