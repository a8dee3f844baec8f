/*
 * Compares Awemes by aid only, so distinct objects with equal aid match.
 */
package com.bytedance.ultraman.m_feed.aweme

import com.bytedance.ultraman.basemodel.Aweme

fun List<Aweme>.containsAweme(aweme: Aweme) = any {
    it.aid == aweme.aid
}
