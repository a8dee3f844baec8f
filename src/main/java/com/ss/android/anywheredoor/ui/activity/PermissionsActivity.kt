/*
 * Asks for camera and external-storage read permission, then opens ScanActivity and closes itself;
 * if a permission is denied it just closes. EasyPermissions routes the system result from
 * onRequestPermissionsResult to the callbacks here. Because requestCodeQRCodePermissions carries
 * @AfterPermissionGranted with the same request code, it runs again once all permissions are
 * granted and then takes the branch that starts scanning.
 */
package com.ss.android.anywheredoor.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.anywheredoor.R
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * <p>
 * 申请扫码需要的权限，跳转到扫码界面
 */
internal class PermissionsActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_permissions)

        requestCodeQRCodePermissions()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Without this forwarding, neither the denied callback nor the annotated method would run
        // after the system dialog.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @AfterPermissionGranted(REQUEST_CODE_QR_CODE_PERMISSIONS)
    private fun requestCodeQRCodePermissions() {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Both permissions must be held; if either one is missing, the pair is requested together
        // along with the rationale string.
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this,
                applicationContext.getString(R.string.anydoor_scan_code_requires_camera_permission),
                REQUEST_CODE_QR_CODE_PERMISSIONS, *perms
            )
        } else {
            startActivity(Intent(this, ScanActivity::class.java))
            // Finishing removes this screen, so going back from ScanActivity does not land on it.
            finish()
        }
    }

    /**
     * Any denial ends the flow without opening the scanner.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        finish()
    }

    /**
     * Left empty because the annotated method handles the case where every permission is granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }
    companion object {
        private const val REQUEST_CODE_QR_CODE_PERMISSIONS = 1

    }

    override fun onStop() {
        super.onStop()
        // Runs only when EnterTransitionCrashOptimizer reports a context, and only on Lollipop or
        // later; any throwable from dispatching pre-draw is swallowed, so onStop itself never
        // throws from this step.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (ignored: Throwable) {
                }
            }
        }

    }

}
