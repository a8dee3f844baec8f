package com.bytedance.ies.bullet.service.base

/** Fetches a page's data ahead of its load. */
interface Prefetcher
