/*
 * Groups the Discover tab's resource ids by kind (images, view ids, layouts, texts), so its code
 * reads them from one place. Each value is the generated id of the same name.
 */
package com.bytedance.ultraman.m_discovery

/**
 * The Discover tab's resource ids, each holder pointing at R's drawables, ids, layouts and strings.
 */
object DiscoveryResources {

    object Drawable2 {
        val ky_discovery_cover_progress_bar = R.drawable.ky_discovery_cover_progress_bar
        val ky_discovery_cover_progress_bar_complete = R.drawable.ky_discovery_cover_progress_bar_complete
        val ky_discovery_image_default = R.drawable.ky_discovery_image_default
        val ky_discovery_loading_other_v2 = R.drawable.ky_discovery_loading_other_v2
        val ky_discovery_loading_other_v3 = R.drawable.ky_discovery_loading_other_v3
    }

    object Id {
        val cover_video = R.id.cover_video
        val discovery_status_view = R.id.discovery_status_view
        val header_loading = R.id.header_loading
        val line_watch_progress_bar = R.id.line_watch_progress_bar
        val progress_text = R.id.progress_text
        val recent_history_recycler_view = R.id.recent_history_recycler_view
        val recyclerview = R.id.recyclerview
        val refresh_layout = R.id.refresh_layout
    }

    object Layout {
        val ky_discovery_other = R.layout.ky_discovery_other
        val ky_refresh_header = R.layout.ky_refresh_header
    }

    object String {
        val ky_discovery_empty_desc = R.string.ky_discovery_empty_desc
        val ky_discovery_has_watch_complete = R.string.ky_discovery_has_watch_complete
        val ky_discovery_watch_to = R.string.ky_discovery_watch_to
    }
}
