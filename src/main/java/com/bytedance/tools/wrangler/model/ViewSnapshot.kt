/*
 * Plain holder whose lists start empty, so an unfilled snapshot lists nothing.
 */
package com.bytedance.tools.wrangler.model

/** The fields and methods of one view, as the GAC action reports them. */
class ViewSnapshot {
    var fields: List<FieldInfo> = emptyList()
    var methods: List<MethodInfo> = emptyList()
}
