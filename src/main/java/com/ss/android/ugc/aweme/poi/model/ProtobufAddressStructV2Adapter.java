/*
 * Converts AddressStruct to and from protobuf bytes with Wire. encodedSize and encode walk the
 * same eleven string fields in tag order, and decode fills a fresh AddressStruct tag by tag until
 * the message ends. All three must agree on every tag number, because when the struct is nested
 * Wire writes the length from encodedSize before the bytes from encode. Any mismatch corrupts the
 * surrounding message.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AddressStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAddressStructV2Adapter extends ProtoAdapter<AddressStruct> {

    public ProtobufAddressStructV2Adapter() {
        // LENGTH_DELIMITED makes the struct a nested message field on the wire: a key, then a
        // varint length, then the body.
        super(FieldEncoding.LENGTH_DELIMITED, AddressStruct.class);
    }

    @Override
    public int encodedSize(AddressStruct value) {
        // A null field counts as 0 bytes because Wire omits nulls, while a set field counts its
        // key, its length and its UTF-8 bytes. For example, city "ab" under tag 2 is key 0x12,
        // length 2 and two data bytes, so 4.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.province) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.city) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.cityCode) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.district) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.address) +
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.simpleAddr) +
                ProtoAdapter.STRING.encodedSizeWithTag(7, value.country) +
                ProtoAdapter.STRING.encodedSizeWithTag(8, value.countryCode) +
                ProtoAdapter.STRING.encodedSizeWithTag(9, value.addrWithExtraInfo) +
                ProtoAdapter.STRING.encodedSizeWithTag(10, value.adCodeV2) +
                ProtoAdapter.STRING.encodedSizeWithTag(11, value.cityCodeV2);
    }

    @Override
    public void encode(ProtoWriter writer, AddressStruct value) throws IOException {
        // Fields are written in the same tag order as encodedSize counts them. Null fields write
        // nothing, so a struct with every field null encodes to zero bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.province);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.city);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cityCode);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.district);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.simpleAddr);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.countryCode);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.addrWithExtraInfo);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.adCodeV2);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.cityCodeV2);
    }

    @Override
    public AddressStruct decode(ProtoReader reader) throws IOException {
        AddressStruct value = new AddressStruct();
        // The token from beginMessage must be handed back to endMessage, so that the reader
        // resumes after this message in the enclosing one.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message. A tag seen twice overwrites the earlier
        // value, so the last occurrence wins.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.province = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.city = ProtoAdapter.STRING.decode(reader); break;
                case 3: value.cityCode = ProtoAdapter.STRING.decode(reader); break;
                case 4: value.district = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.address = ProtoAdapter.STRING.decode(reader); break;
                case 6: value.simpleAddr = ProtoAdapter.STRING.decode(reader); break;
                case 7: value.country = ProtoAdapter.STRING.decode(reader); break;
                case 8: value.countryCode = ProtoAdapter.STRING.decode(reader); break;
                case 9: value.addrWithExtraInfo = ProtoAdapter.STRING.decode(reader); break;
                case 10: value.adCodeV2 = ProtoAdapter.STRING.decode(reader); break;
                case 11: value.cityCodeV2 = ProtoAdapter.STRING.decode(reader); break;
                // Tags this adapter does not know are skipped, so payloads carrying newer fields
                // still decode. Fields whose tags never appear keep whatever the new AddressStruct
                // starts with.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AddressStruct redact(AddressStruct value) {
        // Nothing is redacted: the same object comes back with every field intact.
        return value;
    }
}
