/*
 * Exposes just the uri of the bundle a Lynx page loads.
 */
package com.bytedance.ies.bullet.kit.lynx

import android.net.Uri

/** One Lynx page of a container: the bundle it shows. */
interface LynxKitInstance {
    val uri: Uri
}
