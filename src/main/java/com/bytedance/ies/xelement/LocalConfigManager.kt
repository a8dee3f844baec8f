/*
 * Lazily created singleton exposing a LocalConfigHolder that only this class assigns; reading it
 * before assignment throws.
 */
package com.bytedance.ies.xelement

/**
 * 本地化配置管理类
 */
class LocalConfigManager private constructor() {
    companion object {
        private val lazyInstance: Lazy<LocalConfigManager> = lazy { LocalConfigManager() }

        fun getInstance(): LocalConfigManager = lazyInstance.value
    }

    lateinit var localConfig: LocalConfigHolder
        private set
}
