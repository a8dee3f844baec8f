/*
 * Mutable description of one playback request: what to play, either as a URL or as an SDK source,
 * the media's properties, and options such as speed, looping and start position. Fields are public
 * and set directly. Defaults are autoplay on, looping off and repeatCount 1.
 */
package com.ss.android.ugc.playerkit.model;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;

public class PlayRequest {

    public SdkPlayerSource source;
    public String sourceId;  //video id
    public String cacheKey;  //cache key
    public String fileKey;
    public String filePath;
    public String playUrl;   //播放地址
    public int width;        //视频宽度
    public int height;       //视频高度
    public int bitrate;      //视频码率
    public String codec;

    public int duration;     //视频时长
    public int rotation;     //视频旋转角度

    public float speed;                //播放速率
    public float volume;
    public boolean isLooping = false;  //是否循环播放
    public boolean isAutoPlay = true;  //准备好后自动开始播放
    public float startPosition;        //开始播放时间点

    public int priority;  //优先级
    public int bufferSize;

    public SdkPlayerListener callback;
    public int repeatCount = 1;

    public int fps;

    public boolean isValid() {
        // Valid when either playUrl is non-empty or the source has a non-null data source; no
        // other field is checked.
        return !TextUtils.isEmpty(playUrl) || (source != null && source.getDataSource() != null);
    }
}
