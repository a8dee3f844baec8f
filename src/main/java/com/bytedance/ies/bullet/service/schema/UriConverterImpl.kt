/*
 * Applies a list of processors to a URI in order, each one getting the previous result and the
 * same input Bundle.
 */
package com.bytedance.ies.bullet.service.schema

import android.net.Uri
import android.os.Bundle
import com.bytedance.ies.bullet.service.base.PageMeta
import com.bytedance.ies.bullet.service.base.UriConverter
import com.bytedance.ies.bullet.service.base.UriProcessor

/**
 * The converter of the page [info]: runs the uri through the given processors in turn. It keeps
 * no processors of its own, so keys name none here.
 */
class UriConverterImpl(override val info: PageMeta) : UriConverter {

    /**
     * Example: [p1, p2] gives p2(p1(targetUri)); a null or empty list returns targetUri unchanged.
     */
    override fun convert(
        targetUri: Uri,
        inputData: Bundle,
        preprocessorKeys: List<String>,
        preprocessors: List<UriProcessor>?
    ): Uri = preprocessors.orEmpty().fold(targetUri) { uri, processor -> processor.process(uri, inputData) }
}
