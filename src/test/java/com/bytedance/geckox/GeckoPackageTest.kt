/*
 * Tests the offline-package file locks, the start-up clean-up of the package root and the HTTP
 * fetcher. BlockingFileLock holds a path, and TryFileLock gives null while that lock is held.
 * GeckoInitTask.cleanUp leaves a held ".tmp" folder alone and deletes it once released. The
 * fetcher test runs a loopback HttpServer with a check endpoint, a package file and a 404 path. It
 * shows a post's status and body, a null body on 404, a resumed download, and an exception on a
 * failed download.
 */
package com.bytedance.geckox

import com.bytedance.geckox.buffer.stream.BufferOutputStream
import com.bytedance.geckox.lock.BlockingFileLock
import com.bytedance.geckox.lock.TryFileLock
import com.bytedance.geckox.net.OkHttpFetcher
import com.ss.android.init.tasks.GeckoInitTask
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress

/** Offline packages: locks that guard a channel's files, the start-up clean-up, fetching. */
@RunWith(RobolectricTestRunner::class)
class GeckoPackageTest {
    /**
     * The root lives under the app's files directory and is created when the test instance is
     * built.
     */
    private val root = File(RuntimeEnvironment.getApplication().filesDir, "gecko_test").apply { mkdirs() }

    @Test
    fun startUpCleanUpSparesLeftoversAnUpdateHolds() {
        File(root, "channel_a").mkdirs()
        val busy = File(root, "channel_b.tmp").apply { mkdirs() }
        val held = BlockingFileLock.lock(busy.path)
        // Another taker gives up while the lock is held.
        assertNull(TryFileLock.tryLock(busy.path))
        // The held folder survives the clean-up, and the list returned names only channel_a.
        assertEquals(listOf("channel_a"), GeckoInitTask.cleanUp(root))
        assertTrue(busy.exists())
        held.unlock()

        // Once the blocking lock is released, a try-lock on the same path succeeds.
        val lock = TryFileLock.tryLock(busy.path)
        assertNotNull(lock)
        lock!!.unlock2()
        // With no lock left on it, this clean-up removes the ".tmp" folder, and only channel_a
        // remains in root.
        assertEquals(listOf("channel_a"), GeckoInitTask.cleanUp(root))
        assertFalse(busy.exists())
        assertEquals(listOf("channel_a"), root.list()!!.toList())
    }

    @Test
    fun fetcherChecksAndDownloadsFromTheLocalServer() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/gecko/server/v3/package") { exchange ->
            val asked = exchange.requestBody.readBytes().decodeToString()
            // The posted body is embedded in the answer, so the test can see it arrived unchanged.
            val answer = """{"asked":$asked,"version":2}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.createContext("/package.zip") { exchange ->
            val bytes = "PACKAGE-V2".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.createContext("/missing") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val fetcher = OkHttpFetcher()
            val check = fetcher.post("$base/gecko/server/v3/package", """{"channel":"a"}""")
            assertEquals(200, check.statusCode)
            assertEquals("""{"asked":{"channel":"a"},"version":2}""", check.body)
            // A 404 on post gives a null body instead of throwing.
            assertNull(fetcher.post("$base/missing", "{}").body)

            // A resumed download writes on from the saved position.
            val target = File(root, "package.zip").apply { writeText("OLD-") }
            // The stream starts at position 4, the length of "OLD-", and 4 is passed as the save
            // position. The 10 bytes of "PACKAGE-V2" therefore follow the old 4, giving 14
            // characters.
            BufferOutputStream(target, 4).use { fetcher.downloadFile("$base/package.zip", 4, it) }
            assertEquals("OLD-PACKAGE-V2", target.readText())
            val failure = runCatching {
                BufferOutputStream(target, 0).use { fetcher.downloadFile("$base/missing", 0, it) }
            }.exceptionOrNull()
            // A failed download throws, and the message carries the HTTP code.
            assertTrue(failure!!.message!!.contains("code: 404"))
        } finally {
            server.stop(0)
        }
    }
}
