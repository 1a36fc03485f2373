package com.valvirex.common.featureflags;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.valvirex.common.featureflags";
  public static final String BUILD_TYPE = "debug";
  public static final String GAP_BRAND_CODE = "GP";
  public static final String ATHLETA_BRAND_CODE = "AT";
  public static final String OLD_NAVY_BRAND_CODE = "ON";
  public static final String BANANA_REPUBLIC_BRAND_CODE = "BR";
  public static final String PROD_OPTIMIZELY_KEY_GAP = "PROD_OPTIMIZELY_KEY_GAP_PLACEHOLDER";
  public static final String PROD_OPTIMIZELY_KEY_AT = "PROD_OPTIMIZELY_KEY_AT_PLACEHOLDER";
  public static final String PROD_OPTIMIZELY_KEY_ON = "PROD_OPTIMIZELY_KEY_ON_PLACEHOLDER";
  public static final String PROD_OPTIMIZELY_KEY_BR = "PROD_OPTIMIZELY_KEY_BR_PLACEHOLDER";
  public static final String DEV_OPTIMIZELY_KEY_GAP = "DEV_OPTIMIZELY_KEY_GAP_PLACEHOLDER";
  public static final String DEV_OPTIMIZELY_KEY_AT = "DEV_OPTIMIZELY_KEY_AT_PLACEHOLDER";
  public static final String DEV_OPTIMIZELY_KEY_ON = "DEV_OPTIMIZELY_KEY_ON_PLACEHOLDER";
  public static final String DEV_OPTIMIZELY_KEY_BR = "DEV_OPTIMIZELY_KEY_BR_PLACEHOLDER";
}
