/*
 * Single-method callback that hands a non-null PhoneNumberUtil.PhoneNumber to its implementer.
 */
package com.bytedance.ultraman.account.business.callback;

import androidx.annotation.NonNull;

import com.bytedance.ultraman.account.util.PhoneNumberUtil;

public interface AccountResultCallback {
    void onAccountResult(@NonNull PhoneNumberUtil.PhoneNumber phoneNumber);
}
