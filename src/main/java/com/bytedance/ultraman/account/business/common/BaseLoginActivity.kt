/*
 * Drives page switching from a single bundle key: every page, and onCreate itself, builds a bundle
 * with next_page_need_to_jump and calls navigate, which maps the step to a fragment and replaces
 * the container. Back presses ask the current page first. The result is sent from onDestroy only
 * when the activity is really finishing, using the flag that finishFlow sets.
 */
package com.bytedance.ultraman.account.business.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.ies.uikit.base.AbsActivity
import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.account.AccountResources
import com.bytedance.ultraman.account.business.smslogin.LoginSelectFragment
import com.bytedance.ultraman.account.business.smslogin.PhoneSmsLoginInputPhoneFragment
import com.bytedance.ultraman.account.business.smslogin.PhoneSmsLoginInputSmsFragment

/**
 * Hosts the login flow: opens the select page, then whichever page the current one names, each
 * on the back stack; when the flow ends it hands the result (request 1; result 1 when a user
 * logged in, else 0) to the caller of the login through the login service.
 */
class BaseLoginActivity : AbsActivity() {

    /**
     * Stays false unless finishFlow(true) ran, so backing out reports 0.
     */
    private var loggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AccountResources.LayoutIds.aweme_account_login_activity)
        // On recreation the fragment manager restores the pages, so the first page is only added
        // on a fresh start.
        if (savedInstanceState == null) {
            // A copy, so the intent's own extras are not changed.
            val arguments = Bundle(intent.extras ?: Bundle())
            if (!arguments.containsKey(ARG_LOGIN_SELECT_MAIN)) {
                arguments.putString(ARG_LOGIN_SELECT_MAIN, LoginMethod.PHONE_SMS.key)
            }
            // Always starts at the select page, overriding any step the caller passed.
            arguments.putInt(BaseAccountFlowFragment.KEY_NEXT_PAGE, LoginStep.LOGIN_SELECT.id)
            navigate(arguments)
        }
    }

    private fun pageFor(step: LoginStep): Fragment? = when (step) {
        LoginStep.LOGIN_SELECT -> LoginSelectFragment()
        LoginStep.PHONE_SMS_LOGIN -> PhoneSmsLoginInputPhoneFragment()
        LoginStep.PHONE_SMS_INPUT_SMS -> PhoneSmsLoginInputSmsFragment()
        else -> null
    }

    /** Opens the page named by the bundle's "next_page_need_to_jump"; an unknown step is ignored. */
    fun navigate(arguments: Bundle) {
        // getInt gives 0 for a missing key, which matches no step.
        val step = LoginStep.fromId(arguments.getInt(BaseAccountFlowFragment.KEY_NEXT_PAGE)) ?: return
        // UPSMS_LOGIN and THIRD_PARTY_LOGIN have no page here, so they are ignored too.
        val page = pageFor(step) ?: return
        page.arguments = Bundle(arguments)
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
            .replace(AccountResources.ViewIds.loginFragmentContainer, page, step.name)
        // Only pages after the first go on the back stack, so back from the first page falls
        // through to finishing the activity.
        if (manager.findFragmentById(AccountResources.ViewIds.loginFragmentContainer) != null) {
            transaction.addToBackStack(step.name)
        }
        transaction.commitAllowingStateLoss()
    }

    fun currentPage(): BaseAccountFlowFragment? =
        supportFragmentManager.findFragmentById(AccountResources.ViewIds.loginFragmentContainer) as? BaseAccountFlowFragment

    override fun onBackPressed() {
        val page = currentPage()
        if (page != null) {
            if (page.handleBackPressed()) return
            // With an empty back stack the default would finish the activity, so a page can block
            // that with isBackEnabled, while deeper pages are always popped.
            if (supportFragmentManager.backStackEntryCount == 0 && !page.isBackEnabled()) return
        }
        super.onBackPressed()
    }

    fun finishFlow(success: Boolean) {
        loggedIn = success
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing keeps a destroy caused by a configuration change from reporting a result.
        if (isFinishing) {
            ServiceManager.getService(IAccountService::class.java)?.loginService()
                ?.returnResult(1, if (loggedIn) 1 else 0, null)
        }
    }

    companion object {
        const val ARG_LOGIN_SELECT_MAIN = "account_select_login_type_main"
    }
}
