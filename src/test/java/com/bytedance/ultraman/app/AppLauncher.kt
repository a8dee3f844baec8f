/*
 * Launches the whole app inside Robolectric against a local BackendServer and prints what happened
 * instead of asserting anything. The companion starts the backend and sets the KyRetrofit host
 * property before the Application is created. launch waits up to 20 seconds for the start-up
 * tasks' background results and picks the screen from the launcher intent or the route property.
 * It then sets that Activity up, prints its visible texts and those of any showing dialog, and
 * draws both into a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.bytedance.ultraman.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.lego.init.InitScheduler
import com.bytedance.router.SmartRouter
import com.bytedance.mivezo.account.api.getCurrentUser
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.speech.SpeechManager
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import backend.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The README's start command (not part of the plain test run):
 * `mvn -B test -Dtest=AppLauncher [-Droute=//search]`. Starts the app from the manifest's
 * Application, opens the launcher Activity, or the given route through the app's router, prints
 * the start-up tasks that ran, what they got from the replacement backend, and the texts of the
 * visible views, and writes target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    companion object {
        /**
         * lateinit: startBackend sets it, and launch and stopBackend read it.
         */
        private lateinit var server: BackendServer

        // The start-up tasks send their requests while the Application is created (the speech
        // device activation, the profile query, AnyDoor's long connection), and what they build
        // keeps the host it was made with: the backend runs, and the app's API host setting points
        // at it, before the app starts.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer().start(0)
            System.setProperty(KyRetrofit.HOST_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // The property is cleared so later test classes in the same JVM do not inherit this
            // host.
            System.clearProperty(KyRetrofit.HOST_PROPERTY)
            server.stop()
        }
    }

    @Test
    fun launch() {
        println("Backend: ${server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        println("Start-up tasks that ran: ${InitScheduler.ranTasks}")
        // What the start-up tasks got from the backend (they work in the background).
        val did = AnyDoorUtils.appInfo.deviceId
        val end = System.currentTimeMillis() + 20_000
        // The loop ends once all three results are seen. Each turn advances the main looper by 50
        // ms so posted start-up work runs. A timeout does not fail the test; the values are
        // printed as they stand.
        while (System.currentTimeMillis() < end && !(SpeechManager.getInstance().isInitialized &&
                getCurrentUser()?.nickname != null && server.arenaConnected(did))) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
        println("Speech device activated by the backend: ${SpeechManager.getInstance().isInitialized}")
        println("Profile from the backend: ${getCurrentUser()?.nickname}")
        println("AnyDoor's long connection at the backend: ${server.arenaConnected(did)} (device $did)")
        val route = System.getProperty("route").orEmpty()
        // Without -Droute the package's launcher intent is used. With a route, the router opens it
        // and the started Activity is read from the shadow application.
        val intent = if (route.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            SmartRouter.buildRoute(app, route).open()
            shadowOf(app).nextStartedActivity ?: error("no screen for route $route")
        }
        println("Opening: ${intent.component?.className}")
        val activity = open(intent)
        // Two seconds of looper time let the screen's posted loading run before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        println("Start-up tasks that ran: ${InitScheduler.ranTasks}")
        println("Visible texts:")
        printTexts(activity.window.decorView, "  ")
        // A dialog shown over the screen (e.g. the privacy agreement on a first launch).
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        dialog?.window?.decorView?.let {
            println("Dialog texts:")
            printTexts(it, "  ")
        }
        snapshot(activity.window.decorView, File("target/launch.png"), dialog?.window?.decorView)
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Walks the tree depth first, and a view that is not VISIBLE hides its whole subtree. The
     * indent is passed on unchanged, so the output is one flat list.
     */
    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) {
            println("$indent${view.javaClass.simpleName}: ${view.text}")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
        }
    }

    private fun snapshot(view: View, file: File, over: View? = null) {
        // Falls back to 1080×1920 when the view has not been laid out, because createBitmap
        // rejects a zero width or height.
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        if (over != null && over.width > 0) {
            // the dialog window centred over the screen, with its dimmed background
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            // Centring example: a 900×600 dialog on a 1080×1920 bitmap is drawn from (90, 660).
            canvas.translate((width - over.width) / 2f, (height - over.height) / 2f)
            over.draw(canvas)
            canvas.restore()
        }
        // mkdirs creates the target folder if it is missing, and use closes the stream even if
        // compress throws.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${file.path} (${width}x$height)")
    }
}
