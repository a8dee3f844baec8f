/*
 * Groups the search screens' resource ids by kind, so the search code reads them from one place.
 * Each value is the generated id of the same name.
 */
package com.bytedance.ultraman.m_search

/**
 * One place the search screens take their resource ids from: each nested holder points at R's
 * layouts, view ids, strings, colours and drawables.
 */
object SearchResourceIds {

    object LayoutIds {
        val teen_search_activity = R.layout.teen_search_activity
        val teen_search_fragment_middle = R.layout.teen_search_fragment_middle
        val teen_search_item_feed_album = R.layout.teen_search_item_feed_album
        val teen_search_item_history = R.layout.teen_search_item_history
        val teen_search_item_history_last = R.layout.teen_search_item_history_last
        val teen_search_item_history_list_item = R.layout.teen_search_item_history_list_item
        val teen_search_item_user = R.layout.teen_search_item_user
    }

    object IdResources {
        val fragment_container = R.id.fragment_container
        val itemClearHistory = R.id.itemClearHistory
        val itemHistoryContent = R.id.itemHistoryContent
        val itemHistoryLastContent = R.id.itemHistoryLastContent
        val itemHistoryList = R.id.itemHistoryList
        val ll_hot_icon = R.id.ll_hot_icon
        val subTitleRight = R.id.subTitleRight
        val subscribe_btn_container = R.id.subscribe_btn_container
        val teenMiddleRecycler = R.id.teenMiddleRecycler
        val teenSearchAlbumCover = R.id.teenSearchAlbumCover
        val teenSearchAlbumName = R.id.teenSearchAlbumName
        val teenStatusView = R.id.teenStatusView
        val teen_search_avatar = R.id.teen_search_avatar
        val teen_search_name = R.id.teen_search_name
        val teen_search_subscribe = R.id.teen_search_subscribe
        val teen_search_subscribe_count = R.id.teen_search_subscribe_count
        val teen_search_user_tag = R.id.teen_search_user_tag
        val video_sub_title = R.id.video_sub_title
    }

    object StringResources {
        val ky_common_feed_load_more_no_more = R.string.ky_common_feed_load_more_no_more
        val ky_uikit_profile_author_block = R.string.ky_uikit_profile_author_block
        val ky_uikit_profile_has_subscribed = R.string.ky_uikit_profile_has_subscribed
        val ky_uikit_profile_subscribe = R.string.ky_uikit_profile_subscribe
        val search_album_episode_num_subtitle = R.string.search_album_episode_num_subtitle
        val search_album_play_times = R.string.search_album_play_times
        val search_album_title = R.string.search_album_title
        val ss_error_network_error = R.string.ss_error_network_error
        val teen_search_clear_all_history_title = R.string.teen_search_clear_all_history_title
        val teen_search_confirm = R.string.teen_search_confirm
        val teen_search_empty = R.string.teen_search_empty
        val teen_search_subscribe_count = R.string.teen_search_subscribe_count
        val teen_search_user_video_tag = R.string.teen_search_user_video_tag
        val teenager_cancel = R.string.teenager_cancel
    }

    /** Theme colours of the search screens. */
    object ThemeResources {
        val BGPlaceholderDefault = R.color.BGPlaceholderDefault
        val UikitSubscribeText = R.color.UikitSubscribeText
        val UikitSubscribedText = R.color.UikitSubscribedText
    }

    object drawable {
        val ky_uikit_ic_default_avatar = R.drawable.ky_uikit_ic_default_avatar
        val search_subscribe_btn_bg = R.drawable.search_subscribe_btn_bg
        val search_subscribed_btn_bg = R.drawable.search_subscribed_btn_bg
    }
}
