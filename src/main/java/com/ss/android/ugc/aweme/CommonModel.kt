package com.ss.android.ugc.aweme

/**
 * Marker for models whose fields are read and written through [ContainerAccess].
 */
interface CommonModel
