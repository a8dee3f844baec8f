/*
 * Holds four lookup tables, each indexed by a ReadableType ordinal, that turn a bridge value type
 * into a small case number so code can branch on the type with an int switch. Each table is filled
 * once in the static initializer. Types a table does not list keep 0, the default for a new int
 * array, so a switch on them falls to its default branch.
 */
package com.bytedance.ies.xelement.input;

import com.lynx.react.bridge.ReadableType;

public final class ReadableTypeSwitchMap {
  public static final int[] $SwitchMap$com$lynx$react$bridge$ReadableType =
      new int[ReadableType.values().length];
  public static final int[] $SwitchMap$com$lynx$react$bridge$ReadableType$;
  public static final int[] $SwitchMap$com$lynx$react$bridge$ReadableType$$;
  public static final int[] $SwitchMap$com$lynx$react$bridge$ReadableType$$$;

  static {
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.Int.ordinal()] = 1;
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.Long.ordinal()] = 2;
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.String.ordinal()] = 3;
    // Same types as the first table plus Number, but String comes first here, so case 1 means
    // String in this table and Int in the first.
    $SwitchMap$com$lynx$react$bridge$ReadableType$ = new int[ReadableType.values().length];
    $SwitchMap$com$lynx$react$bridge$ReadableType$[ReadableType.String.ordinal()] = 1;
    $SwitchMap$com$lynx$react$bridge$ReadableType$[ReadableType.Int.ordinal()] = 2;
    $SwitchMap$com$lynx$react$bridge$ReadableType$[ReadableType.Long.ordinal()] = 3;
    $SwitchMap$com$lynx$react$bridge$ReadableType$[ReadableType.Number.ordinal()] = 4;
    $SwitchMap$com$lynx$react$bridge$ReadableType$$ = new int[ReadableType.values().length];
    $SwitchMap$com$lynx$react$bridge$ReadableType$$[ReadableType.Int.ordinal()] = 1;
    $SwitchMap$com$lynx$react$bridge$ReadableType$$[ReadableType.Long.ordinal()] = 2;
    $SwitchMap$com$lynx$react$bridge$ReadableType$$[ReadableType.String.ordinal()] = 3;
    $SwitchMap$com$lynx$react$bridge$ReadableType$$$ = new int[ReadableType.values().length];
    $SwitchMap$com$lynx$react$bridge$ReadableType$$$[ReadableType.Int.ordinal()] = 1;
    $SwitchMap$com$lynx$react$bridge$ReadableType$$$[ReadableType.Long.ordinal()] = 2;
    $SwitchMap$com$lynx$react$bridge$ReadableType$$$[ReadableType.Number.ordinal()] = 3;
    $SwitchMap$com$lynx$react$bridge$ReadableType$$$[ReadableType.String.ordinal()] = 4;
  }
}
