package com.valvirex.velmedex.support.onetrust;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.valvirex.velmedex.support.onetrust";
  public static final String BUILD_TYPE = "release";
  public static final String CDN_LOCATION = "cdn.cookielaw.org";
}
