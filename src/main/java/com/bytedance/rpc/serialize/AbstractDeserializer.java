package com.bytedance.rpc.serialize;

import com.bytedance.rpc.transport.TransportInput;

import java.lang.reflect.Type;

/** Reads one response body as the model type the caller asked for. */
public abstract class AbstractDeserializer {
    private final TransportInput mInput;
    private final Type mType;

    protected AbstractDeserializer(TransportInput input, Type type) {
        mInput = input;
        mType = type;
    }

    protected abstract Object parser(TransportInput source, Type type) throws Exception;

    public Object deserialize() throws Exception {
        if (mType == null || mType == Void.class || mType == Void.TYPE) {
            return null;
        }
        return parser(mInput, mType);
    }
}
