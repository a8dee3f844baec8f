package com.bytedance.ies.bullet.service.webkit;

/**
 * resources class in webkit module
 */
public final class WebKitResources {

    public static final class Ids {
        /**
         * Re-exports the module's view-tag id so callers need not reference R directly.
         */
        public static final int key_js_object_global_props = R.id.key_js_object_global_props;
    }
}
