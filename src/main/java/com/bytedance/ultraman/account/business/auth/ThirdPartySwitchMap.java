/*
 * Assigns switch case numbers 1 to 4 to PHONE_SMS_LOGIN, PHONE_SMS_INPUT_SMS, UPSMS_LOGIN and
 * THIRD_PARTY_LOGIN by ordinal. Any other LoginStep keeps 0, which matches no case.
 */
package com.bytedance.ultraman.account.business.auth;

import com.bytedance.ultraman.account.business.common.LoginStep;

public final class ThirdPartySwitchMap {
    /**
     * Sizing the array by values().length gives every ordinal a slot, so lookups for unlisted
     * steps never go out of bounds.
     */
    public static final int[] $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep = new int[LoginStep.values().length];

    static {
        $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep[LoginStep.PHONE_SMS_LOGIN.ordinal()] = 1;
        $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep[LoginStep.PHONE_SMS_INPUT_SMS.ordinal()] = 2;
        $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep[LoginStep.UPSMS_LOGIN.ordinal()] = 3;
        $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep[LoginStep.THIRD_PARTY_LOGIN.ordinal()] = 4;
    }
}
