/*
 * Holds the settings passed when the speech engine starts, and offers a chained Builder that fills
 * them. The Builder keeps each value in a private var, and each setter overwrites that value and
 * returns the same Builder. build copies the current values into a new QSpeechConfig, so setters
 * may come in any order and build may be called more than once. The Builder supplies ONLINE and
 * empty maps for the constructor parameters that have no default. equals, hashCode and toString
 * are written by hand over the same eight properties.
 */
package com.q.speech.api

import androidx.annotation.Keep

/**
 * 语音 SDK 配置数据类
 *
 * 用于在初始化语音引擎时传入所有必要的配置项。
 * 包括产品路径、服务器类型、各个子引擎的配置参数等。
 */
@Keep
data class QSpeechConfig(
    /** 产品路径，用于标识当前接入产品 */
    val productPath: String = "",

    /**
     * 引擎初始化超时时间
     *
     * 默认值为 20，可通过 Builder.setEngineInitTimeout 覆盖。
     */
    val engineInitTimeout: Int = DEFAULT_INIT_TIMEOUT,

    /**
     * 是否使用云端 TTS
     *
     * true：使用云端语音合成
     * false：使用本地语音合成
     * 默认值为 false
     */
    val useCloudTts: Boolean = false,

    /** 语音服务器环境：ONLINE(正式)/PRE_ONLINE(预发布)/TEST(测试) */
    val serverType: SpeechServerType,

    /** 全链路配置 */
    val fullLinkConfig: Map<String, Any>,

    /** 语音配置 */
    val speechConfig: Map<String, Any>,

    /** 信号处理配置 */
    val signalConfig: Map<String, Any>,

    /** TTS 配置 */
    val ttsConfig: Map<String, Any>
) {
    /**
     * DEFAULT_INIT_TIMEOUT is the one source of the 20 used both as the constructor default and as
     * the Builder's starting value.
     */
    companion object {
        // 默认引擎初始化超时时间
        private const val DEFAULT_INIT_TIMEOUT = 20
    }

    // 按运行时类比较，而非 is 判断
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once; for null, other?.javaClass is null, so the next
        // check returns false.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds, and it smart-casts other for the
        // property comparisons below.
        other as QSpeechConfig

        // Properties are compared in constructor order; the maps use Map.equals, so two maps with
        // the same entries in any order are equal.
        if (productPath != other.productPath) return false
        if (engineInitTimeout != other.engineInitTimeout) return false
        if (useCloudTts != other.useCloudTts) return false
        if (serverType != other.serverType) return false
        if (fullLinkConfig != other.fullLinkConfig) return false
        if (speechConfig != other.speechConfig) return false
        if (signalConfig != other.signalConfig) return false
        return ttsConfig == other.ttsConfig
    }

    /**
     * Because equals and hashCode are overridden by hand, a new constructor property stays out of
     * both, and out of toString, until it is added here too.
     */
    override fun hashCode(): Int {
        var result = productPath.hashCode()
        // Each step is 31 * result plus the next hash, and an Int adds its own value; with the
        // default timeout this gives 31 * productPath.hashCode() + 20.
        result = 31 * result + engineInitTimeout
        // useCloudTts adds 1231 when true and 1237 when false, as Boolean.hashCode defines.
        result = 31 * result + useCloudTts.hashCode()
        result = 31 * result + serverType.hashCode()
        result = 31 * result + fullLinkConfig.hashCode()
        result = 31 * result + speechConfig.hashCode()
        result = 31 * result + signalConfig.hashCode()
        result = 31 * result + ttsConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "QSpeechConfig(productPath='$productPath', engineInitTimeout=$engineInitTimeout" +
                ", useCloudTts=$useCloudTts, serverType=$serverType, fullLinkConfig=$fullLinkConfig" +
                ", speechConfig=$speechConfig, signalConfig=$signalConfig, ttsConfig=$ttsConfig)"
    }

    /**
     * 配置构建器
     *
     * 使用构建器模式创建 QSpeechConfig 实例。
     */
    @Keep
    class Builder {
        // 产品路径：标识当前接入产品
        private var productPath: String = ""
        // 引擎初始化超时时间
        private var engineInitTimeout: Int = DEFAULT_INIT_TIMEOUT
        // 服务器类型：默认线上环境
        private var serverType: SpeechServerType = SpeechServerType.ONLINE
        // 全链路配置
        private var fullLinkConfig: Map<String, Any> = emptyMap()
        // 语音配置
        private var speechConfig: Map<String, Any> = emptyMap()
        // 信号配置
        private var signalConfig: Map<String, Any> = emptyMap()
        // TTS 配置
        private var ttsConfig: Map<String, Any> = emptyMap()
        // 是否使用云端 TTS：默认 false
        private var useCloudTts: Boolean = false

        /**
         * 设置产品路径
         *
         * 标识当前接入产品
         */
        fun setProductPath(productPath: String): Builder {
            this.productPath = productPath
            return this
        }

        /**
         * 设置引擎初始化超时时间
         *
         * 默认值：20
         *
         * @param engineInitTimeout 超时时间
         */
        fun setEngineInitTimeout(engineInitTimeout: Int): Builder {
            // Stored without a check, so zero or negative values reach build as given.
            this.engineInitTimeout = engineInitTimeout
            return this
        }

        /**
         * 设置是否使用云端 TTS
         *
         * @param useCloudTts true 使用云端合成，false 使用本地合成（默认）
         */
        fun setUseCloudTts(useCloudTts: Boolean): Builder {
            this.useCloudTts = useCloudTts
            return this
        }

        /**
         * 设置语音服务器类型（默认 ONLINE）
         *
         * @param type 服务器环境类型
         */
        fun setSpeechServerType(type: SpeechServerType): Builder {
            // Replaces the ONLINE default; as with every setter, the last call before build wins.
            this.serverType = type
            return this
        }

        /**
         * 设置全链路配置
         *
         * @param fullLinkConfig 全链路配置 Map
         */
        fun setFullLinkConfig(fullLinkConfig: Map<String, Any>): Builder {
            this.fullLinkConfig = fullLinkConfig
            return this
        }

        /**
         * 设置语音配置
         *
         * @param speechConfig 语音配置 Map
         */
        fun setSpeechConfig(speechConfig: Map<String, Any>): Builder {
            this.speechConfig = speechConfig
            return this
        }

        /**
         * 设置信号处理配置
         *
         * @param signalConfig 信号处理配置 Map
         */
        fun setSignalConfig(signalConfig: Map<String, Any>): Builder {
            this.signalConfig = signalConfig
            return this
        }

        /**
         * 设置 TTS 配置
         *
         * @param ttsConfig TTS 配置 Map
         */
        fun setTtsConfig(ttsConfig: Map<String, Any>): Builder {
            this.ttsConfig = ttsConfig
            return this
        }

        /**
         * 构建配置对象
         *
         * @return 构建完成的 [QSpeechConfig] 实例
         */
        fun build(): QSpeechConfig {
            // The map references are passed on as held, without copying, so a mutable map changed
            // after build also changes the built config's equals and hashCode.
            return QSpeechConfig(
                productPath = productPath,
                engineInitTimeout = engineInitTimeout,
                useCloudTts = useCloudTts,
                serverType = serverType,
                fullLinkConfig = fullLinkConfig,
                speechConfig = speechConfig,
                signalConfig = signalConfig,
                ttsConfig = ttsConfig
            )
        }
    }
}
