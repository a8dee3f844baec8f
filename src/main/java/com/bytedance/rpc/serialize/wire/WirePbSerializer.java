/*
 * Encodes a model to protobuf bytes with the Wire adapter looked up by its runtime class. The MIME
 * type plays no part, and a null model fails at getClass.
 */
package com.bytedance.rpc.serialize.wire;

import com.bytedance.rpc.serialize.AbstractSerializer;
import com.bytedance.rpc.serialize.SerializeType;
import com.bytedance.rpc.wire.WireAdapter;

public class WirePbSerializer extends AbstractSerializer {

    public WirePbSerializer(Object model, SerializeType type) {
        super(model, type);
    }

    @Override
    public byte[] packet(Object model, String mimeType) throws Exception {
        return WireAdapter.getAdapter((Class<Object>) model.getClass()).encode(model);
    }
}
