package com.dalrivo.q.speechsdk.model_ai_video.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Ai_Video {

  @RpcKeep
  public static final class Video implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * The number passed to each constructor is the wire value. The matching *_VALUE constants
     * below must stay equal to those numbers.
     */
    @RpcKeep
    public enum Platform {
      /**
       * <code>UNKNOWN = 0;</code>
       */
      @SerializedName("0") UNKNOWN(0),
      /**
       *<pre>
       * 来源于西瓜的数据
       *</pre>
       *
       * <code>XIGUA = 1;</code>
       */
      @SerializedName("1") XIGUA(1),
      /**
       *<pre>
       * 抖音数据
       *</pre>
       *
       * <code>DOUYIN = 2;</code>
       */
      @SerializedName("2") DOUYIN(2),
      @SerializedName("3") SEARCH(3),
      /**
       * -1 is only a marker. getValue throws for it, and findByValue never returns it.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNKNOWN = 0;</code>
       */
      public static final int UNKNOWN_VALUE = 0;
      /**
       *<pre>
       * 来源于西瓜的数据
       *</pre>
       *
       * <code>XIGUA = 1;</code>
       */
      public static final int XIGUA_VALUE = 1;
      /**
       *<pre>
       * 抖音数据
       *</pre>
       *
       * <code>DOUYIN = 2;</code>
       */
      public static final int DOUYIN_VALUE = 2;
      public static final int SEARCH_VALUE = 3;

      /**
       * Throws IllegalArgumentException for UNRECOGNIZED, so check for it before calling this on a
       * value of unknown origin.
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
      public static Platform findByValue(int value) {
        switch (value) {
          case 0:
            return UNKNOWN;
          case 1:
            return XIGUA;
          case 2:
            return DOUYIN;
          case 3:
            return SEARCH;
          default:
            return null;
        }
      }

      private final int value;

      private Platform(int value) {
        this.value = value;
      }
    }

    @RpcKeep
    public static final class Author implements Serializable {
      private static final long serialVersionUID = 0;

      /**
       * <code>string user_name = 1;</code>
       */
      @SerializedName("user_name")
      @RpcFieldTag(id = 1)
      public String userName;

      /**
       * <code>string avatar = 2;</code>
       */
      @RpcFieldTag(id = 2)
      public String avatar;
    }

    /**
     * <code>string url = 1;</code>
     */
    @RpcFieldTag(id = 1)
    public String url;

    /**
     * <code>string definition = 2;</code>
     */
    @RpcFieldTag(id = 2)
    public String definition;

    /**
     * <code>float duration = 3;</code>
     */
    @RpcFieldTag(id = 3)
    public float duration;

    /**
     * <code>string cover_img = 4;</code>
     */
    @SerializedName("cover_img")
    @RpcFieldTag(id = 4)
    public String coverImg;

    /**
     * <code>int32 platform = 5;</code>
     */
    @RpcFieldTag(id = 5)
    public int platform;

    /**
     * <code>.Author author = 6;</code>
     */
    @RpcFieldTag(id = 6)
    public Video.Author author;

    /**
     * <code>string gid = 7;</code>
     */
    @RpcFieldTag(id = 7)
    public String gid;

    /**
     * <code>bool auto_play = 8;</code>
     */
    @SerializedName("auto_play")
    @RpcFieldTag(id = 8)
    public boolean autoPlay;

  }


}
