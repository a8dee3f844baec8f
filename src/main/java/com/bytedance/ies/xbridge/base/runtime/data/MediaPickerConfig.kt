/*
 * Picker settings such as media types, source, quality, camera options and size bounds, all
 * private and fixed at construction.
 */
package com.bytedance.ies.xbridge.base.runtime.data

class MediaPickerConfig(
    private val mediaTypes: List<String>,
    private val sourceType: String,
    private val quality: Int,
    private val compress: Boolean,
    private val allowCamera: Boolean,
    private val cameraType: String,
    private val allowMultiple: Boolean,
    private val maxSize: Int,
    private val minSize: Int
) {
    /**
     * Unlike the constructor values, these three fields are mutable and start at zero, zero and
     * false.
     */
    var limit: Int = 0
    var count: Int = 0
    var selected: Boolean = false
}
