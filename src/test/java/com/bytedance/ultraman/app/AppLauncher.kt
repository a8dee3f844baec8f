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
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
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
 * the start-up tasks that ran and the texts of the visible views, and writes target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        // The app's API host points at the replacement backend on this machine.
        val server = BackendServer().start(0)
        KyRetrofit.setHost(server.baseUrl())
        println("Backend: ${server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        println("Start-up tasks that ran: ${InitScheduler.ranTasks}")
        val route = System.getProperty("route").orEmpty()
        val intent = if (route.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            SmartRouter.buildRoute(app, route).open()
            shadowOf(app).nextStartedActivity ?: error("no screen for route $route")
        }
        println("Opening: ${intent.component?.className}")
        val activity = open(intent)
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
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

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
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        if (over != null && over.width > 0) {
            // the dialog window centred over the screen, with its dimmed background
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((width - over.width) / 2f, (height - over.height) / 2f)
            over.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${file.path} (${width}x$height)")
    }
}
