/*
 * Lookup table from LoginStep ordinal to switch case number: PHONE_SMS_LOGIN gets 1 and every
 * other step keeps the default 0.
 */
package com.bytedance.ultraman.account.business.auth;

import com.bytedance.ultraman.account.business.common.LoginStep;

public final class PhoneSmsSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep = new int[LoginStep.values().length];

    static {
        $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep[LoginStep.PHONE_SMS_LOGIN.ordinal()] = 1;
    }
}
