package com.bytedance.ultraman.teen_album

import com.bytedance.ultraman.basemodel.TeenAlbumInfo

/**
 * Wraps a TeenAlbumInfo as an immutable reference.
 */
class TeenAlbumInfoHolder(val info: TeenAlbumInfo)
