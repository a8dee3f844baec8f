// Stand-in for one stream of the video engine's video model (com.ss.ttvideoengine.model): its
// definition, codec, bitrate, size and urls as the server's video_model JSON lists them.
package com.ss.ttvideoengine.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    public String mDefinition;
    public String mCodecType;
    public int mBitrate;
    public int mVWidth;
    public int mVHeight;
    public long mSize;
    public String mFileId;
    public final List<String> urls = new ArrayList<>();

    public void extractFields(JSONObject json) {
        mDefinition = json.optString("definition", null);
        mCodecType = json.optString("codec_type", "h264");
        mBitrate = json.optInt("bitrate");
        mVWidth = json.optInt("vwidth");
        mVHeight = json.optInt("vheight");
        mSize = json.optLong("size");
        mFileId = json.optString("file_id", null);
        for (String key : new String[]{"main_url", "backup_url_1"}) {
            String url = json.optString(key, "");
            if (!url.isEmpty()) {
                urls.add(url);
            }
        }
        JSONArray list = json.optJSONArray("url_list");
        for (int i = 0; list != null && i < list.length(); i++) {
            urls.add(list.optString(i));
        }
    }
}
