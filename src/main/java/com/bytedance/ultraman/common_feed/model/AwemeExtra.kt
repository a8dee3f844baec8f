/*
 * Gson model of one video's extra status: subscribe, block and head-audit codes plus optional
 * album info; every field has a default, so JSON without a key keeps that default.
 */
package com.bytedance.ultraman.common_feed.model

import androidx.annotation.Keep
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.google.gson.annotations.SerializedName

@Keep
data class AwemeExtra(
	@SerializedName("minor_subscribe_status") var subscribeStatus:Int = 0,
	@SerializedName("album_info") var albumInfo: TeenAlbumInfo? = null,
	@SerializedName("minor_block_status") var blockStatus:Int = 0,
	@SerializedName("minor_head_audit_status") var headAuditStatus: Int = 1
) :BaseResponse()
