/*
 * Callback contract receiving the new tag, the previous tag and whether to animate.
 */
package com.bytedance.ultraman.home.bottomview

interface TabChangeListener {
  fun onTabChanged(currentTag: String?, previousTag: String?, animate: Boolean)
}
