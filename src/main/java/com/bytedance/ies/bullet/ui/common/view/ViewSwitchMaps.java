/*
 * A table indexed by ActionButtonType ordinal that gives NONE case 1, REPORT 2 and SHARE 3 for
 * switch statements; any constant not listed stays 0.
 */
package com.bytedance.ies.bullet.ui.common.view;

import com.bytedance.ies.bullet.service.schema.param.types.ActionButtonType;

public final class ViewSwitchMaps {

	public static final int[] $SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$ActionButtonType = new int[ActionButtonType.values().length];

	static {
		$SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$ActionButtonType[ActionButtonType.NONE.ordinal()] = 1;
		$SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$ActionButtonType[ActionButtonType.REPORT.ordinal()] = 2;
		$SwitchMap$com$bytedance$ies$bullet$service$schema$param$types$ActionButtonType[ActionButtonType.SHARE.ordinal()] = 3;
	}

}
