/*
 * Defines the poem data shapes that the RPC layer and Gson fill in and read: a preview holding a
 * title, dynasty, author name and first sentence, and a detail that nests sentences, author info,
 * media, translations and shared ModelAiComm types. Each nested class is a Serializable holder
 * with public fields and no logic, so no call order applies. @RpcFieldTag ids number the fields
 * for the RPC encoding. @SerializedName gives the snake_case JSON key wherever it differs from the
 * Java name.
 */
package com.dalrivo.q.speechsdk.model_ai_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm;

import java.io.Serializable;
import java.util.List;

public final class Model_Ai_Poem {

  @RpcKeep
  public static final class PoemAuthor implements Serializable {
    /**
     * A fixed serialVersionUID of 0 keeps Java serialization from rejecting stored instances on a
     * version mismatch after fields are added or removed.
     */
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long id;

    @RpcFieldTag(id = 2)
    public String name;

    @RpcFieldTag(id = 3)
    public String zi;

    @RpcFieldTag(id = 4)
    public String hao;

    @RpcFieldTag(id = 5)
    public String dynasty;

    @RpcFieldTag(id = 6)
    public String biography;

    @RpcFieldTag(id = 7)
    public String avatar;

  }

  @RpcKeep
  public static final class NoteItem implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String note;

    @RpcFieldTag(id = 2)
    public String annotation;

    /**
     * Being a primitive int, startIndex stays 0 when the key is absent, so a note that starts at
     * index 0 cannot be told apart from one that carries no index.
     */
    @SerializedName("start_index")
    @RpcFieldTag(id = 3)
    public int startIndex;

  }

  @RpcKeep
  public static final class PoemSentence implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String content;

    @RpcFieldTag(id = 2)
    public String translation;

    /**
     * Both annotation and pinyin reuse the NoteItem shape. Either list stays null, not empty, when
     * its key is absent, so check for null before iterating.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<NoteItem> annotation;

    @SerializedName("highlight_words")
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<ModelAiComm.WordPosition> highlightWords;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<NoteItem> pinyin;

  }

  @RpcKeep
  public static final class PoemItemPreview implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long id;

    @RpcFieldTag(id = 2)
    public String title;

    @RpcFieldTag(id = 3)
    public String dynasty;

    @SerializedName("author_name")
    @RpcFieldTag(id = 4)
    public String authorName;

    @SerializedName("first_sentence")
    @RpcFieldTag(id = 5)
    public String firstSentence;

    @SerializedName("poem_type")
    @RpcFieldTag(id = 6)
    public String poemType;

  }

  @RpcKeep
  public static final class PoemItemDetail implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long id;

    @RpcFieldTag(id = 2)
    public String title;

    @RpcFieldTag(id = 3)
    public String dynasty;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<PoemSentence> sentences;

    @SerializedName("author_info")
    @RpcFieldTag(id = 5)
    public PoemAuthor authorInfo;

    @SerializedName("media_info")
    @RpcFieldTag(id = 6)
    public ModelAiComm.Media mediaInfo;

    @SerializedName("poem_type")
    @RpcFieldTag(id = 7)
    public String poemType;

    @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
    public List<PoemTranslation> translations;

    /**
     * Tags jump to 101 and 102 here. Each field is matched by its id, not by its position, so keep
     * every id unchanged when adding or reordering fields.
     */
    @RpcFieldTag(id = 101)
    public ModelAiComm.NlgInfoV2 nlg;

    @RpcFieldTag(id = 102)
    @SerializedName("translation_author_name")
    public String translationAuthorName;
  }

  @RpcKeep
  public static final class PoemTranslation implements Serializable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String content;

    @RpcFieldTag(id = 2)
    public String translation;
  }

}
