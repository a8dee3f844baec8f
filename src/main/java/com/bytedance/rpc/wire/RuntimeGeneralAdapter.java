package com.bytedance.rpc.wire;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Protobuf adapter of a plain model class (the com.dalrivo proto POJOs): its fields carry their
 * field numbers in RpcFieldTag (or WireField), and each is written/read through a
 * SimpleFieldBinding. Unknown fields are skipped when reading; null fields aren't written.
 */
class RuntimeGeneralAdapter<M> extends ProtoAdapter<M> {
    private final Class<M> mType;
    private final Map<Integer, SimpleFieldBinding<M>> mBindings;

    private RuntimeGeneralAdapter(Class<M> type, Map<Integer, SimpleFieldBinding<M>> bindings) {
        super(FieldEncoding.LENGTH_DELIMITED, type);
        mType = type;
        mBindings = bindings;
    }

    static <M> RuntimeGeneralAdapter<M> create(Class<M> type) {
        Map<Integer, SimpleFieldBinding<M>> bindings = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                RpcFieldTag rpcTag = f.getAnnotation(RpcFieldTag.class);
                WireField wireField = f.getAnnotation(WireField.class);
                if (rpcTag != null) {
                    bindings.put(rpcTag.id(), new SimpleFieldBinding<M>(rpcTag, f));
                } else if (wireField != null) {
                    bindings.put(wireField.tag(), new SimpleFieldBinding<M>(wireField, f));
                }
            }
        }
        return new RuntimeGeneralAdapter<>(type, bindings);
    }

    @Override
    public int encodedSize(M value) {
        int size = 0;
        for (SimpleFieldBinding<M> binding : mBindings.values()) {
            Object v = binding.getValue(value);
            if (v != null) {
                size += binding.adapter().encodedSizeWithTag(binding.tag, v);
            }
        }
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, M value) throws IOException {
        for (SimpleFieldBinding<M> binding : mBindings.values()) {
            Object v = binding.getValue(value);
            if (v != null) {
                binding.adapter().encodeWithTag(writer, binding.tag, v);
            }
        }
    }

    @Override
    public M decode(ProtoReader reader) throws IOException {
        M message = newInstance();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            SimpleFieldBinding<M> binding = mBindings.get(tag);
            if (binding == null) {
                reader.skip();
                continue;
            }
            ProtoAdapter<?> adapter = binding.isMap() ? binding.adapter() : binding.singleAdapter();
            if (adapter == null) {
                reader.skip();
                continue;
            }
            try {
                binding.setValues(message, adapter.decode(reader));
            } catch (EnumConstantNotFoundException e) {
                // an enum number this build doesn't know leaves the field unset
            }
        }
        reader.endMessageAndGetUnknownFields(token);
        return message;
    }

    @Override
    public M redact(M value) {
        return value;
    }

    private M newInstance() {
        try {
            Constructor<M> constructor = mType.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no default constructor in " + mType, e);
        }
    }
}
