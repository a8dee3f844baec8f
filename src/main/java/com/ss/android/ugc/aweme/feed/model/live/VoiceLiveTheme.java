/*
 * Describes a voice-live room theme as Gson maps it: colours, a static background and several
 * avatar and speaking images. The static checks isValid and isImageModelValid count an image as
 * usable only when its url list is non-empty. getVolumeAnim picks the speaking animation by theme
 * type and falls back to the normal talking avatar frame.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class VoiceLiveTheme implements Serializable {

    public static final int IMAGE_TYPE_OFFICIAL = 0;
    public static final int IMAGE_TYPE_UGC = 1;

    @SerializedName("empty_start_color")
    public String emptyStartColor;
    @SerializedName("empty_end_color")
    public String emptyEndColor;
    @SerializedName("public_screen_color_value")
    public String publicScreenColorValue;//公屏字体颜色
    @SerializedName("time_limit")
    public int timeLimit;
    @SerializedName("id")
    public long id;
    @SerializedName("image_uri")
    public String imageUri;
    @SerializedName("img_type")
    public int imageType;//0官方 1ugc
    @SerializedName("image")
    public ImageModel staticBackground;
    @SerializedName("status_color_value")
    public String statusColorValue;
    @SerializedName("bg_type")
    public int bgType;//背景类型
    @SerializedName("imageStaticBG")
    public ImageModel singleStaticBackground;//单张静态背景
    @SerializedName("imageAnimatedBG")
    public ImageModel animatedBackground;//动态背景
    @SerializedName("imageNormalAvatar")
    public ImageModel effectAvatarTalk;//正常说话态头像边框
    @SerializedName("imageStartupAvatar")
    public ImageModel effectAvatarStartTalk; //启动说话态头像边框
    @SerializedName("speakingImageList")
    public AudioSpeakingImageList speakImageList;
    @SerializedName("imageThumbnail")
    public ImageModel thumbnailBackground;
    @SerializedName("imageChatJoinIcon")
    public ImageModel seatIcon;//“上座”按钮
    public ImageModel imageColdBg;//冷启背景图

    /**
     * 类型：主题尺寸，性别，性别+尺寸。
     */
    public static final int TYPE_SIZE = 1;
    public static final int TYPE_GENDER = 2;
    public static final int TYPE_BOTH = 3;

    /**
     * Null-safe: false for a null theme, a missing static background, or a url list that is null
     * or empty; the other images are not checked.
     */
    public static boolean isValid(VoiceLiveTheme theme) {
        if (theme == null || theme.staticBackground == null || theme.staticBackground.urlList == null || theme.staticBackground.urlList.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * True only when speakImageList exists and its own isInvalide returns true; a null list gives
     * false.
     */
    public boolean isVoiceAnimInvalid() {
        return speakImageList != null && speakImageList.isInvalide();
    }


    /**
     * Same check as isValid applied to one image: false for null, a null url list or an empty one.
     */
    public static boolean isImageModelValid(ImageModel file) {
        if (file == null || file.urlList == null || file.urlList.size() <= 0) {
            return false;
        }
        return true;
    }

    public boolean isUgcImage() {
        return imageType == IMAGE_TYPE_UGC;
    }

    @Override
    public String toString() {
        String toString = "Theme{"
                + "imageUri='" + imageUri + '\''
                + ", imageType=" + imageType
                + ", staticBackground=" + staticBackground
                + '}';
        return toString;
    }


    /**
     * 根据不同主题类型，返回主题的头像动画
     */
    public ImageModel getVolumeAnim(int themeType, int size, int gender) {
        // Starts from the normal talking avatar frame, which is returned unchanged when there is
        // no speaking image list or when themeType is none of 1, 2 or 3.
        ImageModel imageModel = this.effectAvatarTalk;
        if (speakImageList == null) {
            return imageModel;
        }
        // Each case replaces the default with the list's answer, even if that answer is null. For
        // example, themeType 2 with gender g calls getGenderImage(g) and ignores size.
        switch (themeType) {
            case TYPE_SIZE:
                imageModel = speakImageList.getSizeImage(size);
                break;
            case TYPE_GENDER:
                imageModel = speakImageList.getGenderImage(gender);
                break;
            case TYPE_BOTH:
                imageModel = speakImageList.getGenderSizeImage(gender, size);
                break;
        }
        return imageModel;
    }
}
