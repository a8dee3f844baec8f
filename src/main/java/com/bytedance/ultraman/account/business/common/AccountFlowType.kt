/*
 * Each value carries the code kind that LoginRepository.requestSmsCode passes on.
 */
package com.bytedance.ultraman.account.business.common

/**
 * What an account flow is for; [smsType] tells the account SDK which kind of code to send.
 */
enum class AccountFlowType(val smsType: Int) {
    LOGIN(24),
    BIND_PHONE(8)
}
