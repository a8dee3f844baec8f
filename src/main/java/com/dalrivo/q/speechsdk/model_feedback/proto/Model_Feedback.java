package com.dalrivo.q.speechsdk.model_feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public  final  class Model_Feedback {
  @RpcKeep
  public enum ItemSubActionType {
    @SerializedName("0")
    ItemActionType_UNSPECIFIED(0),
    @SerializedName("1")
    ItemActionType_CORRECT(1),
    @SerializedName("2")
    ItemActionType_UNCORRECT(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * These must match the constructor arguments, because selfAction and the keys of actionCount
     * are stored as raw ints.
     */
    public final static int ItemActionType_UNSPECIFIED_VALUE = 0;
    public final static int ItemActionType_CORRECT_VALUE = 1;
    public final static int ItemActionType_UNCORRECT_VALUE = 2;
    private final int value;

    private ItemSubActionType(int value) {
      this.value = value;
    }

    /**
     * @return The number of this enum value.
     * @throws IllegalArgumentException if this is <code>UNRECOGNIZED</code>.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns the constant with the given wire value, or <code>null</code> if no
     * such field exists.
     *
     * @param value Value read from the wire
     * @return The resulting field, or <code>null</code> if no such field exists.
     */
    public static ItemSubActionType findByValue(int value) {
      // -1 and any number above 2 give null here, so selfAction values from a newer server decode
      // to null.
      switch (value) {
        case 0:
          return ItemActionType_UNSPECIFIED;
        case 1:
          return ItemActionType_CORRECT;
        case 2:
          return ItemActionType_UNCORRECT;
        default:
          return null;
      }
    }
  }

  @RpcKeep
  public static final class ItemSubActionContent implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Keys are ItemSubActionType numbers and values are counts; for example {1: 12, 2: 3} means 12
     * CORRECT and 3 UNCORRECT actions. The map may be null when the field is absent.
     */
    @RpcFieldTag(id = 1)
    public Map<Integer, Long> actionCount;

    /**
     * Holds an ItemSubActionType number, so 0 (UNSPECIFIED) is also the value when the field is
     * not sent.
     */
    @RpcFieldTag(id = 2)
    public int selfAction;
  }
}
