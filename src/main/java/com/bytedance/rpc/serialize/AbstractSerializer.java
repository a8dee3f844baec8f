package com.bytedance.rpc.serialize;

/** Writes one request model as bytes of its serialize type. */
public abstract class AbstractSerializer {
    private final Object mModel;
    private final SerializeType mType;

    protected AbstractSerializer(Object model, SerializeType type) {
        mModel = model;
        mType = type;
    }

    public abstract byte[] packet(Object model, String mimeType) throws Exception;

    public String getContentType() {
        return mType.getContentType();
    }

    public byte[] serialize() throws Exception {
        return mModel == null ? new byte[0] : packet(mModel, getContentType());
    }
}
