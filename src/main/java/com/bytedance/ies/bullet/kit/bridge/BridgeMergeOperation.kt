package com.bytedance.ies.bullet.kit.bridge

/**
 * 一个操作，包括商量桥和解决冲突
 *
 * @param otherRegistry 待寄存的桥对象
 * @param useOthersOnConflict 冲突时使用待寄存的桥替换旧桥
 */
data class BridgeMergeOperation(
    val otherRegistry: BridgeRegistry,
    val useOthersOnConflict: Boolean
)
