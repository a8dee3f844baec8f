/*
 * Keeps the model's non-null, non-empty urls in their order and wraps them for the loader; a null
 * model or a null url list hands null to UrlListModel.
 */
package com.bytedance.ultraman.utils

import com.bytedance.lighten.core.model.UrlListModel
import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * Turns the server's image model into the url list that the image loader tries in order. A null
 * model or one without urls gives an empty list, for which the loader shows only the placeholder.
 */
object AvatarUrlMapper {
    @JvmStatic
    fun map(model: UrlModel?): UrlListModel = UrlListModel(model?.urlList?.filter { !it.isNullOrEmpty() })
}
