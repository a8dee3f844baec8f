/*
 * Converts EggMaterial, the type this adapter is declared for, to and from protobuf with Wire:
 * materialUrl on tag 1 and fileType on tag 2, both STRING. Size, write and read use the same two
 * tags.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes EggMaterial as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufItemLikeEggDataV2Adapter extends ProtoAdapter<EggMaterial> {

    public ProtobufItemLikeEggDataV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, EggMaterial.class);
    }

    @Override
    public int encodedSize(EggMaterial value) {
        // A null string adds nothing. Otherwise each costs a one-byte key, a length varint and the
        // UTF-8 bytes; for example, a 4-byte fileType is 1 + 1 + 4 = 6.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.materialUrl) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.fileType);
    }

    @Override
    public void encode(ProtoWriter writer, EggMaterial value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.materialUrl);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileType);
    }

    @Override
    public EggMaterial decode(ProtoReader reader) throws IOException {
        EggMaterial value = new EggMaterial();
        long token = reader.beginMessage();
        // Anything besides tags 1 and 2 is skipped, and a repeated tag keeps the last string read.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.materialUrl = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.fileType = ProtoAdapter.STRING.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public EggMaterial redact(EggMaterial value) {
        return value;
    }
}
