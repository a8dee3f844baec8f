/*
 * Defines plain public-field message classes and one enum that carry recommendation text, media
 * references and details, pagination parameters, highlight spans and generated-text info. Each
 * field's RpcFieldTag id fixes its wire field number, while SerializedName sets the JSON key Gson
 * uses; fields without it are keyed by their Java name. The classes hold no logic or shared state
 * and nest one another, as Media holds a MediaKey and a MediaDetail. Only AudioType has behaviour,
 * mapping between its constants and integer codes.
 */
package com.dalrivo.q.speechsdk.model_ai_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no members of its own and is only a container for the nested message types below.
 */
public final class ModelAiComm {
  @RpcKeep
  public final static class RecommendQuery implements Serializable {
    /**
     * The serialization id is pinned at 0, so Java serialization does not check whether added or
     * removed fields still match.
     */
    private static final long serialVersionUID=0L;

    /**
     * The REPEATED tag marks this list as a repeated wire field, and Gson writes it as a JSON
     * array under the key "text".
     */
    @RpcFieldTag(id=1 ,tag=RpcFieldTag.Tag.REPEATED)
    public List<String> text;

    @RpcFieldTag(id=2)
    @SerializedName(("delayed_show_ms"))
    public int delayedShowMs;

    @RpcFieldTag(id=3)
    @SerializedName(("has_nlp_results"))
    public boolean hasNlpResults;
  }

  /**
   * Holds a single recommended text, unlike RecommendQuery, which holds a list of texts.
   */
  @RpcKeep
  public final static class ConvRecommend implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    public String text;

    @RpcFieldTag(id=2)
    @SerializedName(("delayed_show_ms"))
    public int delayedShowMs;

    @RpcFieldTag(id=3)
    @SerializedName(("knowledge_name"))
    public String knowledgeName;

    @RpcFieldTag(id=4)
    public String id;
  }

  @RpcKeep
  public final static class Media implements Serializable {
    private static final long serialVersionUID=0L;

    /**
     * Points to the MediaKey ids that identify the item, while mediaDetail carries how it is
     * shown.
     */
    @RpcFieldTag(id=1)
    @SerializedName(("media_key"))
    public MediaKey mediaKey;

    @RpcFieldTag(id=2)
    @SerializedName(("media_detail"))
    public MediaDetail mediaDetail;
  }

  @RpcKeep
  public final static class Image implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    public int width;

    @RpcFieldTag(id=2)
    public int height;

    @RpcFieldTag(id=3)
    public String uri;

    /**
     * Unlike width, height and uri, this list needs an explicit JSON key because its Java name
     * differs from "url_list".
     */
    @RpcFieldTag(id=4 ,tag=RpcFieldTag.Tag.REPEATED)
    @SerializedName(("url_list"))
    public List<String> urlList;
  }

  @RpcKeep
  public final static class MediaKey implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    public String vid;

    @RpcFieldTag(id=2)
    public String gid;

    @RpcFieldTag(id=3)
    @SerializedName(("gid_platform"))
    public String gidPlatform;
  }

  /**
   * Its field ids run 1 to 6, 11 to 15 and 21 to 23, so a new field must take an id that is not
   * already used here.
   */
  @RpcKeep
  public final static class MediaDetail implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    @SerializedName(("media_type"))
    public String mediaType;

    @RpcFieldTag(id=2)
    @SerializedName(("video_model"))
    public String videoModel;

    @RpcFieldTag(id=3)
    public String url;

    @RpcFieldTag(id=4)
    public String uri;

    @RpcFieldTag(id=5)
    @SerializedName(("poster_url"))
    public String posterUrl;

    @RpcFieldTag(id=6)
    @SerializedName(("poster_uri"))
    public String posterUri;

    @RpcFieldTag(id=11)
    public int width;

    @RpcFieldTag(id=12)
    public int height;

    @RpcFieldTag(id=13)
    public double duration;

    @RpcFieldTag(id=14)
    public String definition;

    /**
     * Stored as a plain int rather than the AudioType enum; for example, findByValue(2) turns the
     * value 2 into AudioType_TTS.
     */
    @RpcFieldTag(id=15)
    @SerializedName(("audio_type"))
    public int audioType;

    @RpcFieldTag(id=21)
    @SerializedName(("author_name"))
    public String authorName;

    @RpcFieldTag(id=22)
    @SerializedName(("author_avatar_url"))
    public String authorAvatarUrl;

    @RpcFieldTag(id=23)
    @SerializedName(("author_label"))
    public String authorLabel;
  }

  @RpcKeep
  public enum AudioType {
    /**
     * Because of these names, Gson writes and reads these constants as the strings "0", "1" and
     * "2"; UNRECOGNIZED has no such name, so Gson uses the name itself.
     */
    @SerializedName(("0")) AudioType_UNDEFINED(0),
    @SerializedName(("1")) AudioType_NORMAL(1),
    @SerializedName(("2")) AudioType_TTS(2),
    UNRECOGNIZED(-1);

    /**
     * These constants repeat the enum codes as compile-time ints, so they can serve as case labels
     * in a switch over raw values.
     */
    public final static int AudioType_UNDEFINED_VALUE=0;

    public final static int AudioType_NORMAL_VALUE=1;

    public final static int AudioType_TTS_VALUE=2;

    public final int getValue() {
      // UNRECOGNIZED holds -1, which is not a valid code, so asking for its number throws instead
      // of returning it.
      if(this== UNRECOGNIZED )  throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      return this.value;
    }

    /**
     * Any other input returns null rather than UNRECOGNIZED; for example, findByValue(3) gives
     * null, so callers must check the result.
     */
    public static AudioType findByValue(int value) {
      switch(value) {
        case 0:
        return AudioType_UNDEFINED;

        case 1:
        return AudioType_NORMAL;

        case 2:
        return AudioType_TTS;

        default:
        return null;

      }
    }

    private final int value;

    private AudioType(int value) {
      this.value = value;
    }
  }

  @RpcKeep
  public final static class PaginationBigResp implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    @SerializedName(("last_id"))
    public int lastId;
  }

  /**
   * Describes paging by a last-seen id plus a limit, while PaginationSmallReq describes paging by
   * page number and page size.
   */
  @RpcKeep
  public final static class PaginationBigReq implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    @SerializedName(("last_id"))
    public int lastId;

    @RpcFieldTag(id=2)
    public int limit;
  }

  @RpcKeep
  public final static class PaginationSmallResp implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    @SerializedName(("current_page"))
    public int currentPage;

    @RpcFieldTag(id=2)
    @SerializedName(("total_number"))
    public int totalNumber;
  }

  @RpcKeep
  public final static class PaginationSmallReq implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    @SerializedName(("page_no"))
    public int pageNo;

    @RpcFieldTag(id=2)
    @SerializedName(("page_size"))
    public int pageSize;
  }

  @RpcKeep
  public final static class HighlightTexts implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    public String text;

    /**
     * Each WordPosition in this list holds a start and end position, stored next to the text they
     * go with.
     */
    @RpcFieldTag(id=2 ,tag=RpcFieldTag.Tag.REPEATED)
    public List<WordPosition> words;
  }

  @RpcKeep
  public final static class WordPosition implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    @SerializedName(("start_pos"))
    public int startPos;

    @RpcFieldTag(id=2)
    @SerializedName(("end_pos"))
    public int endPos;
  }

  /**
   * Keeps NlgInfo's ids 1 and 2 with the same JSON keys and adds language as id 3.
   */
  @RpcKeep
  public final static class NlgInfoV2 implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    @SerializedName(("nlg_content"))
    public String nlgContent;

    @RpcFieldTag(id=2)
    @SerializedName(("nlg_type"))
    public String nlgType;

    @RpcFieldTag(id=3)
    public String language;
  }

  @RpcKeep
  public final static class NlgInfo implements Serializable {
    private static final long serialVersionUID=0L;

    @RpcFieldTag(id=1)
    @SerializedName(("nlg_content"))
    public String nlgContent;

    @RpcFieldTag(id=2)
    @SerializedName(("nlg_type"))
    public String nlgType;
  }
}
