/*
 * Mutable bag of settings for publishing one video: media file paths, trim range, edit effects,
 * caption and hashtag, privacy and interaction flags, and the chosen music. Callers fill it
 * through setters one field at a time; setCollectStatus also writes into the attached MusicModel,
 * so it should follow setMusicModel for the status to reach the music. copy and clone produce a
 * shallow duplicate that shares every referenced object with the source.
 */
package com.ss.android.ugc.aweme.shortvideo.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.discover.model.PositionStruct;
import com.ss.android.ugc.aweme.music.model.MusicInfo;
import com.ss.android.ugc.aweme.music.model.MusicModel;
import com.ss.android.ugc.aweme.music.model.MusicStartPoint;

import java.io.Serializable;
import java.util.List;

public class VideoPublishParams implements Serializable, Cloneable {
    private int beautyLevel;
    private UrlModel coverUrl;
    private String coverPath;
    private String audioPath;
    private String videoPath;
    private String sourcePath;
    private String outputPath;
    private String hashtag;
    private int videoRotation;
    private int startTime;
    private int endTime;
    private int cutMode;
    private int filterType;
    private int stickerType;
    private double speed;
    private int volume;
    private String poiId;
    private String location;
    private String stickerId;
    private String caption;
    private String effectId;
    private boolean isPublic;
    private boolean isHidden;
    /**
     * isPrivate, isDuetEnabled, isStitchEnabled and sourceType have package access, so other
     * classes in this package can read and write them directly without going through setters.
     */
    boolean isPrivate;
    private boolean isCommentable;
    boolean isDuetEnabled;
    boolean isStitchEnabled;
    private boolean isAdvertisement;
    private UrlModel thumbUrl;
    private long createTime;
    private String shootId;
    private MusicModel musicModel;
    private MusicInfo musicInfo;
    private boolean isDownloadable;
    private boolean isOriginal;
    private CollectStatus collectStatus;
    SourceType sourceType;
    private boolean isLocked = false;
    private String draftDir;
    private MusicStartPoint musicExtra;
    private boolean isSynced = false;
    private List<PositionStruct> challenges;


    /**
     * Mapped to the music model's integer status in setCollectStatus: NOT_COLLECTED becomes 0 and
     * COLLECTED becomes 1.
     */
    public enum CollectStatus {
        NOT_COLLECTED,
        COLLECTED,
    }

    public enum SourceType {
        LOCAL,
        ONLINE,
        BAIDU
    }

    public void setDuetEnabled(boolean duetEnabled) {
        isDuetEnabled = duetEnabled;
    }

    public void setStitchEnabled(boolean stitchEnabled) {
        isStitchEnabled = stitchEnabled;
    }

    public void setMusicExtra(MusicStartPoint musicExtra) {
        this.musicExtra = musicExtra;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public void setMusicInfo(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setCoverUrl(UrlModel coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setVideoRotation(int videoRotation) {
        this.videoRotation = videoRotation;
    }

    /**
     * Takes a boxed Integer that is unboxed into the int field, so passing null throws
     * NullPointerException; setEndTime behaves the same way.
     */
    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public void setCutMode(int cutMode) {
        this.cutMode = cutMode;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setCommentable(boolean commentable) {
        isCommentable = commentable;
    }

    /**
     * Stores the status here and mirrors it onto the current musicModel if one is set; a music
     * model attached later by setMusicModel does not receive it, so call setMusicModel first.
     */
    public void setCollectStatus(CollectStatus collectStatus) {
        this.collectStatus = collectStatus;
        MusicModel musicModel = this.musicModel;
        if (musicModel != null) {
            musicModel.setCollectStatus(collectStatus == CollectStatus.NOT_COLLECTED ? 0 : 1);
        }
    }

    public void setMusicModel(MusicModel musicModel) {
        this.musicModel = musicModel;
    }

    /**
     * Unlike the other setters, returns this so a draft directory can be set inside a chained
     * expression.
     */
    public VideoPublishParams setDraftDir(String draftDir) {
        this.draftDir = draftDir;
        return this;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setDownloadable(boolean downloadable) {
        this.isDownloadable = downloadable;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setShootId(String shootId) {
        this.shootId = shootId;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    public void setChallenges(List<PositionStruct> challenges) {
        this.challenges = challenges;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setThumbUrl(UrlModel thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setAdvertisement(boolean advertisement) {
        isAdvertisement = advertisement;
    }

    /**
     * Object.clone copies every field by value, so primitives and string references are duplicated
     * but coverUrl, thumbUrl, musicModel, musicInfo, musicExtra and the challenges list are shared
     * with the source, and mutating one of them through either copy affects both. Because the
     * class implements Cloneable, Object.clone does not throw here and the null return is not
     * reached.
     */
    public VideoPublishParams copy() {
        try {
            return (VideoPublishParams) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Delegates to copy, whose super.clone call goes to Object.clone rather than back into this
     * method, so the two methods do not recurse into each other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }
}
