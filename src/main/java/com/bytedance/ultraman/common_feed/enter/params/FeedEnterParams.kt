package com.bytedance.ultraman.common_feed.enter.params

import java.io.Serializable
import java.util.HashMap

/**
 * Feed流入口的参数保存类
 *  @enterFrom  当前进入作品流的前一页面
 *  @extra      当前进入作品流需要带上的需要保存的临时数据
 *  @flag       当前进入作品流的标识
 * */
class FeedEnterParams(
    val enterFrom: String = "",
    val extra: HashMap<String, String>? = null,
    val flag: Boolean = false
) : Serializable
