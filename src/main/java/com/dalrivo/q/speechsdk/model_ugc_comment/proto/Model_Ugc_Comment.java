/*
 * Plain data holders for a comment thread. A UgcComment carries text, counters, author info and a
 * list of UgcReply objects, and each UgcReply can hold more UgcReply objects in sibReplys, so a
 * thread is a tree of public fields with no logic of its own. Every field has a numeric tag whose
 * id, not its place in the class, identifies it, and list fields are tagged REPEATED. Status and
 * content type are stored as raw ints: each enum turns such an int into a constant with
 * findByValue and turns a constant back into its int with getValue.
 */
package com.dalrivo.q.speechsdk.model_ugc_comment.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ugc_user.proto.Model_Ugc_User;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

public final class Model_Ugc_Comment {

  @RpcKeep
  public static final class UgcComment implements Serializable {
    /**
     * Every class here uses 0, so adding or removing fields does not on its own change the
     * serialization version that Java checks when reading an older stream.
     */
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 12)
    public int contentType;

    @RpcFieldTag(id = 3)
    public long commentId;

    @RpcFieldTag(id = 7)
    public long buryCount;

    @RpcFieldTag(id = 2)
    public long groupId;

    @RpcFieldTag(id = 11)
    public int level;

    /**
     * Raw number with no enum type; a newly constructed comment holds 0 here, and
     * CommentStatus.findByValue(0) returns DELETE, so an unset status reads the same as a deleted
     * one.
     */
    @RpcFieldTag(id = 13)
    public int status;

    @RpcFieldTag(id = 15)
    public Model_Ugc_User.UgcLiteUserInfo userInfoV2;

    @RpcFieldTag(id = 16)
    public CommentExtraData extra;

    @RpcFieldTag(id = 6)
    public long createTime;

    @RpcFieldTag(id = 4)
    public String text;

    @RpcFieldTag(id = 8)
    public boolean userBury;

    @RpcFieldTag(id = 9)
    public long diggCount;

    /**
     * The constructor never fills this, so it is null until set; code that walks replies needs a
     * null check as well as an empty check.
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<UgcReply> replys;

    @RpcFieldTag(id = 1)
    public Model_User.LiteUserInfo userInfo;

    @RpcFieldTag(id = 10)
    public boolean userDigg;

    @RpcFieldTag(id = 14)
    public long replyCount;

    /**
     * After construction every reference field, including extra and replys, is null, and every
     * number and flag is 0 or false.
     */
    public UgcComment() {
      this.userInfoV2 = null;
    }
  }

  @RpcKeep
  public static final class CommentExtraData implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Long> optionIdList;

    public CommentExtraData() {
    }
  }

  @RpcKeep
  public static final class UgcReply implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 7)
    public long buryCount;

    @RpcFieldTag(id = 13)
    public int contentType;

    @RpcFieldTag(id = 9)
    public long diggCount;

    @RpcFieldTag(id = 20)
    public CommentExtraData extra;

    @RpcFieldTag(id = 11)
    public int level;

    @RpcFieldTag(id = 16)
    public int status;

    @RpcFieldTag(id = 3)
    public long groupId;

    @RpcFieldTag(id = 6)
    public long createTime;

    @RpcFieldTag(id = 15)
    public long replyToReplyId;

    @RpcFieldTag(id = 18)
    public Model_Ugc_User.UgcLiteUserInfo userInfoV2;

    @RpcFieldTag(id = 14)
    public long replyToUserId;

    @RpcFieldTag(id = 4)
    public long commentId;

    @RpcFieldTag(id = 5)
    public String text;

    @RpcFieldTag(id = 8)
    public boolean userBury;

    @RpcFieldTag(id = 2)
    public long replyId;

    @RpcFieldTag(id = 1)
    public Model_User.LiteUserInfo userInfo;

    @RpcFieldTag(id = 10)
    public boolean userDigg;

    @RpcFieldTag(id = 17)
    public Model_User.LiteUserInfo replyToUserInfo;

    @RpcFieldTag(id = 19)
    public Model_Ugc_User.UgcLiteUserInfo replyToUserInfoV2;

    /**
     * Holds UgcReply objects inside a UgcReply, so replies can nest to any depth; code that walks
     * a thread must follow this list as well as UgcComment.replys.
     */
    @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
    public List<UgcReply> sibReplys;

    public UgcReply() {
      this.userInfoV2 = null;
      this.replyToUserInfo = null;
      this.replyToUserInfoV2 = null;
    }
  }

  @RpcKeep
  public static final class UgcCommentContent implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 3)
    public int status;

    @RpcFieldTag(id = 1)
    public long commentId;

    @RpcFieldTag(id = 2)
    public String text;

    public UgcCommentContent() {
    }
  }

  @RpcKeep
  public enum CommentStatus {
    @SerializedName("0")
    DELETE(0),

    @SerializedName("1")
    ALL_VISIBLE(1),

    @SerializedName("2")
    SELF_VISBLE(2),

    @SerializedName("3")
    STAR(3),

    /**
     * Has no SerializedName, so Gson writes it under its constant name rather than a number, and
     * findByValue never returns it.
     */
    UNRECOGNIZED(-1);

    public static final int DELETE_VALUE = 0;

    public static final int ALL_VISIBLE_VALUE = 1;

    public static final int SELF_VISBLE_VALUE = 2;

    public static final int STAR_VALUE = 3;

    private final int value;

    /**
     * UNRECOGNIZED is built with -1 but never reveals it: asking for its number throws
     * IllegalArgumentException, so check for UNRECOGNIZED before calling.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Unknown numbers give null, not UNRECOGNIZED: findByValue(2) returns SELF_VISBLE, while
     * findByValue(4) or findByValue(-1) returns null.
     */
    public static CommentStatus findByValue(int value) {
      switch (value) {
        case 0:
          return DELETE;
        case 1:
          return ALL_VISIBLE;
        case 2:
          return SELF_VISBLE;
        case 3:
          return STAR;
        default:
          return null;
      }
    }

    private CommentStatus(final int value) {
      this.value = value;
    }
  }

  @RpcKeep
  public enum CommentContentType {
    @SerializedName("0")
    TEXT(0),

    UNRECOGNIZED(-1);

    public static final int TEXT_VALUE = 0;

    private final int value;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Only 0 is mapped; findByValue(1) already returns null.
     */
    public static CommentContentType findByValue(int value) {
      switch (value) {
        case 0:
          return TEXT;
        default:
          return null;
      }
    }

    private CommentContentType(final int value) {
      this.value = value;
    }
  }

  @RpcKeep
  public enum UgcCommentType {
    @SerializedName("0")
    NOT_USED(0),

    @SerializedName("1")
    COMMENT(1),

    @SerializedName("2")
    REPLY(2),

    UNRECOGNIZED(-1);

    public static final int NOT_USED_VALUE = 0;

    public static final int COMMENT_VALUE = 1;

    public static final int REPLY_VALUE = 2;

    private final int value;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Covers 0 to 2; findByValue(3) returns null, and NOT_USED is still returned for 0.
     */
    public static UgcCommentType findByValue(int value) {
      switch (value) {
        case 0:
          return NOT_USED;
        case 1:
          return COMMENT;
        case 2:
          return REPLY;
        default:
          return null;
      }
    }

    private UgcCommentType(final int value) {
      this.value = value;
    }
  }
}
