package com.bytedance.ultraman.m_search.presenter

import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.m_search.model.AlbumModel
import com.ss.android.ugc.aweme.common.BasePresenter

class AlbumPresenter : BasePresenter<AlbumModel>() {
    fun refresh(requestParamProxy: RequestParamProxy?) {
        requestParamProxy ?: return
        // Type 1 is passed for refresh. A null proxy means no request is made.
        request(1, requestParamProxy)
    }

    fun loadMore(requestParamProxy: RequestParamProxy?) {
        requestParamProxy ?: return
        // Type 4 is passed for load more. A null proxy means no request is made.
        request(4, requestParamProxy)
    }

    override fun unbind() {
        // Cancels the model's pending work before unbinding, so no result reaches a detached view.
        model?.cancel()
        super.unbind()
    }
}
