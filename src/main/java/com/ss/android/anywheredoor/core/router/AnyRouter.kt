/*
 * Maps URIs to activity classes declared on an annotated interface and launches them. setRouteMap
 * reflects over the interface's methods and turns each RouteUri string into a RouteInfo, replacing
 * the previous table. open takes the first entry whose scheme, host and path match the request.
 * Before launching it makes sure an SSO account is cached, either from the app info or through an
 * SSO flow whose success callback launches the route. openRoute copies the declared query
 * parameters into the Intent as string extras and starts the activity.
 */
package com.ss.android.anywheredoor.core.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.ss.android.anywheredoor.R
import com.ss.android.anywheredoor.cache.CacheUtil
import com.ss.android.anywheredoor.core.router.annotation.Query
import com.ss.android.anywheredoor.core.router.annotation.RouteUri
import com.ss.android.anywheredoor.core.router.annotation.TargetClass
import com.ss.android.anywheredoor.model.struct.UserInfoStruct
import com.ss.android.anywheredoor.ui.activity.webview.LarkLoginSuccess
import com.ss.android.anywheredoor.ui.activity.webview.WebViewActivityForLarkSso
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import com.ss.android.anywheredoor.utils.LarkSsoUtils
import java.lang.reflect.Method

object AnyRouter {

    /**
     * A route fragment equal to this matches any request fragment, including null.
     */
    private const val WILDCARD = "*"

    /**
     * Shared table that setRouteMap replaces wholesale and findRoute scans in order, so for
     * overlapping routes the order returned by Class.getMethods decides which one wins.
     */
    private val routeMap = mutableListOf<RouteInfo>()

    /**
     * 设置路由表
     */
    fun setRouteMap(routeMapInterface: Class<*>) {
        Log.d("AnyDoorService", "setRouteMap: ${routeMapInterface.name}")
        // Non-interfaces throw before the table is touched, so the existing routes survive.
        if (!routeMapInterface.isInterface) {
            throw IllegalArgumentException("RouteMap should be an interface.")
        }
        val list = findRouteMethod(routeMapInterface.methods)
        routeMap.apply {
            clear()
            addAll(list)
        }
    }

    private fun findRouteMethod(methods: Array<Method>): List<RouteInfo> {
        val list = mutableListOf<RouteInfo>()
        for (method in methods) {
            val routeInfo = method.getAnnotation(RouteUri::class.java)?.value
            val targetClass = method.getAnnotation(TargetClass::class.java)?.value
            // The loop ends at the first method missing a non-empty RouteUri or a TargetClass, so
            // methods after it add no routes.
            if (routeInfo.isNullOrEmpty() || targetClass == null) {
                Log.d("AnyDoorService", "No TargetClass find or RouteUri found.")
                break
            }
            // Gathers every Query value across all parameters in declaration order; for
            // RouteMap.jumpToSceneNode this gives ["node_id", "arena_id"].
            val queryList = method.parameterAnnotations.asSequence()
                .flatMap { q -> q.asSequence() }
                .filterIsInstance<Query>()
                .map { it.value }
                .toList()

            // Each URI string that Uri.parse accepts yields its own RouteInfo with the same query
            // list and target, so one method can register several routes; strings that throw are
            // dropped.
            val findQuery = routeInfo.asSequence()
                .mapNotNull { uri -> runCatching { Uri.parse(uri) }.getOrNull() }
                .map { uri -> createRoute(uri, queryList, targetClass.java) }

            findQuery.forEach {
                list.add(it)
            }
        }
        Log.d("AnyDoorService", "Create Route: $list")
        return list
    }

    private fun createRoute(uri: Uri, queryList: List<String>, targetClass: Class<*>): RouteInfo {
        val schema = uri.scheme.let {
            if (it.isNullOrEmpty()) WILDCARD
            else it
        }

        val host = uri.host.let {
            if (it.isNullOrEmpty()) WILDCARD
            else it
        }

        val path = uri.path.let {
            if (it.isNullOrEmpty()) WILDCARD
            else it
        }
        return RouteInfo(schema, host, path, queryList, targetClass)
    }

    /**
     * Returns true whenever a route matched, even if the launch waits on SSO or later fails;
     * returns false only when nothing matched.
     */
    fun open(context: Context, uri: Uri): Boolean {
        Log.d("AnyDoorService", "try open route uri=$uri")
        findRoute(
            schema = uri.scheme,
            host = uri.host,
            path = uri.path,
        )?.let { routeInfo ->
            val account = CacheUtil.getFromSP("anywhere_door_lark_sso", "")
            if (TextUtils.isEmpty(account)) {
                //应用信息中已有SSO邮箱时，直接缓存并打开路由
                val email = AnyDoorUtils.getAppInfo().ssoEmail
                if (TextUtils.isEmpty(email)) {
                    //为空说明没有sso，走sso流程
                    WebViewActivityForLarkSso.setLarkLoginCallback(object : LarkLoginSuccess {
                        override fun onSuccess(userInfo: UserInfoStruct) {
                            openRoute(context, routeInfo, uri)
                        }

                        override fun onFail() {
                            AnyDoorUtils.showToast(context.getString(R.string.anydoor_lark_sso_login))
                        }
                    })
                    AnyDoorUtils.showToast(context.getString(R.string.anydoor_arouse_lark_sso))
                    LarkSsoUtils.sso(context)
                } else {
                    // Caches the email so that later opens skip the SSO check.
                    CacheUtil.putInSP("anywhere_door_lark_sso", email)
                    openRoute(context, routeInfo, uri)
                }
            } else {
                openRoute(context, routeInfo, uri)
            }

            return true
        }
        return false
    }

    private fun findRoute(schema: String?, host: String?, path: String?): RouteInfo? {
        // A request without a scheme or host never matches, and a missing path is compared as "".
        if (schema.isNullOrEmpty() || host.isNullOrEmpty()) {
            Log.d("AnyDoorService", "schema or host is empty.")
            return null
        }
        for (routeInfo in routeMap) {
            if (match(routeInfo.schema, schema) &&
                match(routeInfo.host, host) &&
                match(routeInfo.path, path ?: "")) {
                Log.d("AnyDoorService", "find route $routeInfo")
                return routeInfo
            }
        }
        Log.d("AnyDoorService", "no route matched")
        return null
    }

    private fun match(routeFragment: String, requestFragment: String?) : Boolean {
        // The comparison ignores case, so a request scheme "ARENA" matches the route scheme
        // "arena".
        return routeFragment == WILDCARD || routeFragment.equals(requestFragment, ignoreCase = true)
    }

    private fun openRoute(
        context: Context,
        routeInfo: RouteInfo,
        uri: Uri
    ): Boolean {
        val intent = Intent(context, routeInfo.targetClass).apply {
            for (queryKey in routeInfo.query) {
                putExtra(queryKey, uri.getQueryParameter(queryKey))
            }
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Launch errors such as ActivityNotFoundException are logged and turned into false, but
        // open ignores this result.
        return runCatching {
            context.startActivity(intent)
        }.onFailure {
            Log.d("AnyDoorService", "Open Activity failed. Intent = $intent, error: $it")
        }.isSuccess
    }
}
