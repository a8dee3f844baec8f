/*
 * Converts a Video to and from protobuf bytes by round-tripping it through VideoModel's JSON form,
 * using the shared Gson from GsonProvider. encodedSize and encode each build their own VideoModel.
 * Only what Gson writes for Video and reads back into VideoModel reaches the wire.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.bytedance.mivezo.basemodel.VideoModel;
import com.bytedance.ultraman.basemodel.GsonProvider;
import com.google.gson.Gson;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter of Video. Video and the feed's VideoModel carry the same message (same JSON keys),
 * so this hands on to VideoModel's adapter (mivezo.basemodel.ProtobufVideoStructV2Adapter) and
 * converts between the two models through their JSON form.
 */
public final class ProtobufVideoStructV2Adapter extends ProtoAdapter<Video> {

    /**
     * Does all the protobuf work; this class only converts between the two models.
     */
    private final ProtoAdapter<VideoModel> model = new com.bytedance.mivezo.basemodel.ProtobufVideoStructV2Adapter();

    public ProtobufVideoStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Video.class);
    }

    private static VideoModel toModel(Video value) {
        Gson gson = GsonProvider.get().getGson();
        // Gson ignores JSON keys that VideoModel has no field for, so they are dropped on the way
        // in.
        return gson.fromJson(gson.toJson(value), VideoModel.class);
    }

    @Override
    public int encodedSize(Video value) {
        return model.encodedSize(toModel(value));
    }

    @Override
    public void encode(ProtoWriter writer, Video value) throws IOException {
        model.encode(writer, toModel(value));
    }

    @Override
    public Video decode(ProtoReader reader) throws IOException {
        Gson gson = GsonProvider.get().getGson();
        // The decoded VideoModel is serialized and read back as a Video in the same way, so each
        // message costs two objects and one JSON string.
        return gson.fromJson(gson.toJson(model.decode(reader)), Video.class);
    }

    // Nothing in a video is redacted.
    @Override
    public Video redact(Video value) {
        return value;
    }
}
