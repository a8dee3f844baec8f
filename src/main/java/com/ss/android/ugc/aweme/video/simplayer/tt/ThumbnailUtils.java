/*
 * Downloads and decodes video thumbnail grid images for the TT player. downloadThumbnail and the
 * thumbnail task pick thumbnail info the same way: the first entry of the playback state's model
 * when that state has a config, otherwise of the given model, otherwise the passed-in info. The
 * image is cached under a file named by the URL's hash code. The task maps a progress percentage
 * to a tile and cuts it from that cached file, and parseThumbInfo builds the info from render
 * config JSON.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.Log;

import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.engine.VideoModelConverter;
import com.ss.android.ugc.aweme.video.depend.PlayerDependencies;
import com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame;
import com.ss.android.ugc.playerkit.runtime.PlayerKitRuntime;
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoThumbInfo;

import java.io.File;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class ThumbnailUtils {
    public static void downloadThumbnail(Player.PlaybackState playbackState, VideoModel videoModel, VideoThumbInfo videoThumbInfo) {
        // Prefer the thumbnail info of the video model the player currently holds.
        if (!(playbackState == null || playbackState.config == null)) {
            videoModel = VideoModelConverter.toVideoModel(playbackState.config);
        }
        // Only the model's first thumb info is used; a missing or empty list keeps the passed-in
        // info.
        if (!(videoModel == null || videoModel.getVideoRef() == null || videoModel.getVideoRef().getThumbInfoList() == null || videoModel.getVideoRef().getThumbInfoList().size() <= 0)) {
            videoThumbInfo = (VideoThumbInfo) videoModel.getVideoRef().getThumbInfoList().get(0);
        }
        if (videoThumbInfo != null) {
            // The file name is the decimal hash code of the image URL, so the same URL always maps
            // to the same cache file; a null mImgUrl throws NullPointerException here.
            String savePath = String.format("%s/%s", new Object[]{PlayerKitRuntime.getStorage().getCacheDir(PlayerKitRuntime.getContext()), getThumbFileName(videoThumbInfo)});
            StringBuilder sb = new StringBuilder();
            sb.append("start load url:");
            sb.append(videoThumbInfo.mImgUrl);
            sb.append(", save path:");
            sb.append(savePath);
            Log.e("debug_video_thumb", sb.toString());
            // A file that already exists skips the download; otherwise the host downloads it,
            // given the file name and cache directory separately and the tag "legacy_video_thumb".
            if (!new File(savePath).exists()) {
                PlayerDependencies.get().getPlayerHost().download(videoThumbInfo.mImgUrl, getThumbFileName(videoThumbInfo), PlayerKitRuntime.getStorage().getCacheDir(PlayerKitRuntime.getContext()), "legacy_video_thumb");
            } else {
                Log.e("debug_video_thumb", "already exists");
            }
        }
    }

    /**
     * The returned task does no work until call(). It always returns a frame, whose bitmap stays
     * null when no thumb info is found, the image isn't cached yet or decoding fails.
     */
    public static Callable<ThumbnailFrame> createThumbnailTask(final float progress, final Player.PlaybackState playbackState, final VideoModel videoModel, final VideoThumbInfo videoThumbInfo) {
        return new Callable<ThumbnailFrame>() {
            @Override
            public ThumbnailFrame call() throws Exception {
                ThumbnailFrame thumbnailFrame = new ThumbnailFrame();
                // The playback state's config is read inside call(), so it reflects the state at
                // run time, not at creation.
                VideoModel model = (playbackState == null || playbackState.config == null) ? videoModel : VideoModelConverter.toVideoModel(playbackState.config);
                VideoThumbInfo thumbInfo = videoThumbInfo;
                if (!(model == null || model.getVideoRef() == null || model.getVideoRef().getThumbInfoList() == null || model.getVideoRef().getThumbInfoList().size() <= 0)) {
                    thumbInfo = (VideoThumbInfo) model.getVideoRef().getThumbInfoList().get(0);
                }
                if (thumbInfo != null) {
                    // Map the progress percentage to a thumbnail index.
                    float imgNum = (float) thumbInfo.mImgNum;
                    // Progress is a percentage: with mImgNum 100, progress 37.5 gives (int)(0.375
                    // × 100) = 37, while progress 100 gives 100, which the next check clamps to
                    // 99.
                    int index = (int) (progress * 0.01f * imgNum);
                    if (((float) index) >= imgNum) {
                        index = thumbInfo.mImgNum - 1;
                    }
                    String savePath = String.format("%s/%s", new Object[]{PlayerKitRuntime.getStorage().getCacheDir(PlayerKitRuntime.getContext()), ThumbnailUtils.getThumbFileName(thumbInfo)});
                    // Decoding is tried only when the cached file exists; the task never starts a
                    // download itself.
                    if (new File(savePath).exists()) {
                        thumbnailFrame.bitmap = ThumbnailUtils.decodeThumbnailTile(PlayerKitRuntime.getContext(), thumbInfo, index);
                    }
                }
                return thumbnailFrame;
            }
        };
    }

    /**
     * Returns null for a null context or info, or when opening the cached file or decoding the
     * region throws.
     */
    public static Bitmap decodeThumbnailTile(Context context, VideoThumbInfo videoThumbInfo, int index) {
        if (context == null || videoThumbInfo == null) {
            return null;
        }
        // Thumbnails are laid out as a grid of tiles; locate the tile for the index.
        Rect rect = new Rect();
        // Example: with getValueInt(5) = 10, getValueInt(3) = 160 and getValueInt(4) = 90, index
        // 23 gives left 3 × 160 = 480, top 2 × 90 = 180, right 640 and bottom 270.
        rect.left = (index % videoThumbInfo.getValueInt(5)) * videoThumbInfo.getValueInt(3);
        rect.top = (index / videoThumbInfo.getValueInt(5)) * videoThumbInfo.getValueInt(4);
        rect.right = rect.left + videoThumbInfo.getValueInt(3);
        rect.bottom = rect.top + videoThumbInfo.getValueInt(4);
        try {
            // Opens the file under the same URL-hash name that downloadThumbnail saves to; the
            // decoder is recycled after one region, so every call reopens the file.
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(String.format("%s/%s", new Object[]{PlayerKitRuntime.getStorage().getCacheDir(context), getThumbFileName(videoThumbInfo)}), false);
            Bitmap bitmap = decoder.decodeRegion(rect, null);
            decoder.recycle();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private static String getThumbFileName(VideoThumbInfo videoThumbInfo) {
        // Both the download and the decode derive the name from the same URL, so they agree on the
        // file for a given info.
        return String.valueOf(videoThumbInfo.mImgUrl.hashCode());
    }

    /**
     * Only the first JSON entry is used: it is cast to a Gson JsonObject, reserialized and passed
     * to VideoThumbInfo.extractFields. Returns null for a missing or empty list, and also when the
     * cast or the parse throws, since Throwable is caught.
     */
    static VideoThumbInfo parseThumbInfo(RenderConfig renderConfig) {
        if (renderConfig == null || renderConfig.getThumbInfoJsonList() == null || renderConfig.getThumbInfoJsonList().size() <= 0) {
            return null;
        }
        try {
            VideoThumbInfo videoThumbInfo = new VideoThumbInfo();
            videoThumbInfo.extractFields(new JSONObject(((com.google.gson.JsonObject) renderConfig.getThumbInfoJsonList().get(0)).toString()));
            return videoThumbInfo;
        } catch (Throwable e) {
            return null;
        }
    }
}
