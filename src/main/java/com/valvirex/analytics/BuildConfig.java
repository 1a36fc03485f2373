package com.valvirex.analytics;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.valvirex.analytics";
  public static final String BUILD_TYPE = "debug";
}
