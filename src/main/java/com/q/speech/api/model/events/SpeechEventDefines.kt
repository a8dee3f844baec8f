package com.q.speech.api.model.events

// 错误代码: 未定义错误
const val CODE_ERROR_UNDEFINED_EXCEPTION = 0

/**
 * 事件: 初始化成功
 */
const val EVENT_INIT_SUCCESS = 200

/**
 * 事件: 初始化失败
 */
const val EVENT_INIT_FAILURE = 202

/**
 * 事件: 引擎状态变化
 */
const val EVENT_ENGINE_STATE_CHANGE = 2

/**
 * 事件: 本地唤醒（车机唤醒）
 */
const val EVENT_WAKE_UP = 3

/**
 * 事件: 开始对话
 */
const val EVENT_DIALOG_START = 4

/**
 * 事件: 对话错误
 */
const val EVENT_DIALOG_ERROR = 6

/**
 * 事件: 对话结束
 */
const val EVENT_DIALOG_END = 7

/**
 * 事件: VAD开始
 */
const val EVENT_VAD_BEGIN = 8

/**
 * 事件: VAD结束
 */
const val EVENT_VAD_END = 9

/**
 * 事件: VAD超时
 */
const val EVENT_VAD_TIMEOUT = 10

/**
 * 事件: 语音识别中
 */
const val EVENT_ASR_PARTIAL = 11

/**
 * 事件: 语音识别结果
 */
const val EVENT_ASR_RESULT = 12

/**
 * 事件: ASR音量
 */
const val EVENT_ASR_VOLUME = 13

/**
 * 事件: NLU结果
 */
const val EVENT_NLU_RESULT = 15

/**
 * 事件: 文本唤醒
 */
const val EVENT_INPUT_TEXT_INVOKED = 16

/**
 * 事件: 服务端TTS请求开始（服务端语音合成）
 */
const val EVENT_TTS_REQUEST_BEGIN = 18

/**
 * 事件: 服务端TTS请求结束（服务端语音合成）
 */
const val EVENT_TTS_REQUEST_END = 19

/**
 * 事件: 本地TTS错误（引擎初始化失败、播放错误）
 */
const val EVENT_TTS_ERROR = 20

/**
 * 事件: 本地TTS播放开始
 */
const val EVENT_TTS_PLAYER_BEGIN = 21

/**
 * 事件: 本地TTS播放结束
 */
const val EVENT_TTS_PLAYER_END = 22

/**
 * 事件: 录音时各种异常错误
 */
const val EVENT_RECORDER_ERROR = 23

/**
 * 事件: 麦克状态切换
 */
const val EVENT_HEADSET_CHANGE = 24

/**
 * 事件: 车机本次后台录音数据
 */
const val EVENT_RECORDING_DATA = 219

/**
 * 事件: 耳机点击
 */
const val EVENT_CAPT_RESULT = 28

/**
 * 事件: 从服务获取唤醒词成功
 */
const val EVENT_WAKEUP_WORD_FROM_SERVICE_SUCCESS = 43

/**
 * 事件: 从服务获取唤醒词失败
 */
const val EVENT_WAKEUP_WORD_FROM_SERVICE_FAILURE = 44

/**
 * 事件: 离线协议虚拟唤醒事件
 */
const val EVENT_FAKE_WAKE_UP = 45

/**
 * 事件: 远程请求异常
 */
const val EVENT_RPC_ERROR = 99

/**
 * 自定义事件
 */
const val EVENT_CUSTOM = 300

/**
 * 事件代码到事件标签的映射
 */
val mapOfTag: Map<Int, String> = mapOf(
        EVENT_INIT_SUCCESS to "init.success",
        EVENT_INIT_FAILURE to "init.failure",
        EVENT_ENGINE_STATE_CHANGE to "engine.state",
        EVENT_WAKE_UP to "local.wakeup",
        EVENT_DIALOG_START to "dialog.start",
        EVENT_DIALOG_ERROR to "dialog.error",
        EVENT_DIALOG_END to "dialog.end",
        EVENT_VAD_BEGIN to "vad.begin",
        EVENT_VAD_END to "vad.end",
        EVENT_VAD_TIMEOUT to "vad.timeout",
        EVENT_ASR_PARTIAL to "asr.partial",
        EVENT_ASR_RESULT to "asr.result",
        EVENT_ASR_VOLUME to "asr.volume",
        EVENT_NLU_RESULT to "nlu.result",
        EVENT_INPUT_TEXT_INVOKED to "input.text.invoked",
        EVENT_TTS_REQUEST_BEGIN to "tts.request.begin",
        EVENT_TTS_REQUEST_END to "tts.request.end",
        EVENT_TTS_ERROR to "tts.error",
        EVENT_TTS_PLAYER_BEGIN to "tts.player.begin",
        EVENT_TTS_PLAYER_END to "tts.player.end",
        EVENT_HEADSET_CHANGE to "headset.change",
        EVENT_CAPT_RESULT to "capt.result",
        EVENT_RPC_ERROR to "rpc.error")
