/*
 * Injects environment headers into outgoing requests through one RetrofitInterceptors interceptor,
 * and deletes app storage when the environment switches while keeping any path that BoeConfig
 * whitelists.
 */
package com.bytedance.ultraman.debugsettings.boe

import android.util.Log
import com.bytedance.retrofit2.c.a_2
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.ttnet.utils.RetrofitInterceptors
import com.bytedance.ultraman.app.AppContextHolder
import java.io.File

object BoeEnvManager {
    private var headerClient: a_2? = null

    // Replaces the previously registered interceptor with one that adds the environment headers.
    fun setEnvHeader(value: String, ppe: Boolean) {
        // LinkedHashMap keeps X-TT-ENV ahead of X-USE-PPE; the interceptor below captures this
        // map, so the header values stay fixed until the next call.
        val headers: MutableMap<String, String?> = LinkedHashMap<String, String?>()
        headers["X-TT-ENV"] = value
        if (ppe) {
            headers["X-USE-PPE"] = "1"
        }

        RetrofitInterceptors.removeInterceptor(headerClient)
        headerClient = object: a_2 {
            override fun intercept(chain: a_2.a_3?): SsResponse<*>? {
                if (chain != null) {
                    val request = chain.a()
                    val list: MutableList<Header> = ArrayList<Header>()
                    for (k in headers.keys) {
                        list.add(Header(k, headers[k]))
                    }
                    // The env headers come first and the request's own headers are appended after
                    // them, so no existing header is dropped.
                    list.addAll(request.headers)
                    val newReq = request.newBuilder().a(list)
                        .a(request.method, request.getBody()).a()
                    return chain.a(newReq)
                }
                // A null chain yields a null response instead of forwarding anything.
                return null

            }
        }
        RetrofitInterceptors.addInterceptor(headerClient)
    }

    fun clearAppCaches() {
        // Every location goes through deleteQuietly, so a failure in one is logged and the rest
        // are still attempted.
        deleteQuietly(AppContextHolder.getContext().cacheDir)
        // The prefs and database folders are taken from the app's data directory
        // (/data/data/<package> for the device's first user).
        deleteQuietly(File(AppContextHolder.getContext().applicationInfo.dataDir + "/shared_prefs"))
        Log.d("why", "deleteFile() called files" + AppContextHolder.getContext().filesDir.listFiles())
        // Entries are deleted one by one, so filesDir itself stays and whitelisted entries such as
        // the BOE flag file are skipped.
        for (file in AppContextHolder.getContext().filesDir.listFiles()) {
            deleteQuietly(file)
        }
        deleteQuietly(File(AppContextHolder.getContext().applicationInfo.dataDir + "/databases/"))
        deleteQuietly(AppContextHolder.getContext().externalCacheDir)
        deleteQuietly(AppContextHolder.getContext().getExternalFilesDir(""))
    }

    private fun deleteQuietly(root:File) {
        try {
            // Any exception is logged with the path and then swallowed.
            deleteRecursively(root.path)
        } catch (tr: Exception) {
            Log.e("why", "removeFile: " + root.absolutePath)
            tr.printStackTrace()
        }
    }

    fun deleteRecursively(rootPath: String) {
        val root = File(rootPath)
        // A whitelisted root is kept whole; for example, a path ending in keva_repo returns here
        // without its contents being examined.
        if (isWhitelisted(root)) {
            Log.d("why", "deleteFile() called whitelist" + root.absolutePath)
            return
        }
        // A whitelisted file inside a directory is skipped, so the directory itself is kept
        // because it is not empty.
        if (root.exists() && root.isDirectory) {
            for (f in root.listFiles()) {
                if (f.isDirectory) {
                    // Subdirectories recurse and check the whitelist again for themselves.
                    deleteRecursively(f.absolutePath)
                } else {
                    if (isWhitelisted(f)) {
                        Log.d("why", "deleteFile() called Huomian" + f.absolutePath)
                        continue
                    }
                    f.delete()
                }
            }
            // When kept entries remain, File.delete returns false instead of throwing, so no error
            // surfaces.
            root.delete()
        }
    }

    fun isWhitelisted(toKeep: File): Boolean {
        return BoeConfig.isWhitelisted(toKeep)
    }
}
