// Stands in for the view accessors that the Kotlin Android Extensions compiler plugin generated
// for layout/time_limit_mask_view.xml (the plugin does not run under Maven): each id of the
// layout that the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.time_limit_mask_view

import android.app.Activity
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.ultraman.m_settings.R

/**
 * No cache, unlike the plugin; a missing id throws NullPointerException here.
 */
val Activity.icMask: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.icMask)!!

val Activity.unlockBtn: View
    get() = findViewById<View>(R.id.unlockBtn)!!
