/*
 * Turns a transport body into a value of the requested type. The charset comes from the content
 * type when RpcUtils.isVisible accepts it, otherwise it is UTF-8. String and org.json JSONObject
 * targets read the whole body as text. Every other type goes through the injected Gson's type
 * adapter on a streaming reader.
 */
package com.bytedance.rpc.serialize.json;

import com.bytedance.rpc.internal.RpcUtils;
import com.bytedance.rpc.serialize.AbstractDeserializer;
import com.bytedance.rpc.serialize.SerializeManager;
import com.bytedance.rpc.transport.TransportInput;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonDeserializer extends AbstractDeserializer {

    private Gson mJson;

    public JsonDeserializer(Gson gson, TransportInput input, Type resultCls) {
        super(input, resultCls);
        mJson = gson;
    }

    @Override
    protected Object parser(TransportInput source, Type type) throws Exception {
        InputStream in = source == null ? null : source.in();//may be null
        // A null source or a null stream gives a null result instead of an error.
        if (in == null) {
            return null;
        }
        String charset = "UTF-8";
        if (RpcUtils.isVisible(source.contentType())) {
            charset = SerializeManager.parseCharset(source.contentType(), charset);
        }

        if (String.class == type) {
            return RpcUtils.toString(in, charset);
        } else if (JSONObject.class == type) {
            return new JSONObject(RpcUtils.toString(in, charset));
        } else {
            TypeAdapter adapter = mJson.getAdapter(TypeToken.get(type));
            // The reader is handed to closeSilently in finally, so this happens even when
            // adapter.read throws.
            JsonReader reader = mJson.newJsonReader(new InputStreamReader(in, charset));
            try {
                return adapter.read(reader);
            } finally {
                RpcUtils.closeSilently(reader);
            }
        }
    }
}
