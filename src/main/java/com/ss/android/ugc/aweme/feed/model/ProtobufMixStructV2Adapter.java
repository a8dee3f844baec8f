/*
 * Converts a MixStruct to and from protobuf bytes, handing the nested cover and icon images,
 * statistics and status to the adapters of UrlModel, MixStatisStruct and MixStatusStruct. Tags 1
 * and 10 are never written, and on read they reach the default branch and are skipped, so author
 * and shareInfo keep whatever the new object starts with. For each field, the size, write and read
 * methods must use the same tag with the same adapter. Otherwise the length prefix written for
 * this message would not match the bytes that follow.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.bytedance.ultraman.basemodel.User;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.share.ShareInfo;

import java.io.IOException;

/**
 * Wire adapter that reads and writes MixStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Fields read from JSON only (no protobuf form): author, shareInfo.
 */
public final class ProtobufMixStructV2Adapter extends ProtoAdapter<MixStruct> {

    public ProtobufMixStructV2Adapter() {
        // LENGTH_DELIMITED makes Wire put a varint byte count before this message wherever a
        // parent adapter embeds it with encodeWithTag.
        super(FieldEncoding.LENGTH_DELIMITED, MixStruct.class);
    }

    @Override
    public int encodedSize(MixStruct value) {
        // A nested field costs its tag byte, a varint length and the nested adapter's own
        // encodedSize, so this sum recurses into UrlModel, MixStatisStruct and MixStatusStruct;
        // Wire counts 0 for a null value. Example: mixId "abc" on tag 7 adds 1 + 1 + 3 = 5 bytes.
        return UrlModel.ADAPTER.encodedSizeWithTag(2, value.coverUrl) +
                ProtoAdapter.INT64.encodedSizeWithTag(3, value.createTime) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra) +
                UrlModel.ADAPTER.encodedSizeWithTag(6, value.iconUrl) +
                ProtoAdapter.STRING.encodedSizeWithTag(7, value.mixId) +
                ProtoAdapter.STRING.encodedSizeWithTag(8, value.mixName) +
                ProtoAdapter.INT32.encodedSizeWithTag(9, value.mixType) +
                MixStatisStruct.ADAPTER.encodedSizeWithTag(11, value.statis) +
                MixStatusStruct.ADAPTER.encodedSizeWithTag(12, value.status) +
                ProtoAdapter.INT64.encodedSizeWithTag(13, value.updateTime);
    }

    @Override
    public void encode(ProtoWriter writer, MixStruct value) throws IOException {
        UrlModel.ADAPTER.encodeWithTag(writer, 2, value.coverUrl);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.createTime);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extra);
        UrlModel.ADAPTER.encodeWithTag(writer, 6, value.iconUrl);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mixId);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.mixName);
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.mixType);
        // Tag 11 follows tag 9 with no tag 10 between them; the same numbering is used in
        // encodedSize and decode and must stay identical in all three.
        MixStatisStruct.ADAPTER.encodeWithTag(writer, 11, value.statis);
        MixStatusStruct.ADAPTER.encodeWithTag(writer, 12, value.status);
        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.updateTime);
    }

    @Override
    public MixStruct decode(ProtoReader reader) throws IOException {
        MixStruct value = new MixStruct();
        long token = reader.beginMessage();
        // nextTag returns -1 once this message's bytes are used up. A tag seen twice overwrites
        // the field, so the last value wins, and a repeated nested message replaces the earlier
        // one rather than merging with it.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 2: value.coverUrl = UrlModel.ADAPTER.decode(reader); break;
                case 3: value.createTime = ProtoAdapter.INT64.decode(reader); break;
                case 4: value.desc = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.extra = ProtoAdapter.STRING.decode(reader); break;
                case 6: value.iconUrl = UrlModel.ADAPTER.decode(reader); break;
                case 7: value.mixId = ProtoAdapter.STRING.decode(reader); break;
                case 8: value.mixName = ProtoAdapter.STRING.decode(reader); break;
                case 9: value.mixType = ProtoAdapter.INT32.decode(reader); break;
                case 11: value.statis = MixStatisStruct.ADAPTER.decode(reader); break;
                case 12: value.status = MixStatusStruct.ADAPTER.decode(reader); break;
                case 13: value.updateTime = ProtoAdapter.INT64.decode(reader); break;
                // Tags 1 and 10 and any tag above 13 land here and their bytes are skipped, so an
                // unknown field does not stop decoding.
                default: reader.skip(); break;
            }
        }
        // endMessage takes the token from beginMessage and restores the enclosing message's limit,
        // so a parent decode continues at the right position.
        reader.endMessage(token);
        return value;
    }

    @Override
    public MixStruct redact(MixStruct value) {
        // Returns the same instance unchanged; no field is cleared when redacting.
        return value;
    }
}
