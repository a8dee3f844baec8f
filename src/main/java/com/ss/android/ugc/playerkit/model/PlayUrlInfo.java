/*
 * Description of one playable rendition: definition, file key, dimensions, main URL, URL list,
 * format and file size, all set once by the constructor. Only definition, width and playUrl are
 * exposed through getters.
 */
package com.ss.android.ugc.playerkit.model;

import java.util.List;

public class PlayUrlInfo {
    private int definition;
    private String fileKey;
    private int width;
    private int height;
    private String playUrl;
    private List<String> urlList;
    private String format;
    private int fileSize;

    public PlayUrlInfo(int definition, String fileKey, int width, int height, String playUrl,
                       List<String> urlList, String format, int fileSize) {
        this.definition = definition;
        this.fileKey = fileKey;
        this.width = width;
        this.height = height;
        this.playUrl = playUrl;
        // The caller's list reference is stored as-is, so later changes to that list show up here.
        this.urlList = urlList;
        this.format = format;
        this.fileSize = fileSize;
    }

    /**
     * 清晰度比值
     */
    public int getDefinition() {
        return definition;
    }

    public int getWidth() {
        return width;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
