/*
 * Lazy process-wide singleton that looks up the update services from ServiceManager once, in its
 * constructor, then hands them out or delegates to them.
 */
package com.ss.android.update;

import com.bytedance.news.common.service.manager.ServiceManager;

/**
 * 服务查找。
 */
@Deprecated
public class UpdateServiceLocator {

  /**
   * Volatile so the double-checked creation below publishes a fully built instance to other
   * threads.
   */
  private volatile static UpdateServiceLocator instance;

  public static UpdateServiceLocator getInstance() {
    if (instance == null) {
      synchronized (UpdateServiceLocator.class) {
        if (instance == null) {
          instance = new UpdateServiceLocator();
        }
      }
    }
    return instance;
  }

  private UpdateCheckerService checkerService;
  private UpdateService updateService;

  private UpdateServiceLocator() {
    // These lookups run once, and every later getInstance call reuses the same references.
    checkerService = ServiceManager.getService(UpdateCheckerService.class);
    updateService = ServiceManager.getService(UpdateService.class);
  }

  @Deprecated
  public UpdateService getUpdateService() {
    return updateService;
  }

  @Deprecated
  public String parseWhatsNew(String whatsNew) {
    return updateService.parseWhatsNew(whatsNew);
  }


}
