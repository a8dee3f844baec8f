/*
 * Static helpers for player setup. isTtDecoderAvailable combines the global PlayerSettings switch
 * with the requested decoder type. validateUrls checks a PlayerMedia and removes empty URLs from
 * it in place.
 */
package com.ss.android.ugc.playerkit;

import android.text.TextUtils;

import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.model.PlayerTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器相关公共方法
 *
 */

public class PlayerUtils {
    /**
     * TT解码是否可用
     */
    public static boolean isTtDecoderAvailable(PlayerTypes.DecoderType decoderType) {
        if (!PlayerSettings.getInstance().isTtPlayerEnabled()) {
            return false;
        }
        // Both TT and TT_HARDWARE qualify; equals is called on the constant, so a null decoderType
        // gives false rather than throwing.
        return PlayerTypes.DecoderType.TT.equals(decoderType) || PlayerTypes.DecoderType.TT_HARDWARE.equals(decoderType);
    }
    
    /**
     * 校验必须的字段是否都已赋值
     * 去空
     *
     * @return true: 通过校验
     */
    public static boolean validateUrls(PlayerMedia playUrlSource) {
        if (playUrlSource == null) {
            return false;
        }
        List<String> urls = playUrlSource.getUrlList();
        if (urls == null || urls.isEmpty()) {
            return false;
        }
        List<String> existedUrls = new ArrayList<>();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                existedUrls.add(url);
            }
        }
        // The media's list is replaced even when the method then returns false: ["", "a"] becomes
        // ["a"], while ["", null] becomes an empty list and the result is false.
        playUrlSource.setUrlList(existedUrls);//去空
        // A non-empty key is also required, so media with good URLs but an empty key fails
        // validation.
        return !existedUrls.isEmpty() && !TextUtils.isEmpty(playUrlSource.getKey());
    }
}
