/*
 * Returns true only when an active network exists and reports itself available. Any exception,
 * including a failed cast when the connectivity service is null, yields false.
 */
package com.ss.android.ugc.aweme.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtilsKt {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            val networkInfo = (conn as ConnectivityManager).activeNetworkInfo
            networkInfo != null && networkInfo.isAvailable
        } catch (e: Exception) {
            false
        }
    }
}
