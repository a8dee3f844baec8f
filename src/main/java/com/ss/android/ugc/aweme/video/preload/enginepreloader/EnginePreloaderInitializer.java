/*
 * Registers, under a fixed service key, a factory that builds a MediaLoader from the given config.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import androidx.annotation.Keep;

import com.ss.android.ugc.aweme.log.debug.ServiceInitializer;
import com.ss.android.ugc.aweme.log.debug.ServiceManager;
import com.ss.android.ugc.aweme.video.preload.PreloadServiceFactory;

@Keep
public class EnginePreloaderInitializer implements ServiceInitializer {
  /**
   * The lambda ignores its type argument and builds a new MediaLoader from the config on every
   * call.
   */
  @Override
  public void init() {
    // 注册MediaLoader实例提供方法
    ServiceManager.register("sim_preload_service_media_loader",
        (PreloadServiceFactory) (type, config) -> new MediaLoader(config));
  }
}
