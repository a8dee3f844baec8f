/*
 * Looks up an Aweme by a nullable position string, possibly returning null.
 */
package com.bytedance.ultraman.common_feed.quick.playback

import com.bytedance.ultraman.basemodel.Aweme

interface AwemeProvider {

	fun getAweme(position: String?): Aweme?
}
