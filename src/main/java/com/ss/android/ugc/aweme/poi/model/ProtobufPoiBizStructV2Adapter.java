/*
 * Converts PoiBizStruct to and from protobuf with Wire, covering tag 1, the nested discount
 * struct, and tag 2, the want-to-go flag. decode reads tags until the message ends, hands each
 * known value to BizStructBuilder and builds the result once; encodedSize and encode read through
 * the same accessor methods.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufPoiBizStructV2Adapter extends ProtoAdapter<PoiBizStruct> {

    //    DouDiscountStruct dou_discount_info = 1;
    private static final int FIELD_douDiscountInfo = 1;

    //    bool show_want_to_go_button = 2;
    private static final int FIELD_showWantToGoButton = 2;

    /**
     * LENGTH_DELIMITED tells Wire this message is written with a length prefix when nested in
     * another message.
     */
    public ProtobufPoiBizStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PoiBizStruct.class);
    }

    public DouDiscountStruct dou_discount_info(PoiBizStruct value) {
        return value.douDiscountInfo;
    }

    public Boolean show_want_to_go_button(PoiBizStruct value) {
        return value.showWantToGoButton;
    }

    // encode & decode

    @Override
    public int encodedSize(PoiBizStruct value) {
        // Uses literal tags 1 and 2 instead of the constants; they must match what encode writes
        // or the length prefix for this message will be wrong. Wire counts a null value as zero
        // bytes, so an absent discount struct adds nothing.
        return ProtoAdapter.BOOL.encodedSizeWithTag(2, show_want_to_go_button(value))
                + DouDiscountStruct.ADAPTER.encodedSizeWithTag(1, dou_discount_info(value));
    }

    @Override
    public void encode(ProtoWriter writer, PoiBizStruct value) throws IOException {
        // Fields are written in tag order; a null value writes nothing, so a struct with both
        // fields null encodes to zero bytes.
        DouDiscountStruct.ADAPTER.encodeWithTag(writer, FIELD_douDiscountInfo, dou_discount_info(value));
        ProtoAdapter.BOOL.encodeWithTag(writer, FIELD_showWantToGoButton, show_want_to_go_button(value));

    }

    @Override
    public PoiBizStruct decode(ProtoReader reader) throws IOException {
        BizStructBuilder builder = new BizStructBuilder();
        // The token from beginMessage must be passed back to endMessage after the loop so the
        // reader returns to the enclosing message.
        long token = reader.beginMessage();
        // nextTag() returns -1 once the message is exhausted
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case FIELD_douDiscountInfo: {
                    builder.setDouDiscountInfo(DouDiscountStruct.ADAPTER.decode(reader));
                    break;
                }
                case FIELD_showWantToGoButton: {
                    builder.setShowWantToGoButton(ProtoAdapter.BOOL.decode(reader));
                    break;
                }

                default: {
                    // Tags this adapter does not know are passed over instead of failing; a
                    // repeated known tag overwrites the earlier value in the builder.
                    reader.skip();
                    break;
                }

            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    /**
     * Collects decoded values; build copies only non-null ones into a fresh PoiBizStruct, so
     * fields not sent stay null.
     */
    public static final class BizStructBuilder {
        public DouDiscountStruct douDiscountInfo;

        public Boolean showWantToGoButton;

        public BizStructBuilder setDouDiscountInfo(DouDiscountStruct douDiscountInfo) {
            this.douDiscountInfo = douDiscountInfo;
            return this;
        }

        public BizStructBuilder setShowWantToGoButton(Boolean showWantToGoButton) {
            this.showWantToGoButton = showWantToGoButton;
            return this;
        }

        public PoiBizStruct build() {
            PoiBizStruct bizStruct = new PoiBizStruct();
            if (douDiscountInfo != null) {
                bizStruct.douDiscountInfo = douDiscountInfo;
            }
            if (showWantToGoButton != null) {
                bizStruct.showWantToGoButton = showWantToGoButton;
            }
            return bizStruct;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public PoiBizStruct redact(PoiBizStruct value) {
        return value;
    }
}
