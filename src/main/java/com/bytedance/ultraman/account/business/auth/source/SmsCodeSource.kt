/*
 * Wraps the phone-and-code request as an RxJava ObservableOnSubscribe whose callbacks are held in
 * a nested class that owns the emitter. A non-null result passed to d is emitted as the next item.
 * Every other path ends in a FlowException tagged PHONE_SMS_LOGIN. The first a overload takes its
 * code from the server; d with null and the string overload both use -1. Each callback calls
 * onComplete afterwards, which the emitter ignores once onError has fired.
 */
package com.bytedance.ultraman.account.business.auth.source

import com.bytedance.sdk.a.a.a.d_2
import com.bytedance.ultraman.account.business.auth.FlowException
import com.bytedance.ultraman.account.business.common.BaseAccountFlowFragment
import com.bytedance.ultraman.account.business.common.LoginStep
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 手机号验证码登录请求
 */
class SmsCodeSource(
        private val fragment: BaseAccountFlowFragment,
        private val phoneNumber: String,
        private val code: String,
        private val voice: Boolean
) : ObservableOnSubscribe<d_2<com.bytedance.sdk.a.e.a.d_2>> {
    override fun subscribe(emitter: ObservableEmitter<d_2<com.bytedance.sdk.a.e.a.d_2>>) {
        // voice is sent as 1 when true and 0 when false.
        com.bytedance.sdk.a.c.d_2.b(fragment.context).a(phoneNumber, code, if (voice) 1 else 0, "", SmsCallback(emitter))
    }

    private class SmsCallback(private val emitter: ObservableEmitter<d_2<com.bytedance.sdk.a.e.a.d_2>>) : com.bytedance.sdk.a.e.b.a.a_2() {
        override fun d(result: d_2<com.bytedance.sdk.a.e.a.d_2>?) {
            if (result != null) {
                emitter.onNext(result)
            } else {
                emitter.onError(FlowException(-1, "no data", LoginStep.PHONE_SMS_LOGIN))
            }
            emitter.onComplete()
        }

        override fun a(result: d_2<com.bytedance.sdk.a.e.a.d_2>?, serverCode: Int) {
            emitter.onError(FlowException(serverCode, result?.g, LoginStep.PHONE_SMS_LOGIN))
            emitter.onComplete()
        }

        /**
         * This callback signals an error carrying the string detail, then completes the emitter.
         */
        override fun a(p0: d_2<com.bytedance.sdk.a.e.a.d_2>?, p1: String?) {
            // Unlike the server-code overload, the message here comes from the string argument,
            // not from the response.
            emitter.onError(FlowException(-1, p1, LoginStep.PHONE_SMS_LOGIN))
            emitter.onComplete()
        }

        // 失败回调交给成功回调统一处理
        override fun e(error: com.bytedance.sdk.a.a.a.b_2?) {
            // A null error therefore becomes the -1 "no data" error raised in d.
            d(error as d_2<com.bytedance.sdk.a.e.a.d_2>?)
        }
    }

}
