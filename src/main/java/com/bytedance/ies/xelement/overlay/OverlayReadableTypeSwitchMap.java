/*
 * Holds three lookup tables indexed by ReadableType ordinal, so callers can switch on a bridge
 * value type with small case numbers. Each table maps String to case 1 and Boolean to case 2, and
 * all three are filled the same way in the static initializer. Every other type keeps the array
 * default 0 and so matches no listed case.
 */
package com.bytedance.ies.xelement.overlay;

import com.lynx.react.bridge.ReadableType;

public final class OverlayReadableTypeSwitchMap {
  public static final int[] $SwitchMap$com$lynx$react$bridge$ReadableType =
      new int[ReadableType.values().length];
  public static final int[] $SwitchMap$com$lynx$react$bridge$ReadableType$;
  public static final int[] $SwitchMap$com$lynx$react$bridge$ReadableType$$;

  static {
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.String.ordinal()] = 1;
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.Boolean.ordinal()] = 2;
    $SwitchMap$com$lynx$react$bridge$ReadableType$ = new int[ReadableType.values().length];
    $SwitchMap$com$lynx$react$bridge$ReadableType$[ReadableType.String.ordinal()] = 1;
    $SwitchMap$com$lynx$react$bridge$ReadableType$[ReadableType.Boolean.ordinal()] = 2;
    $SwitchMap$com$lynx$react$bridge$ReadableType$$ = new int[ReadableType.values().length];
    $SwitchMap$com$lynx$react$bridge$ReadableType$$[ReadableType.String.ordinal()] = 1;
    $SwitchMap$com$lynx$react$bridge$ReadableType$$[ReadableType.Boolean.ordinal()] = 2;
  }
}
