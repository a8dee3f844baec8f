/*
 * Mutable holder that exposes a single org.json JSONObject as a public field.
 */
package com.bytedance.ultraman.utils.json;

import org.json.JSONObject;

public class JsonPayload {
    public JSONObject json;
}
