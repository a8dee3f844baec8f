/*
 * Robolectric tests run against TestBackend, which is set for the whole class before any API
 * object exists. logInThroughScreens is the shared login path. It agrees to the terms, opens phone
 * entry, checks number validation, requests a code (passing the captcha if shown), then types the
 * sent code. The tests then check what logging in and out changes: the current user,
 * UserChangeListener events, the caller's callback, page bridge calls, the token and its renewal,
 * and request headers. They also cover a stored user, the captcha rule, and logout from the
 * account screen, the profile tab and LogoutManager.
 */
package com.bytedance.ultraman.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.TestBackend
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineFragment
import com.bytedance.mivezo.uikits.base.KyCommonActivity
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.c.a_2
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.ky.retrofit.RetrofitServiceFactory
import com.bytedance.ultraman.m_discovery.api.AlbumFeedApi
import com.ss.android.account.token.AccountTokenInterceptor
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ultraman.hybrid.xbridge.registry.XBridgeRegistry
import org.json.JSONObject
import com.bytedance.sdk.a.c.BDAccountDelegate
import com.bytedance.sdk.a.c.d_2
import com.bytedance.ultraman.account.business.common.BaseLoginActivity
import com.bytedance.ultraman.account.business.logout.LogoutManager
import com.bytedance.ultraman.m_settings.activity.AccountManagerActivity
import com.bytedance.mivezo.uikits.widgets.KyCommonItemView
import com.bytedance.ultraman.account.business.smslogin.PhoneSmsLoginInputPhoneFragment
import com.bytedance.ultraman.account.business.smslogin.PhoneSmsLoginInputSmsFragment
import com.bytedance.ultraman.account.service.UserSessionManager
import com.bytedance.ultraman.account.store.UserStore
import com.bytedance.ies.ugc.appinfo.AppConfig
import com.bytedance.ultraman.basemodel.User
import com.ss.android.token.TokenConfig
import com.ss.android.token.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testing.Finger

/**
 * Login by phone and SMS code through the login screens, logout, and the session token.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {

    companion object {
        // The app's API objects keep the host they were first made with (at the app's start).
        @BeforeClass
        @JvmStatic
        fun useTheBackend() {
            TestBackend.use()
        }
    }

    /**
     * Eleven digits starting with 1, the form the phone page accepts. The logged-in uid is "86"
     * followed by this number.
     */
    private val phone = "13800138000"

    /** The account service as the app registered it at start (InitAccountTask). */
    private val account: IAccountService
        get() = ServiceManager.getService(IAccountService::class.java)

    /**
     * Records login and logout callbacks as strings, so a test can check their whole sequence with
     * one list comparison.
     */
    private class Recorder : UserChangeListener {
        val events = mutableListOf<String>()
        override fun onUserChanged(user: User) {
            events.add("login ${user.uid}")
        }

        override fun onUserLogout(user: User) {
            events.add("logout ${user.uid}")
        }
    }

    /**
     * Robolectric runs queued main-looper work only when it is idled, so screen changes and posted
     * callbacks happen at each call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // A code request past the free ones needs the captcha: the user passes it.
    private fun passCaptchaIfAsked() {
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? com.bytedance.bdturing.VerifyDialog)
            ?.takeIf { it.isShowing }?.let { it.answer(true); idle() }
    }

    /**
     * Polls for up to 20 seconds and then idles the main looper, so callbacks posted by finished
     * work run. It does not fail on timeout; the assertions that follow do.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
        idle()
    }

    /** Runs the screens: select -> phone (a bad number refused) -> code; returns the activity. */
    private fun logInThroughScreens(): ActivityController<BaseLoginActivity> {
        val controller = Robolectric.buildActivity(BaseLoginActivity::class.java).setup()
        val activity = controller.get()
        idle()
        // The privacy box is ticked first; termsNotAgreedKeepsTheSelectPage shows that the main
        // login button does not lead on without it.
        activity.findViewById<View>(R.id.accountPrivacySb).performClick()
        activity.findViewById<View>(R.id.loginSelectMainLoginSb).performClick()
        idle()
        assertTrue(activity.currentPage() is PhoneSmsLoginInputPhoneFragment)

        val getSms = activity.findViewById<View>(R.id.inputPhoneGetSmsTv)
        val phoneField = activity.findViewById<EditText>(R.id.accountInputPhoneEt)
        // Ten digits starting with 2 fail on both the length and the leading digit.
        phoneField.setText("2380013800")
        assertFalse("a number not of 11 digits starting with 1 is refused", getSms.isEnabled)
        phoneField.setText(phone)
        assertTrue(getSms.isEnabled)
        getSms.performClick()
        idle()
        // A captcha appears only past the free requests. After it passes, the page must have moved
        // to code entry.
        passCaptchaIfAsked()
        assertTrue(activity.currentPage() is PhoneSmsLoginInputSmsFragment)

        // sentCode gives the code sent to "+86" plus the number. The code is only typed in, with
        // no button pressed, and the assertions after the return show that typing alone submits
        // it.
        val code = d_2.b(activity).sentCode("+86 $phone")
        assertNotNull(code)
        activity.findViewById<EditText>(R.id.inputSmsEt).setText(code)
        idle()
        return controller
    }

    @Test
    fun loginStoresUserTellsListenersAndAnswersTheCaller() {
        val recorder = Recorder()
        account.userService().addUserChangeListener(recorder)
        var loggedIn = false
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The login is started as app code would start it, with a host activity and a callback
        // that sets loggedIn on success.
        account.loginService().showLoginAndRegisterView(IAccountService.LoginParamsBuilder().activity(host)
            .callback(AccountProxyService.LoginResultBridge(AccountProxyService.OkCallbackAdapter { loggedIn = true })).build())

        val controller = logInThroughScreens()

        assertTrue(controller.get().isFinishing)
        // The uid is 86 followed by the number, and the bound phone keeps only its first three and
        // last four digits.
        assertEquals("86$phone", account.userService().getCurUserId())
        assertTrue(account.userService().isLogin())
        assertEquals("138****8000", account.userService().getCurUser()?.bindPhone)
        assertEquals(listOf("login 86$phone"), recorder.events)
        // The login activity is destroyed before loggedIn is checked, so the answer may arrive as
        // late as that teardown.
        controller.destroy()
        assertTrue("the caller of the login is answered", loggedIn)
        account.userService().removeUserChangeListener(recorder)
    }

    /** A page's call of x.[name] through its bridge; the answers ("ok DATA" / "error CODE") as they come. */
    private fun callPage(name: String, page: android.app.Activity): List<String> {
        // Activity and Context both resolve to the page, which lets a bridge open screens from it.
        val services = ServiceContainer().apply {
            registerStrong(android.app.Activity::class.java, page)
            registerStrong(android.content.Context::class.java, page)
        }
        val answers = mutableListOf<String>()
        // Builds the registry's bridges for these services, then calls the one with this name with
        // empty params, recording each answer in order.
        XBridgeRegistry.createBridges(services).first { it.name == name }.handle(JSONObject(), object : BridgeHandler.BridgeCallback {
            override fun onResult(data: JSONObject) { answers += "ok $data" }
            override fun onError(code: Int, msg: String, data: JSONObject?) { answers += "error $code" }
        })
        // Idling delivers answers that were posted to the main thread. An answer that comes later
        // still lands in the same returned list, which the x.login check relies on.
        idle()
        return answers
    }

    @Test
    fun pageLogsInWithXLoginReadsTheUserAndLogsOut() {
        // AccountProxyService keeps the account service of the first app started in this JVM, the
        // login screens answer the one registered now: as in one process, make them one.
        AccountProxyService.hasInitialized()
        ServiceManager.registerService(IAccountService::class.java, AccountProxyService)
        val page = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val login = callPage("x.login", page)
        // The bridge opened the login screen from the page. shadowOf reads the intent it started,
        // because Robolectric does not launch it.
        assertEquals(BaseLoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        assertTrue("answered when the login ends", login.isEmpty())
        logInThroughScreens().destroy()
        // The list was filled only after the screens ended, so x.login answers when the login
        // finishes, not when it is called.
        assertEquals(listOf("ok {\"status\":\"loggedIn\"}"), login)

        // The single answer must be ok; its data, with the prefix removed, is parsed as JSON.
        val user = JSONObject(callPage("x.getUserInfo", page).single().removePrefix("ok "))
        assertTrue(user.getBoolean("hasLoggedIn"))
        val info = user.getJSONObject("userInfo")
        assertEquals("86$phone", info.getString("userID"))
        assertEquals(account.userService().getCurUser()?.nickname.orEmpty(), info.getString("nickname"))
        assertTrue(info.getBoolean("hasBoundPhone"))

        assertEquals(listOf("ok {}"), callPage("x.logout", page))
        assertFalse(account.userService().isLogin())
        // After logout, x.getUserInfo still answers ok, but with an empty userID instead of an
        // error.
        assertEquals("", JSONObject(callPage("x.getUserInfo", page).single().removePrefix("ok "))
            .getJSONObject("userInfo").getString("userID"))
    }

    @Test
    fun wrongCodeLogsNobodyIn() {
        val activity = Robolectric.buildActivity(BaseLoginActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.accountPrivacySb).performClick()
        activity.findViewById<View>(R.id.loginSelectMainLoginSb).performClick()
        idle()
        activity.findViewById<EditText>(R.id.accountInputPhoneEt).setText(phone)
        activity.findViewById<View>(R.id.inputPhoneGetSmsTv).performClick()
        idle()
        passCaptchaIfAsked()
        val code = d_2.b(activity).sentCode("+86 $phone")!!
        // Picks whichever of 0000 and 1111 differs from the real code, so the typed code is always
        // wrong.
        val wrong = if (code == "0000") "1111" else "0000"
        activity.findViewById<EditText>(R.id.inputSmsEt).setText(wrong)
        idle()
        // The screen stays open on the code page, and nobody is logged in.
        assertFalse(activity.isFinishing)
        assertFalse(account.userService().isLogin())
        assertTrue(activity.currentPage() is PhoneSmsLoginInputSmsFragment)
    }

    @Test
    fun termsNotAgreedKeepsTheSelectPage() {
        val activity = Robolectric.buildActivity(BaseLoginActivity::class.java).setup().get()
        idle()
        // The main login button is pressed without the privacy box ticked first.
        activity.findViewById<View>(R.id.loginSelectMainLoginSb).performClick()
        idle()
        assertFalse(activity.currentPage() is PhoneSmsLoginInputPhoneFragment)
    }

    @Test
    fun logoutFromTheAccountScreenClearsTheUserAndTellsListeners() {
        // Logging in first gives the account screen a phone row to show.
        logInThroughScreens().destroy()
        val recorder = Recorder()
        account.userService().addUserChangeListener(recorder)

        // The account screen (settings' log-in row): its rows stand one under the other, the
        // phone row shows the number, and a finger on the logout row asks before logging out.
        val screen = Robolectric.buildActivity(AccountManagerActivity::class.java).setup().get()
        idle()
        val root = screen.findViewById<android.view.ViewGroup>(R.id.accountManagerRootView)
        val rows = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<KyCommonItemView>()
        assertTrue(rows[0].getTvwRight().text.endsWith(phone))
        assertTrue(rows[0].width == root.width && rows[1].top >= rows[0].bottom)
        // Finger.tap delivers real touch events to the laid-out row. The dialog it opens is then
        // confirmed with its confirm button.
        Finger.tap(rows[1])
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.confirmTextView).performClick()
        // The test waits until the session uid has cleared, instead of relying on a single idle.
        waitFor { !UserSessionManager.hasUid() }
        assertTrue(screen.isFinishing)

        assertEquals(listOf("logout 86$phone"), recorder.events)
        assertFalse(UserSessionManager.hasUid())
        assertFalse(BDAccountDelegate.instance(org.robolectric.RuntimeEnvironment.getApplication()).a())
        // Besides the session uid and the account delegate's state, the session token is cleared
        // too.
        assertNull(TokenManager.getToken())
        account.userService().removeUserChangeListener(recorder)
    }

    @Test
    fun theProfileTabAnswersForTheSignedInUserUntilLogout() {
        logInThroughScreens().destroy()
        val recorder = Recorder()
        account.userService().addUserChangeListener(recorder)
        // The profile tab loads the profile of the session's user into the account.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // launch starts KyCommonActivity with the fragment's name. That started intent is read
        // from the host and built into its own activity.
        KyCommonActivity.launch(host, TeenProfileMineFragment::class.java.name)
        val profile = Robolectric.buildActivity(KyCommonActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // Idles inside the poll, so the profile's main-thread callbacks keep running until the
        // nickname is filled in.
        waitFor { idle(); account.userService().getCurUser()?.nickname != null }
        val user = account.userService().getCurUser()!!
        // The uid and nickname come from the profile the backend returns for this session's user.
        assertEquals(listOf("86$phone", "Little Star"), listOf(user.uid, user.nickname))

        LogoutManager.logout("test", "user_logout")
        waitFor { !UserSessionManager.hasUid() }
        assertEquals(listOf("logout 86$phone"), recorder.events)
        account.userService().removeUserChangeListener(recorder)
        profile.destroy()
    }

    @Test
    fun tokenIsRenewedOnItsIntervalOnlyWhileSignedIn() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // A renewal interval of 1000 ms times 600, that is, ten minutes.
        TokenManager.init(context, TokenConfig().setUpdateInterval(1000L * 600L).setEnabled(true))
        logInThroughScreens()
        val first = TokenManager.getToken()
        assertNotNull(first)

        // Advancing the main looper by 600 s, one interval, triggers a renewal, so the token
        // changes.
        ShadowLooper.idleMainLooper(600, TimeUnit.SECONDS)
        val second = TokenManager.getToken()
        assertNotEquals(first, second)

        LogoutManager.logout("test", "user_logout")
        // Set by hand after logout. Another interval then passes and the token stays as it was,
        // showing that renewal stops once nobody is signed in.
        TokenManager.setToken("kept")
        ShadowLooper.idleMainLooper(600, TimeUnit.SECONDS)
        assertEquals("kept", TokenManager.getToken())
    }

    @Test
    fun apiRequestsCarryTheSessionToken() {
        // A new server on a free port (0), with the Retrofit host pointed at it, so this test's
        // feed request reaches it.
        val server = BackendServer().start(0)
        KyRetrofit.setHost(server.baseUrl())
        val sent = mutableListOf<String?>()
        // The added interceptor records the token header of album feed requests, or null when the
        // header is absent.
        RetrofitServiceFactory.addInterceptor(object : a_2 {
            override fun intercept(chain: a_2.a_3?): SsResponse<*> {
                val request = chain!!.a()
                // only this test's request: the app's own ones may still be running
                if (request.url.contains("/album/feed/"))
                    sent.add(request.headers.firstOrNull { it.name == AccountTokenInterceptor.TOKEN_HEADER }?.value)
                return chain.a(request)
            }
        })
        logInThroughScreens()
        val session = TokenManager.getToken()

        // blockingFirst waits for the response, so the interceptor has run before the assertion.
        AlbumFeedApi.create().getAlbumFeed(0, 6, "c1", 1, 0).blockingFirst()

        // Exactly one feed request was made, and it carried the current session's token.
        assertEquals(listOf(session), sent)
    }

    @Test
    fun aUserReadFromStorageIsWrittenBackWhole() {
        // A fresh start: the stored user is read, then the store saves.
        AppConfig.context.getSharedPreferences("aweme_user", 0).edit()
            .putString("7_aweme_user_info", """{"uid":"7","nickname":"Kim"}""").commit()
        // A new store starts with nothing cached and reads user 7 from the aweme_user preferences.
        val store = UserStore()
        assertEquals("Kim", store.getOrLoad("7")?.nickname)
        store.save()
        // Another new store reads back what was saved, and the nickname is still there. So saving
        // writes out the fields that were read, not an empty user.
        assertEquals("Kim", UserStore().getOrLoad("7")?.nickname)
    }

    @Test
    fun thirdCodeRequestNeedsTheCaptchaWhichNeedsAScreen() {
        val sdk = d_2.b(org.robolectric.RuntimeEnvironment.getApplication())
        val answers = mutableListOf<String>()
        val callback = object : com.bytedance.sdk.a.e.b.a.b_2() {
            override fun d(response: com.bytedance.sdk.a.a.a.d_2<com.bytedance.sdk.a.e.a.e>?) { answers.add("sent") }
            override fun a(response: com.bytedance.sdk.a.a.a.d_2<com.bytedance.sdk.a.e.a.e>?, errorCode: Int) { answers.add("error $errorCode") }
            override fun a(response: com.bytedance.sdk.a.a.a.d_2<com.bytedance.sdk.a.e.a.e>?, captchaMessage: String?) { answers.add("captcha failed") }
        }
        // Three identical requests answer sent, sent, then captcha failed. So only two go through
        // without a captcha, and it fails while no activity is showing.
        repeat(3) { sdk.a("+86 13900139000", 24, 0, "", 0, 0, "", "", mutableMapOf(), callback) }
        assertEquals(listOf("sent", "sent", "captcha failed"), answers)

        // A resumed FragmentActivity gives the captcha dialog a screen to appear on. The fourth
        // request then waits on that dialog.
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        sdk.a("+86 13900139000", 24, 0, "", 0, 0, "", "", mutableMapOf(), callback)
        // The captcha dialog waits for the user; passing it sends the code.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.bytedance.bdturing.VerifyDialog).answer(true)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("sent", answers.last())
    }
}
