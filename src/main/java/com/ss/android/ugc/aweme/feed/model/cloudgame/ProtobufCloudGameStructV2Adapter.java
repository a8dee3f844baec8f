/*
 * Converts CloudGameStructV2 to and from the protobuf wire format with Wire, and hands the nested
 * entrance (tag 2) to CloudGameEntranceStructV2.ADAPTER. encodedSize and encode share tags 1 to 4
 * through the accessor methods. decode collects fields into a builder, whose build keeps the
 * model's defaults for absent ones. The nested adapter's own encodedSize decides the length prefix
 * written before the entrance bytes.
 */
package com.ss.android.ugc.aweme.feed.model.cloudgame;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufCloudGameStructV2Adapter extends ProtoAdapter<CloudGameStructV2> {
    public String cloud_game_id(CloudGameStructV2 cloudGameStructV2) {
        return cloudGameStructV2.cloudGameId;
    }

    public CloudGameEntranceStructV2 entrance_info(CloudGameStructV2 cloudGameStructV2) {
        return cloudGameStructV2.entranceInfo;
    }

    public String download_url(CloudGameStructV2 cloudGameStructV2) {
        return cloudGameStructV2.downloadUrl;
    }

    public String extra(CloudGameStructV2 cloudGameStructV2) {
        return cloudGameStructV2.extra;
    }

    public ProtobufCloudGameStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CloudGameStructV2.class);
    }

    @Override
    public int encodedSize(CloudGameStructV2 cloudGameStructV2) {
        // Counts the entrance as a tag byte, a length prefix and a body. For example, a fresh
        // model has cloudGameId "" (2 bytes) and a default entrance whose body is "" at tag 1, ""
        // at tag 2 and 0 at tag 5. That is 2 bytes each, so 6, and with tag and length 8, giving a
        // total of 10.
        return ((ProtoAdapter.STRING.encodedSizeWithTag(1, cloud_game_id(cloudGameStructV2)) + CloudGameEntranceStructV2.ADAPTER.encodedSizeWithTag(2, entrance_info(cloudGameStructV2))) + ProtoAdapter.STRING.encodedSizeWithTag(3, download_url(cloudGameStructV2))) + ProtoAdapter.STRING.encodedSizeWithTag(4, extra(cloudGameStructV2));
    }

    @Override
    public void encode(ProtoWriter protoWriter, CloudGameStructV2 cloudGameStructV2) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, cloud_game_id(cloudGameStructV2));
        // entranceInfo is non-null by default, so a nested message is written unless a caller set
        // the field to null.
        CloudGameEntranceStructV2.ADAPTER.encodeWithTag(protoWriter, 2, entrance_info(cloudGameStructV2));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, download_url(cloudGameStructV2));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, extra(cloudGameStructV2));
    }

    @Override
    public CloudGameStructV2 decode(ProtoReader protoReader) throws IOException {
        CloudGameStructV2Builder cloudGameStructV2Builder = new CloudGameStructV2Builder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        cloudGameStructV2Builder.cloudGameId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        // Hands the reader to the nested adapter, which consumes exactly the
                        // nested message's bytes. A second tag 2 replaces the first instead of
                        // merging with it.
                        cloudGameStructV2Builder.entranceInfo = CloudGameEntranceStructV2.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        cloudGameStructV2Builder.downloadUrl = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        cloudGameStructV2Builder.extra = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are discarded.
                        protoReader.skip();
                        break;
                }
            } else {
                // Closes the scope opened by beginMessage before the model is built.
                protoReader.endMessage(beginMessage);
                return cloudGameStructV2Builder.build();
            }
        }
    }

    /**
     * Null in a field means the tag was not seen. decode writes these fields directly.
     */
    public static final class CloudGameStructV2Builder {
        public String cloudGameId;
        public CloudGameEntranceStructV2 entranceInfo;
        public String downloadUrl;
        public String extra;

        public CloudGameStructV2Builder cloudGameId(String cloudGameId) {
            this.cloudGameId = cloudGameId;
            return this;
        }

        public CloudGameStructV2Builder entranceInfo(CloudGameEntranceStructV2 entranceInfo) {
            this.entranceInfo = entranceInfo;
            return this;
        }

        public CloudGameStructV2Builder downloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public CloudGameStructV2Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        // Copies only the fields that were set, so unset ones keep the model's defaults.
        public CloudGameStructV2 build() {
            CloudGameStructV2 cloudGameStructV2 = new CloudGameStructV2();
            String cloudGameId = this.cloudGameId;
            if (cloudGameId != null) {
                cloudGameStructV2.cloudGameId = cloudGameId;
            }
            CloudGameEntranceStructV2 entranceInfo = this.entranceInfo;
            if (entranceInfo != null) {
                // Without a decoded tag 2, the model keeps the empty entrance it was created with,
                // so the field is never null here.
                cloudGameStructV2.entranceInfo = entranceInfo;
            }
            String downloadUrl = this.downloadUrl;
            if (downloadUrl != null) {
                cloudGameStructV2.downloadUrl = downloadUrl;
            }
            String extra = this.extra;
            if (extra != null) {
                cloudGameStructV2.extra = extra;
            }
            return cloudGameStructV2;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public CloudGameStructV2 redact(CloudGameStructV2 value) {
        return value;
    }
}
