package com.bytedance.ies.xelement.defaultimpl.player.engine.api.common

import org.json.JSONObject

/** How an item is to be played when it has no plain URL: the video model the page handed over. */
data class PlayModel(val videoModelJsonObj: JSONObject? = null)
