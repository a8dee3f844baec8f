/*
 * Encodes and decodes DouDiscountStruct with Wire: tag 1 holds the label string and tag 2 a nested
 * DouDiscountMixInfo message handled by that type's own ADAPTER. The decode loop feeds
 * DouDiscountStructBuilder, and ProtobufPoiBizStructV2Adapter reaches this adapter through
 * DouDiscountStruct.ADAPTER for its own tag 1.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.feed.model.DouDiscountMixInfo;

import java.io.IOException;

public final class ProtobufPoiDouDiscountStructV2Adapter extends ProtoAdapter<DouDiscountStruct> {

    //    string dou_discount_label = 1;
    private static final int FIELD_douDiscountLabel = 1;

    //    DouDiscountMixInfo  dou_discount_mix_info = 2;
    private static final int FIELD_douDiscountMixInfo = 2;

    /**
     * LENGTH_DELIMITED matches how Wire writes this struct when it is nested as a field of
     * PoiBizStruct.
     */
    public ProtobufPoiDouDiscountStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DouDiscountStruct.class);
    }

    public String dou_discount_label(DouDiscountStruct value) {
        return value.douDiscountLabel;
    }

    public DouDiscountMixInfo dou_discount_mix_info(DouDiscountStruct value) {
        return value.douDiscountMixInfo;
    }

    // encode & decode

    @Override
    public int encodedSize(DouDiscountStruct value) {
        // Example: label "ab" with no mix info counts 4 bytes (tag, length, two bytes) and nothing
        // for the null tag 2. The literal tags must stay equal to the FIELD constants used by
        // encode.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, dou_discount_label(value))
                + DouDiscountMixInfo.ADAPTER.encodedSizeWithTag(2, dou_discount_mix_info(value));
    }

    @Override
    public void encode(ProtoWriter writer, DouDiscountStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, FIELD_douDiscountLabel, dou_discount_label(value));
        // Writing follows tag order; a null label or mix info is left out of the output.
        DouDiscountMixInfo.ADAPTER.encodeWithTag(writer, FIELD_douDiscountMixInfo, dou_discount_mix_info(value));
    }

    @Override
    public DouDiscountStruct decode(ProtoReader reader) throws IOException {
        DouDiscountStructBuilder builder = new DouDiscountStructBuilder();
        // The token from beginMessage must be handed to endMessage after the loop to close this
        // nested message before the caller continues.
        long token = reader.beginMessage();
        // nextTag() returns -1 once the message is exhausted
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case FIELD_douDiscountLabel: {
                    builder.setDouDiscountLabel(ProtoAdapter.STRING.decode(reader));
                    break;
                }
                case FIELD_douDiscountMixInfo: {
                    builder.setDouDiscountMixInfo(DouDiscountMixInfo.ADAPTER.decode(reader));
                    break;
                }

                // Tags other than 1 and 2 are skipped; if a tag repeats, the later value replaces
                // the earlier one in the builder.
                default: {
                    reader.skip();
                    break;
                }

            }
        }
        reader.endMessage(token);
        return builder.build();
    }


    public static final class DouDiscountStructBuilder {
        public String douDiscountLabel;

        public DouDiscountMixInfo douDiscountMixInfo;

        public DouDiscountStructBuilder setDouDiscountLabel(String douDiscountLabel) {
            this.douDiscountLabel = douDiscountLabel;
            return this;
        }

        public DouDiscountStructBuilder setDouDiscountMixInfo(DouDiscountMixInfo douDiscountMixInfo) {
            this.douDiscountMixInfo = douDiscountMixInfo;
            return this;
        }

        /**
         * Copies only non-null values; since both fields are references, the result matches direct
         * assignment, with null staying null.
         */
        public DouDiscountStruct build() {
            DouDiscountStruct douDiscountStruct = new DouDiscountStruct();
            if (douDiscountLabel != null) {
                douDiscountStruct.douDiscountLabel = douDiscountLabel;
            }
            if (douDiscountMixInfo != null) {
                douDiscountStruct.douDiscountMixInfo = douDiscountMixInfo;
            }
            return douDiscountStruct;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public DouDiscountStruct redact(DouDiscountStruct value) {
        return value;
    }
}
