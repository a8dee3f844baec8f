// Stand-in for the bitrate select SDK's gear bitrate bean (not served): a chosen bitrate that is
// one of the video's named gears.
package com.ss.android.ugc.video.bitrate.select.model.bean;

public interface IGearBitRate extends IBitRate {
}
