/*
 * Reads and writes PoiCardStruct in protobuf form with Wire: tag 1 is the int32 is_show, tag 2 the
 * url string. decode collects values in CardStructBuilder and builds once the message ends; encode
 * and encodedSize read through the accessor methods.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufPoiCardStructV2Adapter extends ProtoAdapter<PoiCardStruct> {

    //    int32  is_show = 1;
    private static final int FIELD_isShow = 1;

    //    string url = 2;
    private static final int FIELD_url = 2;

    public ProtobufPoiCardStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PoiCardStruct.class);
    }

    /**
     * Boxes the primitive int, so it is never null and is_show is always written, even when it is
     * 0.
     */
    public Integer is_show(PoiCardStruct value) {
        return value.isShow;
    }

    public String url(PoiCardStruct value) {
        return value.url;
    }

    // encode & decode

    @Override
    public int encodedSize(PoiCardStruct value) {
        // Example: isShow 0 and url "abc" give 2 bytes for tag 1 (tag byte plus a one-byte varint)
        // and 5 for tag 2 (tag, length, three bytes), 7 in all; a negative isShow takes a 10-byte
        // varint. The literal tags must match the FIELD constants.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, is_show(value))
                + ProtoAdapter.STRING.encodedSizeWithTag(2, url(value));
    }

    @Override
    public void encode(ProtoWriter writer, PoiCardStruct value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, FIELD_isShow, is_show(value));
        ProtoAdapter.STRING.encodeWithTag(writer, FIELD_url, url(value));
    }

    @Override
    public PoiCardStruct decode(ProtoReader reader) throws IOException {
        CardStructBuilder builder = new CardStructBuilder();
        long token = reader.beginMessage();
        // nextTag() returns -1 once the message is exhausted
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case FIELD_isShow: {
                    builder.setIsShow(ProtoAdapter.INT32.decode(reader));
                    break;
                }
                case FIELD_url: {
                    builder.setUrl(ProtoAdapter.STRING.decode(reader));
                    break;
                }

                // Unknown tags are skipped rather than failing the decode.
                default: {
                    reader.skip();
                    break;
                }

            }
        }
        reader.endMessage(token);
        return builder.build();
    }


    public static final class CardStructBuilder {
        public Integer isShow;

        public String url;

        public CardStructBuilder setIsShow(Integer isShow) {
            this.isShow = isShow;
            return this;
        }

        public CardStructBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public PoiCardStruct build() {
            PoiCardStruct cardStruct = new PoiCardStruct();
            // The null check matters here: unboxing a null Integer into the int field would throw,
            // so a message without tag 1 leaves isShow at 0.
            if (isShow != null) {
                cardStruct.isShow = isShow;
            }
            if (url != null) {
                cardStruct.url = url;
            }
            return cardStruct;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public PoiCardStruct redact(PoiCardStruct value) {
        return value;
    }
}
