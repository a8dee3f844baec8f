/*
 * A mutable holder for the extras of one open call; null means no extras are passed.
 */
package com.bytedance.ies.bullet.service.base.routing.options

import android.os.Bundle

/**
 * Options of one page open: extras handed on to the container page (e.g. "force_h5", which makes
 * a Lynx URL with a web fallback open as a web page).
 */
class LoadOptions {
    var extras: Bundle? = null
}
