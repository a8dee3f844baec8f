/*
 * Base activity for screens. Resume and pause are reported to a tracker service obtained in
 * onCreate, a SoftInputKeeper is kept in step on resume and stop, and ImmersionBar is set up and
 * torn down. Before finishing, finish() checks whether this is the last activity of its task and,
 * unless it is MainActivity, passes the "//teen/main" route to h. getIntent() may replace the
 * stored intent through h. Permission results whose request code has a zero upper half go to
 * PermissionsManager.
 */
package com.bytedance.ultraman.uikits.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.bytedance.ies.uikit.base.AbsActivity
import com.bytedance.ies.uikit.base.ActivityTransitions
import com.bytedance.news.common.service.manager.d_2
import com.bytedance.router.h
import com.bytedance.ultraman.activity.ActivityStack
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.i_settings.services.EyeProtectionServiceProxy
import com.bytedance.ultraman.log.ALog
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.ugc.aweme.utils.SoftInputKeeper

abstract class KyBaseActivity : AbsActivity() {

    companion object

    /**
     * Subclasses return false to skip the tracker calls in onResume and onPause; the
     * SoftInputKeeper and eye-protection work still runs.
     */
    protected open fun isBdtrackEnabled() = true

    /**
     * Built on first access rather than at construction, so the keeper is created on the first
     * onResume (or onStop), with the activity already set up.
     */
    private val awemeUtilsLazy = lazy {
        SoftInputKeeper(this)
    }

    private val awemeUtils: SoftInputKeeper by awemeUtilsLazy

    private var themeResId = 0

    private var bdtrackerService: IBdtrackerService? = null

    /**
     * Taken from componentName in onCreate and sent with hashCode() on each resume, so the tracker
     * gets both the screen name and this particular instance.
     */
    private var shortClassName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only Resources.NotFoundException from super.onCreate or the enter animation is caught;
        // it is printed, and onCreate carries on to fetch the tracker.
        try {
            super.onCreate(savedInstanceState)
            if (themeResId != 0) {
                ActivityTransitions.applyEnterAnimation(this, themeResId)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        bdtrackerService = d_2.a(IBdtrackerService::class.java)
        this.componentName.let {
            shortClassName = it.shortClassName
        }
    }

    override fun onResume() {
        super.onResume()
        if (isBdtrackEnabled()) {
            bdtrackerService?.onActivityResume(
                shortClassName,
                hashCode()
            )
        }
        awemeUtils.onResume(this)
        // The eye-protection filter follows its switch on every screen.
        EyeProtectionServiceProxy.checkEyeProtectionStatus(this)
    }

    override fun onPause() {
        super.onPause()
        if (isBdtrackEnabled()) {
            bdtrackerService?.onActivityPaused()
        }
    }

    override fun onStop() {
        super.onStop()
        awemeUtils.onStop(this)
    }

    override fun applyImmersiveBar() {
        ImmersionBar.with(this).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy(), pairing with the init in applyImmersiveBar.
        ImmersionBar.with(this).destroy()
    }

    /**
     * Any exception from applying the theme is printed and swallowed instead of propagating to the
     * caller.
     */
    override fun setTheme(resId: Int) {
        try {
            super.setTheme(resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun finish() {
        // Runs before super.finish(), so isTaskRoot and the stack count are read before this
        // activity starts finishing.
        handleSchemaFinish()
        super.finish()
        if (themeResId != 0) {
            ActivityTransitions.applyExitAnimation(this, themeResId)
        }
    }

    private fun handleSchemaFinish() {
        this.componentName.let {
            val equals =
                it.className == "com.bytedance.ultraman.home.ui.MainActivity"
            ALog.d2(
                "KyBaseActivity", "handleSchemaFinish ${it.className}"
            )
            // Example: a root activity that is alone in ActivityStack (count 1) and is not
            // MainActivity passes "//teen/main" to h.a and calls a() on the result; MainActivity
            // itself, or any screen with others below it, finishes without this.
            if (isTaskRoot && ActivityStack.count() <= 1 && !equals) {
                h.a(this, "//teen/main").a()
            }
        }
    }

    override fun getIntent(): Intent {
        val tmpIntent = super.getIntent()
        // When h.b returns false for the current intent, the intent from h.a replaces it through
        // setIntent, so later calls start from the stored one; a null intent is returned as is.
        return if (tmpIntent != null && !h.b(tmpIntent)) {
            h.a(tmpIntent).also { setIntent(it) }
        } else {
            tmpIntent
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Keeps only bits 16–31 of the code. Example: requestCode 5 gives 0 and is forwarded to
        // PermissionsManager, while 0x10005 gives 1 and is not.
        val id = requestCode shr 16 and 0xffff
        if (id == 0) {
            PermissionsManager.getInstance()
                .notifyPermissionsChange(this, permissions, grantResults)
        }
    }

}
