/*
 * Converts an IconButtonStruct to and from protobuf wire format with the Wire library. The text
 * string sits at tag 1, the icon UrlModel message at tag 2 and the action string at tag 3. Sizing
 * and encoding read the same accessors in tag order, and decode collects fields in an
 * IconButtonStructV2Builder that build turns into a new struct.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

public final class ProtobufIconButtonStructV2Adapter extends ProtoAdapter<IconButtonStruct> {
    public final String text(IconButtonStruct iconButtonStruct) {
        return iconButtonStruct.text;
    }

    public final UrlModel icon(IconButtonStruct iconButtonStruct) {
        return iconButtonStruct.icon;
    }

    public final String action(IconButtonStruct iconButtonStruct) {
        return iconButtonStruct.action;
    }

    @Override
    public final int encodedSize(IconButtonStruct iconButtonStruct) {
        // A null field adds 0. Example: text "OK" with icon and action null gives 1 key byte + 1
        // length byte + 2 = 4; this must match what encode writes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, text(iconButtonStruct)) + UrlModel.ADAPTER.encodedSizeWithTag(2, icon(iconButtonStruct)) + ProtoAdapter.STRING.encodedSizeWithTag(3, action(iconButtonStruct));
    }

    @Override
    public final void encode(ProtoWriter protoWriter, IconButtonStruct iconButtonStruct) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, text(iconButtonStruct));
        UrlModel.ADAPTER.encodeWithTag(protoWriter, 2, icon(iconButtonStruct));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, action(iconButtonStruct));
    }

    @Override
    public final IconButtonStruct decode(ProtoReader protoReader) throws IOException {
        IconButtonStructV2Builder iconButtonStructV2Builder = new IconButtonStructV2Builder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 ends the loop at the message's end. Only tag 3 reaches the final else, and any
            // other unlisted tag is skipped, not rejected.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                iconButtonStructV2Builder.setText(ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag == 2) {
                // A repeated tag 2 replaces the earlier icon rather than merging with it.
                iconButtonStructV2Builder.setIcon(UrlModel.ADAPTER.decode(protoReader));
            } else if (nextTag != 3) {
                protoReader.skip();
            } else {
                iconButtonStructV2Builder.setAction(ProtoAdapter.STRING.decode(protoReader));
            }
        }
        // Must pair with beginMessage so the reader's limit returns to the enclosing message.
        protoReader.endMessage(beginMessage);
        return iconButtonStructV2Builder.build();
    }

    public ProtobufIconButtonStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, IconButtonStruct.class);
    }

    public static final class IconButtonStructV2Builder {

        public String text;

        public UrlModel icon;

        public String action;

        /**
         * Copies only non-null values, so absent tags keep the struct's defaults.
         */
        public final IconButtonStruct build() {
            IconButtonStruct iconButtonStruct = new IconButtonStruct();
            String str = this.text;
            if (str != null) {
                iconButtonStruct.text = str;
            }
            UrlModel urlModel = this.icon;
            if (urlModel != null) {
                iconButtonStruct.icon = urlModel;
            }
            String str2 = this.action;
            if (str2 != null) {
                iconButtonStruct.action = str2;
            }
            return iconButtonStruct;
        }

        public final IconButtonStructV2Builder setAction(String str) {
            this.action = str;
            return this;
        }

        public final IconButtonStructV2Builder setIcon(UrlModel urlModel) {
            this.icon = urlModel;
            return this;
        }

        public final IconButtonStructV2Builder setText(String str) {
            this.text = str;
            return this;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public IconButtonStruct redact(IconButtonStruct value) {
        return value;
    }
}
