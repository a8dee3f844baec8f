/*
 * Fills a caller-supplied map from route path strings to fully qualified class names, one fixed
 * entry per route. It only writes to the map; whatever reads the map and resolves a path to its
 * class lives outside this class.
 */
package com.bytedance.router.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public class SmartRouter$$Mapping implements IMappingInitializer {
    /**
     * Each call to put replaces any value the caller's map already held under the same path. Keys
     * are matched as whole strings, so "//settings" and "//settings/account" are separate routes
     * with no prefix relation between them here.
     */
    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//privacy/webview", "com.bytedance.ultraman.uikits.privacy.PrivacyWebViewActivity");
        mapping.put("//settings/protocol", "com.bytedance.ultraman.m_settings.activity.RelativeProtocolActivity");
        mapping.put("//settings/account", "com.bytedance.ultraman.m_settings.activity.AccountManagerActivity");
        mapping.put("//unlock", "com.bytedance.ultraman.m_settings.activity.UnLockActivity");
        mapping.put("//teen/main", "com.bytedance.ultraman.home.ui.MainActivity");
        mapping.put("//teen/profile/subscribe_list", "com.bytedance.ultraman.m_profile.subscribe.list.SubscribeUserListActivity");
        mapping.put("//settings", "com.bytedance.ultraman.m_settings.activity.TeenagerSettingsActivity");
        mapping.put("//teen/test", "com.bytedance.ultraman.hybrid.DemoEntry");
        mapping.put("//teen/profile/author", "com.bytedance.ultraman.m_profile.author.TeenProfileAuthorActivity");
        mapping.put("//teen/detail", "com.ss.android.ugc.aweme.teen.detailfeed.ui.activity.TeenDetailFeedActivity");
        mapping.put("//teen/new_profile_edit_popup", "com.bytedance.mivezo.m_profile.guide.TeenProfilePopupActivity");
        mapping.put("//teen/album", "com.bytedance.ultraman.m_album_feed.ui.activity.TeenAlbumFeedActivity");
        mapping.put("//time_lock", "com.bytedance.ultraman.m_settings.activity.TimeLockActivity");
        mapping.put("//settings/time_limit", "com.bytedance.ultraman.m_settings.activity.TimeLimitActivity");
        mapping.put("//search", "com.bytedance.ultraman.m_search.activity.TeenSearchActivity");
        mapping.put("//debug", "com.bytedance.ultraman.debugsettings.page.LocaltestMainactivity");
    }
}
