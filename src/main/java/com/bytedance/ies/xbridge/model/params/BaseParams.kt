package com.bytedance.ies.xbridge.model.params

/**
 * Base of a bridge method's typed params; provideParamList names the keys the method reads
 * (reported by x.canIUse).
 */
abstract class BaseParams {
    open fun provideParamList(): List<String> = emptyList()
}
