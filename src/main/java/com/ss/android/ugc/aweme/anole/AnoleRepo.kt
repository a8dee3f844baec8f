/*
 * Keeps a string key-value store in a ConcurrentHashMap cache, backed by a file of JSON AnoleKV
 * lines that AnoleStorage handles. The single instance loads the file on the first put, get,
 * remove or containsKey. Adding a new key appends one line, while changing or removing a key
 * rewrites the whole file from the cache. Results come back both as return values and through an
 * optional Callback2.
 */
package com.ss.android.ugc.aweme.anole

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.ss.android.ugc.aweme.anole.storage.AnoleStorage
import java.util.concurrent.ConcurrentHashMap

internal class AnoleRepo {

    companion object {
        /**
         * The synchronized lazy creates the one instance on the first use of INSTANCE.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AnoleRepo() }

        val INSTANCE: AnoleRepo by instanceLazy
    }

    /**
     * Receives a success flag and a message for each put or remove, and loading problems through
     * onError.
     */
    interface Callback2 {
        fun onPut(isSuccess: Boolean, msg: String)
        fun onRemove(isSuccess: Boolean, msg: String)
        fun onError(msg: String)
    }

    private var context: Context? = null
    private val cache: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    private var listener: Callback2? = null

    /**
     * Set to true once an app context is found, even if install or reading then fails, so loading
     * is not tried again.
     */
    private var initialized = false
    private fun loadFromDisk() {
        context = AnoleStorage.getAppContext()
        if (context == null) {
            return
        }
        initialized = true
        val install = AnoleStorage.install(context!!)
        if (!install) {
            listener?.onError("install failed")
            return
        }
        val lines = AnoleStorage.read(AnoleStorage.getFile(context!!))
        // A single line that holds the storage's exception marker means the read failed, and its
        // first 23 characters become the error message instead of being parsed.
        if (lines.size == 1 && lines[0].contains("<-A\u00f8N\u00f8O\u00f8L\u00f8E-:EXCEPTION>")) {
            val line = lines[0]
            val msg = line.substring(0, 23)
            Log.d("AnoleRepo", msg)
            listener?.onError(msg)
        } else {
            for (line in lines) {
                try {
                    val kv = Gson().fromJson(line, AnoleKV::class.java)
                    if (kv != null) {
                        // Lines that fail to parse or have an empty key are reported and skipped,
                        // and the other entries still load.
                        if (TextUtils.isEmpty(kv.key)) {
                            Log.d("AnoleRepo", "The key is empty")
                            listener?.onError("The key is empty")

                        } else {
                            cache[kv.key] = kv.value
                        }
                    } else {
                        Log.d("AnoleRepo", "The data is wrong: $line")
                        listener?.onError("The data is wrong: $line")
                    }
                } catch (e: Exception) {
                    Log.d("AnoleRepo", "The data is wrong: $line")
                    listener?.onError("The data is wrong: $line")
                }

            }
        }
    }

    fun put(key: String, data: String): Boolean {
        if (!initialized) {
            ensureLoaded()
        }
        // If this is still false, no app context was found, so the call fails without telling the
        // listener.
        if (!initialized) {
            return false
        }
        if (TextUtils.isEmpty(key)) {
            listener?.onPut(false, "the key is empty")
            return false
        }
        if (cache.containsKey(key)) {
            // Writing the same value again counts as success and does not touch the file.
            if (TextUtils.equals(cache[key], data)) {
                listener?.onPut(true, "the key and value are already exists")
                return true
            }
            // Changing an existing value rebuilds every line from the cache, using the new value
            // for this key, and rewrites the file.
            val list = ArrayList<String>()
            cache.entries.forEach {
                val curData: String
                if (TextUtils.equals(it.key, key)) {
                    curData = data
                } else {
                    curData = it.value
                }
                val line = Gson().toJson(AnoleKV(it.key, curData))
                list.add(line)
                cache[key] = data
            }
            val result = AnoleStorage.writeLines(AnoleStorage.getFile(context!!), list)
            if (AnoleStorage.isError(result)) {
                // A failed rewrite empties the whole in-memory cache, not just this key.
                cache.clear()
                listener?.onPut(false, AnoleStorage.getErrorMsg(result))
                return false
            } else {
                cache[key] = data
                listener?.onPut(true, AnoleStorage.getSuccessMsg(result))
                return true
            }
        } else {
            //put
            val line = Gson().toJson(AnoleKV(key, data))
            // A new key is appended as one line and enters the cache only after the write
            // succeeds.
            val file = AnoleStorage.getFile(context!!)
            val result = AnoleStorage.writeLine(file, line)
            if (AnoleStorage.isError(result)) {
                listener?.onPut(false, AnoleStorage.getErrorMsg(result))
                return false
            } else {
                cache[key] = data
                listener?.onPut(true, AnoleStorage.getSuccessMsg(result))
                return true
            }
        }
    }

    fun get(key: String): String? {
        if (!initialized) {
            ensureLoaded()
        }
        if (!initialized) {
            return null
        }
        return cache[key]
    }

    fun remove(key: String): Boolean {
        if (!initialized) {
            ensureLoaded()
        }
        if (!initialized) {
            return false
        }
        if (!cache.containsKey(key)) {
            listener?.onRemove(false, "The key is not exists")
            return false
        }
        // The old value is kept so it can be put back if rewriting the remaining entries fails.
        val curData = cache[key]
        cache.remove(key)
        val list = ArrayList<String>()
        cache.entries.forEach {
            val line = Gson().toJson(AnoleKV(it.key, it.value))
            list.add(line)
        }
        val result = AnoleStorage.writeLines(AnoleStorage.getFile(context!!), list)
        if (AnoleStorage.isError(result)) {
            cache[key] = curData!!
            listener?.onRemove(false, AnoleStorage.getErrorMsg(result))
            return false
        } else {
            listener?.onRemove(true, AnoleStorage.getSuccessMsg(result))
            return true
        }
    }

    private fun ensureLoaded() {
        if (!initialized) {
            loadFromDisk()
        }
    }

    /**
     * This reads the cache even when loading found no context, so it returns false in that case.
     */
    fun containsKey(key: String): Boolean {
        ensureLoaded()
        return cache.containsKey(key)
    }
}
