/*
 * Demo screen that opens a typed, picked or scanned URL through the UrlOpener service from
 * BulletServiceHub. A spinner fills the URL field from the url_preset_values string array, and a
 * checkbox sets the force-H5 flag. The button checks the field's text and passes the flag in the
 * load options' extras. Views are built in setupViews, which ScanActivity calls from its onCreate,
 * and scan results land in the same field.
 */
package com.bytedance.ultraman.hybrid

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import com.bytedance.ies.bullet.service.base.UrlOpener
import com.bytedance.ies.bullet.service.base.hub.BulletServiceHub
import com.bytedance.ies.bullet.service.base.routing.options.LoadOptions
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.demo.R
import com.bytedance.ultraman.hybrid.bullet.bridge.BulletKitManager

/*
用于测试bullet的demo页面，可以输入url，然后点击进入相应的通道
 */
class BulletDemoActivity : ScanActivity() {

  private var currentUrl: String = ""

  private lateinit var urlArray: Array<String>
  private var forceH5 = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Runs after super.onCreate, so setupViews has already built the views by the time the default
    // kit is fetched.
    BulletKitManager.instance.getDefaultBulletKit()
  }

  override fun setupViews(savedInstanceState: Bundle?) {
    setContentView(R.layout.activity_bullet_demo)
    urlArray = resources.getStringArray(R.array.url_preset_values)
    val urlSpinner = findViewById<AppCompatSpinner>(R.id.url_select_spinner)
    urlSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(p0: AdapterView<*>?) {
        findViewById<AppCompatEditText>(R.id.url_edit).setText("")
      }

      // Position 1 hides the force-H5 checkbox and every other position shows it; the chosen
      // preset replaces whatever is in the URL field.
      override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        if (position != 1) {
          findViewById<AppCompatCheckBox>(R.id.cb_test_force_h5).visibility = View.VISIBLE
        } else {
          findViewById<AppCompatCheckBox>(R.id.cb_test_force_h5).visibility = View.GONE
        }
        urlArray[position]?.let { url ->
          currentUrl = url
          Uri.parse(url)?.let { uri ->
            findViewById<AppCompatEditText>(R.id.url_edit).setText(uri.toString())
          }
        }
      }
    }

    findViewById<AppCompatCheckBox>(R.id.cb_test_force_h5).setOnCheckedChangeListener { _, isChecked ->
      forceH5 = isChecked
    }

    // Empty text or an unsupported scheme makes the click do nothing; otherwise the flag's value
    // at click time goes into the extras under KEY_FORCE_H5.
    findViewById<AppCompatButton>(R.id.test_demo_btn).setOnClickListener {
      var url: String? = findViewById<AppCompatEditText>(R.id.url_edit).text.toString()
      if (url.isNullOrEmpty() || !hasSupportedScheme(url)) {
        url = null
      }
      url?.let {
        BulletServiceHub.instance.getService(UrlOpener::class.java)?.open(this, Uri.parse(url), LoadOptions().apply {
          extras = Bundle().apply {
            putBoolean(KEY_FORCE_H5, forceH5)
          }
        })
      }
    }

  }

  override fun onScanResult(result: String) {
    findViewById<AppCompatEditText>(R.id.url_edit).setText(result)
  }

  private fun hasSupportedScheme(url: String): Boolean {
    val uri = Uri.parse(url)
    val isSchemeSupported = uri.isHierarchical && listOf("http", "https", "bullet", "aweme", "snssdk6602").contains(uri.scheme ?: "")
    return isSchemeSupported
  }

  /**
   * Any throwable from the pre-draw pass is swallowed so that stopping the activity cannot fail
   * because of it; below API 21 the pass is skipped.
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

  companion object {
    private const val KEY_FORCE_H5 = "force_h5"
  }
}
