/*
 * Converts a HotWordGuideInfoStruct to and from protobuf wire format with the Wire library, using
 * three fields: a title string at tag 1, a content string at tag 2 and a UrlModel message at tag
 * 3. encodedSize and encode read the same accessors in the same tag order, so the length written
 * before the message matches its body. decode gathers the fields in a
 * HotWordGuideInfoStructV2Builder, and build copies the non-null ones onto a new struct.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

public final class ProtobufHotWordGuideInfoStructV2Adapter extends ProtoAdapter<HotWordGuideInfoStruct> {
    public final String title(HotWordGuideInfoStruct hotWordGuideInfoStruct) {
        return hotWordGuideInfoStruct.title;
    }

    public final String content(HotWordGuideInfoStruct hotWordGuideInfoStruct) {
        return hotWordGuideInfoStruct.content;
    }

    public final UrlModel url(HotWordGuideInfoStruct hotWordGuideInfoStruct) {
        return hotWordGuideInfoStruct.url;
    }

    @Override
    public final int encodedSize(HotWordGuideInfoStruct hotWordGuideInfoStruct) {
        // A null field counts 0. Example: title "Hi" with content and url null gives key byte 10,
        // one length byte and 2 bytes of text, 4 in all.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, title(hotWordGuideInfoStruct)) + ProtoAdapter.STRING.encodedSizeWithTag(2, content(hotWordGuideInfoStruct)) + UrlModel.ADAPTER.encodedSizeWithTag(3, url(hotWordGuideInfoStruct));
    }

    @Override
    public final void encode(ProtoWriter protoWriter, HotWordGuideInfoStruct hotWordGuideInfoStruct) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, title(hotWordGuideInfoStruct));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, content(hotWordGuideInfoStruct));
        UrlModel.ADAPTER.encodeWithTag(protoWriter, 3, url(hotWordGuideInfoStruct));
    }

    @Override
    public final HotWordGuideInfoStruct decode(ProtoReader protoReader) throws IOException {
        HotWordGuideInfoStructV2Builder hotWordGuideInfoStructV2Builder = new HotWordGuideInfoStructV2Builder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag gives -1 at the end of the message. Only tag 3 reaches the last else; every
            // other unknown tag is skipped.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                hotWordGuideInfoStructV2Builder.setTitle(ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag == 2) {
                hotWordGuideInfoStructV2Builder.setContent(ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag != 3) {
                protoReader.skip();
            } else {
                // A second tag 3 replaces the first UrlModel instead of merging with it, and the
                // same holds for repeated strings.
                hotWordGuideInfoStructV2Builder.setUrl(UrlModel.ADAPTER.decode(protoReader));
            }
        }
        // Restores the reader's limit from beginMessage; the enclosing message's reads depend on
        // it.
        protoReader.endMessage(beginMessage);
        return hotWordGuideInfoStructV2Builder.build();
    }

    public ProtobufHotWordGuideInfoStructV2Adapter() {
        // LENGTH_DELIMITED because a message is nested inside its parent as length-prefixed bytes.
        super(FieldEncoding.LENGTH_DELIMITED, HotWordGuideInfoStruct.class);
    }

    public static final class HotWordGuideInfoStructV2Builder {

        public String title;

        public String content;

        public UrlModel url;

        /**
         * Sets only the non-null values, so a tag missing from the wire leaves the new struct's
         * default for that field.
         */
        public final HotWordGuideInfoStruct build() {
            HotWordGuideInfoStruct hotWordGuideInfoStruct = new HotWordGuideInfoStruct();
            String str = this.title;
            if (str != null) {
                hotWordGuideInfoStruct.title = str;
            }
            String str2 = this.content;
            if (str2 != null) {
                hotWordGuideInfoStruct.content = str2;
            }
            UrlModel urlModel = this.url;
            if (urlModel != null) {
                hotWordGuideInfoStruct.url = urlModel;
            }
            return hotWordGuideInfoStruct;
        }

        public final HotWordGuideInfoStructV2Builder setContent(String str) {
            this.content = str;
            return this;
        }

        public final HotWordGuideInfoStructV2Builder setTitle(String str) {
            this.title = str;
            return this;
        }

        public final HotWordGuideInfoStructV2Builder setUrl(UrlModel urlModel) {
            this.url = urlModel;
            return this;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public HotWordGuideInfoStruct redact(HotWordGuideInfoStruct value) {
        return value;
    }
}
