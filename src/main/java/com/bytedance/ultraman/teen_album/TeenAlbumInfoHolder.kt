/*
 * Wraps a single TeenAlbumInfo in a read-only property.
 */
package com.bytedance.ultraman.teen_album

import com.bytedance.mivezo.basemodel.TeenAlbumInfo

class TeenAlbumInfoHolder(val info: TeenAlbumInfo)
