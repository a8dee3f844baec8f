/*
 * Picks one avatar frame per call from three Gson-filled lists. getSizeImage reads the shared
 * list. The gender getters first choose a list, then use the same clamping pick. A missing or
 * empty list gives null rather than an error.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The avatar frames a voice room's theme animates while someone speaks (VoiceLiveTheme): one per
 * volume level (0 quietest), for everyone and per gender (1 male, 2 female). A level past the end
 * takes the loudest frame there is.
 */
public class AudioSpeakingImageList implements Serializable {

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    @SerializedName("size_images")
    public List<ImageModel> sizeImages;
    @SerializedName("male_images")
    public List<ImageModel> maleImages;
    @SerializedName("female_images")
    public List<ImageModel> femaleImages;

    public ImageModel getSizeImage(int size) {
        return pick(sizeImages, size);
    }

    /** The gender's quietest frame. */
    public ImageModel getGenderImage(int gender) {
        return pick(genderImages(gender), 0);
    }

    public ImageModel getGenderSizeImage(int gender, int size) {
        return pick(genderImages(gender), size);
    }

    /** True when no list holds a frame with a url: the theme then animates nothing. */
    public boolean isInvalide() {
        return !hasValid(sizeImages) && !hasValid(maleImages) && !hasValid(femaleImages);
    }

    private List<ImageModel> genderImages(int gender) {
        // Only gender 2 selects the female list; 1, 0 or any other value falls to maleImages.
        return gender == GENDER_FEMALE ? femaleImages : maleImages;
    }

    private static ImageModel pick(List<ImageModel> images, int level) {
        if (images == null || images.isEmpty()) {
            return null;
        }
        // The level is clamped to the list's bounds: with 3 frames, level 7 picks index 2 and
        // level -1 picks index 0.
        return images.get(Math.max(0, Math.min(level, images.size() - 1)));
    }

    private static boolean hasValid(List<ImageModel> images) {
        if (images != null) {
            for (ImageModel image : images) {
                // One valid frame in any list is enough to make the whole set count as valid.
                if (VoiceLiveTheme.isImageModelValid(image)) {
                    return true;
                }
            }
        }
        return false;
    }
}
