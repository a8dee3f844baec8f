// Stand-in for the APM SDK's default URL lists (maker's monitor SDK, not served): all empty.
package com.bytedance.apm.defaults;

import java.util.Collections;
import java.util.List;

public final class DefaultParams {
    public static final List<String> DEFAULT_ALLOW_LIST = Collections.emptyList();
    public static final List<String> DEFAULT_WHITELIST = Collections.emptyList();
    public static final List<String> DEFAULT_EXCLUDE_LIST = Collections.emptyList();

    private DefaultParams() {
    }
}
