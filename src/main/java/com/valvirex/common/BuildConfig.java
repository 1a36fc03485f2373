package com.valvirex.common;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.valvirex.common";
  public static final String BUILD_TYPE = "debug";
}
