/*
 * Extension helpers on video and aweme models: they check whether a cover is usable, read a tag
 * name with a fallback, and test teen-video status.
 */
package com.bytedance.ultraman.m_search.util

import android.text.TextUtils

import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.mivezo.basemodel.VideoModel
import com.bytedance.mivezo.basemodel.VideoTag

//判断视频流 封面是否异常
fun VideoModel.coverIsIllegal() = this.cover?.urlList?.let {
    // A missing cover or url list counts as illegal through the elvis, and so do an empty list or
    // an empty first url.
    it.isEmpty() || TextUtils.isEmpty(
            it[0]
    )
} ?: true

//获取视频标签名称，为空时取标签列表中第一个的名称
fun Aweme?.getFirstTagName(): String {
    if (this == null)
        return ""
    val tagName = this.video?.tag?.name?.let {
        it
    }?: ""
    // Falls back to the first entry of tags only when the single tag name is null or empty; a null
    // name there gives an empty string.
    return if (tagName.isEmpty()) {
        val tags: List<VideoTag>? = this.video?.tags
        return if (tags.isNullOrEmpty()) {
            ""
        } else {
            tags[0].name ?: ""
        }
    } else tagName
}

//判断是否为青少年视频
fun Aweme.isRealTeenVideo(): Boolean = (this.teenVideo == 1) || this.isTeenVideo
