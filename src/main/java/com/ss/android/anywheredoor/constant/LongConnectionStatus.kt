/*
 * Enumerates the states a long connection can be reported in.
 */
package com.ss.android.anywheredoor.constant

enum class LongConnectionStatus {
    NONE,
    ON_OPEN,
    ON_CLOSING,
    ON_CLOSED,
    ON_FAILURE,
}
