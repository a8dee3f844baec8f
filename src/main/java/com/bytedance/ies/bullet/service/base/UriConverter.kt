package com.bytedance.ies.bullet.service.base

import android.net.Uri
import android.os.Bundle
import com.bytedance.ies.bullet.service.base.container.BulletService

/**
 * URI Converter.
 *
 * UriConverter应该是一个无状态的类，不可以随意的往里面添加属性
 */
interface UriConverter : BulletService {

    /** PageMeta for this ConverterPage. */
    val info: PageMeta

    /**
     * Parse a [Uri]. A new [Uri] will be return after this Page processed it.
     *
     * @param targetUri the uri that user wants to open.
     * @param inputData extra data.
     * @param preprocessorKeys keys of [UriProcessor] that will be used.
     * @param preprocessors preprocessors will be directly used.
     * @return parsed [Uri].
     */
    fun convert(
        targetUri: Uri,
        inputData: Bundle = Bundle(),
        preprocessorKeys: List<String> = arrayListOf(),
        preprocessors: List<UriProcessor>? = null
    ): Uri
}
