/*
 * Launcher screen for the demos: its only button starts BulletDemoActivity, and onStop runs the
 * same guarded pre-draw pass as that activity.
 */
package com.bytedance.ultraman.hybrid

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.demo.R

class DemoEntry : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_demo_entry)

    findViewById<AppCompatButton>(R.id.bullet_demo).setOnClickListener {
      startActivity(Intent(this, BulletDemoActivity::class.java))
    }
  }

  /**
   * Throwables from the pass are caught and dropped, and devices below API 21 skip it entirely.
   */
  override fun onStop() {
    super.onStop()
    // Run a pre-draw pass once the optimizer has a context.
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      if (Build.VERSION.SDK_INT >= 21) {
        try {
          window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
      }
    }
  }
}
