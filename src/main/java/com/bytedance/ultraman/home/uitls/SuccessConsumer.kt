/*
 * Receives a successful check-in response and does nothing with it.
 */
package com.bytedance.ultraman.home.uitls

import com.bytedance.ultraman.basemodel.BaseResponse
import io.reactivex.functions.Consumer

object SuccessConsumer : Consumer<BaseResponse> {
    override fun accept(data: BaseResponse) {

    }
}
