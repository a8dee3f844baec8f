/*
 * Converts MusicModel objects to and from the protobuf wire format using the Wire runtime, mapping
 * 67 numbered tags onto the model's fields. encodedSize and encode walk the same fields in the
 * same tag order, and Wire relies on the size one reports matching the bytes the other writes.
 * decode reads tags one at a time into a MusicStructBuilder, whose build step copies each non-null
 * slot onto a fresh MusicModel. The public accessor methods each read one model field under a
 * snake_case name, one per tag, and redact hands the value back unchanged.
 */
package com.ss.android.ugc.aweme.music.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.discover.model.CategoryCoverStruct;
import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.discover.model.PositionStruct;
import com.ss.android.ugc.aweme.hotsearch.model.MusicBillboardWeeklyInfo;
import com.ss.ugc.aweme.MusicAnchorStructV2;

import java.io.IOException;
import java.util.List;

/**
 * The class declares no fields, and decode creates its own builder on every call, so one instance
 * carries no message data from one call to the next and can be shared.
 */
public final class ProtobufMusicStructV2Adapter extends ProtoAdapter<MusicModel> {
    /**
     * LENGTH_DELIMITED tells Wire that a MusicModel nested inside another message is written as a
     * length prefix followed by its encoded bytes. That prefix is where encodedSize's result is
     * used. The class argument names the Java type this adapter produces.
     */
    public ProtobufMusicStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MusicModel.class);
    }

    /**
     * Must return exactly the number of bytes encode writes for the same struct, because Wire
     * writes this figure as the length prefix when the model is nested. Any tag added to or
     * removed from encode has to change here too, with the same adapter and tag. Worked sizes: id
     * = 5 under tag 1 costs a one-byte key (1<<3 = 8) plus one varint byte, 2 bytes in all. A
     * three-character ASCII album under tag 5 costs a key, a length byte and 3 bytes, 5 bytes in
     * all.
     */
    @Override
    public int encodedSize(MusicModel struct) {
        // Keys for tags 16 and above take two bytes because tag<<3 reaches 128. For example, tag
        // 33 as a string gives (33<<3)|2 = 266, which is a two-byte varint. Doubles under tags 59
        // and 60 cost a two-byte key plus 8 fixed bytes, 10 in all. A negative INT32 such as
        // startTime = -1 is sign-extended to a 10-byte varint, 11 bytes with its key. A null field
        // contributes 0.
        return 0 + ProtoAdapter.INT64.encodedSizeWithTag(1, struct.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, struct.mid) + ProtoAdapter.STRING.encodedSizeWithTag(3, struct.musicName) + ProtoAdapter.STRING.encodedSizeWithTag(4, struct.authorName) + ProtoAdapter.STRING.encodedSizeWithTag(5, struct.album) + UrlModel.ADAPTER.encodedSizeWithTag(6, struct.converHd) + UrlModel.ADAPTER.encodedSizeWithTag(7, struct.coverLarge) + UrlModel.ADAPTER.encodedSizeWithTag(8, struct.coverMedium) + UrlModel.ADAPTER.encodedSizeWithTag(9, struct.coverThumb) + UrlModel.ADAPTER.encodedSizeWithTag(10, struct.playUrl) + ProtoAdapter.STRING.encodedSizeWithTag(11, struct.schema) + ProtoAdapter.INT32.encodedSizeWithTag(12, struct.source) + ProtoAdapter.INT32.encodedSizeWithTag(13, struct.startTime) + ProtoAdapter.INT32.encodedSizeWithTag(14, struct.endTime) + ProtoAdapter.INT32.encodedSizeWithTag(15, struct.duration) + ProtoAdapter.STRING.encodedSizeWithTag(16, struct.extra) + ProtoAdapter.INT32.encodedSizeWithTag(17, struct.userCount) + PositionStruct.ADAPTER.asRepeated().encodedSizeWithTag(18, struct.positions) + ShareInfo.ADAPTER.encodedSizeWithTag(19, struct.shareInfo) + ProtoAdapter.INT32.encodedSizeWithTag(20, struct.collectStatus) + ProtoAdapter.INT32.encodedSizeWithTag(21, struct.status) + ProtoAdapter.STRING.encodedSizeWithTag(22, struct.offlineDesc) + UrlModel.ADAPTER.encodedSizeWithTag(23, struct.effectsData) + ProtoAdapter.STRING.encodedSizeWithTag(24, struct.ownerId) + ProtoAdapter.STRING.encodedSizeWithTag(25, struct.ownerNickName) + ProtoAdapter.STRING.encodedSizeWithTag(26, struct.useCountDesc) + UrlModel.ADAPTER.encodedSizeWithTag(27, struct.audioTrack) + UrlModel.ADAPTER.encodedSizeWithTag(28, struct.bodyDanceUrl) + Challenge.ADAPTER.encodedSizeWithTag(29, struct.bodyDanceChallenge) + ProtoAdapter.BOOL.encodedSizeWithTag(30, struct.isOriginMusic) + Challenge.ADAPTER.encodedSizeWithTag(31, struct.challenge) + ProtoAdapter.INT32.encodedSizeWithTag(32, struct.billboardRank) + ProtoAdapter.STRING.encodedSizeWithTag(33, struct.mid) + UrlModel.ADAPTER.encodedSizeWithTag(34, struct.bodydanceChallengeId) + ProtoAdapter.INT64.encodedSizeWithTag(35, struct.bindChallengeId) + ProtoAdapter.BOOL.encodedSizeWithTag(36, struct.redirect) + ProtoAdapter.BOOL.encodedSizeWithTag(37, struct.isRestricted) + ProtoAdapter.BOOL.encodedSizeWithTag(38, struct.isAuthorDeleted) + ProtoAdapter.BOOL.encodedSizeWithTag(39, struct.isDelVideo) + ProtoAdapter.BOOL.encodedSizeWithTag(40, struct.isVideoSelfSee) + ProtoAdapter.STRING.encodedSizeWithTag(41, struct.ownerHandle) + PositionStruct.ADAPTER.asRepeated().encodedSizeWithTag(42, struct.authorPosition) + ProtoAdapter.BOOL.encodedSizeWithTag(43, struct.preventDownload) + ProtoAdapter.INT32.encodedSizeWithTag(44, struct.billboardType) + MusicBillboardWeeklyInfo.ADAPTER.encodedSizeWithTag(45, struct.weeklyBillInfo) + CategoryCoverStruct.ADAPTER.encodedSizeWithTag(46, struct.categoryCover) + ProtoAdapter.BOOL.encodedSizeWithTag(47, struct.isOnlyOwnerUse) + ProtoAdapter.BOOL.encodedSizeWithTag(48, struct.isVideoNotRecommend) + UrlModel.ADAPTER.encodedSizeWithTag(49, struct.strongBeatUrl) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(50, struct.unshelveCountries) + ProtoAdapter.INT32.encodedSizeWithTag(51, struct.preventItemDownloadStatus) + ExternalMusicInfo.ADAPTER.asRepeated().encodedSizeWithTag(52, struct.mExternalMusicInfos) + ProtoAdapter.STRING.encodedSizeWithTag(53, struct.secUid) + ProtoAdapter.INT32.encodedSizeWithTag(54, struct.lrcType) + ProtoAdapter.STRING.encodedSizeWithTag(55, struct.lrcUrl) + UrlModel.ADAPTER.encodedSizeWithTag(56, struct.avatarThumb) + UrlModel.ADAPTER.encodedSizeWithTag(57, struct.avatarMedium) + UrlModel.ADAPTER.encodedSizeWithTag(58, struct.avatarLarge) + ProtoAdapter.DOUBLE.encodedSizeWithTag(59, struct.previewStartTime) + ProtoAdapter.DOUBLE.encodedSizeWithTag(60, struct.previewEndTime) + ProtoAdapter.INT64.encodedSizeWithTag(61, struct.clusterId) + ProtoAdapter.BOOL.encodedSizeWithTag(62, struct.muteShare) + ProtoAdapter.BOOL.encodedSizeWithTag(63, struct.isArtistMusic) + ProtoAdapter.BOOL.encodedSizeWithTag(64, struct.isPgc) + MusicInfo.ADAPTER.encodedSizeWithTag(65, struct.matchedPGCSoundInfo) + MatchedSongStruct.ADAPTER.encodedSizeWithTag(66, struct.matchedSongStruct) + MusicAnchorStructV2.ADAPTER.encodedSizeWithTag(67, struct.musicAnchor);
    }

    /**
     * Writes each field in ascending tag order, using the same adapter encodedSize uses for it.
     * Wire's encodeWithTag skips null values, so absent fields emit no bytes. A non-null zero,
     * empty string or false is still written with its key.
     */
    @Override
    public void encode(ProtoWriter writer, MusicModel struct) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, struct.id);
        // Tag 2 carries struct.mid, and the same value is written again under tag 33, so a model
        // with a non-null mid holds it twice in the output.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, struct.mid);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, struct.musicName);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, struct.authorName);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, struct.album);
        // Tag 6 is read from the model's converHd field; decode stores it back through the
        // builder's coverHd slot.
        UrlModel.ADAPTER.encodeWithTag(writer, 6, struct.converHd);
        UrlModel.ADAPTER.encodeWithTag(writer, 7, struct.coverLarge);
        UrlModel.ADAPTER.encodeWithTag(writer, 8, struct.coverMedium);
        UrlModel.ADAPTER.encodeWithTag(writer, 9, struct.coverThumb);
        UrlModel.ADAPTER.encodeWithTag(writer, 10, struct.playUrl);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, struct.schema);
        // INT32 values are varints: 0 to 127 take one byte, 300 takes two, and negative values
        // such as -1 take ten.
        ProtoAdapter.INT32.encodeWithTag(writer, 12, struct.source);
        ProtoAdapter.INT32.encodeWithTag(writer, 13, struct.startTime);
        ProtoAdapter.INT32.encodeWithTag(writer, 14, struct.endTime);
        ProtoAdapter.INT32.encodeWithTag(writer, 15, struct.duration);
        ProtoAdapter.STRING.encodeWithTag(writer, 16, struct.extra);
        ProtoAdapter.INT32.encodeWithTag(writer, 17, struct.userCount);
        // asRepeated writes one tag-18 record per list element rather than one packed block. That
        // is what lets decode append elements one at a time as the tag recurs.
        PositionStruct.ADAPTER.asRepeated().encodeWithTag(writer, 18, struct.positions);
        ShareInfo.ADAPTER.encodeWithTag(writer, 19, struct.shareInfo);
        ProtoAdapter.INT32.encodeWithTag(writer, 20, struct.collectStatus);
        // The model's status field pairs with the builder's musicStatus slot: decode routes tag 21
        // to setMusicStatus, and build copies that slot back to status.
        ProtoAdapter.INT32.encodeWithTag(writer, 21, struct.status);
        ProtoAdapter.STRING.encodeWithTag(writer, 22, struct.offlineDesc);
        UrlModel.ADAPTER.encodeWithTag(writer, 23, struct.effectsData);
        ProtoAdapter.STRING.encodeWithTag(writer, 24, struct.ownerId);
        ProtoAdapter.STRING.encodeWithTag(writer, 25, struct.ownerNickName);
        ProtoAdapter.STRING.encodeWithTag(writer, 26, struct.useCountDesc);
        UrlModel.ADAPTER.encodeWithTag(writer, 27, struct.audioTrack);
        UrlModel.ADAPTER.encodeWithTag(writer, 28, struct.bodyDanceUrl);
        Challenge.ADAPTER.encodeWithTag(writer, 29, struct.bodyDanceChallenge);
        // A Boolean writes a single byte, 1 or 0, after its key. Tag 30's key takes two bytes, so
        // a set isOriginMusic costs 3 bytes.
        ProtoAdapter.BOOL.encodeWithTag(writer, 30, struct.isOriginMusic);
        Challenge.ADAPTER.encodeWithTag(writer, 31, struct.challenge);
        ProtoAdapter.INT32.encodeWithTag(writer, 32, struct.billboardRank);
        // When this same adapter decodes the output, tags 2 and 33 land in different builder slots
        // but end on the same model field, so the duplicated mid round-trips to one value.
        ProtoAdapter.STRING.encodeWithTag(writer, 33, struct.mid);
        // bodydanceChallengeId is encoded with UrlModel.ADAPTER, as a nested message rather than a
        // number, and decode reads it back the same way.
        UrlModel.ADAPTER.encodeWithTag(writer, 34, struct.bodydanceChallengeId);
        ProtoAdapter.INT64.encodeWithTag(writer, 35, struct.bindChallengeId);
        ProtoAdapter.BOOL.encodeWithTag(writer, 36, struct.redirect);
        ProtoAdapter.BOOL.encodeWithTag(writer, 37, struct.isRestricted);
        ProtoAdapter.BOOL.encodeWithTag(writer, 38, struct.isAuthorDeleted);
        ProtoAdapter.BOOL.encodeWithTag(writer, 39, struct.isDelVideo);
        ProtoAdapter.BOOL.encodeWithTag(writer, 40, struct.isVideoSelfSee);
        ProtoAdapter.STRING.encodeWithTag(writer, 41, struct.ownerHandle);
        PositionStruct.ADAPTER.asRepeated().encodeWithTag(writer, 42, struct.authorPosition);
        ProtoAdapter.BOOL.encodeWithTag(writer, 43, struct.preventDownload);
        ProtoAdapter.INT32.encodeWithTag(writer, 44, struct.billboardType);
        MusicBillboardWeeklyInfo.ADAPTER.encodeWithTag(writer, 45, struct.weeklyBillInfo);
        CategoryCoverStruct.ADAPTER.encodeWithTag(writer, 46, struct.categoryCover);
        ProtoAdapter.BOOL.encodeWithTag(writer, 47, struct.isOnlyOwnerUse);
        ProtoAdapter.BOOL.encodeWithTag(writer, 48, struct.isVideoNotRecommend);
        UrlModel.ADAPTER.encodeWithTag(writer, 49, struct.strongBeatUrl);
        // Each country string becomes its own tag-50 record; an empty list writes nothing for this
        // tag.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 50, struct.unshelveCountries);
        ProtoAdapter.INT32.encodeWithTag(writer, 51, struct.preventItemDownloadStatus);
        ExternalMusicInfo.ADAPTER.asRepeated().encodeWithTag(writer, 52, struct.mExternalMusicInfos);
        ProtoAdapter.STRING.encodeWithTag(writer, 53, struct.secUid);
        ProtoAdapter.INT32.encodeWithTag(writer, 54, struct.lrcType);
        ProtoAdapter.STRING.encodeWithTag(writer, 55, struct.lrcUrl);
        UrlModel.ADAPTER.encodeWithTag(writer, 56, struct.avatarThumb);
        UrlModel.ADAPTER.encodeWithTag(writer, 57, struct.avatarMedium);
        UrlModel.ADAPTER.encodeWithTag(writer, 58, struct.avatarLarge);
        // Doubles are written as 8 fixed little-endian bytes, so previewStartTime and
        // previewEndTime never shrink the way varints do.
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 59, struct.previewStartTime);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 60, struct.previewEndTime);
        // INT64 is a plain varint, so clusterId, like id under tag 1, grows with its magnitude and
        // takes ten bytes when negative.
        ProtoAdapter.INT64.encodeWithTag(writer, 61, struct.clusterId);
        ProtoAdapter.BOOL.encodeWithTag(writer, 62, struct.muteShare);
        ProtoAdapter.BOOL.encodeWithTag(writer, 63, struct.isArtistMusic);
        ProtoAdapter.BOOL.encodeWithTag(writer, 64, struct.isPgc);
        MusicInfo.ADAPTER.encodeWithTag(writer, 65, struct.matchedPGCSoundInfo);
        MatchedSongStruct.ADAPTER.encodeWithTag(writer, 66, struct.matchedSongStruct);
        // Tag 67 is the highest tag written; decode recognises exactly tags 1 through 67.
        MusicAnchorStructV2.ADAPTER.encodeWithTag(writer, 67, struct.musicAnchor);
    }

    /**
     * Reads one MusicModel message from the reader's current position. Fields may arrive in any
     * order and any number of times: scalar and nested-message tags keep the last value read,
     * while repeated tags append. An IOException from a malformed stream propagates, and the
     * partly filled builder is discarded without a model being returned.
     */
    @Override
    public MusicModel decode(ProtoReader reader) throws IOException {
        // A fresh builder per call keeps separate decodes from sharing list instances or leftover
        // values.
        MusicStructBuilder builder = new MusicStructBuilder();
        // beginMessage narrows the reader to this message's bytes and returns a token holding the
        // previous limit, which endMessage needs in order to restore it.
        long token = reader.beginMessage();
        while (true) {
            // nextTag yields the next field number, or -1 once this message's bytes are used up.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                // endMessage must run before returning. It fails if this message's bytes were not
                // fully consumed, and it restores the enclosing limit, so a model nested in a
                // larger message leaves the reader at the parent's next field.
                reader.endMessage(token);
                // build runs only at the end of the message, so a model is produced only after
                // every tag has been read.
                return builder.build();
            }
            switch (nextTag) {
                case 1:
                    // A second tag-1 value replaces the first through the setter, and the same
                    // last-one-wins rule holds for each setter case below. Worked: the bytes 08 05
                    // decode as key 8, which is tag 1 with varint type, then the value 5, giving
                    // setId(5L).
                    builder.setId(ProtoAdapter.INT64.decode(reader));
                    break;
                case 2:
                    // Tag 2 fills the builder's idStr slot, which is kept apart from tag 33's mid
                    // slot until build.
                    builder.setIdStr(ProtoAdapter.STRING.decode(reader));
                    break;
                case 3:
                    builder.setMusicName(ProtoAdapter.STRING.decode(reader));
                    break;
                case 4:
                    builder.setAuthorName(ProtoAdapter.STRING.decode(reader));
                    break;
                case 5:
                    builder.setAlbum(ProtoAdapter.STRING.decode(reader));
                    break;
                case 6:
                    // Tag 6 reaches the model's converHd field through the builder's coverHd slot.
                    builder.setCoverHd(UrlModel.ADAPTER.decode(reader));
                    break;
                case 7:
                    builder.setCoverLarge(UrlModel.ADAPTER.decode(reader));
                    break;
                case 8:
                    builder.setCoverMedium(UrlModel.ADAPTER.decode(reader));
                    break;
                case 9:
                    builder.setCoverThumb(UrlModel.ADAPTER.decode(reader));
                    break;
                case 10:
                    builder.setPlayUrl(UrlModel.ADAPTER.decode(reader));
                    break;
                case 11:
                    builder.setSchema(ProtoAdapter.STRING.decode(reader));
                    break;
                case 12:
                    builder.setSource(ProtoAdapter.INT32.decode(reader));
                    break;
                case 13:
                    builder.setStartTime(ProtoAdapter.INT32.decode(reader));
                    break;
                case 14:
                    builder.setEndTime(ProtoAdapter.INT32.decode(reader));
                    break;
                case 15:
                    builder.setDuration(ProtoAdapter.INT32.decode(reader));
                    break;
                case 16:
                    builder.setExtra(ProtoAdapter.STRING.decode(reader));
                    break;
                case 17:
                    builder.setUserCount(ProtoAdapter.INT32.decode(reader));
                    break;
                case 18:
                    // Repeated tags bypass setters and append straight to the builder's list, so
                    // three tag-18 records yield a three-element positions list in stream order.
                    builder.positions.add(PositionStruct.ADAPTER.decode(reader));
                    break;
                case 19:
                    builder.setShareInfo(ShareInfo.ADAPTER.decode(reader));
                    break;
                case 20:
                    builder.setCollectStatus(ProtoAdapter.INT32.decode(reader));
                    break;
                case 21:
                    // Tag 21 is stored as musicStatus and becomes the model's status field in
                    // build.
                    builder.setMusicStatus(ProtoAdapter.INT32.decode(reader));
                    break;
                case 22:
                    builder.setOfflineDesc(ProtoAdapter.STRING.decode(reader));
                    break;
                case 23:
                    builder.setEffectsData(UrlModel.ADAPTER.decode(reader));
                    break;
                case 24:
                    builder.setOwnerId(ProtoAdapter.STRING.decode(reader));
                    break;
                case 25:
                    builder.setOwnerNickName(ProtoAdapter.STRING.decode(reader));
                    break;
                case 26:
                    builder.setUseCountDesc(ProtoAdapter.STRING.decode(reader));
                    break;
                case 27:
                    builder.setAudioTrack(UrlModel.ADAPTER.decode(reader));
                    break;
                case 28:
                    builder.setBodyDanceUrl(UrlModel.ADAPTER.decode(reader));
                    break;
                case 29:
                    // Nested messages such as Challenge are decoded by their own adapters, which
                    // consume exactly their length-prefixed bytes before control returns to this
                    // loop.
                    builder.setBodyDanceChallenge(Challenge.ADAPTER.decode(reader));
                    break;
                case 30:
                    builder.setIsOriginMusic(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 31:
                    builder.setChallenge(Challenge.ADAPTER.decode(reader));
                    break;
                case 32:
                    builder.setBillboardRank(ProtoAdapter.INT32.decode(reader));
                    break;
                case 33:
                    // Example: a stream with tag 2 = "a" and tag 33 = "b" yields mid "b"; with
                    // only tag 2 present, mid is "a".
                    builder.setMid(ProtoAdapter.STRING.decode(reader));
                    break;
                case 34:
                    // Tag 34 is read as a nested UrlModel, matching the adapter encode uses for
                    // it.
                    builder.setBodydanceChallengeId(UrlModel.ADAPTER.decode(reader));
                    break;
                case 35:
                    builder.setBindChallengeId(ProtoAdapter.INT64.decode(reader));
                    break;
                case 36:
                    builder.setRedirect(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 37:
                    builder.setIsRestricted(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 38:
                    builder.setIsAuthorDeleted(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 39:
                    builder.setIsDelVideo(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 40:
                    builder.setIsVideoSelfSee(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 41:
                    builder.setOwnerHandle(ProtoAdapter.STRING.decode(reader));
                    break;
                case 42:
                    // authorPosition shares the PositionStruct adapter with tag 18 but collects
                    // its elements into a separate list.
                    builder.authorPosition.add(PositionStruct.ADAPTER.decode(reader));
                    break;
                case 43:
                    builder.setPreventDownload(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 44:
                    builder.setBillboardType(ProtoAdapter.INT32.decode(reader));
                    break;
                case 45:
                    builder.setWeeklyBillInfo(MusicBillboardWeeklyInfo.ADAPTER.decode(reader));
                    break;
                case 46:
                    builder.setCategoryCover(CategoryCoverStruct.ADAPTER.decode(reader));
                    break;
                case 47:
                    builder.setIsOnlyOwnerUse(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 48:
                    builder.setIsVideoNotRecommend(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 49:
                    builder.setStrongBeatUrl(UrlModel.ADAPTER.decode(reader));
                    break;
                case 50:
                    builder.unshelveCountries.add(ProtoAdapter.STRING.decode(reader));
                    break;
                case 51:
                    builder.setPreventItemDownloadStatus(ProtoAdapter.INT32.decode(reader));
                    break;
                case 52:
                    // Tags 50 and 52 append the same way, adding one list element per occurrence.
                    builder.mExternalMusicInfos.add(ExternalMusicInfo.ADAPTER.decode(reader));
                    break;
                case 53:
                    builder.setSecUid(ProtoAdapter.STRING.decode(reader));
                    break;
                case 54:
                    builder.setLrcType(ProtoAdapter.INT32.decode(reader));
                    break;
                case 55:
                    builder.setLrcUrl(ProtoAdapter.STRING.decode(reader));
                    break;
                case 56:
                    builder.setAvatarThumb(UrlModel.ADAPTER.decode(reader));
                    break;
                case 57:
                    builder.setAvatarMedium(UrlModel.ADAPTER.decode(reader));
                    break;
                case 58:
                    builder.setAvatarLarge(UrlModel.ADAPTER.decode(reader));
                    break;
                case 59:
                    // DOUBLE.decode reads 8 fixed bytes for tags 59 and 60.
                    builder.setPreviewStartTime(ProtoAdapter.DOUBLE.decode(reader));
                    break;
                case 60:
                    builder.setPreviewEndTime(ProtoAdapter.DOUBLE.decode(reader));
                    break;
                case 61:
                    builder.setClusterId(ProtoAdapter.INT64.decode(reader));
                    break;
                case 62:
                    builder.setMuteShare(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 63:
                    builder.setIsArtistMusic(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 64:
                    builder.setIsPgc(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 65:
                    builder.setMatchedPgcSoundInfo(MusicInfo.ADAPTER.decode(reader));
                    break;
                case 66:
                    builder.setMatchedSongStruct(MatchedSongStruct.ADAPTER.decode(reader));
                    break;
                case 67:
                    builder.setMusicAnchor(MusicAnchorStructV2.ADAPTER.decode(reader));
                    break;
                default:
                    // skip consumes the unknown field's value according to its wire type and
                    // stores it nowhere. Re-encoding a decoded model therefore drops any tag this
                    // adapter does not list.
                    reader.skip();
                    break;
            }
        }
    }

    /**
     * The accessors below read one MusicModel field each, in tag order from tag 1 to tag 67, under
     * snake_case names that often differ from the model's field names. They return the model's own
     * object and list references, not copies.
     */
    public Long id(MusicModel music) {
        return music.id;
    }

    /**
     * id_str and mid both return music.mid, the single model field that tags 2 and 33 share.
     */
    public String id_str(MusicModel music) {
        return music.mid;
    }

    /**
     * Names here follow the tag list rather than the model: title returns musicName, and author
     * returns authorName.
     */
    public String title(MusicModel music) {
        return music.musicName;
    }

    public String author(MusicModel music) {
        return music.authorName;
    }

    public String album(MusicModel music) {
        return music.album;
    }

    public UrlModel cover_hd(MusicModel music) {
        return music.converHd;
    }

    public UrlModel cover_large(MusicModel music) {
        return music.coverLarge;
    }

    public UrlModel cover_medium(MusicModel music) {
        return music.coverMedium;
    }

    public UrlModel cover_thumb(MusicModel music) {
        return music.coverThumb;
    }

    public UrlModel play_url(MusicModel music) {
        return music.playUrl;
    }

    public String schema_url(MusicModel music) {
        return music.schema;
    }

    /**
     * source_platform returns the model's source field, tag 12.
     */
    public Integer source_platform(MusicModel music) {
        return music.source;
    }

    public Integer start_time(MusicModel music) {
        return music.startTime;
    }

    public Integer end_time(MusicModel music) {
        return music.endTime;
    }

    public Integer duration(MusicModel music) {
        return music.duration;
    }

    public String extra(MusicModel music) {
        return music.extra;
    }

    public Integer user_count(MusicModel music) {
        return music.userCount;
    }

    /**
     * The list returned is the model's own. After decode it is the same list the builder filled,
     * so changes made through it show in the model.
     */
    public List<PositionStruct> position(MusicModel music) {
        return music.positions;
    }

    public ShareInfo share_info(MusicModel music) {
        return music.shareInfo;
    }

    public Integer collect_stat(MusicModel music) {
        return music.collectStatus;
    }

    /**
     * status reads the model field that build filled from the builder's musicStatus slot.
     */
    public Integer status(MusicModel music) {
        return music.status;
    }

    public String offline_desc(MusicModel music) {
        return music.offlineDesc;
    }

    public UrlModel effects_data(MusicModel music) {
        return music.effectsData;
    }

    public String owner_id(MusicModel music) {
        return music.ownerId;
    }

    public String owner_nickname(MusicModel music) {
        return music.ownerNickName;
    }

    public String use_count_desc(MusicModel music) {
        return music.useCountDesc;
    }

    public UrlModel audio_track(MusicModel music) {
        return music.audioTrack;
    }

    public UrlModel bodydance_url(MusicModel music) {
        return music.bodyDanceUrl;
    }

    public Challenge bodydance_challenge(MusicModel music) {
        return music.bodyDanceChallenge;
    }

    public Boolean is_original(MusicModel music) {
        return music.isOriginMusic;
    }

    public Challenge challenge(MusicModel music) {
        return music.challenge;
    }

    public Integer billboard_rank(MusicModel music) {
        return music.billboardRank;
    }

    public String mid(MusicModel music) {
        return music.mid;
    }

    /**
     * bodydance_challenge_id returns a UrlModel, the type tag 34 is encoded with.
     */
    public UrlModel bodydance_challenge_id(MusicModel music) {
        return music.bodydanceChallengeId;
    }

    /**
     * binded_challenge_id returns bindChallengeId, tag 35, an INT64 on the wire.
     */
    public Long binded_challenge_id(MusicModel music) {
        return music.bindChallengeId;
    }

    public Boolean redirect(MusicModel music) {
        return music.redirect;
    }

    public Boolean is_restricted(MusicModel music) {
        return music.isRestricted;
    }

    /**
     * author_deleted returns isAuthorDeleted, tag 38.
     */
    public Boolean author_deleted(MusicModel music) {
        return music.isAuthorDeleted;
    }

    public Boolean is_del_video(MusicModel music) {
        return music.isDelVideo;
    }

    public Boolean is_video_self_see(MusicModel music) {
        return music.isVideoSelfSee;
    }

    public String owner_handle(MusicModel music) {
        return music.ownerHandle;
    }

    public List<PositionStruct> author_position(MusicModel music) {
        return music.authorPosition;
    }

    public Boolean prevent_download(MusicModel music) {
        return music.preventDownload;
    }

    public Integer music_billboard_type(MusicModel music) {
        return music.billboardType;
    }

    public MusicBillboardWeeklyInfo music_billboard_weekly_info(MusicModel music) {
        return music.weeklyBillInfo;
    }

    public CategoryCoverStruct category_cover_info(MusicModel music) {
        return music.categoryCover;
    }

    public Boolean is_only_owner_use(MusicModel music) {
        return music.isOnlyOwnerUse;
    }

    public Boolean is_video_not_recommend(MusicModel music) {
        return music.isVideoNotRecommend;
    }

    public UrlModel strong_beat_url(MusicModel music) {
        return music.strongBeatUrl;
    }

    public List<String> unshelve_countries(MusicModel music) {
        return music.unshelveCountries;
    }

    public Integer prevent_item_download_status(MusicModel music) {
        return music.preventItemDownloadStatus;
    }

    /**
     * external_song_info returns mExternalMusicInfos, the tag-52 list.
     */
    public List<ExternalMusicInfo> external_song_info(MusicModel music) {
        return music.mExternalMusicInfos;
    }

    public String sec_uid(MusicModel music) {
        return music.secUid;
    }

    /**
     * lyric_type and lyric_url return lrcType and lrcUrl, tags 54 and 55.
     */
    public Integer lyric_type(MusicModel music) {
        return music.lrcType;
    }

    public String lyric_url(MusicModel music) {
        return music.lrcUrl;
    }

    public UrlModel avatar_thumb(MusicModel music) {
        return music.avatarThumb;
    }

    public UrlModel avatar_medium(MusicModel music) {
        return music.avatarMedium;
    }

    public UrlModel avatar_large(MusicModel music) {
        return music.avatarLarge;
    }

    public Double preview_start_time(MusicModel music) {
        return music.previewStartTime;
    }

    public Double preview_end_time(MusicModel music) {
        return music.previewEndTime;
    }

    public Long cluster_id(MusicModel music) {
        return music.clusterId;
    }

    public Boolean mute_share(MusicModel music) {
        return music.muteShare;
    }

    /**
     * is_author_artist returns isArtistMusic, tag 63.
     */
    public Boolean is_author_artist(MusicModel music) {
        return music.isArtistMusic;
    }

    public Boolean is_pgc(MusicModel music) {
        return music.isPgc;
    }

    /**
     * matched_pgc_sound returns matchedPGCSoundInfo, whose builder slot is spelled
     * matchedPgcSoundInfo.
     */
    public MusicInfo matched_pgc_sound(MusicModel music) {
        return music.matchedPGCSoundInfo;
    }

    public MatchedSongStruct matched_song(MusicModel music) {
        return music.matchedSongStruct;
    }

    public MusicAnchorStructV2 music_anchor(MusicModel music) {
        return music.musicAnchor;
    }

    /**
     * Collects decoded values before a MusicModel exists. Each non-list slot starts null, meaning
     * its tag was not seen, and build uses that null to leave the model's own default in place.
     * Slot names follow the model's fields except idStr, coverHd, musicStatus and
     * matchedPgcSoundInfo, which build maps to mid, converHd, status and matchedPGCSoundInfo.
     * Fields are public so decode can append to the lists directly.
     */
    public static final class MusicStructBuilder {
        public Long id;
        /**
         * idStr holds tag 2 and lands on the model's mid field, the same field tag 33's mid slot
         * writes.
         */
        public String idStr;
        public String musicName;
        public String authorName;
        public String album;
        public UrlModel coverHd;
        public UrlModel coverLarge;
        public UrlModel coverMedium;
        public UrlModel coverThumb;
        public UrlModel playUrl;
        public String schema;
        public Integer source;
        public Integer startTime;
        public Integer endTime;
        public Integer duration;
        public String extra;
        public Integer userCount;
        /**
         * The four list slots start as empty mutable lists rather than null, so decode can append
         * without a null check.
         */
        public List<PositionStruct> positions = Internal.newMutableList();
        public ShareInfo shareInfo;
        public Integer collectStatus;
        public Integer musicStatus;
        public String offlineDesc;
        public UrlModel effectsData;
        public String ownerId;
        public String ownerNickName;
        public String useCountDesc;
        public UrlModel audioTrack;
        public UrlModel bodyDanceUrl;
        public Challenge bodyDanceChallenge;
        public Boolean isOriginMusic;
        public Challenge challenge;
        public Integer billboardRank;
        /**
         * mid holds tag 33 and is applied after idStr in build.
         */
        public String mid;
        public UrlModel bodydanceChallengeId;
        public Long bindChallengeId;
        public Boolean redirect;
        public Boolean isRestricted;
        public Boolean isAuthorDeleted;
        public Boolean isDelVideo;
        public Boolean isVideoSelfSee;
        public String ownerHandle;
        public List<PositionStruct> authorPosition = Internal.newMutableList();
        public Boolean preventDownload;
        public Integer billboardType;
        public MusicBillboardWeeklyInfo weeklyBillInfo;
        public CategoryCoverStruct categoryCover;
        public Boolean isOnlyOwnerUse;
        public Boolean isVideoNotRecommend;
        public UrlModel strongBeatUrl;
        public List<String> unshelveCountries = Internal.newMutableList();
        public Integer preventItemDownloadStatus;
        public List<ExternalMusicInfo> mExternalMusicInfos = Internal.newMutableList();
        public String secUid;
        public Integer lrcType;
        public String lrcUrl;
        public UrlModel avatarThumb;
        public UrlModel avatarMedium;
        public UrlModel avatarLarge;
        public Double previewStartTime;
        public Double previewEndTime;
        public Long clusterId;
        public Boolean muteShare;
        public Boolean isArtistMusic;
        public Boolean isPgc;
        public MusicInfo matchedPgcSoundInfo;
        public MatchedSongStruct matchedSongStruct;
        public MusicAnchorStructV2 musicAnchor;

        /**
         * Setters store the value as given, with no validation or null check, and return this so
         * calls can chain; decode uses them one at a time. Passing null puts a slot back to "not
         * seen".
         */
        public MusicStructBuilder setId(Long id) {
            this.id = id;
            return this;
        }

        public MusicStructBuilder setIdStr(String idStr) {
            this.idStr = idStr;
            return this;
        }

        public MusicStructBuilder setMusicName(String musicName) {
            this.musicName = musicName;
            return this;
        }

        public MusicStructBuilder setAuthorName(String authorName) {
            this.authorName = authorName;
            return this;
        }

        public MusicStructBuilder setAlbum(String album) {
            this.album = album;
            return this;
        }

        public MusicStructBuilder setCoverHd(UrlModel coverHd) {
            this.coverHd = coverHd;
            return this;
        }

        public MusicStructBuilder setCoverLarge(UrlModel coverLarge) {
            this.coverLarge = coverLarge;
            return this;
        }

        public MusicStructBuilder setCoverMedium(UrlModel coverMedium) {
            this.coverMedium = coverMedium;
            return this;
        }

        public MusicStructBuilder setCoverThumb(UrlModel coverThumb) {
            this.coverThumb = coverThumb;
            return this;
        }

        public MusicStructBuilder setPlayUrl(UrlModel playUrl) {
            this.playUrl = playUrl;
            return this;
        }

        public MusicStructBuilder setSchema(String schema) {
            this.schema = schema;
            return this;
        }

        public MusicStructBuilder setSource(Integer source) {
            this.source = source;
            return this;
        }

        public MusicStructBuilder setStartTime(Integer startTime) {
            this.startTime = startTime;
            return this;
        }

        public MusicStructBuilder setEndTime(Integer endTime) {
            this.endTime = endTime;
            return this;
        }

        public MusicStructBuilder setDuration(Integer duration) {
            this.duration = duration;
            return this;
        }

        public MusicStructBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public MusicStructBuilder setUserCount(Integer userCount) {
            this.userCount = userCount;
            return this;
        }

        public MusicStructBuilder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public MusicStructBuilder setCollectStatus(Integer collectStatus) {
            this.collectStatus = collectStatus;
            return this;
        }

        /**
         * setMusicStatus feeds the model's status field; the model has no field named musicStatus
         * that build writes.
         */
        public MusicStructBuilder setMusicStatus(Integer musicStatus) {
            this.musicStatus = musicStatus;
            return this;
        }

        public MusicStructBuilder setOfflineDesc(String offlineDesc) {
            this.offlineDesc = offlineDesc;
            return this;
        }

        public MusicStructBuilder setEffectsData(UrlModel effectsData) {
            this.effectsData = effectsData;
            return this;
        }

        public MusicStructBuilder setOwnerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public MusicStructBuilder setOwnerNickName(String ownerNickName) {
            this.ownerNickName = ownerNickName;
            return this;
        }

        public MusicStructBuilder setUseCountDesc(String useCountDesc) {
            this.useCountDesc = useCountDesc;
            return this;
        }

        public MusicStructBuilder setAudioTrack(UrlModel audioTrack) {
            this.audioTrack = audioTrack;
            return this;
        }

        public MusicStructBuilder setBodyDanceUrl(UrlModel bodyDanceUrl) {
            this.bodyDanceUrl = bodyDanceUrl;
            return this;
        }

        public MusicStructBuilder setBodyDanceChallenge(Challenge bodyDanceChallenge) {
            this.bodyDanceChallenge = bodyDanceChallenge;
            return this;
        }

        public MusicStructBuilder setIsOriginMusic(Boolean isOriginMusic) {
            this.isOriginMusic = isOriginMusic;
            return this;
        }

        public MusicStructBuilder setChallenge(Challenge challenge) {
            this.challenge = challenge;
            return this;
        }

        public MusicStructBuilder setBillboardRank(Integer billboardRank) {
            this.billboardRank = billboardRank;
            return this;
        }

        public MusicStructBuilder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public MusicStructBuilder setBodydanceChallengeId(UrlModel bodydanceChallengeId) {
            this.bodydanceChallengeId = bodydanceChallengeId;
            return this;
        }

        public MusicStructBuilder setBindChallengeId(Long bindChallengeId) {
            this.bindChallengeId = bindChallengeId;
            return this;
        }

        public MusicStructBuilder setRedirect(Boolean redirect) {
            this.redirect = redirect;
            return this;
        }

        public MusicStructBuilder setIsRestricted(Boolean isRestricted) {
            this.isRestricted = isRestricted;
            return this;
        }

        public MusicStructBuilder setIsAuthorDeleted(Boolean isAuthorDeleted) {
            this.isAuthorDeleted = isAuthorDeleted;
            return this;
        }

        public MusicStructBuilder setIsDelVideo(Boolean isDelVideo) {
            this.isDelVideo = isDelVideo;
            return this;
        }

        public MusicStructBuilder setIsVideoSelfSee(Boolean isVideoSelfSee) {
            this.isVideoSelfSee = isVideoSelfSee;
            return this;
        }

        public MusicStructBuilder setOwnerHandle(String ownerHandle) {
            this.ownerHandle = ownerHandle;
            return this;
        }

        public MusicStructBuilder setPreventDownload(Boolean preventDownload) {
            this.preventDownload = preventDownload;
            return this;
        }

        public MusicStructBuilder setBillboardType(Integer billboardType) {
            this.billboardType = billboardType;
            return this;
        }

        public MusicStructBuilder setWeeklyBillInfo(MusicBillboardWeeklyInfo weeklyBillInfo) {
            this.weeklyBillInfo = weeklyBillInfo;
            return this;
        }

        public MusicStructBuilder setCategoryCover(CategoryCoverStruct categoryCover) {
            this.categoryCover = categoryCover;
            return this;
        }

        public MusicStructBuilder setIsOnlyOwnerUse(Boolean isOnlyOwnerUse) {
            this.isOnlyOwnerUse = isOnlyOwnerUse;
            return this;
        }

        public MusicStructBuilder setIsVideoNotRecommend(Boolean isVideoNotRecommend) {
            this.isVideoNotRecommend = isVideoNotRecommend;
            return this;
        }

        public MusicStructBuilder setStrongBeatUrl(UrlModel strongBeatUrl) {
            this.strongBeatUrl = strongBeatUrl;
            return this;
        }

        public MusicStructBuilder setPreventItemDownloadStatus(Integer preventItemDownloadStatus) {
            this.preventItemDownloadStatus = preventItemDownloadStatus;
            return this;
        }

        public MusicStructBuilder setSecUid(String secUid) {
            this.secUid = secUid;
            return this;
        }

        public MusicStructBuilder setLrcType(Integer lrcType) {
            this.lrcType = lrcType;
            return this;
        }

        public MusicStructBuilder setLrcUrl(String lrcUrl) {
            this.lrcUrl = lrcUrl;
            return this;
        }

        public MusicStructBuilder setAvatarThumb(UrlModel avatarThumb) {
            this.avatarThumb = avatarThumb;
            return this;
        }

        public MusicStructBuilder setAvatarMedium(UrlModel avatarMedium) {
            this.avatarMedium = avatarMedium;
            return this;
        }

        public MusicStructBuilder setAvatarLarge(UrlModel avatarLarge) {
            this.avatarLarge = avatarLarge;
            return this;
        }

        public MusicStructBuilder setPreviewStartTime(Double previewStartTime) {
            this.previewStartTime = previewStartTime;
            return this;
        }

        public MusicStructBuilder setPreviewEndTime(Double previewEndTime) {
            this.previewEndTime = previewEndTime;
            return this;
        }

        public MusicStructBuilder setClusterId(Long clusterId) {
            this.clusterId = clusterId;
            return this;
        }

        public MusicStructBuilder setMuteShare(Boolean muteShare) {
            this.muteShare = muteShare;
            return this;
        }

        public MusicStructBuilder setIsArtistMusic(Boolean isArtistMusic) {
            this.isArtistMusic = isArtistMusic;
            return this;
        }

        public MusicStructBuilder setIsPgc(Boolean isPgc) {
            this.isPgc = isPgc;
            return this;
        }

        /**
         * The slot spelling differs from the model field matchedPGCSoundInfo; build does the
         * mapping.
         */
        public MusicStructBuilder setMatchedPgcSoundInfo(MusicInfo matchedPgcSoundInfo) {
            this.matchedPgcSoundInfo = matchedPgcSoundInfo;
            return this;
        }

        public MusicStructBuilder setMatchedSongStruct(MatchedSongStruct matchedSongStruct) {
            this.matchedSongStruct = matchedSongStruct;
            return this;
        }

        public MusicStructBuilder setMusicAnchor(MusicAnchorStructV2 musicAnchor) {
            this.musicAnchor = musicAnchor;
            return this;
        }

        // Only fields that were decoded overwrite the model's defaults; a decoded mid (tag 33) wins over id_str (tag 2).
        public MusicModel build() {
            // Starting from a new MusicModel means any field left untouched keeps whatever default
            // MusicModel's construction gives it.
            MusicModel music = new MusicModel();
            if (id != null) {
                music.id = id;
            }
            // idStr is applied first so that the later mid check can overwrite it.
            if (idStr != null) {
                music.mid = idStr;
            }
            if (musicName != null) {
                music.musicName = musicName;
            }
            if (authorName != null) {
                music.authorName = authorName;
            }
            if (album != null) {
                music.album = album;
            }
            if (coverHd != null) {
                // The builder's coverHd slot lands on the model's converHd field.
                music.converHd = coverHd;
            }
            if (coverLarge != null) {
                music.coverLarge = coverLarge;
            }
            if (coverMedium != null) {
                music.coverMedium = coverMedium;
            }
            if (coverThumb != null) {
                music.coverThumb = coverThumb;
            }
            if (playUrl != null) {
                music.playUrl = playUrl;
            }
            if (schema != null) {
                music.schema = schema;
            }
            if (source != null) {
                music.source = source;
            }
            if (startTime != null) {
                music.startTime = startTime;
            }
            if (endTime != null) {
                music.endTime = endTime;
            }
            if (duration != null) {
                music.duration = duration;
            }
            if (extra != null) {
                music.extra = extra;
            }
            if (userCount != null) {
                music.userCount = userCount;
            }
            // The list slots begin non-null and decode never nulls them. Unless a caller sets the
            // public field to null, this check passes, and the model receives the builder's list,
            // empty if no element arrived, in place of any list it started with. The same holds
            // for authorPosition, unshelveCountries and mExternalMusicInfos.
            if (positions != null) {
                music.positions = positions;
            }
            if (shareInfo != null) {
                music.shareInfo = shareInfo;
            }
            if (collectStatus != null) {
                music.collectStatus = collectStatus;
            }
            if (musicStatus != null) {
                // The builder slot musicStatus maps onto the model's status field here.
                music.status = musicStatus;
            }
            if (offlineDesc != null) {
                music.offlineDesc = offlineDesc;
            }
            if (effectsData != null) {
                music.effectsData = effectsData;
            }
            if (ownerId != null) {
                music.ownerId = ownerId;
            }
            if (ownerNickName != null) {
                music.ownerNickName = ownerNickName;
            }
            if (useCountDesc != null) {
                music.useCountDesc = useCountDesc;
            }
            if (audioTrack != null) {
                music.audioTrack = audioTrack;
            }
            if (bodyDanceUrl != null) {
                music.bodyDanceUrl = bodyDanceUrl;
            }
            if (bodyDanceChallenge != null) {
                music.bodyDanceChallenge = bodyDanceChallenge;
            }
            if (isOriginMusic != null) {
                music.isOriginMusic = isOriginMusic;
            }
            if (challenge != null) {
                music.challenge = challenge;
            }
            if (billboardRank != null) {
                music.billboardRank = billboardRank;
            }
            // This check has to stay after the idStr one; moving it earlier would let tag 2
            // override tag 33.
            if (mid != null) {
                music.mid = mid;
            }
            if (bodydanceChallengeId != null) {
                music.bodydanceChallengeId = bodydanceChallengeId;
            }
            if (bindChallengeId != null) {
                music.bindChallengeId = bindChallengeId;
            }
            if (redirect != null) {
                music.redirect = redirect;
            }
            if (isRestricted != null) {
                music.isRestricted = isRestricted;
            }
            if (isAuthorDeleted != null) {
                music.isAuthorDeleted = isAuthorDeleted;
            }
            if (isDelVideo != null) {
                music.isDelVideo = isDelVideo;
            }
            if (isVideoSelfSee != null) {
                music.isVideoSelfSee = isVideoSelfSee;
            }
            if (ownerHandle != null) {
                music.ownerHandle = ownerHandle;
            }
            if (authorPosition != null) {
                // authorPosition is handed over by reference, as with positions, so the model and
                // builder share one list.
                music.authorPosition = authorPosition;
            }
            if (preventDownload != null) {
                music.preventDownload = preventDownload;
            }
            if (billboardType != null) {
                music.billboardType = billboardType;
            }
            if (weeklyBillInfo != null) {
                music.weeklyBillInfo = weeklyBillInfo;
            }
            if (categoryCover != null) {
                music.categoryCover = categoryCover;
            }
            if (isOnlyOwnerUse != null) {
                music.isOnlyOwnerUse = isOnlyOwnerUse;
            }
            if (isVideoNotRecommend != null) {
                music.isVideoNotRecommend = isVideoNotRecommend;
            }
            if (strongBeatUrl != null) {
                music.strongBeatUrl = strongBeatUrl;
            }
            if (unshelveCountries != null) {
                music.unshelveCountries = unshelveCountries;
            }
            if (preventItemDownloadStatus != null) {
                music.preventItemDownloadStatus = preventItemDownloadStatus;
            }
            if (mExternalMusicInfos != null) {
                music.mExternalMusicInfos = mExternalMusicInfos;
            }
            if (secUid != null) {
                music.secUid = secUid;
            }
            if (lrcType != null) {
                music.lrcType = lrcType;
            }
            if (lrcUrl != null) {
                music.lrcUrl = lrcUrl;
            }
            if (avatarThumb != null) {
                music.avatarThumb = avatarThumb;
            }
            if (avatarMedium != null) {
                music.avatarMedium = avatarMedium;
            }
            if (avatarLarge != null) {
                music.avatarLarge = avatarLarge;
            }
            if (previewStartTime != null) {
                music.previewStartTime = previewStartTime;
            }
            if (previewEndTime != null) {
                music.previewEndTime = previewEndTime;
            }
            if (clusterId != null) {
                music.clusterId = clusterId;
            }
            if (muteShare != null) {
                music.muteShare = muteShare;
            }
            if (isArtistMusic != null) {
                music.isArtistMusic = isArtistMusic;
            }
            if (isPgc != null) {
                music.isPgc = isPgc;
            }
            if (matchedPgcSoundInfo != null) {
                // The slot matchedPgcSoundInfo maps onto the model field matchedPGCSoundInfo.
                music.matchedPGCSoundInfo = matchedPgcSoundInfo;
            }
            if (matchedSongStruct != null) {
                music.matchedSongStruct = matchedSongStruct;
            }
            if (musicAnchor != null) {
                music.musicAnchor = musicAnchor;
            }
            // The returned model shares the builder's list and object references; decode does not
            // touch the builder after this call.
            return music;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public MusicModel redact(MusicModel value) {
        // The same instance comes back, not a copy, so a caller that mutates the result also
        // mutates the input.
        return value;
    }
}
