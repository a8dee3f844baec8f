// Stand-in for the video engine's sprite-sheet description (com.ss.ttvideoengine.model): one
// picture of mImgNum tiles, value 3 tile width, 4 tile height, 5 tiles per row.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoThumbInfo {
    public String mImgUrl;
    public int mImgNum;
    public int mImgXSize;
    public int mImgYSize;
    public int mImgXLen;
    public int mImgYLen;
    public double mInterval;

    public void extractFields(JSONObject json) {
        if (json == null) {
            return;
        }
        mImgUrl = json.optString("img_url", null);
        mImgNum = json.optInt("img_num");
        mImgXSize = json.optInt("img_x_size");
        mImgYSize = json.optInt("img_y_size");
        mImgXLen = json.optInt("img_x_len");
        mImgYLen = json.optInt("img_y_len");
        mInterval = json.optDouble("interval", 0);
    }

    /** 3 tile width, 4 tile height, 5 tiles per row, 6 rows. */
    public int getValueInt(int key) {
        switch (key) {
            case 2: return mImgNum;
            case 3: return mImgXSize;
            case 4: return mImgYSize;
            case 5: return mImgXLen;
            case 6: return mImgYLen;
            default: return -1;
        }
    }
}
