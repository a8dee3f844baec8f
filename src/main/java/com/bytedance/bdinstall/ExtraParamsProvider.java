/*
 * Supplies a map of additional named parameters whenever a caller asks.
 */
package com.bytedance.bdinstall;

import java.util.Map;

public interface ExtraParamsProvider {
    Map<String, Object> getExtraParams();
}
