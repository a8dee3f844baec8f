package com.bytedance.ultraman.home.uitls

import com.bytedance.ultraman.basemodel.BaseResponse
import io.reactivex.d.d_2

/**
 * Shared no-op callback; a successful response is accepted and ignored.
 */
object SuccessConsumer : d_2<BaseResponse> {
    override fun a(data: BaseResponse) {

    }
}
