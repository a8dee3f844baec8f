// Stand-in for the video engine's video model (com.ss.ttvideoengine.model.VideoModel): wraps the
// parsed VideoRef and answers the codecs and the stream of a resolution.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

public class VideoModel {
    public VideoRef videoRef;

    public VideoRef getVideoRef() {
        return videoRef;
    }

    public void setVideoRef(VideoRef videoRef) {
        this.videoRef = videoRef;
    }

    public List<String> getCodecs() {
        List<String> codecs = new ArrayList<>();
        if (videoRef != null) {
            for (VideoInfo info : videoRef.videoInfos) {
                if (info.mCodecType != null && !codecs.contains(info.mCodecType)) {
                    codecs.add(info.mCodecType);
                }
            }
        }
        return codecs;
    }

    /** The stream of the resolution, else the first stream; null without streams. */
    public VideoInfo getVideoInfo(Resolution resolution) {
        if (videoRef == null || videoRef.videoInfos.isEmpty()) {
            return null;
        }
        for (VideoInfo info : videoRef.videoInfos) {
            if (resolution != null && resolution.definition().equals(info.mDefinition)) {
                return info;
            }
        }
        return videoRef.videoInfos.get(0);
    }
}
