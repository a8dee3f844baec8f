/*
 * A running kit view for one page, released through destroy.
 */
package com.bytedance.ies.bullet.kit

/** One kit's running instance for a page (a web, Lynx or RN view); destroyed with its page. */
interface KitInstance {
    fun destroy()
}
