/*
 * Single-method callback that receives a token string marked as non-null.
 */
package com.bytedance.ultraman.account.business.callback;

import androidx.annotation.NonNull;

public interface TokenCallback {
    void onTokenReceived(@NonNull String token);
}
