package com.dalrivo.q.speechsdk.model_book_copyright.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_book_copyright_people_education.proto.Model_Book_Copyright_People_Education;

import java.io.Serializable;

public final class Model_Book_Copyright {

  @RpcKeep
  public static final class ParagraphCopyrightMeta implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public int status;

    @SerializedName("peoples_education_paragraph")
    @RpcFieldTag(id = 11)
    public Model_Book_Copyright_People_Education.ParagraphCopyrightMetaPeoplesEducation peoplesEducationParagraph;

  }

  @RpcKeep
  public static final class BookCopyrightMeta implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public int status;

    @SerializedName("peoples_education_book")
    @RpcFieldTag(id = 11)
    public Model_Book_Copyright_People_Education.BookCopyrightMetaPeoplesEducation peoplesEducationBook;

  }

  @RpcKeep
  public enum BookCopyrightStatus {
    @SerializedName("0") Reserved(0),
    @SerializedName("1") UGCSafe(1),
    @SerializedName("10") PeoplesEducationUGC(10),
    @SerializedName("11") PeoplesEducationCopyright(11),
    UNRECOGNIZED(-1),
    ;

    /**
     * These _VALUE fields are compile-time constants, so unlike getValue() they can serve as case
     * labels in a switch on the raw status int.
     */
    public static final int Reserved_VALUE = 0;
    public static final int UGCSafe_VALUE = 1;
    public static final int PeoplesEducationUGC_VALUE = 10;
    public static final int PeoplesEducationCopyright_VALUE = 11;

    /**
     * Returns the stored number. The placeholder UNRECOGNIZED throws IllegalArgumentException here
     * instead of exposing its -1.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @return The enum associated with the given number.
     */
    public static BookCopyrightStatus findByValue(int value) {
      // Only 0, 1, 10 and 11 map to constants. For example, findByValue(2) returns null, and
      // UNRECOGNIZED is never returned, so callers must handle null.
      switch (value) {
        case 0:
          return Reserved;
        case 1:
          return UGCSafe;
        case 10:
          return PeoplesEducationUGC;
        case 11:
          return PeoplesEducationCopyright;
        default:
          return null;
      }
    }

    private final int value;

    private BookCopyrightStatus(int value) {
      this.value = value;
    }
  }

}
