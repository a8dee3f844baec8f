/*
 * Each key-list method defers to the next, ending in provideParamList's empty list, so overriding
 * any one also changes those above it.
 */
package com.bytedance.ies.xbridge.model.results

/**
 * Base of a bridge method's typed result; provideKeyList names the keys its map holds (reported
 * by x.canIUse).
 */
abstract class BaseModel {
    open fun provideKeyList(): List<String> = provideResultList()

    open fun provideResultList(): List<String> = getParamNames()

    open fun getParamNames(): List<String> = provideParamList()

    open fun provideParamList(): List<String> = emptyList()
}
