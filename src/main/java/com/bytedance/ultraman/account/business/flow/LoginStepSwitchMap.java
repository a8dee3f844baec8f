/*
 * Assigns switch case numbers to three LoginStep values by ordinal: LOGIN_SELECT 1,
 * PHONE_SMS_LOGIN 2, PHONE_SMS_INPUT_SMS 3. Every other step keeps 0.
 */
package com.bytedance.ultraman.account.business.flow;

import com.bytedance.ultraman.account.business.common.LoginStep;

public final class LoginStepSwitchMap {
    /**
     * PHONE_SMS_LOGIN maps to 2 here but to 1 in the auth package's tables, so these numbers only
     * mean something to this table.
     */
    public static final int[] $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep = new int[LoginStep.values().length];

    static {
        $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep[LoginStep.LOGIN_SELECT.ordinal()] = 1;
        $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep[LoginStep.PHONE_SMS_LOGIN.ordinal()] = 2;
        $SwitchMap$com$bytedance$mivezo$account$business$common$LoginStep[LoginStep.PHONE_SMS_INPUT_SMS.ordinal()] = 3;
    }
}
