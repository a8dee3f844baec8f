/*
 * Fetches user info from the endpoint given by LarkSsoUtils.userInfoUri. It splits that URI into
 * scheme, host and path for a lazily built ILarkSsoService and parses the reply into
 * UserInfoStruct.
 */
package com.ss.android.anywheredoor.net.manager

import android.net.Uri
import com.ss.android.anywheredoor.model.struct.UserInfoStruct
import com.ss.android.anywheredoor.net.AnyDoorNetClient
import com.ss.android.anywheredoor.net.service.ILarkSsoService
import com.ss.android.anywheredoor.utils.LarkSsoUtils
import com.ss.android.anywheredoor.utils.json.GsonUtils

/**
 * Request manager for Lark authentication.
 */
internal object LarkSsoRequestManager {

    /**
     * The Url for Lark authentication.
     */
    private val userInfoUri: Uri? = LarkSsoUtils.userInfoUri
    /**
     * A null userInfoUri turns all three parts into empty strings.
     */
    private val service by lazy {
        AnyDoorNetClient.createApiService<ILarkSsoService>(
            protocol = userInfoUri?.scheme ?: "",
            baseUrl = userInfoUri?.host ?: "",
            path = userInfoUri?.path ?: "",
            serviceClass = ILarkSsoService::class.java
        )
    }

    /**
     * Get the user's info from Lark SSO.
     */
    fun getUserInfo(requestHeaders: List<String>): UserInfoStruct? {
        // execute blocks the calling thread; the header strings are passed through unchanged.
        val response = service.getUserInfo(requestHeaders).execute().body
        return GsonUtils.fromJsonSafely(response, UserInfoStruct::class.java)
    }
}
