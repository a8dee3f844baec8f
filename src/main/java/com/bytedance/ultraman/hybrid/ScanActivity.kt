/*
 * Base activity for screens that accept a scanned QR string. Its onCreate calls setupViews before
 * wiring qr_button, so each subclass must inflate a layout that holds that button there. A tap
 * checks the camera permission and either proceeds or requests it. A result under
 * QR_CODE_SCANNER_REQUEST with RESULT_OK and a non-null string extra is handed to onScanResult.
 */
package com.bytedance.ultraman.hybrid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bytedance.ultraman.demo.R

abstract class ScanActivity: AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupViews(savedInstanceState)
    findViewById<AppCompatImageButton>(R.id.qr_button).setOnClickListener {
      if (ContextCompat.checkSelfPermission(
          this,
          Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        onCameraReady()
      } else {
        ActivityCompat.requestPermissions(
          this,
          arrayOf(Manifest.permission.CAMERA),
          QR_CODE_SCANNER_REQUEST_PERMISSION_REQUEST_CODE
        )
      }
    }
  }

  abstract fun setupViews(savedInstanceState: Bundle?)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      QR_CODE_SCANNER_REQUEST -> {
        if (resultCode == Activity.RESULT_OK && data != null) {
          val result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult")
          if (result != null) {
            Log.d("bullet", "scan uri: $result")
            onScanResult(result)
          }
        }
      }
    }
  }

  /**
   * Receives the raw scanned text with no check of its format.
   */
  abstract fun onScanResult(result: String)

  private fun onCameraReady() {
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == QR_CODE_SCANNER_REQUEST_PERMISSION_REQUEST_CODE) {
      onCameraReady()
    }
  }

  /**
   * Request codes for the scan activity result and the camera permission request, matched in
   * onActivityResult and onRequestPermissionsResult respectively.
   */
  companion object {
    private const val QR_CODE_SCANNER_REQUEST = 1001
    private const val QR_CODE_SCANNER_REQUEST_PERMISSION_REQUEST_CODE = 1002
  }
}
