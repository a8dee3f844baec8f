/*
 * Converts BonusCommerce to and from protobuf with the Wire runtime, carrying only the id as an
 * INT64 at tag 1. decode collects that id in BonusCommerceBuilder, and build copies it across.
 */
package com.ss.android.ugc.aweme.feed.model.live.tc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufBonusCommerceV2Adapter extends ProtoAdapter<BonusCommerce> {
    public ProtobufBonusCommerceV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BonusCommerce.class);
    }

    public Long id(BonusCommerce bonusCommerce) {
        // Auto-boxing means the id is never null, so tag 1 is always written. Id 0 costs 2 bytes
        // and id 300 costs 3: one key byte plus a two-byte varint.
        return bonusCommerce.id;
    }

    @Override
    public int encodedSize(BonusCommerce bonusCommerce) {
        return ProtoAdapter.INT64.encodedSizeWithTag(1, id(bonusCommerce));
    }

    @Override
    public void encode(ProtoWriter protoWriter, BonusCommerce bonusCommerce) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, id(bonusCommerce));
    }

    @Override
    public BonusCommerce decode(ProtoReader protoReader) throws IOException {
        BonusCommerceBuilder builder = new BonusCommerceBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag != 1) {
                protoReader.skip();
            } else {
                builder.id(ProtoAdapter.INT64.decode(protoReader));
            }
        }
    }

    public static final class BonusCommerceBuilder {
        /**
         * Null until tag 1 is read; if tag 1 repeats, the last value is kept.
         */
        public Long id;

        public BonusCommerceBuilder id(Long id) {
            this.id = id;
            return this;
        }

        public BonusCommerce build() {
            BonusCommerce bonusCommerce = new BonusCommerce();
            Long id = this.id;
            if (id != null) {
                bonusCommerce.id = id;
            }
            return bonusCommerce;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public BonusCommerce redact(BonusCommerce value) {
        return value;
    }
}
