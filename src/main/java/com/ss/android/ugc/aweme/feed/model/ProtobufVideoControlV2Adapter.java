/*
 * Converts a VideoControl to and from protobuf bytes: seven bools and six int32 values under tags
 * 1 to 13. encodedSize and encode list the same tags with the same adapters in one order, and a
 * change to either one must be made to the other and to decode. Every tag is below 16, so each key
 * fits in one byte.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes VideoControl as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufVideoControlV2Adapter extends ProtoAdapter<VideoControl> {

    public ProtobufVideoControlV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, VideoControl.class);
    }

    @Override
    public int encodedSize(VideoControl value) {
        // A non-null bool costs 2 bytes. An int32 costs a 1-byte key plus its varint, so a
        // shareType of 1 costs 2 bytes and 300 costs 3. A negative value costs 11, because
        // protobuf sign-extends a negative int32 to ten varint bytes. With all thirteen fields set
        // to small values, the message is 26 bytes.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allowDownload) +
                ProtoAdapter.INT32.encodedSizeWithTag(2, value.shareType) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, value.showProgressBar) +
                ProtoAdapter.INT32.encodedSizeWithTag(4, value.draftProgressBar) +
                ProtoAdapter.BOOL.encodedSizeWithTag(5, value.allowDuet) +
                ProtoAdapter.BOOL.encodedSizeWithTag(6, value.allowReact) +
                ProtoAdapter.BOOL.encodedSizeWithTag(7, value.allowDynamicWallpaper) +
                ProtoAdapter.INT32.encodedSizeWithTag(8, value.preventDownloadType) +
                ProtoAdapter.INT32.encodedSizeWithTag(9, value.timerStatus) +
                ProtoAdapter.INT32.encodedSizeWithTag(10, value.downloadSetting) +
                ProtoAdapter.BOOL.encodedSizeWithTag(11, value.allowMusic) +
                ProtoAdapter.BOOL.encodedSizeWithTag(12, value.allowStitch) +
                ProtoAdapter.BOOL.encodedSizeWithTag(13, value.allowDouplus);
    }

    @Override
    public void encode(ProtoWriter writer, VideoControl value) throws IOException {
        // Fields go out in tag order. A null field is left out entirely rather than written as a
        // default.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allowDownload);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.shareType);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.showProgressBar);
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.draftProgressBar);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.allowDuet);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.allowReact);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.allowDynamicWallpaper);
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.preventDownloadType);
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.timerStatus);
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.downloadSetting);
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.allowMusic);
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.allowStitch);
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.allowDouplus);
    }

    @Override
    public VideoControl decode(ProtoReader reader) throws IOException {
        VideoControl value = new VideoControl();
        long token = reader.beginMessage();
        // Tags may arrive in any order. Each assignment overwrites, so a duplicated tag keeps its
        // last value, and a field absent from the input keeps what the fresh VideoControl started
        // with.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.allowDownload = ProtoAdapter.BOOL.decode(reader); break;
                case 2: value.shareType = ProtoAdapter.INT32.decode(reader); break;
                case 3: value.showProgressBar = ProtoAdapter.INT32.decode(reader); break;
                case 4: value.draftProgressBar = ProtoAdapter.INT32.decode(reader); break;
                case 5: value.allowDuet = ProtoAdapter.BOOL.decode(reader); break;
                case 6: value.allowReact = ProtoAdapter.BOOL.decode(reader); break;
                case 7: value.allowDynamicWallpaper = ProtoAdapter.BOOL.decode(reader); break;
                case 8: value.preventDownloadType = ProtoAdapter.INT32.decode(reader); break;
                case 9: value.timerStatus = ProtoAdapter.INT32.decode(reader); break;
                case 10: value.downloadSetting = ProtoAdapter.INT32.decode(reader); break;
                case 11: value.allowMusic = ProtoAdapter.BOOL.decode(reader); break;
                case 12: value.allowStitch = ProtoAdapter.BOOL.decode(reader); break;
                case 13: value.allowDouplus = ProtoAdapter.BOOL.decode(reader); break;
                // Tags above 13 are read past and are lost on re-encode.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public VideoControl redact(VideoControl value) {
        // Returned unchanged.
        return value;
    }
}
