// Stand-in for the maker's app-context service interface (not served by any registry): what the
// host app tells its SDKs about itself. Members as the app's implementation (KyAppCommonContext)
// and the update flow use them.
package com.bytedance.services.app.common.context.api;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

public interface AppCommonContext extends IService {
    Context getContext();

    String getVersion();

    int getVersionCode();

    int getUpdateVersionCode();

    String getManifestVersion();

    int getManifestVersionCode();

    int getAid();

    String getSdkAppId();

    String getAppName();

    String getStringAppName();

    String getChannel();

    String getTweakedChannel();

    String getDeviceId();

    String getAbClient();

    String getAbFeature();

    long getAbFlag();

    String getAbGroup();

    String getAbVersion();

    String getFeedbackAppKey();
}
