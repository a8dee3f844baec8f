/*
 * Serializable Gson-mapped URI and its list of URLs, which default to an empty string and an empty
 * list.
 */
package com.ss.android.ugc.aweme.url

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UrlStruct(
        @SerializedName("uri")
        val uri: String = "",

        @SerializedName("url_list")
        val urlList: List<String> = arrayListOf()
) : Serializable
