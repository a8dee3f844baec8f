/*
 * Plain data holders for a user-generated item. A UgcItem gathers text, title, publish time, an
 * image list, a cover, an optional UgcVideo, a template reference and program channel data as
 * public fields with no logic. Image, audio and video types come from Model_Common, and the nested
 * classes link to each other only through fields. Numeric attributes such as contentType,
 * channelType, quality and ugcUserStatus stay raw ints. The enums name such numbers: findByValue
 * maps an int to a constant or to null, and getValue maps a constant back to its int but refuses
 * UNRECOGNIZED. Each constant's Gson SerializedName string is the same as its number, so Gson
 * writes a constant as its number in string form, such as "9".
 */
package com.dalrivo.q.speechsdk.model_ugc_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Model_Ugc_Item {

  @RpcKeep
  public static final class UgcItem implements Serializable {
    /**
     * Kept at 0, so adding or removing fields does not on its own change the serialization version
     * that Java checks when it reads older streams.
     */
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 9)
    public long publishTime;

    @RpcFieldTag(id = 11)
    public String title;

    @RpcFieldTag(id = 6)
    public UgcVideo video;

    @RpcFieldTag(id = 4)
    public String text;

    @RpcFieldTag(id = 8)
    public long authorId;

    @RpcFieldTag(id = 12)
    public int quality;

    @RpcFieldTag(id = 1)
    public long ugcItemId;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Image> imageList;

    @RpcFieldTag(id = 3)
    public int channelType;

    @RpcFieldTag(id = 14)
    public UgcItemTemplate ugcItemTemplate;

    @RpcFieldTag(id = 7)
    public Model_Common.Image coverImage;

    /**
     * The only field here with a Gson SerializedName, so its JSON key is DebugInfo rather than
     * debugInfo whatever naming policy the Gson instance uses; tag id 13 is separate from that
     * key.
     */
    @RpcFieldTag(id = 13)
    @SerializedName(
        "DebugInfo"
    )
    public String debugInfo;

    @RpcFieldTag(id = 2)
    public int contentType;

    @RpcFieldTag(id = 15)
    public int ugcUserStatus;

    /**
     * Typed as UgcItemProgramChannelExt directly, whereas UgcItemChannelExt wraps the same type in
     * its program field; moving data between the two means wrapping or unwrapping program.
     */
    @RpcFieldTag(id = 10)
    public UgcItemProgramChannelExt channelExt;

    /**
     * Only four references are assigned, but text, title, imageList and debugInfo are null too,
     * and numbers start at 0; quality 0 gives UgcItemQualityNotUsed from
     * UgcItemQuality.findByValue.
     */
    public UgcItem() {
      this.video = null;
      this.coverImage = null;
      this.ugcItemTemplate = null;
      this.channelExt = null;
    }
  }

  @RpcKeep
  public static final class UgcItemTemplate implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String gadgetId;

    @RpcFieldTag(id = 2)
    public long sharkEventId;

    public UgcItemTemplate() {
    }
  }

  @RpcKeep
  public static final class UgcItemChannelExt implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public UgcItemProgramChannelExt program;

    public UgcItemChannelExt() {
      this.program = null;
    }
  }

  @RpcKeep
  public static final class UgcItemProgramChannelExt implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 4)
    public long lessonId;

    @RpcFieldTag(id = 5)
    public String programName;

    @RpcFieldTag(id = 2)
    public long taskId;

    @RpcFieldTag(id = 6)
    public String channelTag;

    @RpcFieldTag(id = 1)
    public long programId;

    @RpcFieldTag(id = 3)
    public int taskSeq;

    @RpcFieldTag(id = 7)
    public String programChildTagName;

    public UgcItemProgramChannelExt() {
    }
  }

  @RpcKeep
  public static final class UgcItemContent implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 3)
    public Model_Common.Image coverImage;

    @RpcFieldTag(id = 1)
    public long ugcItemId;

    @RpcFieldTag(id = 4)
    public int status;

    /**
     * Raw int; CoverType.findByValue(2) returns IMAGE and findByValue(3) returns null.
     */
    @RpcFieldTag(id = 5)
    public int coverType;

    @RpcFieldTag(id = 2)
    public String text;

    /**
     * All reference fields start null and ugcItemId, status and coverType start at 0, so an unset
     * coverType reads as CoverType DEFAULT.
     */
    public UgcItemContent() {
      this.coverImage = null;
    }
  }

  @RpcKeep
  public static final class UgcDetailSettings implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String lessonEntranceName;

    public UgcDetailSettings() {
    }
  }

  @RpcKeep
  public static final class UgcVideo implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 3)
    public Model_Common.Audio audio;

    @RpcFieldTag(id = 2)
    public Model_Common.Image cover;

    @RpcFieldTag(id = 1)
    public Model_Common.Video video;

    /**
     * video is not assigned here but is null as well, so all three media fields must be checked
     * before use.
     */
    public UgcVideo() {
      this.audio = null;
      this.cover = null;
    }
  }

  @RpcKeep
  public static final class UgcFeedSettings implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 4)
    public boolean openInternalFlowPicture;

    @RpcFieldTag(id = 1)
    public boolean openInternalFlow;

    @RpcFieldTag(id = 3)
    public boolean openInterestType;

    @RpcFieldTag(id = 2)
    public boolean openRelationType;

    /**
     * Every flag starts false, so a settings object with no flags set reads as all features off.
     */
    public UgcFeedSettings() {
    }
  }

  @RpcKeep
  public enum UgcItemContentType {
    @SerializedName("0")
    UgcItemContentTypeReserved(0),

    @SerializedName("9")
    UgcItemContentTypeVideo(9),

    @SerializedName("10")
    UgcItemContentTypeAudio(10),

    @SerializedName("12")
    UgcItemContentTypeImageText(12),

    /**
     * Has no SerializedName, so Gson uses the constant name UNRECOGNIZED instead of a number.
     */
    UNRECOGNIZED(-1);

    public static final int UgcItemContentTypeReserved_VALUE = 0;

    public static final int UgcItemContentTypeVideo_VALUE = 9;

    public static final int UgcItemContentTypeAudio_VALUE = 10;

    public static final int UgcItemContentTypeImageText_VALUE = 12;

    private final int value;

    /**
     * Each constant returns the number it was built with, so UgcItemContentTypeAudio gives 10;
     * UNRECOGNIZED throws IllegalArgumentException instead of returning -1.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * The numbers are sparse: 0, 9, 10 and 12 map to constants, while 1 to 8 and 11 return null,
     * so a null check is needed even for in-range values.
     */
    public static UgcItemContentType findByValue(int value) {
      switch (value) {
        case 0:
          return UgcItemContentTypeReserved;
        case 9:
          return UgcItemContentTypeVideo;
        case 10:
          return UgcItemContentTypeAudio;
        case 12:
          return UgcItemContentTypeImageText;
        default:
          return null;
      }
    }

    private UgcItemContentType(final int value) {
      this.value = value;
    }
  }

  @RpcKeep
  public enum UgcItemChannelType {
    @SerializedName("0")
    UgcItemTypeReserved(0),

    @SerializedName("1")
    UgcItemTypeProgram(1),

    @SerializedName("2")
    UgcItemTypeProgramSTU(2),

    @SerializedName("3")
    UgcItemTypeTeacherUGC(3),

    @SerializedName("4")
    UgcItemTypeTeamSTU(4),

    @SerializedName("5")
    UgcItemTypeHomeworkMode(5),

    @SerializedName("6")
    UgcItemTypeSituationDialogue(6),

    @SerializedName("7")
    UgcItemTypeCourseUgcStu(7),

    @SerializedName("8")
    UgcItemTypeTeamUgcStuAudio(8),

    UNRECOGNIZED(-1);

    /**
     * These compile-time constants repeat each constant's number so that switch statements on raw
     * int fields can use them as case labels. They must stay equal to the constructor arguments
     * and to the SerializedName strings, or the three ways of naming a number will disagree.
     */
    public static final int UgcItemTypeReserved_VALUE = 0;

    public static final int UgcItemTypeProgram_VALUE = 1;

    public static final int UgcItemTypeProgramSTU_VALUE = 2;

    public static final int UgcItemTypeTeacherUGC_VALUE = 3;

    public static final int UgcItemTypeTeamSTU_VALUE = 4;

    public static final int UgcItemTypeHomeworkMode_VALUE = 5;

    public static final int UgcItemTypeSituationDialogue_VALUE = 6;

    public static final int UgcItemTypeCourseUgcStu_VALUE = 7;

    public static final int UgcItemTypeTeamUgcStuAudio_VALUE = 8;

    private final int value;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Numbers 0 to 8 map in order; 9 and any negative number, including -1, return null rather
     * than UNRECOGNIZED.
     */
    public static UgcItemChannelType findByValue(int value) {
      switch (value) {
        case 0:
          return UgcItemTypeReserved;
        case 1:
          return UgcItemTypeProgram;
        case 2:
          return UgcItemTypeProgramSTU;
        case 3:
          return UgcItemTypeTeacherUGC;
        case 4:
          return UgcItemTypeTeamSTU;
        case 5:
          return UgcItemTypeHomeworkMode;
        case 6:
          return UgcItemTypeSituationDialogue;
        case 7:
          return UgcItemTypeCourseUgcStu;
        case 8:
          return UgcItemTypeTeamUgcStuAudio;
        default:
          return null;
      }
    }

    private UgcItemChannelType(final int value) {
      this.value = value;
    }
  }

  @RpcKeep
  public enum UgcUserStatus {
    @SerializedName("0")
    UgcItemUserStatusReserved(0),

    @SerializedName("1")
    UgcItemUserStatusPRIVATE(1),

    @SerializedName("2")
    UgcItemUserStatusPUBLIC(2),

    @SerializedName("3")
    UgcItemUserStatusDELETED(3),

    UNRECOGNIZED(-1);

    public static final int UgcItemUserStatusReserved_VALUE = 0;

    public static final int UgcItemUserStatusPRIVATE_VALUE = 1;

    public static final int UgcItemUserStatusPUBLIC_VALUE = 2;

    public static final int UgcItemUserStatusDELETED_VALUE = 3;

    private final int value;

    /**
     * Same rule as the other enums: only UNRECOGNIZED throws, so UgcItemUserStatusDELETED gives 3.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Numbers 0 to 3 map one to one; anything else returns null, so callers have to treat an
     * unknown stored status separately from UgcItemUserStatusReserved.
     */
    public static UgcUserStatus findByValue(int value) {
      switch (value) {
        case 0:
          return UgcItemUserStatusReserved;
        case 1:
          return UgcItemUserStatusPRIVATE;
        case 2:
          return UgcItemUserStatusPUBLIC;
        case 3:
          return UgcItemUserStatusDELETED;
        default:
          return null;
      }
    }

    private UgcUserStatus(final int value) {
      this.value = value;
    }
  }

  @RpcKeep
  public enum CoverType {
    @SerializedName("0")
    DEFAULT(0),

    @SerializedName("1")
    TEXT(1),

    @SerializedName("2")
    IMAGE(2),

    UNRECOGNIZED(-1);

    public static final int DEFAULT_VALUE = 0;

    public static final int TEXT_VALUE = 1;

    public static final int IMAGE_VALUE = 2;

    private final int value;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * findByValue(1) returns TEXT, and 3 or higher returns null.
     */
    public static CoverType findByValue(int value) {
      switch (value) {
        case 0:
          return DEFAULT;
        case 1:
          return TEXT;
        case 2:
          return IMAGE;
        default:
          return null;
      }
    }

    private CoverType(final int value) {
      this.value = value;
    }
  }

  @RpcKeep
  public enum UgcItemQuality {
    @SerializedName("0")
    UgcItemQualityNotUsed(0),

    @SerializedName("1")
    UgcItemQualityInferior(1),

    @SerializedName("2")
    UgcItemQualityOrdinary(2),

    @SerializedName("4")
    UgcItemQualityGood(4),

    @SerializedName("5")
    UgcItemQualityExcellent(5),

    UNRECOGNIZED(-1);

    public static final int UgcItemQualityNotUsed_VALUE = 0;

    public static final int UgcItemQualityInferior_VALUE = 1;

    public static final int UgcItemQualityOrdinary_VALUE = 2;

    public static final int UgcItemQualityGood_VALUE = 4;

    public static final int UgcItemQualityExcellent_VALUE = 5;

    private final int value;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * The numbering skips 3: findByValue(2) returns UgcItemQualityOrdinary and findByValue(4)
     * returns UgcItemQualityGood, but findByValue(3) returns null, so a quality of 3 cannot be
     * told apart from an unknown one.
     */
    public static UgcItemQuality findByValue(int value) {
      switch (value) {
        case 0:
          return UgcItemQualityNotUsed;
        case 1:
          return UgcItemQualityInferior;
        case 2:
          return UgcItemQualityOrdinary;
        case 4:
          return UgcItemQualityGood;
        case 5:
          return UgcItemQualityExcellent;
        default:
          return null;
      }
    }

    /**
     * Fixes the number that getValue returns for each constant, for example 5 for
     * UgcItemQualityExcellent.
     */
    private UgcItemQuality(final int value) {
      this.value = value;
    }
  }
}
