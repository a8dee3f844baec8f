/*
 * Wraps the SMS login requests as Observables built on the auth sources: requestSmsCode asks for a
 * code, and verifySmsCode checks it and, on success, stores the user through UserSessionManager
 * and closes the flow through the hosting activity. doOnError sits before onErrorResumeNext, so
 * the toast sees the error before it is swallowed, and subscribers then get only onComplete.
 */
package com.bytedance.ultraman.account.business.auth

import com.bytedance.sdk.a.a.a.d_2
import com.bytedance.sdk.a.e.a.e
import android.widget.Toast
import com.bytedance.ultraman.account.AccountResources
import com.bytedance.ultraman.account.business.auth.source.LoginRequestSource
import com.bytedance.ultraman.account.business.auth.source.SmsCodeSource
import com.bytedance.ultraman.account.business.common.AccountFlowType
import com.bytedance.ultraman.account.business.common.BaseAccountFlowFragment
import com.bytedance.ultraman.account.business.common.LoginStep
import com.bytedance.ultraman.account.log.AccountLog
import com.bytedance.ultraman.account.service.UserSessionManager
import com.bytedance.ultraman.basemodel.User
import io.reactivex.Observable

/**
 * The login flow's requests. Each answers on an Observable that emits the SDK's response on
 * success and completes; a failure is shown to the user (the server's message, else a generic
 * one) and ends the Observable empty, so the pages only handle success.
 */
object LoginRepository {

    /**
     * type supplies both its smsType and itself, and the remaining constructor arguments are
     * passed as empty strings and zero.
     */
    fun requestSmsCode(fragment: BaseAccountFlowFragment, phoneNumber: String, type: AccountFlowType, step: LoginStep): Observable<d_2<e>> =
        Observable.create(LoginRequestSource(fragment, phoneNumber, type.smsType, type, step, "", "", 0, ""))
            .doOnError { showError(fragment, it) }
            .onErrorResumeNext(Observable.empty())

    /**
     * Logs in with the code; on success the signed-in user is stored and announced (see
     * [onLoggedIn]) and the flow ends.
     */
    fun verifySmsCode(fragment: BaseAccountFlowFragment, phoneNumber: String, code: String, voice: Boolean): Observable<d_2<com.bytedance.sdk.a.e.a.d_2>> =
        Observable.create(SmsCodeSource(fragment, phoneNumber, code, voice))
            .doOnNext {
                // Runs for each emission before the subscriber sees it, and if either call throws,
                // the error takes the doOnError path below.
                onLoggedIn(it)
                fragment.finishFlow(true)
            }
            .doOnError { showError(fragment, it) }
            .onErrorResumeNext(Observable.empty())

    /**
     * Keeps the SDK's session and makes the account the current user; the user-change listeners
     * are told of the login.
     */
    fun onLoggedIn(response: d_2<com.bytedance.sdk.a.e.a.d_2>) {
        // A response without data or userInfo stores nothing.
        val info = response.data?.userInfo ?: return
        UserSessionManager.onUserInfoLoaded(info)
        val user = User().apply {
            uid = info.d().toString()
            bindPhone = maskMobile(info.mobile)
            isPhoneBinded = true
        }
        UserSessionManager.setCurUser(user, true)
    }

    /** "13800138000" -> "138****8000"; shorter numbers are kept as they are. */
    fun maskMobile(mobile: String?): String {
        // Traced: "8613800138000" loses its "86" and becomes 11 digits, giving "138****8000";
        // "12345" fails the length check and is returned unchanged; null gives "".
        val digits = mobile?.removePrefix("86")?.takeIf { it.length == 11 } ?: mobile ?: return ""
        return if (digits.length == 11) digits.substring(0, 3) + "****" + digits.substring(7) else digits
    }

    private fun showError(fragment: BaseAccountFlowFragment, error: Throwable) {
        AccountLog.log("LoginRepository", "request failed: $error")
        // The failure is always logged, but the toast needs the fragment's context, so a detached
        // fragment only logs.
        val context = fragment.context ?: return
        val message = (error as? FlowException)?.errorMessage
        // Only a FlowException with a non-empty message shows its own text, and every other error
        // shows operate_failed.
        val text = if (message.isNullOrEmpty()) context.getString(AccountResources.StringIds.operate_failed) else message
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
