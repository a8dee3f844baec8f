/*
 * Reports the current account to the page, reading the user through the IAccountService from
 * ServiceManager and filling a flat JSON dictionary wrapped as {code:1, data:dic}. Every key
 * except avatar_url is always present; when no user is logged in, the keys keep the placeholder
 * values set below.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.text.TextUtils
import com.bytedance.common.utility.Logger
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.mivezo.account.api.IAccountUserService
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.basemodel.User
import org.json.JSONObject

/**
 * Returns { code, data: { is_login, success, user_id, nickname, unique_id, bind_phone, code,
 * sec_user_id, isSupportMV, app_id, avatar_url } }
 */
class UserInfoBridge(private val providerFactory: ServiceContainer) : BridgeHandler {

    override val accessLevel: BridgeHandler.BridgeAccessLevel = BridgeHandler.BridgeAccessLevel.PROTECT
    override val name: String = "userInfo"
    /**
     * Because the bridge is synchronous, handle calls callback.onResult before it returns.
     */
    override val isSync: Boolean = true

    override fun handle(params: JSONObject, callback: BridgeHandler.BridgeCallback) {
        Logger.i("jdoe", "calling $name, $params")
        val dic = JSONObject()
        // Placeholders sent when logged out: is_login and success are false, user_id is "-1" and
        // the other strings are empty.
        var isLogin = false
        var userId = -1L
        var nickname = ""
        var uniqueId = ""
        var bindPhone = ""
        var secUserId = ""
        var appId = ""

        val accountService = ServiceManager.getService(IAccountService::class.java)
        val accountUserService: IAccountUserService? = accountService?.userService()
        val user: User? = accountUserService?.getCurUser()
        // The !! holds because user can only be non-null when accountUserService was non-null; a
        // cached user whose isLogin() is false is still reported as logged out.
        if (user != null && accountUserService!!.isLogin()) {
            isLogin = true
            userId = user.uid.toLong()
            nickname = user.nickname ?: ""
            // Falls back to shortId when uniqueId is null or empty.
            uniqueId = if (TextUtils.isEmpty(user.uniqueId)) user.shortId else user.uniqueId
            bindPhone = user.bindPhone
            secUserId = user.secUid
            val avatarMedium = user.avatarMedium
            // avatar_url is added only when the medium avatar has at least one URL, and it takes
            // the first one.
            if (avatarMedium != null && avatarMedium.urlList != null && !avatarMedium.urlList.isEmpty()) {
                dic.put("avatar_url", avatarMedium.urlList[0])
            }
            appId = AppInfo.getInstatnce().aid
        }

        dic.put("is_login", isLogin)
        dic.put("success", isLogin)
        // Sent as a decimal string, so the logged-out value -1 becomes "-1".
        dic.put("user_id", userId.toString())
        dic.put("nickname", nickname)
        dic.put("unique_id", uniqueId)
        dic.put("bind_phone", bindPhone)
        dic.put("code", 1)
        dic.put("sec_user_id", secUserId)
        dic.put("isSupportMV", false)
        dic.put("app_id", appId)

        val data = JSONObject().apply {
            put("code", 1)
            put("data", dic)
        }
        callback.onResult(data)
    }

    override fun release() {}
}
