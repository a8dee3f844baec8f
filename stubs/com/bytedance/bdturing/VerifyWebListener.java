// Stand-in for the captcha SDK's web page listener (bdturing core, not served): the verify page
// reports whether the user passed.
package com.bytedance.bdturing;

public interface VerifyWebListener {
    void onVerifySuccess();

    void onVerifyFailure(int errCode, String errMsg);
}
