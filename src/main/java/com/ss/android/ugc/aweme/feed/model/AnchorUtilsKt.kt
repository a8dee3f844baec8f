package com.ss.android.ugc.aweme.feed.model

import com.bytedance.ultraman.basemodel.Aweme

// True when the aweme carries an anchor of type 1002.
fun Aweme?.isSpecialAnchor(): Boolean {
    // Null receiver or null anchor both yield false, never an exception.
    return this?.anchorInfo?.type == 1002
}
