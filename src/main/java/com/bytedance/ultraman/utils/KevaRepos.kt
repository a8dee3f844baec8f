/*
 * Two Keva repositories, each opened lazily on first access.
 */
package com.bytedance.ultraman.utils

import com.bytedance.keva.Keva

object KevaRepos {

    val kyRepo by lazy { Keva.getRepo("KY_REPO") }

    val settingRepo by lazy { Keva.getRepo("setting_repo") }
}
