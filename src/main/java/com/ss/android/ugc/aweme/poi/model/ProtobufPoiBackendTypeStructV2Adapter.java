/*
 * Converts BackendTypeStruct to and from protobuf with Wire, as a nested message of three strings:
 * code, name and desc under tags 1 to 3. encodedSize and encode must list the same tags, because
 * the size is written as the length prefix before the body. A null field is omitted from both the
 * size and the bytes.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes BackendTypeStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufPoiBackendTypeStructV2Adapter extends ProtoAdapter<BackendTypeStruct> {

    public ProtobufPoiBackendTypeStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BackendTypeStruct.class);
    }

    @Override
    public int encodedSize(BackendTypeStruct value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.code) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.desc);
    }

    @Override
    public void encode(ProtoWriter writer, BackendTypeStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.desc);
    }

    @Override
    public BackendTypeStruct decode(ProtoReader reader) throws IOException {
        BackendTypeStruct value = new BackendTypeStruct();
        long token = reader.beginMessage();
        // Reads until nextTag returns -1. Unknown tags are skipped, a repeated tag keeps its last
        // value, and absent tags leave the new struct's initial values.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.code = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.name = ProtoAdapter.STRING.decode(reader); break;
                case 3: value.desc = ProtoAdapter.STRING.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public BackendTypeStruct redact(BackendTypeStruct value) {
        // Returns the same object with no field cleared.
        return value;
    }
}
