/*
 * Gson deserializer for List values that returns a list instance. Any JSON that is not an array,
 * or an empty array, yields an empty list. Otherwise each element is converted through the context
 * into the declared element type.
 */
package com.bytedance.rpc.serialize.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * json反序列化时，若list字段的结果为null时，使字段的值改为new List(),防止NPE
 */
public class ListEmptySafeJsonDeserializer implements JsonDeserializer<List> {

    private static final String EMPTY_LIST_JSON = "[]";

    /**
     * A plain Gson with no custom adapters, so building the empty list cannot recurse into this
     * class.
     */
    private Gson mInternalGson = new Gson();

    @Override
    public List deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Parsing "[]" for typeOfT creates an empty list of the requested List type.
        List result = mInternalGson.fromJson(EMPTY_LIST_JSON, typeOfT);
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.size() > 0) {
                // A raw List has no type argument, so its elements fall back to Object.
                Type actualParameterizedType = Object.class;
                if (typeOfT instanceof ParameterizedType) {
                    actualParameterizedType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                }
                for (JsonElement element : array) {
                    result.add(context.deserialize(element, actualParameterizedType));
                }
            }
        }
        return result;
    }
}
