package com.bytedance.rpc.serialize;

import com.bytedance.rpc.transport.TransportInput;

import java.lang.reflect.Type;

/** Makes the serializer and deserializer of one serialize type. */
public interface SerializeFactory {
    SerializeType getSerializeType();

    AbstractSerializer createSerializer(Object model, SerializeType type);

    AbstractDeserializer createDeserializer(TransportInput input, Type type);
}
