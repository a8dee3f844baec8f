/*
 * Lets Wire read and write raw byte[] values as length-delimited bytes fields, wrapping them in an
 * okio ByteString on write and unwrapping the ByteString read back.
 */
package com.bytedance.rpc.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;

import java.io.IOException;

public class ByteArrayProtoAdapter extends ProtoAdapter<byte[]> {

    public ByteArrayProtoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, byte[].class);
    }


    @Override
    public int encodedSize(byte[] value) {
        // This is the payload size alone; Wire adds the tag and length prefix for length-delimited
        // fields in its tag-aware size methods.
        return value.length;
    }

    @Override
    public void encode(ProtoWriter writer, byte[] value) throws IOException {
        writer.writeBytes(ByteString.of(value));
    }

    @Override
    public byte[] redact(byte[] value) {
        return value;
    }

    @Override
    public byte[] decode(ProtoReader reader) throws IOException {
        return reader.readBytes().toByteArray();
    }
}
