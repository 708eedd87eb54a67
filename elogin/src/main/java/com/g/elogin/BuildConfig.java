package com.g.elogin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.g.elogin";
  @Deprecated
  public static final String APPLICATION_ID = "com.g.elogin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1210;
  public static final String VERSION_NAME = "ELOGIN-1.2.3.0";
}
