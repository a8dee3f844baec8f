/*
 * Initializes the AppLog analytics library from app info fetched through the service manager, then
 * registers a creator that builds a BdtrackerService as the IBdtrackerService implementation. An
 * optional hook is called around this work.
 */
package com.mivezo.mivezo.bdtracker;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.news.common.service.manager.ServiceCreator;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.ultraman.app.AppInfoProvider;
import com.bytedance.ultraman.applog.IBdtrackerService;
import com.ss.android.init.tasks.BdtrackerInitTaskHook;

public class AppLogInitializer {
  public void initAppLog(Context context, BdtrackerInitTaskHook defaultTaskHook) {
    AppInfoProvider infoProvider = ServiceManager.getService(AppInfoProvider.class);
    String aid = infoProvider.getAid();
    String channel = infoProvider.getChannel();

    InitConfig applogConfig = new InitConfig(aid, channel);
    applogConfig.setAutoStart(true);
    applogConfig.setAppName(infoProvider.getAppName());
    if (defaultTaskHook != null) {
      // Runs before AppLog.init, so the hook can still change the config. Its after() runs only
      // once the service is registered as well.
      defaultTaskHook.before(applogConfig);
    }

    AppLog.init(context, applogConfig);
    ServiceManager.registerService(IBdtrackerService.class, (ServiceCreator<IBdtrackerService>) BdtrackerService::new);

    if (defaultTaskHook != null) {
      defaultTaskHook.after();
    }
  }
}
