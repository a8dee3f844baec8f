package com.q.speech.api.engine

/** 引擎标识接口。 */
interface EngineMarker
