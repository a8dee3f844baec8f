package com.bytedance.ultraman.basemodel

import com.ss.android.ugc.aweme.feed.model.live.ImageModel

/**
 * One picture handed to the gallery by its address (the web bridge's "images" list, set in the
 * model's url); the gallery takes it wherever it takes an ImageModel.
 */
class GalleryImage : ImageModel()
