/*
 * Robolectric tests of the x-lottie element taken from LynxBehaviorRegistry. Props go in through
 * the generated props setter, and its methods are answered through the generated method invoker's
 * callback. One test loads inline JSON and runs the control methods. A file src must find its
 * image assets in the images folder beside its JSON. An asset src at the asset root must load and
 * use images/ as its assets folder. Tests that replace Lottie's task executor have it restored
 * afterwards.
 */
package com.bytedance.ies.xelement

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.LottieTask
import com.bytedance.ultraman.hybrid.bullet.bridge.LynxBehaviorRegistry
import com.lynx.react.bridge.Callback
import com.lynx.react.bridge.JavaOnlyMap
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.StylesDiffMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class LynxLottieViewTest {
    /**
     * Captured when the test instance is built, so restoreExecutor can put Lottie's own executor
     * back after a test swaps it.
     */
    private val lottieExecutor: Executor = LottieTask.EXECUTOR

    @After
    fun restoreExecutor() {
        LottieTask.EXECUTOR = lottieExecutor
    }

    @Test
    fun xLottieTakesItsJsonAndAnswersItsMethods() {
        // Runs Lottie's parsing tasks on the calling thread, so the composition exists as soon as
        // the props have been applied.
        LottieTask.EXECUTOR = Executor { it.run() }
        val behavior = LynxBehaviorRegistry().getBehaviors().single { it.name == "x-lottie" }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ui = behavior.createUI(LynxContext(activity)) as LynxLottieView
        activity.setContentView(ui.view)
        val props = mapOf("loop" to true, "json" to """{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":100,"h":100,"layers":[]}""")
        // One setProperty call is made per key, and each call reads its value from the same map.
        // onPropsUpdated follows once all keys are set.
        props.keys.forEach { `LynxLottieView$$PropsSetter`().setProperty(ui, it, StylesDiffMap(props)) }
        ui.onPropsUpdated()

        val answers = mutableListOf<Any?>()
        // An answer with a second argument is recorded as its code plus the data of its map. A
        // single-argument answer is recorded as that argument alone, which is how seek's 3
        // appears.
        val callback = Callback { args -> answers += if (args.size > 1) listOf(args[0], (args[1] as JavaOnlyMap)["data"]) else args[0] }
        val invoker = `LynxLottieView$$MethodInvoker`()
        // The order matters: each isAnimating reads the state left by the control before it. That
        // state is playing at first, then paused, playing again, then stopped. seek is given empty
        // params.
        listOf("getDuration", "isAnimating", "pause", "isAnimating", "play", "isAnimating", "stop", "isAnimating", "seek")
            .forEach { invoker.invoke(ui, it, JavaOnlyMap(), callback) }
        // 60 frames at 30 fps: Lottie ends a composition 0.01 frame before its "op".
        assertEquals(
            listOf(listOf(0, 1999), listOf(0, true), listOf(0, null), listOf(0, false),
                listOf(0, null), listOf(0, true), listOf(0, null), listOf(0, false), 3),
            answers
        )
    }

    /** A file src's image assets are read from beside its JSON (its "images/" folder). */
    @Test
    fun fileSrcLoadsImageAssetsBesideItsJson() {
        // A temporary folder holds anim.json and images/img_0.png. fetchBitmap can then only
        // succeed by reading the folder next to the file src.
        val dir = java.nio.file.Files.createTempDirectory("lottie").toFile()
        File(dir, "anim.json").writeText("""{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":10,"h":10,"layers":[]}""")
        File(dir, "images").mkdir()
        File(dir, "images/img_0.png").outputStream().use {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val behavior = LynxBehaviorRegistry().getBehaviors().single { it.name == "x-lottie" }
        val ui = behavior.createUI(LynxContext(activity)) as LynxLottieView
        activity.setContentView(ui.view)
        ui.setSrc("file://${dir.absolutePath}/anim.json")
        // The asset asks for img_0.png under images/. A non-null bitmap shows the path was
        // resolved against the JSON's own directory.
        assertNotNull(ui.fetchBitmap(LottieImageAsset(10, 10, "image_0", "img_0.png", "images/")))
    }

    /** An asset src whose JSON sits at the assets' root loads, its images read from "images/". */
    @Test
    fun assetSrcAtTheAssetRootLoads() {
        LottieTask.EXECUTOR = Executor { it.run() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ui = LynxBehaviorRegistry().getBehaviors().single { it.name == "x-lottie" }.createUI(LynxContext(activity)) as LynxLottieView
        activity.setContentView(ui.view)
        ui.setSrc("asset:///upgrade.json")
        // Drains the main-looper work posted during loading, so the composition is set before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull((ui.view as LottieAnimationView).composition)
        assertEquals("images/", (ui.view as LottieAnimationView).imageAssetsFolder)
    }
}
