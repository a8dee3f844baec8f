/*
 * Starts one BackendServer lazily on the first read of server, on a port the OS picks (0). use()
 * re-points KyRetrofit's host at it each time a test class asks.
 */
package backend

import com.bytedance.ultraman.ky.retrofit.KyRetrofit

/**
 * One replacement backend for the whole test run. The app's API objects (TeenFeedApi,
 * TeenAlbumApi.instance, TeenAwemeActionApi, ...) keep the host they were first made with, so
 * test classes that each start their own server end up talking to two servers at once; tests
 * that share this one don't.
 */
object TestBackend {

    val server: BackendServer by lazy { BackendServer().start(0) }

    /** Points the app's API host at the shared server (again: other classes may have moved it). */
    fun use(): BackendServer {
        KyRetrofit.setHost(server.baseUrl())
        return server
    }
}
