/*
 * Builds the teenager-mode settings screen, a list of item rows for cache, account, eye
 * protection, time limit, version, feedback and protocol that all route their taps through one
 * click handler keyed on view id. Setup runs once in onCreate: it registers an account listener,
 * syncs the eye-protection switch and cache size, binds the rows and starts a background version
 * check whose result lands in the needUpdate flag. onResume re-reads the login state and the
 * stored time-limit flag, because other screens opened from here can change them. onDestroy
 * cancels the coroutine scope and unregisters the listener, undoing what onCreate set up.
 */
package com.bytedance.ultraman.m_settings.activity

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.ugc.aha.util.config.UgcConfig
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.i_update.UpdateServiceProxy
import com.bytedance.ultraman.m_settings.MSettingsIds
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.CacheManager
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.uikits.ConfirmListener
import com.bytedance.ultraman.uikits.SimpleConfirmDialog
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.bytedance.mivezo.uikits.widgets.KyCommonItemView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.utils.BundleBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegating to MainScope makes every launch here run on the main dispatcher, so coroutines can
 * touch views directly; the scope is cancelled in onDestroy.
 */
class TeenagerSettingsActivity : KyBaseActivity(), View.OnClickListener, CoroutineScope by MainScope() {
    /**
     * Written from the IO dispatcher in checkUpdate and read on the main thread in onClick and
     * initVersion. It stays false until the check finishes, so a tap on the version row before
     * then does nothing.
     */
    @Volatile
    private var needUpdate = false

    /**
     * Registered in onCreate and removed in onDestroy; the anonymous object captures the activity,
     * so both calls must stay paired.
     */
    private val userChangeListener: UserChangeListener = object : UserChangeListener {
        @UiThread
        override fun onUserSwitched(oldUser: User?, newUser: User) {
           super.onUserSwitched(oldUser, newUser)
        }

        // Logging out closes the settings screen; switching the user only runs the default
        // handling and leaves the screen open.
        override fun onUserLogout(oldUser: User) {
            super.onUserLogout(oldUser)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MSettingsIds.layout.activity_settings)
        // Must come before any logout can matter, and has its matching removal in onDestroy;
        // leaving it registered would keep this activity reachable from the account service.
        AccountProxyService.userService().addUserChangeListener(userChangeListener)
        handleSchemaFinish()
    }

    /**
     * Runs the setup in a fixed order: title bar (which also sets the eye-protection switch and
     * cache size), then click binding, then the version row and its check.
     */
    private fun handleSchemaFinish() {
        initTitleBar()
        bindClickListeners()
        initVersion()
    }

    private fun initTitleBar() {
        initEyeProtection()
        val titleBar = findViewById<TextTitleBar>(MSettingsIds.id.titleBar)
        val backBtn = titleBar.getBackBtn()
        backBtn.setImageResource(MSettingsIds.drawable.ky_uikits_ic_back_black)
        backBtn.setOnClickListener { finish() }
        // The cache size is read only here and again after a confirmed clear in onClick; it is not
        // refreshed on resume.
        findViewById<KyCommonItemView>(MSettingsIds.id.settingsClearCache)
            .setRightText(CacheManager.getCacheSizeText(this))
    }

    private fun refreshTimeLimit() {
        // The key defaults to true, so when nothing has been stored yet the row shows the limit as
        // open.
        if (Keva.getRepo("setting_repo").getBoolean("is_time_limit_open", true))
            findViewById<KyCommonItemView>(
                MSettingsIds.id.settingsTimeLimit
            ).setDesc(getString(MSettingsIds.string.time_limit_desc))
        else
            findViewById<KyCommonItemView>(
                MSettingsIds.id.settingsTimeLimit
            ).setDesc(getString(MSettingsIds.string.time_limit_desc_to_open))
    }

    private fun refreshAccount() {
        // Called from onResume so that coming back from the login flow or the account screen
        // updates the label and hint without recreating the activity.
        if (!AccountProxyService.userService().isLogin()) {
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsAccountManager)
                .setLeftText(getString(MSettingsIds.string.login_account))
            findViewById<KyCommonItemView>(
                MSettingsIds.id.settingsAccountManager
            ).setDesc(getString(MSettingsIds.string.settings_not_login_desc))
        } else {
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsAccountManager)
                .setLeftText(getString(MSettingsIds.string.settings_account_manage))
            findViewById<KyCommonItemView>(
                MSettingsIds.id.settingsAccountManager
            ).setDesc(null)
        }
    }


    /**
     * All seven rows share this activity as their listener; onClick tells them apart only by view
     * id, so a new row needs both an entry here and a branch there.
     */
    private fun bindClickListeners() {
        listOf(
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsClearCache),
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsAccountManager),
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsEyeProtection),
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsTimeLimit),
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsVersionInfo),
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsFeedback),
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsProtocol)
        ).forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Nothing is deleted until the user confirms; the size text is then recomputed on the
            // same tapped view.
            MSettingsIds.id.settingsClearCache -> {
                // show dialog first
                val builder = SimpleConfirmDialog.Builder(this)
                builder.setTitle(getString(MSettingsIds.string.clear_all_cache))
                builder.setConfirmText(getString(MSettingsIds.string.confirm))
                builder.setCancelText(getString(MSettingsIds.string.cancel))
                builder.setConfirmListener(object : ConfirmListener {
                    override fun onConfirm(dialog: SimpleConfirmDialog) {
                        CacheManager.clearCache(this@TeenagerSettingsActivity)
                        (view as KyCommonItemView).setRightText(CacheManager.getCacheSizeText(this@TeenagerSettingsActivity))
                    }
                })
                showDialog(builder.build())
            }

            MSettingsIds.id.settingsAccountManager -> {
                // Login state is checked at tap time, not taken from the labels set in
                // refreshAccount.
                if (AccountProxyService.userService().isLogin()) {
                    SmartRouter.buildRoute(this, "//settings/account").open()
                } else {
                    AccountProxyService.showLogin(
                        this, "homepage_hot", "settings",
                        BundleBuilder.newBuilder().putString("login_title", "展示文案").build()
                    )
                }
            }

            // The switch is flipped first and its new state drives everything else, e.g. off →
            // setChecked(true) → both flags set true → showMask with animation; on → false →
            // hideMask.
            MSettingsIds.id.settingsEyeProtection -> {
                (view as KyCommonItemView).setChecked(!view.isChecked())
                // Two flags are kept: the companion's isOpen and the instance's
                // isEyeProtectionOpen; initEyeProtection reads only the instance one when the
                // screen is built.
                EyeProtectionManager.Companion.isOpen = view.isChecked()
                EyeProtectionManager.Companion.getInstance().isEyeProtectionOpen = view.isChecked()
                if (view.isChecked()) {
                    EyeProtectionManager.Companion.getInstance()
                        .showMask(this, animate = true)
                } else {
                    EyeProtectionManager.Companion.getInstance()
                        .hideMask(this, animate = true)
                }
            }

            MSettingsIds.id.settingsTimeLimit -> {
                SmartRouter.buildRoute(this, "//unlock").withParam("enter_from","setting").open()
            }

            MSettingsIds.id.settingsVersionInfo -> {
                // The update flow starts only when the background check has reported an update;
                // otherwise the tap has no effect.
                if (needUpdate) {
                    UpdateServiceProxy.checkIfUpdate(false)
                }
            }

            MSettingsIds.id.settingsFeedback -> {
                SmartRouter.buildRoute(this, "sslocal://webview?should_full_screen=1&hide_back_close=1&experimental_adjust_pan=1&url=https%3A%2F%2Fhelpdesk.example%2Fsites%2Fstandalone%2Fhelpcenter%2Ffeedback%2Findex.html%3Fbiz_id%3DYOUR_BIZ_ID")
                    .open()
            }

            MSettingsIds.id.settingsProtocol -> {
                SmartRouter.buildRoute(this, "//settings/protocol").open()
            }
        }
    }

    private suspend fun checkUpdate() {
        // Keeps ifNeedUpdate off the main thread; withContext returns only after the assignment,
        // so the caller sees the fresh value.
        withContext(Dispatchers.IO) {
            needUpdate = UpdateServiceProxy.ifNeedUpdate()
        }
    }

    private fun initVersion() {
        // Draws the no-update state at once so the row has text and no badge while the check runs.
        updateVersionView(false)
        // Runs on the main dispatcher, so updateVersionView after the suspension touches views
        // safely; cancel() in onDestroy stops it from updating a destroyed screen.
        launch {
            // 检查版本
            checkUpdate()
            updateVersionView(needUpdate)
        }
    }

    /**
     * The parameter shadows the field. True shows the badge, makes the right icon visible and uses
     * the upgrade string; false hides the badge, sets the icon to GONE and uses the latest-version
     * string. Both strings are formatted with UgcConfig.getSettingsValue().
     */
    private fun updateVersionView(needUpdate: Boolean) {
        if (needUpdate) {
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsVersionInfo)
                .showBadgeWithColor(ContextCompat.getColor(this, MSettingsIds.color.DotColor))
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsVersionInfo).getIvwRight().visibility =
                View.VISIBLE
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsVersionInfo).getTvwRight().text =
                resources.getString(
                    MSettingsIds.string.version_need_upgrade,
                    UgcConfig.getSettingsValue()
                )
        } else {
            findViewById<KyCommonItemView>(
                MSettingsIds.id.settingsVersionInfo
            ).hideBadge()
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsVersionInfo).getIvwRight().visibility =
                View.GONE
            findViewById<KyCommonItemView>(MSettingsIds.id.settingsVersionInfo).getTvwRight().text =
                resources.getString(
                    MSettingsIds.string.version_latest_string,
                    UgcConfig.getSettingsValue()
                )
        }
    }

    /**
     * Reads the manager instance's flag, so the switch matches the state left by earlier toggles.
     */
    private fun initEyeProtection() {
        findViewById<KyCommonItemView>(MSettingsIds.id.settingsEyeProtection).setChecked(
            EyeProtectionManager.Companion.getInstance().isEyeProtectionOpen
        )
    }

    companion object {
        /**
         * Shows the dialog first and only then applies styling. The style is chosen by runtime
         * type: a BottomSheetDialog gets the BOTTOM_SHEET mask position, any other dialog gets
         * null.
         */
        fun showDialog(dialog: SimpleConfirmDialog) {
            val baseDialog: Dialog = dialog
            dialog.show()
            if (baseDialog is BottomSheetDialog) {
                DialogStyler.applyStyle(baseDialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
            } else {
                DialogStyler.applyStyle(baseDialog, null)
            }
        }
    }

    override fun applyImmersiveBar() {
        // Dark status-bar icons suit the light title bar.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun onResume() {
        super.onResume()
        // Both refreshes run on every resume, including the first one after onCreate.
        refreshAccount()
        refreshTimeLimit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope this class delegates to, stopping a version check still in flight.
        cancel()
        AccountProxyService.userService().removeUserChangeListener(userChangeListener)
    }

    override fun onStop() {
        super.onStop()
        // Only when EnterTransitionCrashOptimizer holds a context and the device runs API 21 or
        // later, a pre-draw pass is forced on the decor view; any Throwable is swallowed so onStop
        // always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
    }
}
