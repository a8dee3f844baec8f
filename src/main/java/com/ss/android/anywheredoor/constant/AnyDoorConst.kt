/*
 * Holds the preference keys, log tag and request header name used across the anywhere-door module.
 * Switch keys are read and written through CacheUtil. For example, KEY_SP_ANYWHEREDOOR is read
 * with a default of false, and KEY_SP_NETWORK_PROXY with a default of true.
 */
package com.ss.android.anywheredoor.constant

/**
 * 任意门常量
 */
object AnyDoorConst {
    const val TAG = "AnyDoorService"

    /** 任意门开关的key */
    const val KEY_SP_ANYWHEREDOOR = "anywhere_door_switch"

    /** 网络代理开关的key */
    const val KEY_SP_NETWORK_PROXY = "anywhere_door_proxy"

    const val ANY_DOOR_AUTO_TEST = "AnyDoorAutoTest"

    /** 任意门摇一摇开关位置 */
    const val SP_SHAKE_SWITCH = "anywhere_door_shake_switch"

    /** 任意门存储第一次打开任意门填写的信息位置 */
    const val SP_APP_INFO = "anywhere_door_app_info"

    /** 任意门申明最后一次选择的渠道包位置 */
    const val SP_LAST_CHANNEL_KEY = "anywhere_door_last_channel"

    /** 任意门申明所有的渠道包位置 */
    const val SP_ALL_CHANNEL_KEY = "anywhere_door_all_channel"

    /** 任意门申明所有的有任意门的场景位置 */
    const val SP_ALL_NODE_KEY = "anywhere_door_all_node"

    /** 任意门mock相关存储位置 */
    const val SP_MOCK_KEY = "anywhere_door_mock"

    /** 飞书免登信息存储位置 */
    const val SP_LARK_SSO = "anywhere_door_lark_sso"

    /** 路由注册代码所在路径的存储位置 */
    const val SP_SELECTED_PATH = "anywhere_selected_path"

    /** 网络请求Header头key */
    const val HEADER_ARENA_PATH = "arena-path"
}
