package com.bytedance.rpc.serialize;

import com.bytedance.rpc.annotation.RpcField;
import com.bytedance.rpc.annotation.RpcFieldTo;
import com.bytedance.rpc.serialize.json.ExcludeFieldStrategy;
import com.bytedance.rpc.serialize.json.JsonDeserializer;
import com.bytedance.rpc.serialize.json.JsonSerializer;
import com.bytedance.rpc.serialize.wire.WirePbDeserializer;
import com.bytedance.rpc.serialize.wire.WirePbSerializer;
import com.bytedance.rpc.transport.TransportInput;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.EnumMap;
import java.util.Map;

/**
 * Picks the serializer per SerializeType: JSON (gson, skipping RpcField header/query fields),
 * PB (Wire adapters over RpcFieldTag fields), FORM (the JSON object's top-level values url-encoded).
 * Registered factories replace the built-in ones.
 */
public class SerializeManager {
    private final Map<SerializeType, SerializeFactory> mFactories = new EnumMap<>(SerializeType.class);
    private final Gson mRequestGson = new GsonBuilder()
            .setExclusionStrategies(new ExcludeFieldStrategy(true)).create();
    private final Gson mResponseGson = new GsonBuilder()
            .setExclusionStrategies(new ExcludeFieldStrategy(false)).create();

    public synchronized void registerSerializeFactory(SerializeFactory factory) {
        if (factory != null) {
            mFactories.put(factory.getSerializeType(), factory);
        }
    }

    public synchronized void removeSerializeFactory(SerializeType type) {
        mFactories.remove(type);
    }

    public synchronized AbstractSerializer getSerializer(Object model, SerializeType type) {
        SerializeFactory factory = mFactories.get(type);
        if (factory != null) {
            return factory.createSerializer(model, type);
        }
        switch (type) {
            case PB:
                return new WirePbSerializer(model, type);
            case FORM:
                return new FormSerializer(mRequestGson, model);
            default:
                return new JsonSerializer(mRequestGson, model, type);
        }
    }

    public synchronized AbstractDeserializer getDeserializer(TransportInput input, Type type, SerializeType serializeType) {
        SerializeFactory factory = mFactories.get(serializeType);
        if (factory != null) {
            return factory.createDeserializer(input, type);
        }
        String contentType = input == null ? null : input.contentType();
        boolean pbBody = contentType != null && contentType.contains("protobuf");
        boolean jsonBody = contentType != null && contentType.contains("json");
        if (serializeType == SerializeType.PB ? !jsonBody : pbBody) {
            return new WirePbDeserializer(input, type);
        }
        return new JsonDeserializer(mResponseGson, input, type);
    }

    /** The charset of a content type ("...; charset=gbk"), else def. */
    public static String parseCharset(String contentType, String def) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.regionMatches(true, 0, "charset=", 0, 8)) {
                    String cs = p.substring(8).trim().replace("\"", "");
                    if (!cs.isEmpty()) {
                        return cs;
                    }
                }
            }
        }
        return def;
    }

    /**
     * Copies the model's fields marked RpcField(HEADER) into headers and RpcField(QUERY) into
     * queries (name from SerializedName, else the field name); other non-null fields go into body
     * when it is given.
     */
    public static void dump(Object model, Map<String, String> headers, Map<String, String> queries, Map<String, String> body) {
        if (model == null) {
            return;
        }
        for (Class<?> c = model.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                Object value;
                try {
                    f.setAccessible(true);
                    value = f.get(model);
                } catch (Exception e) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                SerializedName sn = f.getAnnotation(SerializedName.class);
                String name = sn != null ? sn.value() : f.getName();
                RpcField rf = f.getAnnotation(RpcField.class);
                RpcFieldTo rt = f.getAnnotation(RpcFieldTo.class);
                FieldType type = rf != null ? rf.value() : rt != null ? rt.value() : FieldType.BODY;
                if (type == FieldType.HEADER && headers != null) {
                    headers.put(name, String.valueOf(value));
                } else if (type == FieldType.QUERY && queries != null) {
                    queries.put(name, String.valueOf(value));
                } else if (type == FieldType.BODY && body != null) {
                    body.put(name, String.valueOf(value));
                }
            }
        }
    }

    /** Url-encoded form of the model's JSON object: key=value&amp;... of its top-level members. */
    static class FormSerializer extends AbstractSerializer {
        private final Gson mGson;

        FormSerializer(Gson gson, Object model) {
            super(model, SerializeType.FORM);
            mGson = gson;
        }

        @Override
        public byte[] packet(Object model, String mimeType) throws Exception {
            String charset = parseCharset(mimeType, "UTF-8");
            JsonElement tree = mGson.toJsonTree(model);
            StringBuilder sb = new StringBuilder();
            if (tree.isJsonObject()) {
                JsonObject obj = tree.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                    if (e.getValue().isJsonNull()) {
                        continue;
                    }
                    String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(URLEncoder.encode(e.getKey(), charset)).append('=').append(URLEncoder.encode(v, charset));
                }
            }
            return sb.toString().getBytes(charset);
        }
    }
}
