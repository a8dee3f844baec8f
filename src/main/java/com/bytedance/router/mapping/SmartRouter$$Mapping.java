package com.bytedance.router.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

/**
 * Fills a route table that maps route paths such as "//settings/account" to the fully qualified
 * class names of the screens they open.
 */
public class SmartRouter$$Mapping implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//privacy/webview", "com.bytedance.mivezo.uikits.privacy.PrivacyWebViewActivity");
        mapping.put("//settings/protocol", "com.bytedance.mivezo.m_settings.activity.RelativeProtocolActivity");
        mapping.put("//settings/account", "com.bytedance.mivezo.m_settings.activity.AccountManagerActivity");
        mapping.put("//unlock", "com.bytedance.mivezo.m_settings.activity.UnLockActivity");
        mapping.put("//teen/main", "com.bytedance.mivezo.home.ui.MainActivity");
        mapping.put("//teen/profile/subscribe_list", "com.bytedance.mivezo.m_profile.subscribe.list.SubscribeUserListActivity");
        mapping.put("//settings", "com.bytedance.mivezo.m_settings.activity.TeenagerSettingsActivity");
        mapping.put("//teen/test", "com.bytedance.mivezo.hybrid.DemoEntry");
        mapping.put("//teen/profile/author", "com.bytedance.mivezo.m_profile.author.TeenProfileAuthorActivity");
        mapping.put("//teen/detail", "com.ss.android.ugc.aweme.teen.detailfeed.ui.activity.TeenDetailFeedActivity");
        mapping.put("//teen/new_profile_edit_popup", "com.bytedance.mivezo.m_profile.guide.TeenProfilePopupActivity");
        mapping.put("//teen/album", "com.bytedance.mivezo.m_album_feed.ui.activity.TeenAlbumFeedActivity");
        mapping.put("//time_lock", "com.bytedance.mivezo.m_settings.activity.TimeLockActivity");
        mapping.put("//settings/time_limit", "com.bytedance.mivezo.m_settings.activity.TimeLimitActivity");
        mapping.put("//search", "com.bytedance.mivezo.m_search.activity.TeenSearchActivity");
    }
}
