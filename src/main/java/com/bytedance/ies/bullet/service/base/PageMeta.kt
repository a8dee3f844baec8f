package com.bytedance.ies.bullet.service.base

/**
 * Meta data for a page.
 */
interface PageMeta {

    /** Name for this page. */
    val name: String

    /** Tags for this page. They will also be the names of group. */
    val tags: List<String>
}
