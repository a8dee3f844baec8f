/*
 * Extensions that forward field reads and writes on models to ContainerAccess.
 */
package com.ss.android.ugc.aweme

fun <R> CommonModel.getField(fieldName: String): R? {
    return ContainerAccess.getField(this, fieldName)
}

fun CommonModel.setField(fieldName: String, value: Any?) {
    ContainerAccess.setField(this, fieldName, value)
}
