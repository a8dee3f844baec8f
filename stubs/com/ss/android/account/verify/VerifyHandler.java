// Stand-in for the account SDK's captcha hook (sign-in SDK, not served): when the server asks
// for a captcha, the SDK hands the challenge to this handler and waits for its answer.
package com.ss.android.account.verify;

import android.content.Context;

public interface VerifyHandler {
    interface Callback {
        void onSuccess();

        void onFailure();
    }

    boolean init(Context context);

    void verify(int code, String riskInfo, Callback callback);

    boolean isVerifying();
}
