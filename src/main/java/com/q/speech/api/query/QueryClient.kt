package com.q.speech.api.query

import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk

/**
 * 查询客户端接口
 *
 * 定义与查询引擎交互的方法。
 */
interface QueryClient {
    /**
     * 构建 NLP 查询请求
     *
     * 根据待查询文本构建 QueryNlpReq 查询请求对象。
     *
     * @param text 待查询的文本
     * @return QueryNlpReq 对象
     */
    fun buildNlpRequest(text: String): PB_QuerySdk.QueryNlpReq

    /**
     * 发送查询请求
     *
     * @param text 待查询文本
     * @param sessionId 会话 ID
     * @param params 调用参数
     * @return (是否成功, 错误信息)
     */
    fun sendQuery(text: String, sessionId: String, params: Map<String, String>?): Pair<Boolean, String?>

    /**
     * 更新并获取用户参数字符串
     *
     * @param isOnlineConfig 是否使用线上配置
     * @param onlineConfigStr 线上配置字符串
     * @param sessionInfo 会话信息
     * @param mddInfo MDD 信息
     * @return 用户参数字符串
     */
    fun updateAndGetUserParamString(
        isOnlineConfig: Boolean = false,
        onlineConfigStr: String? = null,
        sessionInfo: PB_QuerySdk.SessionInfo? = null,
        mddInfo: PB_QuerySdk.MddInfo? = null
    ): String

    /**
     * 设置 NLG 监听器
     *
     * @param request 三元组 (requestId, nlgParam, isStop)
     */
    fun setNlgListener(request: Triple<String, PB_QuerySdk.NlgParam, Boolean>)

    /**
     * 根据 QueryConfig 配置进行校验
     *
     * @param queryConfig QueryConfig 配置
     * @return 校验结果
     */
    fun validateConfig(queryConfig: PB_QuerySdk.QueryConfig?): Boolean
}
