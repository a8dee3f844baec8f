/*
 * Lets MediaPicker drive camera and album picks alike; onActivityResult answers false for request
 * codes not its own.
 */
package com.bytedance.ultraman.hybrid.xbridge.media

import android.content.Intent

/** One way of picking media: started with the page's params, finished by the activity result. */
interface MediaHandler {
    fun applyParams(params: MediaParams)
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean
}
