/*
 * Pairs a possibly null Aweme with an enterFrom string.
 */
package com.bytedance.ultraman.common_feed.info

import com.bytedance.ultraman.basemodel.Aweme

class AwemeEnterInfo(val aweme: Aweme?, val enterFrom: String)
