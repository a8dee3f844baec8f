/*
 * Lookup tables indexed by enum ordinal that turn ThemeMode and PopupDirection constants into case
 * numbers for switch statements; the static initializer fills them once.
 */
package com.bytedance.ies.bullet.ui.common;

import com.bytedance.ies.bullet.service.schema.param.types.PopupDirection;
import com.bytedance.ies.bullet.service.schema.param.types.ThemeMode;

public final class CommonSwitchMaps {

	/**
	 * DARK maps to 1 and LIGHT to 2; any other ThemeMode constant stays 0, which matches no
	 * numbered case.
	 */
	public static final int[] $SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$ThemeMode = new int[ThemeMode.values().length];
	public static final int[] $SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$PopupDirection;

	static {
		$SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$ThemeMode[ThemeMode.DARK.ordinal()] = 1;
		$SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$ThemeMode[ThemeMode.LIGHT.ordinal()] = 2;
		// Allocated here rather than at the declaration; BOTTOM becomes 1, RIGHT 2 and every other
		// constant 0.
		$SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$PopupDirection = new int[PopupDirection.values().length];
		$SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$PopupDirection[PopupDirection.BOTTOM.ordinal()] = 1;
		$SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$PopupDirection[PopupDirection.RIGHT.ordinal()] = 2;
	}

}
