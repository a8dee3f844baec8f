/*
 * Encodes a request model as JSON text bytes with the injected Gson. The charset comes from the
 * MIME type when RpcUtils.isVisible accepts it, and is UTF-8 otherwise.
 */
package com.bytedance.rpc.serialize.json;

import com.bytedance.rpc.internal.RpcUtils;
import com.bytedance.rpc.serialize.AbstractSerializer;
import com.bytedance.rpc.serialize.SerializeManager;
import com.bytedance.rpc.serialize.SerializeType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

public class JsonSerializer extends AbstractSerializer {

    private Gson mJson;

    public JsonSerializer(Gson json, Object model, SerializeType type) {
        super(model, type);
        mJson = json;
    }

    @Override
    public byte[] packet(Object model, String mimeType) throws Exception {
        boolean isVisible = RpcUtils.isVisible(mimeType);
        String charset = "UTF-8";
        if (isVisible) {
            charset = SerializeManager.parseCharset(mimeType, charset);
        }

        // JSONObject and Gson JsonElement values already hold a JSON tree, so their toString
        // output is encoded as is instead of going through Gson again.
        if (model instanceof JSONObject || model instanceof JsonElement) {
            return model.toString().getBytes(charset);
        }
        return mJson.toJson(model).getBytes(charset);
    }
}
