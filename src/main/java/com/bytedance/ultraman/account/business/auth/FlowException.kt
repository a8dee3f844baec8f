package com.bytedance.ultraman.account.business.auth

import com.bytedance.ultraman.account.business.common.LoginStep

/**
 * A failed account request: the server's (or the SDK's) error code and message, and the step
 * that made it.
 */
class FlowException(val errorCode: Int, val errorMessage: String?, val step: LoginStep) :
    Exception("step $step failed: $errorCode $errorMessage")
