package com.bytedance.ultraman.account.business.common

/**
 * Behaviour rules of the account pages.
 */
object AccountPolicy {
    /** The input pages focus their field and raise the keyboard when shown. */
    @JvmStatic
    fun shouldAutoFocus(): Boolean = true
}
