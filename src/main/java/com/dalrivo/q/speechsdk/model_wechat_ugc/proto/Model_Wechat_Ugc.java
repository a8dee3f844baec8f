/*
 * Declares the data model for user-generated content items. Numbered enums cover status, score,
 * feed, scene, sort order, user and item kinds, and plain serializable classes hold public fields
 * that each carry an RpcFieldTag id. Gson writes each listed enum constant as its number in string
 * form, and findByValue turns an int back into a constant or null. A LiteWechatUgcDetailModel
 * wraps a WechatUgcItem together with user, count and interaction data. The item holds its
 * content, tags and an ItemExtra, whose AnswerTypeParams points back to another
 * LiteWechatUgcDetailModel, so the types nest recursively. No class here validates or copies what
 * is assigned to its fields.
 */
package com.dalrivo.q.speechsdk.model_wechat_ugc.proto;

import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_ugc_user.proto.Model_Ugc_User;
import com.dalrivo.q.speechsdk.model_ugc_vote.proto.Model_Ugc_Vote;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.util.List;
import java.util.Map;

// 内容平台WechatUgc详情
public final class Model_Wechat_Ugc {
  /**
   * Each listed constant pairs a Gson name that is its number with the same int passed to the
   * constructor, so JSON "2" reads as ONLINE and getValue returns 2. Change both together, or the
   * JSON form and the int form stop matching.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public enum WechatUgcItemStatus {
    @com.google.gson.annotations.SerializedName("0")
    DEFAULT(0),
    @com.google.gson.annotations.SerializedName("1")
    PROCESSING(1),
    @com.google.gson.annotations.SerializedName("2")
    ONLINE(2),
    @com.google.gson.annotations.SerializedName("3")
    PENDING(3),
    @com.google.gson.annotations.SerializedName("4")
    DELETED(4),
    @com.google.gson.annotations.SerializedName("5")
    OFFLINE(5),
    /**
     * UNRECOGNIZED has no SerializedName, so Gson writes it under its constant name rather than a
     * number. findByValue never returns it, and getValue refuses to hand out its -1.
     */
    UNRECOGNIZED(-1);
    /**
     * These int copies of each constant's number can serve as case labels when switching on a raw
     * int field. They repeat the constructor arguments and must stay equal to them.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final int PROCESSING_VALUE = 1;
    public static final int ONLINE_VALUE = 2;
    public static final int PENDING_VALUE = 3;
    public static final int DELETED_VALUE = 4;
    public static final int OFFLINE_VALUE = 5;

    /**
     * Maps a raw number back to a constant with an explicit switch. Any number outside 0 to 5,
     * including -1, gives null rather than UNRECOGNIZED, so callers must null-check; for example,
     * findByValue(7) returns null.
     */
    public static WechatUgcItemStatus findByValue(int value) {
      switch(value) {
        case 0: {
          return DEFAULT;
        }
        case 1: {
          return PROCESSING;
        }
        case 2: {
          return ONLINE;
        }
        case 3: {
          return PENDING;
        }
        case 4: {
          return DELETED;
        }
        case 5: {
          return OFFLINE;
        }
        default: return null;
      }
    }

    /**
     * Set once per constant at construction; for UNRECOGNIZED it is -1.
     */
    private final int value;

    private WechatUgcItemStatus(int value) {
      this.value = value;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED so that -1 is never passed on as a real
     * number; every other constant returns the number it was built with.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  // Item 分数
  @com.bytedance.rpc.annotation.RpcKeep
  public enum WechatUgcItemScore {
    /**
     * NOT_USED takes 0, which is also the value an unset int field holds.
     */
    @com.google.gson.annotations.SerializedName("0")
    NOT_USED(0),
    @com.google.gson.annotations.SerializedName("1")
    INFERIOR(1),
    @com.google.gson.annotations.SerializedName("2")
    ORDINARY(2),
    /**
     * The numbering skips 3: GOOD is 4, so findByValue(3) returns null even though 3 lies between
     * ORDINARY and GOOD.
     */
    @com.google.gson.annotations.SerializedName("4")
    GOOD(4),
    @com.google.gson.annotations.SerializedName("5")
    EXCELLENT(5),
    UNRECOGNIZED(-1);
    public static final int NOT_USED_VALUE = 0;
    public static final int INFERIOR_VALUE = 1;
    public static final int ORDINARY_VALUE = 2;
    public static final int GOOD_VALUE = 4;
    public static final int EXCELLENT_VALUE = 5;

    /**
     * Same lookup over the non-contiguous set 0, 1, 2, 4, 5: 4 gives GOOD, while 3, 6 and -1 all
     * give null.
     */
    public static WechatUgcItemScore findByValue(int value) {
      switch(value) {
        case 0: {
          return NOT_USED;
        }
        case 1: {
          return INFERIOR;
        }
        case 2: {
          return ORDINARY;
        }
        case 4: {
          return GOOD;
        }
        case 5: {
          return EXCELLENT;
        }
        default: return null;
      }
    }

    private final int value;

    private WechatUgcItemScore(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Feed kinds are numbered 0 to 7 with no gaps, so findByValue covers every listed constant and
   * returns null for 8 or more and for any negative number.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public enum WechatUgcFeedType {
    @com.google.gson.annotations.SerializedName("0")
    DEFAULT_WechatUgcFeedType(0),
    @com.google.gson.annotations.SerializedName("1")
    HOME_PAGE_FEED(1),
    @com.google.gson.annotations.SerializedName("2")
    PERSONAL_POST_FEED(2),
    @com.google.gson.annotations.SerializedName("3")
    PERSONAL_LIKE_FEED(3),
    @com.google.gson.annotations.SerializedName("4")
    HOME_PAGE_FEED_V2(4),
    // 推荐列表
    @com.google.gson.annotations.SerializedName("5")
    RECOMMEND(5),
    // 亲子学院在线课
    @com.google.gson.annotations.SerializedName("6")
    PARENT_ACADEMY(6),
    // 所有回答
    @com.google.gson.annotations.SerializedName("7")
    ANSWER_LIST(7),
    UNRECOGNIZED(-1);
    public static final int DEFAULT_WechatUgcFeedType_VALUE = 0;
    public static final int HOME_PAGE_FEED_VALUE = 1;
    public static final int PERSONAL_POST_FEED_VALUE = 2;
    public static final int PERSONAL_LIKE_FEED_VALUE = 3;
    public static final int HOME_PAGE_FEED_V2_VALUE = 4;
    public static final int RECOMMEND_VALUE = 5;
    public static final int PARENT_ACADEMY_VALUE = 6;
    public static final int ANSWER_LIST_VALUE = 7;

    public static WechatUgcFeedType findByValue(int value) {
      switch(value) {
        case 0: {
          return DEFAULT_WechatUgcFeedType;
        }
        case 1: {
          return HOME_PAGE_FEED;
        }
        case 2: {
          return PERSONAL_POST_FEED;
        }
        case 3: {
          return PERSONAL_LIKE_FEED;
        }
        case 4: {
          return HOME_PAGE_FEED_V2;
        }
        case 5: {
          return RECOMMEND;
        }
        case 6: {
          return PARENT_ACADEMY;
        }
        case 7: {
          return ANSWER_LIST;
        }
        default: return null;
      }
    }

    private final int value;

    private WechatUgcFeedType(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  // 推荐召回策略
  @com.bytedance.rpc.annotation.RpcKeep
  public enum RecommendScene {
    /**
     * Three scenes numbered 0 to 2; each _VALUE int keeps the same prefixed name as its constant,
     * e.g. RecommendScene_EHP_BANNER_VALUE is 1.
     */
    @com.google.gson.annotations.SerializedName("0")
    RecommendScene_DEFAULT(0),
    @com.google.gson.annotations.SerializedName("1")
    RecommendScene_EHP_BANNER(1),
    @com.google.gson.annotations.SerializedName("2")
    RecommendScene_ITEM_DETAIL(2),
    UNRECOGNIZED(-1);
    public static final int RecommendScene_DEFAULT_VALUE = 0;
    public static final int RecommendScene_EHP_BANNER_VALUE = 1;
    public static final int RecommendScene_ITEM_DETAIL_VALUE = 2;

    /**
     * Returns null for any number other than 0, 1 or 2.
     */
    public static RecommendScene findByValue(int value) {
      switch(value) {
        case 0: {
          return RecommendScene_DEFAULT;
        }
        case 1: {
          return RecommendScene_EHP_BANNER;
        }
        case 2: {
          return RecommendScene_ITEM_DETAIL;
        }
        default: return null;
      }
    }

    private final int value;

    private RecommendScene(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @com.bytedance.rpc.annotation.RpcKeep
  public enum ItemSortType {
    /**
     * Sort modes are numbered 0 to 3; findByValue(2) gives ItemSortType_DIGG_COUNT_DESC, and 4 or
     * more gives null.
     */
    @com.google.gson.annotations.SerializedName("0")
    ItemSortType_DEFAULT(0),
    @com.google.gson.annotations.SerializedName("1")
    ItemSortType_COMMENT_TIME_DESC(1),
    @com.google.gson.annotations.SerializedName("2")
    ItemSortType_DIGG_COUNT_DESC(2),
    @com.google.gson.annotations.SerializedName("3")
    ItemSortType_TEXT_TIME_DESC(3),
    UNRECOGNIZED(-1);
    public static final int ItemSortType_DEFAULT_VALUE = 0;
    public static final int ItemSortType_COMMENT_TIME_DESC_VALUE = 1;
    public static final int ItemSortType_DIGG_COUNT_DESC_VALUE = 2;
    public static final int ItemSortType_TEXT_TIME_DESC_VALUE = 3;

    public static ItemSortType findByValue(int value) {
      switch(value) {
        case 0: {
          return ItemSortType_DEFAULT;
        }
        case 1: {
          return ItemSortType_COMMENT_TIME_DESC;
        }
        case 2: {
          return ItemSortType_DIGG_COUNT_DESC;
        }
        case 3: {
          return ItemSortType_TEXT_TIME_DESC;
        }
        default: return null;
      }
    }

    private final int value;

    private ItemSortType(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @com.bytedance.rpc.annotation.RpcKeep
  public enum WechatUgcUserType {
    /**
     * Numbered 0 to 4 with no gaps. A new constant needs a matching SerializedName, a _VALUE int
     * and a findByValue case, or its number decodes to null.
     */
    @com.google.gson.annotations.SerializedName("0")
    WechatUgcUserType_DEFAULT(0),
    @com.google.gson.annotations.SerializedName("1")
    WechatUgcUserType_BIND_LAMP(1),
    @com.google.gson.annotations.SerializedName("2")
    WechatUgcUserType_NOT_BIND_LAMP(2),
    // 小小本次内容推送前新增用户
    @com.google.gson.annotations.SerializedName("3")
    WechatUgcUserType_BIND_LAMP_NEW_USER(3),
    // AI 课程用户
    @com.google.gson.annotations.SerializedName("4")
    WechatUgcUserType_AI_COURSE_USER(4),
    UNRECOGNIZED(-1);
    public static final int WechatUgcUserType_DEFAULT_VALUE = 0;
    public static final int WechatUgcUserType_BIND_LAMP_VALUE = 1;
    public static final int WechatUgcUserType_NOT_BIND_LAMP_VALUE = 2;
    public static final int WechatUgcUserType_BIND_LAMP_NEW_USER_VALUE = 3;
    public static final int WechatUgcUserType_AI_COURSE_USER_VALUE = 4;

    public static WechatUgcUserType findByValue(int value) {
      switch(value) {
        case 0: {
          return WechatUgcUserType_DEFAULT;
        }
        case 1: {
          return WechatUgcUserType_BIND_LAMP;
        }
        case 2: {
          return WechatUgcUserType_NOT_BIND_LAMP;
        }
        case 3: {
          return WechatUgcUserType_BIND_LAMP_NEW_USER;
        }
        case 4: {
          return WechatUgcUserType_AI_COURSE_USER;
        }
        default: return null;
      }
    }

    private final int value;

    private WechatUgcUserType(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @com.bytedance.rpc.annotation.RpcKeep
  public enum WechatUgcItemType {
    /**
     * The numbering differs from WechatUgcUserItemType: here QUESTION is 3 and ANSWER is 4, while
     * that enum uses 2 and 3. So 3 means QUESTION here but ANSWER there, and a number must be
     * decoded with the enum that belongs to its field.
     */
    @com.google.gson.annotations.SerializedName("0")
    WechatUgcItemType_NOT_USED(0),
    // 文章
    @com.google.gson.annotations.SerializedName("1")
    WechatUgcItemType_ARTICLE(1),
    // 视频课
    @com.google.gson.annotations.SerializedName("2")
    WechatUgcItemType_VIDEO_COURSE(2),
    // 问题
    @com.google.gson.annotations.SerializedName("3")
    WechatUgcItemType_QUESTION(3),
    // 回答
    @com.google.gson.annotations.SerializedName("4")
    WechatUgcItemType_ANSWER(4),
    UNRECOGNIZED(-1);
    public static final int WechatUgcItemType_NOT_USED_VALUE = 0;
    public static final int WechatUgcItemType_ARTICLE_VALUE = 1;
    public static final int WechatUgcItemType_VIDEO_COURSE_VALUE = 2;
    public static final int WechatUgcItemType_QUESTION_VALUE = 3;
    public static final int WechatUgcItemType_ANSWER_VALUE = 4;

    public static WechatUgcItemType findByValue(int value) {
      switch(value) {
        case 0: {
          return WechatUgcItemType_NOT_USED;
        }
        case 1: {
          return WechatUgcItemType_ARTICLE;
        }
        case 2: {
          return WechatUgcItemType_VIDEO_COURSE;
        }
        case 3: {
          return WechatUgcItemType_QUESTION;
        }
        case 4: {
          return WechatUgcItemType_ANSWER;
        }
        default: return null;
      }
    }

    private final int value;

    private WechatUgcItemType(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @com.bytedance.rpc.annotation.RpcKeep
  public enum WechatUgcUserItemType {
    /**
     * NOT_USED at 0 and ARTICLE at 1 match WechatUgcItemType, but the video-course kind is absent,
     * which shifts question and answer down by one.
     */
    @com.google.gson.annotations.SerializedName("0")
    WechatUgcUserItemType_NOT_USED(0),
    // 文章
    @com.google.gson.annotations.SerializedName("1")
    WechatUgcUserItemType_ARTICLE(1),
    // 问题
    @com.google.gson.annotations.SerializedName("2")
    WechatUgcUserItemType_QUESTION(2),
    // 回答
    @com.google.gson.annotations.SerializedName("3")
    WechatUgcUserItemType_ANSWER(3),
    UNRECOGNIZED(-1);
    public static final int WechatUgcUserItemType_NOT_USED_VALUE = 0;
    public static final int WechatUgcUserItemType_ARTICLE_VALUE = 1;
    public static final int WechatUgcUserItemType_QUESTION_VALUE = 2;
    public static final int WechatUgcUserItemType_ANSWER_VALUE = 3;

    public static WechatUgcUserItemType findByValue(int value) {
      switch(value) {
        case 0: {
          return WechatUgcUserItemType_NOT_USED;
        }
        case 1: {
          return WechatUgcUserItemType_ARTICLE;
        }
        case 2: {
          return WechatUgcUserItemType_QUESTION;
        }
        case 3: {
          return WechatUgcUserItemType_ANSWER;
        }
        default: return null;
      }
    }

    private final int value;

    private WechatUgcUserItemType(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @com.bytedance.rpc.annotation.RpcKeep
  public enum WechatUgcFeedV2Type {
    @com.google.gson.annotations.SerializedName("0")
    WechatUgcCellFeedType_DEFAULT(0),
    @com.google.gson.annotations.SerializedName("1")
    WechatUgcCellFeedType_PERSONAL_ACTIONS(1),
    @com.google.gson.annotations.SerializedName("2")
    WechatUgcCellFeedType_RECOMMEND_FEED(2),
    UNRECOGNIZED(-1);
    public static final int WechatUgcCellFeedType_DEFAULT_VALUE = 0;
    public static final int WechatUgcCellFeedType_PERSONAL_ACTIONS_VALUE = 1;
    public static final int WechatUgcCellFeedType_RECOMMEND_FEED_VALUE = 2;

    /**
     * Valid inputs are 0 to 2; any other number returns null.
     */
    public static WechatUgcFeedV2Type findByValue(int value) {
      switch(value) {
        case 0: {
          return WechatUgcCellFeedType_DEFAULT;
        }
        case 1: {
          return WechatUgcCellFeedType_PERSONAL_ACTIONS;
        }
        case 2: {
          return WechatUgcCellFeedType_RECOMMEND_FEED;
        }
        default: return null;
      }
    }

    private final int value;

    private WechatUgcFeedV2Type(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Holds an item's body: text plus lists of video ids, videos, vote ids, votes, file URIs and
   * images. Every list and the map start as null, not empty, so readers must check before
   * iterating.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class ItemContent implements java.io.Serializable {
    /**
     * A fixed UID keeps Java serialization compatible across builds only while the fields stay
     * compatible; every class here uses the same 0L.
     */
    private static final long serialVersionUID = 0L;

    // 正文内容
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public String text;

    // 视频 ID 列表
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2,
        tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
    )
    public List<String> vidList;

    /**
     * A string-to-string map, tagged without REPEATED unlike the list fields; null until filled.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public Map<String, String> vid2Uri;

    // 视频列表
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4,
        tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Common.Video> videoList;

    // 投票 ID 列表
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 5,
        tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
    )
    public List<Long> voteIdList;

    // 投票列表
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 6,
        tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Ugc_Vote.VoteInfo> voteList;

    // 文件 URI 列表
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 7,
        tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
    )
    public List<String> uriList;

    /**
     * Repeated images under id 8; like the other lists, it is null when absent.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 8,
        tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Common.Image> imageList;

    /**
     * Leaves every field null, so a reflective reader can create the object and then assign
     * whichever fields the input holds.
     */
    public ItemContent() {
    }
  }

  /**
   * Optional extension of an item; answerTypeParams is its only field and stays null unless set.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class ItemExtra implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public Model_Wechat_Ugc.AnswerTypeParams answerTypeParams;

    public ItemExtra() {
    }
  }

  /**
   * questionItem links back to a full LiteWechatUgcDetailModel, closing the chain from
   * LiteWechatUgcDetailModel to WechatUgcItem, ItemExtra and AnswerTypeParams. Code that walks
   * this graph recursively must stop at null, and a walk over objects that refer back to
   * themselves would never end.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class AnswerTypeParams implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public Model_Wechat_Ugc.LiteWechatUgcDetailModel questionItem;

    public AnswerTypeParams() {
    }
  }

  // 内容项
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class WechatUgcItem implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    // 用户 ID
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public long userId;

    // 内容项 ID
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    public long itemId;

    // 内容项标题
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public String itemTitle;

    /**
     * Body of the item; null when the payload carries none.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4
    )
    public Model_Wechat_Ugc.ItemContent itemContent;

    // 是否置顶
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 5
    )
    public boolean top;

    // 内容项分数
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 6
    )
    public int itemScore;

    // 内容项状态
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 7
    )
    public int itemStatus;

    // 发布时间
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 8
    )
    public long publishTime;

    /**
     * Topics attached to the item; may be null rather than empty.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 9,
        tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Wechat_Ugc.WechatUgcTag> tagList;

    /**
     * Held separately from itemTitle; nothing here derives one from the other.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 10
    )
    public String showTitle;

    /**
     * A raw int rather than an enum, so numbers that no enum lists pass through unchanged; decode
     * it with the matching enum's findByValue and handle a null result.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 11
    )
    public int itemType;

    /**
     * Entry point to the nested AnswerTypeParams; null for items that carry no extra data.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 12
    )
    public Model_Wechat_Ugc.ItemExtra itemExtra;

    /**
     * A second raw kind number, kept apart from itemType. It means something only after a lookup,
     * and findByValue returns null for unlisted numbers.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 13
    )
    public int userItemType;

    /**
     * Numeric fields start at 0 and top starts false. Since 0 is the first constant of every
     * numbered enum here, an unset int decodes to that constant rather than to null; for example,
     * WechatUgcItemStatus.findByValue(0) gives DEFAULT.
     */
    public WechatUgcItem() {
    }
  }

  // 话题项
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class WechatUgcTag implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    // 话题 ID
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public long tagId;

    // 话题 name
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    public String tagName;

    /**
     * The topic's int position. The ids in this class are not in declaration order (5 comes before
     * 4), so a field's place in the class says nothing about its id.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public int order;

    // 话题 desc
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 5
    )
    public String desc;

    // 话题参与信息
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4
    )
    public Model_Wechat_Ugc.TagParticipateInfo participateInfo;

    // 话题创建人信息
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 6
    )
    public String creatorInfo;

    // 话题封面图
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 7
    )
    public Model_Common.Image coverImage;

    /**
     * visible and the selectable flag below are independent; both are false on a fresh object.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 8
    )
    public boolean visible;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 9
    )
    public boolean selectable;

    /**
     * Ranking settings for the topic; null when the topic carries none.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 10
    )
    public Model_Wechat_Ugc.TagRank tagRank;

    /**
     * Wraps further per-topic data in TagExtra; null unless set.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 11
    )
    public Model_Wechat_Ugc.TagExtra extra;

    public WechatUgcTag() {
    }
  }

  /**
   * Counters for one topic, held as longs. Field ids run 2, 1, 3 in declaration order, so
   * reordering the fields leaves each id tied to its own field.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class TagParticipateInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    // 话题下的内容项总数
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    public long itemCount;

    // 话题下的互动用户数
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public long interactUserCount;

    // 当天新增的内容项数量
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public long todayItemCount;

    public TagParticipateInfo() {
    }
  }

  /**
   * openRank is a flag and rankName a label. Nothing here ties the two, so rankName may be set
   * while openRank is false.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class TagRank implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public boolean openRank;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    public String rankName;

    public TagRank() {
    }
  }

  /**
   * Holds a single JinGangInfo; adding a field here under a new id leaves WechatUgcTag's own
   * fields untouched.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class TagExtra implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public Model_Wechat_Ugc.JinGangInfo jinGangInfo;

    public TagExtra() {
    }
  }

  /**
   * A name with a large and a tiny image; either image may be null.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class JinGangInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public String name;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    public Model_Common.Image largeImage;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public Model_Common.Image tinyImage;

    public JinGangInfo() {
    }
  }

  // Ugc 计数信息
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class LiteUgcCountInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    // 点赞数
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public int likeCount;

    /**
     * A string form carried next to likeCount. The class does not compute it, so the two can
     * disagree when only one is set.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    public String likeCountStr;

    // 评论数
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public int commentCount;

    /**
     * The string counterpart of commentCount; like likeCountStr, it is filled separately and is
     * not derived from the int.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4
    )
    public String commentCountStr;

    // 回答数
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 5
    )
    public int answerCount;

    public LiteUgcCountInfo() {
    }
  }

  // 互动类信息
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class LiteUgcInteractionInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Single flag; false when the input leaves it unset.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public boolean isLike;

    public LiteUgcInteractionInfo() {
    }
  }

  /**
   * Top-level detail record. ugcItemId is stored apart from item.itemId, and nothing here keeps
   * the two equal or requires item to be non-null.
   */
  @com.bytedance.rpc.annotation.RpcKeep
  public static final class LiteWechatUgcDetailModel implements java.io.Serializable {
    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 1
    )
    public long ugcItemId;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 2
    )
    public Model_Wechat_Ugc.WechatUgcItem item;

    /**
     * One of two user fields built from different model classes; either may be set without the
     * other.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 3
    )
    public Model_User.LiteUserInfo user;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 4
    )
    public Model_Wechat_Ugc.LiteUgcCountInfo count;

    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 5
    )
    public Model_Wechat_Ugc.LiteUgcInteractionInfo interaction;

    /**
     * The second user representation, filled independently of user; readers should allow either
     * one to be null.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
        id = 6
    )
    public Model_Ugc_User.UgcLiteUserInfo userInfoV2;

    /**
     * Every reference starts null and ugcItemId starts at 0 until a reader or caller assigns them.
     */
    public LiteWechatUgcDetailModel() {
    }
  }
}
