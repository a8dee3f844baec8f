/*
 * Listener that receives reported event codes as a JSON array, optionally with a tag.
 */
package com.ss.android.ugc.playerkit.api;

import org.json.JSONArray;

/**
 * 精简上报事件监听器
 *
 */

public interface JsonEventListener {

    void onEvent(JSONArray codes);

    void onTaggedEvent(JSONArray codes, String tag);
}
