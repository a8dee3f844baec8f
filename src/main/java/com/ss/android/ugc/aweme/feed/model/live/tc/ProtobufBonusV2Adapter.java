/*
 * Converts TcBonus to and from protobuf with the Wire runtime over tags 1 to 14. The author at tag
 * 2 and the commerce info at tag 7 are handed to BonusAuthor.ADAPTER and BonusCommerce.ADAPTER as
 * nested messages. The accessor methods read the TcBonus fields, so encodedSize and encode walk
 * the same fourteen values in the same tag order. The two must stay in step, because when this
 * message is embedded in another, Wire writes encodedSize as its length prefix. decode reads tags
 * into a TcBonusBuilder until the message ends, and build then copies across only the fields that
 * arrived. TcBonus's sub_title and label fields have no tag here, so they are never encoded and a
 * decoded TcBonus leaves them null.
 */
package com.ss.android.ugc.aweme.feed.model.live.tc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufBonusV2Adapter extends ProtoAdapter<TcBonus> {
    public ProtobufBonusV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TcBonus.class);
    }

    /**
     * Boxes the primitive type, so it is never null and tag 1 is always written, even as 0.
     */
    public Integer bonus_type(TcBonus tcBonus) {
        return tcBonus.type;
    }

    public BonusAuthor author(TcBonus tcBonus) {
        return tcBonus.author;
    }

    public String title(TcBonus tcBonus) {
        return tcBonus.title;
    }

    /**
     * Reads the field whose JSON key is subTitle; the field with JSON key sub_title is not
     * carried.
     */
    public String subTitle(TcBonus tcBonus) {
        return tcBonus.subtitle;
    }

    public String text(TcBonus tcBonus) {
        return tcBonus.text;
    }

    public String style(TcBonus tcBonus) {
        return tcBonus.style;
    }

    public BonusCommerce commerce_info(TcBonus tcBonus) {
        return tcBonus.commerce;
    }

    public String open_url(TcBonus tcBonus) {
        return tcBonus.openUrl;
    }

    public String token(TcBonus tcBonus) {
        return tcBonus.token;
    }

    /**
     * Boxes the primitive source, so tag 10 is always written. INT32 writes a negative value as a
     * ten-byte varint.
     */
    public Integer source(TcBonus tcBonus) {
        return tcBonus.source;
    }

    public Long scene_id(TcBonus tcBonus) {
        return tcBonus.sceneId;
    }

    public String digg_text(TcBonus tcBonus) {
        return tcBonus.diggText;
    }

    public String digg_toast(TcBonus tcBonus) {
        return tcBonus.diggToast;
    }

    /**
     * Boxes the primitive flag, so tag 14 is always written; false costs 2 bytes, key 112 then
     * varint 0.
     */
    public Boolean maybe_carp(TcBonus tcBonus) {
        return tcBonus.mayBeCarp;
    }

    @Override
    public int encodedSize(TcBonus tcBonus) {
        // Null strings and nested messages add 0, but the four boxed primitives at tags 1, 10, 11
        // and 14 always count. A TcBonus with every reference null and every number 0 or false
        // sums to 8 bytes, 2 per primitive tag, since each tag up to 14 needs only a one-byte key.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, bonus_type(tcBonus)) + BonusAuthor.ADAPTER.encodedSizeWithTag(2, author(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(3, title(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(4, subTitle(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(5, text(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(6, style(tcBonus)) + BonusCommerce.ADAPTER.encodedSizeWithTag(7, commerce_info(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(8, open_url(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(9, token(tcBonus)) + ProtoAdapter.INT32.encodedSizeWithTag(10, source(tcBonus)) + ProtoAdapter.INT64.encodedSizeWithTag(11, scene_id(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(12, digg_text(tcBonus)) + ProtoAdapter.STRING.encodedSizeWithTag(13, digg_toast(tcBonus)) + ProtoAdapter.BOOL.encodedSizeWithTag(14, maybe_carp(tcBonus));
    }

    @Override
    public void encode(ProtoWriter protoWriter, TcBonus tcBonus) throws IOException {
        // Writes in ascending tag order, matching the terms of encodedSize. A null author or
        // commerce writes nothing, while a present one is written as a length-prefixed nested
        // message.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, bonus_type(tcBonus));
        BonusAuthor.ADAPTER.encodeWithTag(protoWriter, 2, author(tcBonus));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, title(tcBonus));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, subTitle(tcBonus));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, text(tcBonus));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, style(tcBonus));
        BonusCommerce.ADAPTER.encodeWithTag(protoWriter, 7, commerce_info(tcBonus));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, open_url(tcBonus));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, token(tcBonus));
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 10, source(tcBonus));
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 11, scene_id(tcBonus));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, digg_text(tcBonus));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 13, digg_toast(tcBonus));
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 14, maybe_carp(tcBonus));
    }

    @Override
    public TcBonus decode(ProtoReader protoReader) throws IOException {
        TcBonusBuilder builder = new TcBonusBuilder();
        // The token from beginMessage must be passed to endMessage when nextTag returns -1, which
        // closes this message so reading resumes in any enclosing one.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            switch (protoReader.nextTag()) {
                case -1:
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                case 1:
                    // Each case covers one tag that encode writes, 1 through 14; a value read here
                    // replaces any earlier type in the builder.
                    builder.type(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 2:
                    // Decoding a nested author also turns its avatars from UrlModel back into
                    // ImageModel.
                    builder.author(BonusAuthor.ADAPTER.decode(protoReader));
                    break;
                case 3:
                    builder.title(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 4:
                    builder.subtitle(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 5:
                    builder.text(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 6:
                    builder.style(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 7:
                    builder.commerce(BonusCommerce.ADAPTER.decode(protoReader));
                    break;
                case 8:
                    builder.openUrl(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 9:
                    builder.token(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 10:
                    builder.source(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 11:
                    builder.sceneId(ProtoAdapter.INT64.decode(protoReader));
                    break;
                case 12:
                    builder.diggText(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 13:
                    builder.diggToast(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 14:
                    builder.mayBeCarp(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                // Unknown tags, including any above 14, are skipped so messages from newer senders
                // stay readable.
                default:
                    protoReader.skip();
                    break;
            }
        }
    }

    /**
     * Boxed fields start null and are set as tags arrive; because each setter overwrites, a tag
     * seen twice keeps its last value.
     */
    public static final class TcBonusBuilder {
        public Integer type;
        public BonusAuthor author;
        public String title;
        public String subtitle;
        public String text;
        public String style;
        public BonusCommerce commerce;
        public String openUrl;
        public String token;
        public Integer source;
        public Long sceneId;
        public String diggText;
        public String diggToast;
        public Boolean mayBeCarp;

        public TcBonusBuilder type(Integer type) {
            this.type = type;
            return this;
        }

        public TcBonusBuilder author(BonusAuthor bonusAuthor) {
            this.author = bonusAuthor;
            return this;
        }

        public TcBonusBuilder title(String title) {
            this.title = title;
            return this;
        }

        public TcBonusBuilder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public TcBonusBuilder text(String text) {
            this.text = text;
            return this;
        }

        public TcBonusBuilder style(String style) {
            this.style = style;
            return this;
        }

        public TcBonusBuilder commerce(BonusCommerce bonusCommerce) {
            this.commerce = bonusCommerce;
            return this;
        }

        public TcBonusBuilder openUrl(String openUrl) {
            this.openUrl = openUrl;
            return this;
        }

        public TcBonusBuilder token(String token) {
            this.token = token;
            return this;
        }

        public TcBonusBuilder source(Integer source) {
            this.source = source;
            return this;
        }

        public TcBonusBuilder sceneId(Long sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public TcBonusBuilder diggText(String diggText) {
            this.diggText = diggText;
            return this;
        }

        public TcBonusBuilder diggToast(String diggToast) {
            this.diggToast = diggToast;
            return this;
        }

        public TcBonusBuilder mayBeCarp(Boolean mayBeCarp) {
            this.mayBeCarp = mayBeCarp;
            return this;
        }

        public TcBonus build() {
            // Starts from a new TcBonus, so each field whose tag never arrived keeps its default:
            // 0 or false for the primitives, null for the rest.
            TcBonus tcBonus = new TcBonus();
            Integer type = this.type;
            if (type != null) {
                tcBonus.type = type;
            }
            BonusAuthor bonusAuthor = this.author;
            if (bonusAuthor != null) {
                tcBonus.author = bonusAuthor;
            }
            String title = this.title;
            if (title != null) {
                tcBonus.title = title;
            }
            String subtitle = this.subtitle;
            if (subtitle != null) {
                tcBonus.subtitle = subtitle;
            }
            String text = this.text;
            if (text != null) {
                tcBonus.text = text;
            }
            String style = this.style;
            if (style != null) {
                tcBonus.style = style;
            }
            BonusCommerce bonusCommerce = this.commerce;
            if (bonusCommerce != null) {
                tcBonus.commerce = bonusCommerce;
            }
            String openUrl = this.openUrl;
            if (openUrl != null) {
                tcBonus.openUrl = openUrl;
            }
            String token = this.token;
            if (token != null) {
                tcBonus.token = token;
            }
            Integer source = this.source;
            if (source != null) {
                tcBonus.source = source;
            }
            Long sceneId = this.sceneId;
            if (sceneId != null) {
                tcBonus.sceneId = sceneId;
            }
            String diggText = this.diggText;
            if (diggText != null) {
                tcBonus.diggText = diggText;
            }
            String diggToast = this.diggToast;
            if (diggToast != null) {
                tcBonus.diggToast = diggToast;
            }
            Boolean mayBeCarp = this.mayBeCarp;
            if (mayBeCarp != null) {
                tcBonus.mayBeCarp = mayBeCarp;
            }
            return tcBonus;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public TcBonus redact(TcBonus value) {
        // Returns the passed instance itself, with no copy made.
        return value;
    }
}
