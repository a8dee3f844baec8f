/*
 * Decodes a protobuf transport body with the Wire ProtoAdapter that WireAdapter supplies for the
 * result type. The stream goes to closeSilently afterwards, whether decoding succeeds or fails.
 */
package com.bytedance.rpc.serialize.wire;

import com.bytedance.rpc.internal.RpcUtils;
import com.bytedance.rpc.serialize.AbstractDeserializer;
import com.bytedance.rpc.transport.TransportInput;
import com.bytedance.rpc.wire.WireAdapter;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

public class WirePbDeserializer extends AbstractDeserializer {

    public WirePbDeserializer(TransportInput input, Type resultCls) {
        super(input, resultCls);
    }

    @Override
    protected Object parser(TransportInput source, Type type) throws Exception {
        // The cast requires the result type to be a plain Class; a parameterized type fails here.
        ProtoAdapter adapter = WireAdapter.getAdapter((Class) type);
        InputStream in = source.in();
        try {
            return adapter.decode(in);
        } catch (IOException e) {
            // Decode I/O failures are rethrown as a RuntimeException that carries the original
            // cause.
            throw new RuntimeException(e);
        } finally {
            RpcUtils.closeSilently(in);
        }
    }
}
