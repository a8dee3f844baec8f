// Stand-in for the video engine's parsed video model (com.ss.ttvideoengine.model.VideoRef): the
// video id, duration, the streams (plain or DASH video/audio) and the sprite sheets.
package com.ss.ttvideoengine.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoRef {
    public String mVideoId;
    public double mVideoDuration;
    public boolean mIsDash;
    public final List<VideoInfo> videoInfos = new ArrayList<>();
    private final List<VideoThumbInfo> thumbInfos = new ArrayList<>();

    public void extractFields(JSONObject json) {
        mVideoId = json.optString("video_id", null);
        mVideoDuration = json.optDouble("video_duration", 0);
        mIsDash = "dash".equals(json.optString("format_type", "")) || json.has("dynamic_video");
        JSONArray list = json.optJSONArray("video_list");
        JSONObject dynamic = json.optJSONObject("dynamic_video");
        if (dynamic != null && dynamic.optJSONArray("dynamic_video_list") != null) {
            list = dynamic.optJSONArray("dynamic_video_list");
        }
        for (int i = 0; list != null && i < list.length(); i++) {
            VideoInfo info = new VideoInfo();
            info.extractFields(list.optJSONObject(i));
            videoInfos.add(info);
        }
        JSONArray thumbs = json.optJSONArray("big_thumbs");
        for (int i = 0; thumbs != null && i < thumbs.length(); i++) {
            VideoThumbInfo thumb = new VideoThumbInfo();
            thumb.extractFields(thumbs.optJSONObject(i));
            thumbInfos.add(thumb);
        }
        if (mVideoId == null) {
            throw new IllegalArgumentException("video model without video_id");
        }
    }

    public List<VideoThumbInfo> getThumbInfoList() {
        return thumbInfos;
    }
}
