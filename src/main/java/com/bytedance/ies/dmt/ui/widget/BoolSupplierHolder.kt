package com.bytedance.ies.dmt.ui.widget

/**
 * Holds a supplier of a boolean flag, which returns false by default.
 */
object BoolSupplierHolder {
    /**
     * Only this object can replace the supplier. Until then every call returns false.
     */
    var provider: () -> Boolean = { false }
        private set
}
