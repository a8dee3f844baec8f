package com.ss.android.anywheredoor

import android.app.Application
import com.ss.android.anywheredoor.listener.WebSocketListenerAdapter
import com.ss.android.anywheredoor.net.manager.LongConnectionManager
import okhttp3.Response
import okhttp3.WebSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LongConnectionTest {

    /** A one-client WebSocket server on 127.0.0.1: sends [greeting], queues the text frames it gets. */
    private class TinyWsServer(greeting: String) {
        val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        val received = ArrayBlockingQueue<String>(4)
        val path = ArrayBlockingQueue<String>(1)

        init {
            Thread {
                server.accept().use { s ->
                    val input = DataInputStream(s.getInputStream())
                    val headers = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
                    path.put(headers[0].split(" ")[1])
                    val key = headers.first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(":").trim()
                    val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
                    val out = s.getOutputStream()
                    out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n" +
                        "Connection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
                    val g = greeting.toByteArray()
                    out.write(byteArrayOf(0x81.toByte(), g.size.toByte()) + g)
                    out.flush()
                    while (true) {
                        val op = input.readUnsignedByte() and 0x0f
                        val len = input.readUnsignedByte() and 0x7f
                        val mask = ByteArray(4).also { input.readFully(it) }
                        val data = ByteArray(len).also { input.readFully(it) }
                        for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
                        if (op == 1) received.put(String(data)) else if (op == 8) break
                    }
                }
            }.apply { isDaemon = true }.start()
        }

        private fun readLine(input: DataInputStream): String {
            val sb = StringBuilder()
            while (true) {
                val c = input.readUnsignedByte()
                if (c == '\n'.code) return sb.toString().trimEnd('\r')
                sb.append(c.toChar())
            }
        }
    }

    @Test
    fun connectsReceivesAndSendsOverTheLocalSocket() {
        val server = TinyWsServer("hello")
        val messages = ArrayBlockingQueue<String>(4)
        val opened = ArrayBlockingQueue<Boolean>(1)
        val manager = LongConnectionManager.Builder(
            "ws://127.0.0.1:${server.server.localPort}/api/arena/websocket?aid=1&did=2")
            .retryOnConnectionFailure(false)
            .addWssListener(object : WebSocketListenerAdapter() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    opened.put(true)
                }
                override fun onMessage(webSocket: WebSocket, text: String) {
                    messages.put(text)
                }
            })
            .build()
        manager.startConnection()

        assertEquals("/api/arena/websocket?aid=1&did=2", server.path.poll(5, TimeUnit.SECONDS))
        assertEquals(true, opened.poll(5, TimeUnit.SECONDS))
        assertEquals("hello", messages.poll(5, TimeUnit.SECONDS))
        manager.sendMessage("ack-1")
        assertEquals("ack-1", server.received.poll(5, TimeUnit.SECONDS))
        manager.stopConnection()
    }
}
