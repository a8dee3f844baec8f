/*
 * Holds the shared data shapes exchanged over RPC and JSON: integer-coded enums and field-only
 * message classes, all nested in one final holder class. Each enum gives every constant a fixed
 * int, exposes it through getValue, maps ints back through findByValue, and carries Gson's
 * SerializedName so JSON holds the number as a string. The message classes have no logic.
 * RpcFieldTag ids number their fields and REPEATED marks list fields. The classes reference each
 * other to form nested data, such as the five-level tree from CommonKnowledgeTree down to
 * CommonEditionTree, and MediaResource's lists of Video, Image and Audio. Encoding an enum goes
 * through getValue and decoding goes through findByValue.
 */
package com.dalrivo.q.speechsdk.model_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and every nested type
 * is static, so none needs an instance of it.
 */
public final class Model_Common {

  /**
   * Codes run contiguously from 0 to 12, plus three outliers, 73, 98 and 99. Ints in the gaps,
   * such as 13 to 72, have no constant.
   */
  @RpcKeep
  public enum EnumGrade {
    /**
     * SerializedName makes Gson write this constant as the JSON string "0" rather than its Java
     * name, and read "0" back to it. A JSON string matching no constant reads as null.
     */
    @SerializedName("0") EnumGrade_UNSPECIFIED(0),
    @SerializedName("1") EnumGrade_One(1),
    @SerializedName("2") EnumGrade_Two(2),
    @SerializedName("3") EnumGrade_Three(3),
    @SerializedName("4") EnumGrade_Four(4),
    @SerializedName("5") EnumGrade_Five(5),
    @SerializedName("6") EnumGrade_Six(6),
    @SerializedName("7") EnumGrade_Seven(7),
    @SerializedName("8") EnumGrade_Eight(8),
    @SerializedName("9") EnumGrade_Nine(9),
    @SerializedName("10") EnumGrade_Ten(10),
    @SerializedName("11") EnumGrade_Eleven(11),
    @SerializedName("12") EnumGrade_Twelve(12),
    @SerializedName("73") EnumGrade_College(73),
    @SerializedName("98") EnumGrade_Prek(98),
    @SerializedName("99") EnumGrade_Others(99),
    /**
     * UNRECOGNIZED holds -1 only as a sentinel. findByValue never returns it, so findByValue(-1)
     * is null, and getValue throws on it. It has no SerializedName, so Gson would write it under
     * its Java name.
     */
    UNRECOGNIZED(-1);

    /**
     * The _VALUE constants repeat each constant's code as compile-time ints, which can serve as
     * switch case labels on raw ints. When editing, keep each one equal to its constant's
     * constructor argument.
     */
    public static final int EnumGrade_College_VALUE = 73;
    public static final int EnumGrade_Eight_VALUE = 8;
    public static final int EnumGrade_Eleven_VALUE = 11;
    public static final int EnumGrade_Five_VALUE = 5;
    public static final int EnumGrade_Four_VALUE = 4;
    public static final int EnumGrade_Nine_VALUE = 9;
    public static final int EnumGrade_One_VALUE = 1;
    public static final int EnumGrade_Others_VALUE = 99;
    public static final int EnumGrade_Prek_VALUE = 98;
    public static final int EnumGrade_Seven_VALUE = 7;
    public static final int EnumGrade_Six_VALUE = 6;
    public static final int EnumGrade_Ten_VALUE = 10;
    public static final int EnumGrade_Three_VALUE = 3;
    public static final int EnumGrade_Twelve_VALUE = 12;
    public static final int EnumGrade_Two_VALUE = 2;
    public static final int EnumGrade_UNSPECIFIED_VALUE = 0;

    /**
     * Returns the code given to the constructor; for example, EnumGrade_College.getValue() is 73.
     * It throws IllegalArgumentException for UNRECOGNIZED, so the -1 sentinel is never returned as
     * a code.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Inverse of getValue for known codes, and null for any other int. 73 and 98 are tested first.
     * Anything other than 99 then goes through the 0–12 switch. So findByValue(99) skips the
     * switch and returns Others, while findByValue(13) reaches the default and returns null.
     * Callers must handle null.
     */
    public static EnumGrade findByValue(int i) {
      if (i == 73) {
        return EnumGrade_College;
      }
      if (i == 98) {
        return EnumGrade_Prek;
      }
      if (i != 99) {
        switch (i) {
          case 0:
            return EnumGrade_UNSPECIFIED;
          case 1:
            return EnumGrade_One;
          case 2:
            return EnumGrade_Two;
          case 3:
            return EnumGrade_Three;
          case 4:
            return EnumGrade_Four;
          case 5:
            return EnumGrade_Five;
          case 6:
            return EnumGrade_Six;
          case 7:
            return EnumGrade_Seven;
          case 8:
            return EnumGrade_Eight;
          case 9:
            return EnumGrade_Nine;
          case 10:
            return EnumGrade_Ten;
          case 11:
            return EnumGrade_Eleven;
          case 12:
            return EnumGrade_Twelve;
          default:
            return null;
        }
      }
      return EnumGrade_Others;
    }

    /**
     * Fixed per constant at construction and final, so the code-to-constant mapping cannot change
     * at run time.
     */
    private final int value;

    private EnumGrade(int value) {
      this.value = value;
    }
  }

  /**
   * Codes fall into four groups: 0–12, five values between 102 and 112, 201–202, and 1000. Ints
   * between the groups, such as 13 or 103, have no constant.
   */
  @RpcKeep
  public enum EnumSubject {
    @SerializedName("0") EnumSubject_UNSPECIFIED(0),
    @SerializedName("1") EnumSubject_Chinese(1),
    @SerializedName("2") EnumSubject_Math(2),
    @SerializedName("3") EnumSubject_English(3),
    @SerializedName("4") EnumSubject_Physics(4),
    @SerializedName("5") EnumSubject_Chemistry(5),
    @SerializedName("6") EnumSubject_History(6),
    @SerializedName("7") EnumSubject_Geography(7),
    @SerializedName("8") EnumSubject_Biology(8),
    @SerializedName("9") EnumSubject_Politics(9),
    @SerializedName("10") EnumSubject_Sport(10),
    @SerializedName("11") EnumSubject_Music(11),
    @SerializedName("12") EnumSubject_Science(12),
    @SerializedName("102") EnumSubject_In_Mathematics(102),
    @SerializedName("104") EnumSubject_In_Physics(104),
    @SerializedName("105") EnumSubject_In_Chemistry(105),
    @SerializedName("108") EnumSubject_In_Biology(108),
    @SerializedName("112") EnumSubject_In_Science(112),
    @SerializedName("1000") EnumSubject_Other(1000),
    @SerializedName("201") EnumSubject_READ(201),
    @SerializedName("202") EnumSubject_QUALITY(202),
    UNRECOGNIZED(-1);

    public static final int EnumSubject_Biology_VALUE = 8;
    public static final int EnumSubject_Chemistry_VALUE = 5;
    public static final int EnumSubject_Chinese_VALUE = 1;
    public static final int EnumSubject_English_VALUE = 3;
    public static final int EnumSubject_Geography_VALUE = 7;
    public static final int EnumSubject_History_VALUE = 6;
    public static final int EnumSubject_In_Biology_VALUE = 108;
    public static final int EnumSubject_In_Chemistry_VALUE = 105;
    public static final int EnumSubject_In_Mathematics_VALUE = 102;
    public static final int EnumSubject_In_Physics_VALUE = 104;
    public static final int EnumSubject_In_Science_VALUE = 112;
    public static final int EnumSubject_Math_VALUE = 2;
    public static final int EnumSubject_Music_VALUE = 11;
    public static final int EnumSubject_Other_VALUE = 1000;
    public static final int EnumSubject_Physics_VALUE = 4;
    public static final int EnumSubject_Politics_VALUE = 9;
    public static final int EnumSubject_QUALITY_VALUE = 202;
    public static final int EnumSubject_READ_VALUE = 201;
    public static final int EnumSubject_Science_VALUE = 12;
    public static final int EnumSubject_Sport_VALUE = 10;
    public static final int EnumSubject_UNSPECIFIED_VALUE = 0;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Nested tests pick 102, 108 and 112 first, then 1000, 104 and 105, then a switch for 201 and
     * 202. That switch's default falls into a second switch for 0–12. Example: 105 passes the
     * first three tests, fails the 1000 and 104 checks, and matches 105. By contrast, 150 passes
     * every test and ends at the inner default, returning null.
     */
    public static EnumSubject findByValue(int i) {
      if (i != 102) {
        if (i != 108) {
          if (i != 112) {
            if (i == 1000) {
              return EnumSubject_Other;
            }
            if (i == 104) {
              return EnumSubject_In_Physics;
            }
            if (i == 105) {
              return EnumSubject_In_Chemistry;
            }
            switch (i) {
              case 201:
                return EnumSubject_READ;
              case 202:
                return EnumSubject_QUALITY;
              default:
                switch (i) {
                  case 0:
                    return EnumSubject_UNSPECIFIED;
                  case 1:
                    return EnumSubject_Chinese;
                  case 2:
                    return EnumSubject_Math;
                  case 3:
                    return EnumSubject_English;
                  case 4:
                    return EnumSubject_Physics;
                  case 5:
                    return EnumSubject_Chemistry;
                  case 6:
                    return EnumSubject_History;
                  case 7:
                    return EnumSubject_Geography;
                  case 8:
                    return EnumSubject_Biology;
                  case 9:
                    return EnumSubject_Politics;
                  case 10:
                    return EnumSubject_Sport;
                  case 11:
                    return EnumSubject_Music;
                  case 12:
                    return EnumSubject_Science;
                  default:
                    return null;
                }
            }
          } else {
            return EnumSubject_In_Science;
          }
        } else {
          return EnumSubject_In_Biology;
        }
      } else {
        return EnumSubject_In_Mathematics;
      }
    }

    private final int value;

    private EnumSubject(int value) {
      this.value = value;
    }
  }

  /**
   * Only 0, 2, 3 and 99 are codes; 1 has no constant, so findByValue(1) returns null.
   */
  @RpcKeep
  public enum EnumLanguage {
    @SerializedName("0") EnumLanguage_UNSPECIFIED(0),
    @SerializedName("2") EnumLanguage_English(2),
    @SerializedName("3") EnumLanguage_Hindi(3),
    @SerializedName("99") EnumLanguage_Others(99),
    UNRECOGNIZED(-1);

    public static final int EnumLanguage_English_VALUE = 2;
    public static final int EnumLanguage_Hindi_VALUE = 3;
    public static final int EnumLanguage_Others_VALUE = 99;
    public static final int EnumLanguage_UNSPECIFIED_VALUE = 0;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * 0 is handled by the outer else. Any non-zero input is tested against 99, then 2, then 3, and
     * returns null if none match; for example, findByValue(4) returns null.
     */
    public static EnumLanguage findByValue(int i) {
      if (i != 0) {
        if (i == 99) {
          return EnumLanguage_Others;
        }
        if (i == 2) {
          return EnumLanguage_English;
        }
        if (i != 3) {
          return null;
        }
        return EnumLanguage_Hindi;
      }
      return EnumLanguage_UNSPECIFIED;
    }

    private final int value;

    private EnumLanguage(int value) {
      this.value = value;
    }
  }

  /**
   * Three contiguous codes, 0 to 2, with 0 as the unspecified default.
   */
  @RpcKeep
  public enum EnumGender {
    @SerializedName("0") EnumGender_UNSPECIFIED(0),
    @SerializedName("1") EnumGender_Male(1),
    @SerializedName("2") EnumGender_Female(2),
    UNRECOGNIZED(-1);

    public static final int EnumGender_Female_VALUE = 2;
    public static final int EnumGender_Male_VALUE = 1;
    public static final int EnumGender_UNSPECIFIED_VALUE = 0;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * A straight chain of tests. Example: 3 fails all three and yields null, as does any negative
     * input.
     */
    public static EnumGender findByValue(int i) {
      if (i == 0) {
        return EnumGender_UNSPECIFIED;
      }
      if (i == 1) {
        return EnumGender_Male;
      }
      if (i != 2) {
        return null;
      }
      return EnumGender_Female;
    }

    private final int value;

    private EnumGender(int value) {
      this.value = value;
    }
  }

  /**
   * Codes 0–8 are contiguous, so a single switch covers every constant.
   */
  @RpcKeep
  public enum EnumHobby {
    @SerializedName("0") EnumHobby_UNSPECIFIED(0),
    @SerializedName("1") EnumHobby_Draw(1),
    @SerializedName("2") EnumHobby_Sing(2),
    @SerializedName("3") EnumHobby_Dance(3),
    @SerializedName("4") EnumHobby_Read(4),
    @SerializedName("5") EnumHobby_Handwork(5),
    @SerializedName("6") EnumHobby_Sport(6),
    @SerializedName("7") EnumHobby_Instrument(7),
    @SerializedName("8") EnumHobby_Handwriting(8),
    UNRECOGNIZED(-1);

    public static final int EnumHobby_Dance_VALUE = 3;
    public static final int EnumHobby_Draw_VALUE = 1;
    public static final int EnumHobby_Handwork_VALUE = 5;
    public static final int EnumHobby_Handwriting_VALUE = 8;
    public static final int EnumHobby_Instrument_VALUE = 7;
    public static final int EnumHobby_Read_VALUE = 4;
    public static final int EnumHobby_Sing_VALUE = 2;
    public static final int EnumHobby_Sport_VALUE = 6;
    public static final int EnumHobby_UNSPECIFIED_VALUE = 0;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Any int outside 0–8, negatives included, hits the default and returns null.
     */
    public static EnumHobby findByValue(int i) {
      switch (i) {
        case 0:
          return EnumHobby_UNSPECIFIED;
        case 1:
          return EnumHobby_Draw;
        case 2:
          return EnumHobby_Sing;
        case 3:
          return EnumHobby_Dance;
        case 4:
          return EnumHobby_Read;
        case 5:
          return EnumHobby_Handwork;
        case 6:
          return EnumHobby_Sport;
        case 7:
          return EnumHobby_Instrument;
        case 8:
          return EnumHobby_Handwriting;
        default:
          return null;
      }
    }

    private final int value;

    private EnumHobby(int value) {
      this.value = value;
    }
  }

  /**
   * 学段
   */
  @RpcKeep
  public enum EnumDepartment {
    /**
     * Codes 0–4 are contiguous. As in the other enums, the zero constant is the unspecified one,
     * so an int field left at its default of 0 decodes to it.
     */
    @SerializedName("0") EnumDepartment_UNSPECIFIED(0),
    @SerializedName("1") EnumDepartment_Primary(1),
    @SerializedName("2") EnumDepartment_Junior(2),
    @SerializedName("3") EnumDepartment_Senior(3),
    @SerializedName("4") EnumDepartment_College(4),
    UNRECOGNIZED(-1);

    public static final int EnumDepartment_College_VALUE = 4;
    public static final int EnumDepartment_Junior_VALUE = 2;
    public static final int EnumDepartment_Primary_VALUE = 1;
    public static final int EnumDepartment_Senior_VALUE = 3;
    public static final int EnumDepartment_UNSPECIFIED_VALUE = 0;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Zero takes the outer else; 1 to 3 return early. Only 4 gets past the final test, so 5 or -1
     * returns null.
     */
    public static EnumDepartment findByValue(int i) {
      if (i != 0) {
        if (i == 1) {
          return EnumDepartment_Primary;
        }
        if (i == 2) {
          return EnumDepartment_Junior;
        }
        if (i == 3) {
          return EnumDepartment_Senior;
        }
        if (i != 4) {
          return null;
        }
        return EnumDepartment_College;
      }
      return EnumDepartment_UNSPECIFIED;
    }

    private final int value;

    private EnumDepartment(int value) {
      this.value = value;
    }
  }

  /**
   * 书的类型
   */
  @RpcKeep
  public enum BookType {
    /**
     * Codes are 0–3 and 7; 4, 5 and 6 have no constant.
     */
    @SerializedName("0") BookType_UNSPECIFIED(0),
    @SerializedName("1") BookType_QuestionSet(1),
    @SerializedName("2") BookType_ExaminationPaper(2),
    @SerializedName("3") BookType_Textbook(3),
    @SerializedName("7") BookType_ExamBook(7),
    UNRECOGNIZED(-1);

    public static final int BookType_ExamBook_VALUE = 7;
    public static final int BookType_ExaminationPaper_VALUE = 2;
    public static final int BookType_QuestionSet_VALUE = 1;
    public static final int BookType_Textbook_VALUE = 3;
    public static final int BookType_UNSPECIFIED_VALUE = 0;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Each nesting level tests one code. Example: 7 fails the tests for 0 through 3, then matches
     * 7 and returns ExamBook, whereas 5 fails the 7 test and returns null at the innermost branch.
     */
    public static BookType findByValue(int i) {
      if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            if (i != 3) {
              if (i != 7) {
                return null;
              }
              return BookType_ExamBook;
            }
            return BookType_Textbook;
          }
          return BookType_ExaminationPaper;
        }
        return BookType_QuestionSet;
      }
      return BookType_UNSPECIFIED;
    }

    private final int value;

    private BookType(int value) {
      this.value = value;
    }
  }

  @RpcKeep
  public enum ResourceType {
    /**
     * Here the zero constant is named Unknown rather than UNSPECIFIED. It is still a real code
     * that findByValue(0) returns, distinct from the UNRECOGNIZED sentinel.
     */
    @SerializedName("0") ResourceType_Unknown(0),
    @SerializedName("1") ResourceType_Video(1),
    @SerializedName("2") ResourceType_Image(2),
    @SerializedName("3") ResourceType_Audio(3),
    @SerializedName("4") ResourceType_Text(4),
    UNRECOGNIZED(-1);

    public static final int ResourceType_Audio_VALUE = 3;
    public static final int ResourceType_Image_VALUE = 2;
    public static final int ResourceType_Text_VALUE = 4;
    public static final int ResourceType_Unknown_VALUE = 0;
    public static final int ResourceType_Video_VALUE = 1;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * A nested chain covering 0 to 4. Example: 3 returns Audio, while 5 fails every test and
     * returns null.
     */
    public static ResourceType findByValue(int i) {
      if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            if (i != 3) {
              if (i != 4) {
                return null;
              }
              return ResourceType_Text;
            }
            return ResourceType_Audio;
          }
          return ResourceType_Image;
        }
        return ResourceType_Video;
      }
      return ResourceType_Unknown;
    }

    private final int value;

    private ResourceType(int value) {
      this.value = value;
    }
  }

  @RpcKeep
  public enum TicketStatus {
    /**
     * These constants lack the type-name prefix used elsewhere, so their int mirrors are
     * NORMAL_VALUE and so on. The zero code is NORMAL, so a status int left at 0 decodes to
     * NORMAL.
     */
    @SerializedName("0") NORMAL(0),
    @SerializedName("1") EXPIRED(1),
    @SerializedName("2") FROZEN(2),
    @SerializedName("3") CLAIMED(3),
    UNRECOGNIZED(-1);

    public static final int CLAIMED_VALUE = 3;
    public static final int EXPIRED_VALUE = 1;
    public static final int FROZEN_VALUE = 2;
    public static final int NORMAL_VALUE = 0;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * A nested chain over 0 to 3. Example: 2 returns FROZEN, while 4 or -1 returns null.
     */
    public static TicketStatus findByValue(int i) {
      if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            if (i != 3) {
              return null;
            }
            return CLAIMED;
          }
          return FROZEN;
        }
        return EXPIRED;
      }
      return NORMAL;
    }

    private final int value;

    private TicketStatus(int value) {
      this.value = value;
    }
  }

  /**
   * 坐标点
   */
  @RpcKeep
  public static final class CoordinatePoint implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatibility tied to this constant rather
     * than to a value computed from the class shape. Keep it unchanged when adding fields. The
     * same holds for every message class below.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Tag ids 1 and 2 number the two coordinates for the RPC annotations. No range or finiteness
     * check is made on either double.
     */
    @RpcFieldTag(id = 1)
    public double x;
    @RpcFieldTag(id = 2)
    public double y;

  }

  /**
   * 多媒体资源
   */
  @RpcKeep
  public static final class Image implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * Primitive fields such as width and height default to 0 when absent. uri and urlList default
     * to null, so a list that was not sent stays null rather than becoming empty.
     */
    @RpcFieldTag(id = 1)
    public int width;
    @RpcFieldTag(id = 2)
    public int height;
    @RpcFieldTag(id = 3)
    public String uri;
    /**
     * REPEATED marks this as a list field; each element is a plain string.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<String> urlList;
  }

  /**
   * 多媒体资源
   */
  @RpcKeep
  public static final class VideoUrl implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String url;
    /**
     * A plain int; the code attaches no unit to it and makes no check on it.
     */
    @RpcFieldTag(id = 2)
    public int expires;

  }

  /**
   * 多媒体资源
   */
  @RpcKeep
  public static final class Video implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * width, height and duration are ints defaulting to 0. size is a long, so it can hold values
     * beyond the int range.
     */
    @RpcFieldTag(id = 1)
    public int width;
    @RpcFieldTag(id = 2)
    public int height;
    @RpcFieldTag(id = 3)
    public String vid;
    @RpcFieldTag(id = 4)
    public int duration;
    /**
     * Unlike posterUrlList, the elements here are VideoUrl objects, each pairing a url with its
     * expires value.
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<VideoUrl> urlList;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<String> posterUrlList;
    @RpcFieldTag(id = 7)
    public String videoModel;
    /**
     * posterUri is the only field in the file that pins its JSON key, to poster_uri, so that key
     * stays fixed whatever naming policy Gson is configured with. Every other field's key follows
     * the policy.
     */
    @RpcFieldTag(id = 8)
    @SerializedName("poster_uri")
    public String posterUri;
    @RpcFieldTag(id = 9)
    public String uri;
    @RpcFieldTag(id = 10)
    public long size;
  }

  /**
   * 多媒体资源
   */
  @RpcKeep
  public static final class Audio implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String uri;
    @RpcFieldTag(id = 2)
    public int duration;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<String> urlList;
    /**
     * type is kept as a raw int; no enum conversion is applied to it here.
     */
    @RpcFieldTag(id = 4)
    public int type;
    @RpcFieldTag(id = 5)
    public String vid;
    @RpcFieldTag(id = 6)
    public long size;
  }

  /**
   * 知识点树-学科树-年级树-学期树-字典元素
   */
  @RpcKeep
  public static final class CommonKnowledgeTree implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * Root of a five-level tree. Each level holds a REPEATED list of the next: subjects, then
     * grades, then terms, then editions. A list at any level may be null when not sent, so walkers
     * should check before iterating.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<CommonSubjectTree> subjects;
  }

  /**
   * 知识点树-学科树-年级树-学期树-字典元素
   */
  @RpcKeep
  public static final class CommonSubjectTree implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * The subject code is stored as a raw int next to its display name; nothing here converts it
     * to an enum.
     */
    @RpcFieldTag(id = 1)
    public int subject;
    @RpcFieldTag(id = 2)
    public String subjectName;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<CommonGradeTree> grades;
  }

  /**
   * 知识点树-年级树-学期树-字典元素
   */
  @RpcKeep
  public static final class CommonGradeTree implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * Tag id 2 is the child list, and the two name strings follow at ids 3 and 4, so tag order
     * differs from the subject level, where the name comes before the list.
     */
    @RpcFieldTag(id = 1)
    public int grade;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<CommonTermTree> terms;
    @RpcFieldTag(id = 3)
    public String gradeName;
    @RpcFieldTag(id = 4)
    public String shortGradeName;
  }

  /**
   * 知识点树-学期树-教材版本树-字典元素
   */
  @RpcKeep
  public static final class CommonTermTree implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * Like the levels above, the term code is a raw int paired with full and short names; editions
     * at id 4 is the leaf list.
     */
    @RpcFieldTag(id = 1)
    public int term;
    @RpcFieldTag(id = 2)
    public String termName;
    @RpcFieldTag(id = 3)
    public String shortTermName;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<CommonEditionTree> editions;
  }

  /**
   * 知识点树-教材版本树-字典元素
   */
  @RpcKeep
  public static final class CommonEditionTree implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * Leaf of the tree. The two booleans default to false, and bookId to 0, when a peer omits
     * them.
     */
    @RpcFieldTag(id = 1)
    public int edition;
    @RpcFieldTag(id = 2)
    public String editionName;
    @RpcFieldTag(id = 3)
    public String shortEditionName;
    @RpcFieldTag(id = 4)
    public String showName;
    @RpcFieldTag(id = 5)
    public long bookId;
    @RpcFieldTag(id = 6)
    public boolean isUserBook;
    @RpcFieldTag(id = 7)
    public boolean haveEhpChinesePracticeAnswer;
  }

  /**
   * 修改信息
   */
  @RpcKeep
  public static final class CommonModifyInfo implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String userName;
    @RpcFieldTag(id = 2)
    public String email;
    /**
     * modifyTime is a long with no unit fixed by this code. userName and email are plain strings
     * with no format check.
     */
    @RpcFieldTag(id = 3)
    public long modifyTime;
  }

  /**
   * 切图剪裁其他参数
   */
  @RpcKeep
  public static final class ImageXOption implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int width;
    @RpcFieldTag(id = 2)
    public int height;
    @RpcFieldTag(id = 3)
    public String ext;
    @RpcFieldTag(id = 4)
    public String cut;
    /**
     * quality and the width and height ints carry no range check here. ext, cut and tplArgs are
     * free-form strings.
     */
    @RpcFieldTag(id = 5)
    public int quality;
    @RpcFieldTag(id = 6)
    public boolean dynamic;
    /**
     * The two nested option objects default to null when not sent, so readers must check before
     * dereferencing scaleOption or positionOption.
     */
    @RpcFieldTag(id = 7)
    public ImageXScaleOption scaleOption;
    @RpcFieldTag(id = 8)
    public ImageXPositionOption positionOption;
    @RpcFieldTag(id = 9)
    public String tplArgs;
  }

  /**
   * 图象位置其他参数
   */
  @RpcKeep
  public static final class ImageXPositionOption implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * Four independent ints, each defaulting to 0. Nothing ties them to the owning option's width
     * or height.
     */
    @RpcFieldTag(id = 1)
    public int up;
    @RpcFieldTag(id = 2)
    public int down;
    @RpcFieldTag(id = 3)
    public int left;
    @RpcFieldTag(id = 4)
    public int right;

  }

  /**
   * 图象缩放其他参数
   */
  @RpcKeep
  public static final class ImageXScaleOption implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * The code does not enforce that each min is at most its matching max. maxImageWidth is a
     * separate fifth bound.
     */
    @RpcFieldTag(id = 1)
    public int minHeight;
    @RpcFieldTag(id = 2)
    public int minWidth;
    @RpcFieldTag(id = 3)
    public int maxHeight;
    @RpcFieldTag(id = 4)
    public int maxWidth;
    @RpcFieldTag(id = 5)
    public int maxImageWidth;
  }

  /**
   * 时间区间
   */
  @RpcKeep
  public static final class TimeRange implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * Both bounds are longs defaulting to 0. Nothing checks that the start is not after the end.
     */
    @RpcFieldTag(id = 1)
    public long startTimeMsec;
    @RpcFieldTag(id = 2)
    public long endTimeMsec;

  }

  /**
   * 多媒体资源
   */
  @RpcKeep
  public static final class MediaResource implements java.io.Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * Each list defaults to null and may be absent independently of the other two.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<Video> videoList;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<Image> imageList;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public java.util.List<Audio> audioList;
    /**
     * resourceType is a raw int, not the ResourceType enum. If it carries ResourceType codes,
     * ResourceType.findByValue maps it to a constant, or to null for an unknown code.
     */
    @RpcFieldTag(id = 4)
    public int resourceType;
  }


}
