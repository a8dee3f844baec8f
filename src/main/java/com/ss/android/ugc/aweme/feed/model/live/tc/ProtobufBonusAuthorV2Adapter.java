/*
 * Converts BonusAuthor to and from protobuf with the Wire runtime, putting id, name and the large,
 * thumb and medium avatars at tags 1 to 5. Encoding reads each field through the accessor methods.
 * The avatar accessors turn ImageModel into UrlModel by writing it to JSON and parsing that JSON
 * back, so only fields whose Gson names match survive. Decoding fills a BonusAuthorBuilder tag by
 * tag, and build turns the UrlModel values back into ImageModel the same way.
 */
package com.ss.android.ugc.aweme.feed.model.live.tc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.live.ImageModel;
import com.bytedance.ultraman.basemodel.GsonProvider;

import java.io.IOException;

public final class ProtobufBonusAuthorV2Adapter extends ProtoAdapter<BonusAuthor> {
    public ProtobufBonusAuthorV2Adapter() {
        // Messages use the length-delimited wire type, which lets TcBonus embed an author under
        // its tag 2.
        super(FieldEncoding.LENGTH_DELIMITED, BonusAuthor.class);
    }

    public Long id(BonusAuthor bonusAuthor) {
        // The primitive id is auto-boxed, so it is never null and tag 1 is written even when the
        // id is 0.
        return bonusAuthor.id;
    }

    public String name(BonusAuthor bonusAuthor) {
        return bonusAuthor.name;
    }

    // Image models are converted to UrlModel through a JSON round trip.
    public UrlModel avatar_larger(BonusAuthor bonusAuthor) {
        // A null avatar becomes the JSON text null and parses back to null, so Wire then writes
        // nothing for that tag. Each call repeats the conversion, so encodedSize and encode each
        // run it once per avatar.
        return GsonProvider.get().getGson().fromJson(GsonProvider.get().getGson().toJson(bonusAuthor.avatarLarge), UrlModel.class);
    }

    public UrlModel avatar_thumb(BonusAuthor bonusAuthor) {
        return GsonProvider.get().getGson().fromJson(GsonProvider.get().getGson().toJson(bonusAuthor.avatarThumb), UrlModel.class);
    }

    public UrlModel avatar_medium(BonusAuthor bonusAuthor) {
        return GsonProvider.get().getGson().fromJson(GsonProvider.get().getGson().toJson(bonusAuthor.avatarMedium), UrlModel.class);
    }

    @Override
    public int encodedSize(BonusAuthor bonusAuthor) {
        // The tags here are all below 16, so each key takes one byte. An author with id 0 and
        // everything else null sums to 2 bytes: one key byte plus one varint byte for 0.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, id(bonusAuthor)) + ProtoAdapter.STRING.encodedSizeWithTag(2, name(bonusAuthor)) + UrlModel.ADAPTER.encodedSizeWithTag(3, avatar_larger(bonusAuthor)) + UrlModel.ADAPTER.encodedSizeWithTag(4, avatar_thumb(bonusAuthor)) + UrlModel.ADAPTER.encodedSizeWithTag(5, avatar_medium(bonusAuthor));
    }

    @Override
    public void encode(ProtoWriter protoWriter, BonusAuthor bonusAuthor) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, id(bonusAuthor));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, name(bonusAuthor));
        UrlModel.ADAPTER.encodeWithTag(protoWriter, 3, avatar_larger(bonusAuthor));
        UrlModel.ADAPTER.encodeWithTag(protoWriter, 4, avatar_thumb(bonusAuthor));
        UrlModel.ADAPTER.encodeWithTag(protoWriter, 5, avatar_medium(bonusAuthor));
    }

    @Override
    public BonusAuthor decode(ProtoReader protoReader) throws IOException {
        BonusAuthorBuilder builder = new BonusAuthorBuilder();
        // The token from beginMessage must be handed to endMessage when nextTag returns -1, which
        // closes this nested message so reading resumes in the enclosing one.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return builder.build();
            } else if (nextTag == 1) {
                builder.id(ProtoAdapter.INT64.decode(protoReader));
            } else if (nextTag == 2) {
                builder.name(ProtoAdapter.STRING.decode(protoReader));
            } else if (nextTag == 3) {
                builder.avatarLarger(UrlModel.ADAPTER.decode(protoReader));
            } else if (nextTag == 4) {
                builder.avatarThumb(UrlModel.ADAPTER.decode(protoReader));
            } else if (nextTag != 5) {
                protoReader.skip();
            } else {
                builder.avatarMedium(UrlModel.ADAPTER.decode(protoReader));
            }
        }
    }

    /**
     * Boxed fields stay null until their tag is read, which lets build tell an absent field from
     * one sent as 0.
     */
    public static final class BonusAuthorBuilder {
        public Long id;
        public String name;
        public UrlModel avatarLarger;
        public UrlModel avatarThumb;
        public UrlModel avatarMedium;

        public BonusAuthorBuilder id(Long id) {
            this.id = id;
            return this;
        }

        public BonusAuthorBuilder name(String name) {
            this.name = name;
            return this;
        }

        public BonusAuthorBuilder avatarLarger(UrlModel urlModel) {
            this.avatarLarger = urlModel;
            return this;
        }

        public BonusAuthorBuilder avatarThumb(UrlModel urlModel) {
            this.avatarThumb = urlModel;
            return this;
        }

        public BonusAuthorBuilder avatarMedium(UrlModel urlModel) {
            this.avatarMedium = urlModel;
            return this;
        }

        public BonusAuthor build() {
            BonusAuthor bonusAuthor = new BonusAuthor();
            Long id = this.id;
            // Absent fields keep BonusAuthor's defaults, so a message without tag 1 yields id 0.
            if (id != null) {
                bonusAuthor.id = id;
            }
            String name = this.name;
            if (name != null) {
                bonusAuthor.name = name;
            }
            // UrlModel values are converted back to image models through a JSON round trip.
            if (this.avatarLarger != null) {
                bonusAuthor.avatarLarge = GsonProvider.get().getGson().fromJson(GsonProvider.get().getGson().toJson(this.avatarLarger), ImageModel.class);
            }
            if (this.avatarThumb != null) {
                bonusAuthor.avatarThumb = GsonProvider.get().getGson().fromJson(GsonProvider.get().getGson().toJson(this.avatarThumb), ImageModel.class);
            }
            if (this.avatarMedium != null) {
                bonusAuthor.avatarMedium = GsonProvider.get().getGson().fromJson(GsonProvider.get().getGson().toJson(this.avatarMedium), ImageModel.class);
            }
            return bonusAuthor;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public BonusAuthor redact(BonusAuthor value) {
        // Returns the very instance passed in, with no copy made.
        return value;
    }
}
