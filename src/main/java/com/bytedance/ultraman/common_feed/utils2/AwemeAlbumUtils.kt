/*
 * Extension checks on nullable Aweme and UrlModel. Each returns false when its receiver is null.
 */
package com.bytedance.ultraman.common_feed.utils2

import android.text.TextUtils

import com.bytedance.ultraman.basemodel.Aweme
import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * 判断绑定的视频是否有合集ID
 * */
fun Aweme?.hasAlbumId(): Boolean {
    return !TextUtils.isEmpty(this?.teenAlbumInfo?.albumId)
}

/**
 * 判断该视频的source是不是合集、是否属于合集合集类型的
 * */
fun Aweme?.isSourceTypeTwoAlbum(): Boolean {
    if (this == null) return false
    // A missing album info or source counts as 1, so only an explicit source of 2 returns true.
    val sourceType: Int = if (this.teenAlbumInfo != null && null != this.teenAlbumInfo.source) {
        this.teenAlbumInfo?.source ?: 1
    } else {
        // 如果teen_album_info信息为空或者source为空，默认为1
        1
    }
    return sourceType == 2
}

/**
 * 判断Aweme对的 itemId、aid是否一致
 * */
fun Aweme?.isAwemeMatch(aid : String?): Boolean {
    if (this == null) {
        return false
    }
    // Matches on either aid or video id. TextUtils.equals treats two nulls as equal.
    return TextUtils.equals(this.aid, aid) || TextUtils.equals(this.video?.videoId, aid)
}

fun UrlModel?.hasUrlList(): Boolean {
    if (this == null) {
        return false
    }
    // A null urlList counts as empty.
    return this.urlList?.isNotEmpty() == true
}
