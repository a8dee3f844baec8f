/*
 * Wraps one login request as an RxJava ObservableOnSubscribe. On subscribe it sends the
 * constructor's phone number, login type, tickets and verify type to the request call, then turns
 * each callback into emitter events. A non-null argument to d is emitted as the next item, and a
 * null one becomes a FlowException with code -1. Both a overloads raise a FlowException tagged
 * with this source's step. Every FlowException carries the same step value.
 */
package com.bytedance.ultraman.account.business.auth.source

import com.bytedance.sdk.a.a.a.d_2
import com.bytedance.sdk.a.e.a.e
import com.bytedance.ultraman.account.business.auth.FlowException
import com.bytedance.ultraman.account.business.common.AccountFlowType
import com.bytedance.ultraman.account.business.common.BaseAccountFlowFragment
import com.bytedance.ultraman.account.business.common.LoginStep
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 登录请求
 */
class LoginRequestSource(
        private val fragment: BaseAccountFlowFragment,
        private val phoneNumber: String,
        private val loginType: Int,
        private val scene: AccountFlowType,
        private val step: LoginStep,
        private val ticket: String,
        private val shareTicket: String,
        private val verifyType: Int,
        private val unusableMobileTicket: String
) : ObservableOnSubscribe<d_2<e>> {
    override fun subscribe(emitter: ObservableEmitter<d_2<e>>) {
        // Zeros and the empty map are passed unchanged; every callback below ends by calling
        // emitter.onComplete().
        com.bytedance.sdk.a.c.d_2.b(fragment.context).a(phoneNumber, loginType, 0, ticket, verifyType, 0, shareTicket, unusableMobileTicket, mutableMapOf(), object : com.bytedance.sdk.a.e.b.a.b_2() {
            override fun d(response: d_2<e>?) {
                if (response != null) {
                    emitter.onNext(response)
                } else {
                    emitError(FlowException(-1, "no data", step))
                }
                // After onError the RxJava emitter ignores onComplete, so this call only ends the
                // stream on the onNext path.
                emitter.onComplete()
            }

            override fun a(response: d_2<e>?, serverCode: Int) {
                // The server code becomes the exception code; the message is null when response is
                // null.
                emitError(FlowException(serverCode, response?.g, step))
                emitter.onComplete()
            }

            override fun a(response: d_2<e>?, extra: String?) {
                // The code falls back to -10000 when response, or its e value, is null.
                emitError(FlowException(response?.e ?: -10000, response?.g, step))
                emitter.onComplete()
            }

            // 失败回调交给成功回调统一处理
            override fun e(error: com.bytedance.sdk.a.a.a.b_2?) {
                // A null error reaches d as null and ends as the -1 "no data" FlowException.
                d(error as d_2<e>?)
            }

            // All three error paths go through this one point.
            private fun emitError(exception: FlowException) {
                emitter.onError(exception)
            }
        })
    }
}
