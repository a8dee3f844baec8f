/*
 * Converts CloudGameEntranceStructV2 to and from the protobuf wire format with Wire. encodedSize
 * and encode walk the same five fields with the same tags, and read the model through the small
 * accessor methods. decode fills a builder tag by tag and then calls build, which keeps the
 * model's defaults for fields absent from the input. Tags 1 to 4 are strings and tag 5 is an
 * int32. The tag numbers in encode, in encodedSize and in the decode switch must stay in step.
 */
package com.ss.android.ugc.aweme.feed.model.cloudgame;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufCloudGameEntranceStructV2Adapter extends ProtoAdapter<CloudGameEntranceStructV2> {
    /**
     * The accessors read the package-private fields directly. encode and encodedSize both go
     * through them, so both see the same values.
     */
    public String button_color(CloudGameEntranceStructV2 cloudGameEntranceStructV2) {
        return cloudGameEntranceStructV2.buttonColor;
    }

    public String button_title(CloudGameEntranceStructV2 cloudGameEntranceStructV2) {
        return cloudGameEntranceStructV2.buttonTitle;
    }

    public String sticker_info_url(CloudGameEntranceStructV2 cloudGameEntranceStructV2) {
        return cloudGameEntranceStructV2.stickerInfoUrl;
    }

    public String sticker_title(CloudGameEntranceStructV2 cloudGameEntranceStructV2) {
        return cloudGameEntranceStructV2.stickerTitle;
    }

    public Integer show_sticker_time(CloudGameEntranceStructV2 cloudGameEntranceStructV2) {
        return cloudGameEntranceStructV2.showStickerTime;
    }

    public ProtobufCloudGameEntranceStructV2Adapter() {
        // LENGTH_DELIMITED marks this as an embedded message, so a parent adapter writes its
        // length before the body.
        super(FieldEncoding.LENGTH_DELIMITED, CloudGameEntranceStructV2.class);
    }

    @Override
    public int encodedSize(CloudGameEntranceStructV2 cloudGameEntranceStructV2) {
        // Must add up to exactly the bytes encode writes, because Wire uses it for the length
        // prefix; a null field adds 0. For example, buttonColor "red" costs 1 tag byte + 1 length
        // byte + 3 = 5, and showStickerTime 0 costs 1 tag byte + 1 varint byte = 2.
        return ProtoAdapter.INT32.encodedSizeWithTag(5, show_sticker_time(cloudGameEntranceStructV2)) + (((ProtoAdapter.STRING.encodedSizeWithTag(1, button_color(cloudGameEntranceStructV2)) + ProtoAdapter.STRING.encodedSizeWithTag(2, button_title(cloudGameEntranceStructV2))) + ProtoAdapter.STRING.encodedSizeWithTag(3, sticker_info_url(cloudGameEntranceStructV2))) + ProtoAdapter.STRING.encodedSizeWithTag(4, sticker_title(cloudGameEntranceStructV2)));
    }

    @Override
    public void encode(ProtoWriter protoWriter, CloudGameEntranceStructV2 cloudGameEntranceStructV2) throws IOException {
        // Writes in tag order. Wire skips a null value, so stickerInfoUrl and stickerTitle, which
        // are null by default, produce no bytes until they are set.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, button_color(cloudGameEntranceStructV2));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, button_title(cloudGameEntranceStructV2));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, sticker_info_url(cloudGameEntranceStructV2));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, sticker_title(cloudGameEntranceStructV2));
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, show_sticker_time(cloudGameEntranceStructV2));
    }

    @Override
    public CloudGameEntranceStructV2 decode(ProtoReader protoReader) throws IOException {
        CloudGameEntranceStructV2Builder cloudGameEntranceStructV2Builder = new CloudGameEntranceStructV2Builder();
        // The token from beginMessage must be passed back to endMessage so the reader can return
        // to the enclosing message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once this message's bytes are used up.
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        cloudGameEntranceStructV2Builder.buttonColor = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        cloudGameEntranceStructV2Builder.buttonTitle = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        cloudGameEntranceStructV2Builder.stickerInfoUrl = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        cloudGameEntranceStructV2Builder.stickerTitle = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        cloudGameEntranceStructV2Builder.showStickerTime = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are skipped and not kept, so they do not appear when the
                        // model is encoded again.
                        protoReader.skip();
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return cloudGameEntranceStructV2Builder.build();
            }
        }
    }

    /**
     * The fields are public so decode can assign them directly. Null means unset, and build then
     * leaves the model's initializer value.
     */
    public static final class CloudGameEntranceStructV2Builder {
        public String buttonColor;
        public String buttonTitle;
        public String stickerInfoUrl;
        public String stickerTitle;
        public Integer showStickerTime;

        public CloudGameEntranceStructV2Builder buttonColor(String buttonColor) {
            this.buttonColor = buttonColor;
            return this;
        }

        public CloudGameEntranceStructV2Builder buttonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
            return this;
        }

        public CloudGameEntranceStructV2Builder stickerInfoUrl(String stickerInfoUrl) {
            this.stickerInfoUrl = stickerInfoUrl;
            return this;
        }

        public CloudGameEntranceStructV2Builder stickerTitle(String stickerTitle) {
            this.stickerTitle = stickerTitle;
            return this;
        }

        public CloudGameEntranceStructV2Builder showStickerTime(Integer showStickerTime) {
            this.showStickerTime = showStickerTime;
            return this;
        }

        // Copies only the fields that were set, so unset ones keep the model's defaults.
        public CloudGameEntranceStructV2 build() {
            CloudGameEntranceStructV2 cloudGameEntranceStructV2 = new CloudGameEntranceStructV2();
            String buttonColor = this.buttonColor;
            if (buttonColor != null) {
                cloudGameEntranceStructV2.buttonColor = buttonColor;
            }
            String buttonTitle = this.buttonTitle;
            if (buttonTitle != null) {
                cloudGameEntranceStructV2.buttonTitle = buttonTitle;
            }
            String stickerInfoUrl = this.stickerInfoUrl;
            if (stickerInfoUrl != null) {
                cloudGameEntranceStructV2.stickerInfoUrl = stickerInfoUrl;
            }
            String stickerTitle = this.stickerTitle;
            if (stickerTitle != null) {
                cloudGameEntranceStructV2.stickerTitle = stickerTitle;
            }
            Integer showStickerTime = this.showStickerTime;
            // A decoded message with no tag 5 therefore keeps showStickerTime at 0 rather than
            // null.
            if (showStickerTime != null) {
                cloudGameEntranceStructV2.showStickerTime = showStickerTime;
            }
            return cloudGameEntranceStructV2;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public CloudGameEntranceStructV2 redact(CloudGameEntranceStructV2 value) {
        return value;
    }
}
