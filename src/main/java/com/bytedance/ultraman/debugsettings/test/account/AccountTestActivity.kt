/*
 * Builds a debug screen of tappable text rows that exercise the account service: querying the
 * profile, opening login, logging out, checking login state and opening a routed web page.
 * onCreate sets the layout, then addTestButtons appends each row through addActionButton into the
 * root LinearLayout, ending with a row that describes the current user. A user-change listener,
 * registered after the rows, calls showCurrentUser whenever the account switches. Rows can only be
 * added once the layout has been set.
 */
package com.bytedance.ultraman.debugsettings.test.account

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bytedance.router.SmartRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.i_profile.ProfileServiceProxy
import com.bytedance.ultraman.res.AppResources
import com.bytedance.ultraman.uikits.base.KyBaseActivity

class AccountTestActivity : KyBaseActivity() {
    /**
     * Both services resolve on first access, which happens during onCreate when showCurrentUser
     * reads the current user.
     */
    private val proxyService by lazy { AccountProxyService }
    private val userService by lazy { proxyService.userService() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before addTestButtons, because addActionButton looks up the root view in this
        // layout and drops the row when the view is absent.
        setContentView(AppResources.LayoutIds.debug_account_test_activity)
        addTestButtons()
        registerUserListener()
    }

    private fun addTestButtons() {
        // Only fires the profile query; its result is not shown on this screen.
        addActionButton("请求用户信息") {
            ProfileServiceProxy.queryUser()
        }
        addActionButton("测试账号登录") {
            when {
                // The branches differ only in the toast text; either way the login flow opens with
                // source "debug" and action "click".
                proxyService.userService().getHasUid() -> {
                    val s = "已登录， uid:${userService.getCurUserId()}"
                    Toast.makeText(AppContextHolder.getContext(), s, Toast.LENGTH_SHORT).show()
                    // Success is reported only by the toast in the callback.
                    proxyService.showLogin(
                        this,
                        "debug",
                        "click",
                        null,
                        object : AccountProxyService.LoginCallback {
                            override fun onLoginSuccess() {
                                Toast.makeText(AppContextHolder.getContext(), "onResultOK 测试账号登录", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        })
                }
                else -> {
                    val s = "未登录， uid:${userService.getCurUserId()}"
                    Toast.makeText(AppContextHolder.getContext(), s, Toast.LENGTH_SHORT).show()
                    proxyService.showLogin(
                        this,
                        "debug",
                        "click",
                        null,
                        object : AccountProxyService.LoginCallback {
                            override fun onLoginSuccess() {
                                Toast.makeText(AppContextHolder.getContext(), "onResultOK 测试账号登录", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        })
                }
            }
        }
        addActionButton("测试账号退出") {
            // Logout is requested only when a uid exists; otherwise the row just reports the
            // logged-out state.
            if (proxyService.userService().getHasUid()) {
                val s = "已登录， uid:${userService.getCurUserId()}"
                Toast.makeText(AppContextHolder.getContext(), s, Toast.LENGTH_SHORT).show()
                proxyService.loginService()
                    .logout("debug", "user_logout")
            } else {
                val s = "未登录， uid:${userService.getCurUserId()}"
                Toast.makeText(AppContextHolder.getContext(), s, Toast.LENGTH_SHORT).show()
            }
        }
        addActionButton("测试登录状态") {
            // Unlike the login and logout rows, this check uses isLogin rather than getHasUid.
            if (proxyService.userService().isLogin()) {
                val s = "已登录， uid:${userService.getCurUserId()}"
                Toast.makeText(AppContextHolder.getContext(), s, Toast.LENGTH_SHORT).show()
            } else {
                val s = "未登录， uid:${userService.getCurUserId()}"
                Toast.makeText(AppContextHolder.getContext(), s, Toast.LENGTH_SHORT).show()
            }
        }
        addActionButton(
            "WBB",
            {
                SmartRouter.buildRoute(this, "//privacy/webview").open()
            }
        )
        // The label embeds the channel read when the row is built, and tapping it opens the same
        // route as the row above.
        addActionButton(
            "chanel"+AppInfo.getInstatnce().getChannel(),
            {
                SmartRouter.buildRoute(this, "//privacy/webview").open()
            }
        )
        showCurrentUser()
    }

    private fun showCurrentUser() {
        // When there is no user, the string templates print "null" for both the uid and the name.
        val curUser = userService.getCurUser()
        // The empty action makes this row display-only.
        addActionButton(
            "当前用户信息：user uid:${curUser?.uid} user name:${curUser?.nickname}"
        ) {

        }
    }

    /**
     * Rows are plain TextViews with a click listener, not Button widgets, and use 16dp text.
     */
    private fun addActionButton(title: String, action: () -> Unit) {
        val button = TextView(this)
        button.text = title
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        button.setOnClickListener {
            action.invoke()
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the cast throws if the root is
        // not a LinearLayout.
        findViewById<View>(AppResources.ViewIds.accountTestRootView)?.let {
            (it as LinearLayout).addView(button, -1, -2)
        }
    }


    private fun registerUserListener() {
        userService.addUserChangeListener(object : UserChangeListener {

            // Only onUserSwitched is overridden; the other callbacks keep the interface defaults.
            override fun onUserSwitched(oldUser: User?, newUser: User) {
                super.onUserSwitched(oldUser, newUser)
                // Appends a row showing the new account's uid and nickname.
                showCurrentUser()
                Log.d(
                    "qa_tester",
                    "onUserInfoUpdate " +
                        "oldUser uid:${oldUser?.uid} oldUser name:${oldUser?.nickname}" +
                        "newUser uid:${newUser.uid} newUser name:${newUser.nickname}"
                )
            }

        })
    }

    override fun onStop() {
        super.onStop()
        // Force a pre-draw pass while the transition crash optimizer is active
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // The forced pre-draw runs only on API 21 and above.
            if (Build.VERSION.SDK_INT >= 21) {
                // Any Throwable from the forced pre-draw is swallowed, so onStop still completes.
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (e: Throwable) {
                }
            }
        }
    }

}
