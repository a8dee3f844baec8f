package com.bytedance.applog;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.applog";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.bytedance.applog";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baseChina";
  public static final String FLAVOR_function = "base";
  public static final String FLAVOR_region = "china";
  public static final int VERSION_CODE = 5050687;
  public static final String VERSION_NAME = "5.5.6-rc.37-abtest";
  public static final String GIT_HASH = "389baeaa";
  public static final int SDK_TARGET_VERSION = 29;
  // Fields from build type: release
  public static final boolean IS_I18N = false;
  public static final boolean IS_TOB = false;
}
