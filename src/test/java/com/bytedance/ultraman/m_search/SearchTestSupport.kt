/*
 * Keeps one backend for the whole JVM, started on the first use of server, and gives the search
 * and Discover tests helpers around it. useServer points KyRetrofit at that backend, and tests
 * call it before each request because other tests change the host. The register functions put
 * java.lang.reflect.Proxy implementations of the account and profile services into ServiceManager.
 * waitFor pumps the main looper while polling a condition.
 */
package com.bytedance.ultraman.m_search

import android.os.Looper
import backend.BackendServer
import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.mivezo.account.api.IAccountUserService
import com.bytedance.mivezo.i_profile.IProfileService
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** The replacement backend for the search and Discover tests, started once per JVM. */
object SearchTestSupport {
    /**
     * lazy starts the server on first access, and nothing here stops it, so every test class in
     * the JVM shares one instance and one port.
     */
    val server: BackendServer by lazy { BackendServer().start(0) }

    fun useServer() {
        KyRetrofit.setHost(server.baseUrl())
    }

    /**
     * The account part has not landed: a signed-out account service (no uid, no user) so the
     * search history and guess words run as for a child who has not signed in.
     */
    fun registerSignedOutAccount() {
        // Methods with a primitive boolean return must get false, because a proxy handler
        // returning null for a primitive return type makes the call throw.
        val userService = Proxy.newProxyInstance(
            IAccountUserService::class.java.classLoader, arrayOf(IAccountUserService::class.java)
        ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as IAccountUserService
        val account = Proxy.newProxyInstance(
            IAccountService::class.java.classLoader, arrayOf(IAccountService::class.java)
        ) { _, method, _ ->
            when {
                // userService hands out the proxy above, so code that reaches the user through the
                // account service gets the same signed-out answers.
                method.name == "userService" -> userService
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as IAccountService
        ServiceManager.registerService(IAccountService::class.java, account)
    }

    /**
     * The profile service does not compile yet: one that answers the child's age (the album feed
     * asks for the albums of that age).
     */
    fun registerProfileOfAge(age: Int) {
        // Only getAge answers, with the given age; every other method returns null.
        val profile = Proxy.newProxyInstance(
            IProfileService::class.java.classLoader, arrayOf(IProfileService::class.java)
        ) { _, method, _ -> if (method.name == "getAge") age else null } as IProfileService
        ServiceManager.registerService(IProfileService::class.java, profile)
    }

    /** Runs the main looper (and its clock) until the condition holds or 5 s pass. */
    fun waitFor(condition: () -> Boolean) {
        // Unlike SearchTest's own waitFor, this one does not fail when time runs out, so callers
        // assert the condition themselves afterwards.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
