package com.valvirex.velmedex.framework;

/** The framework module's build constants: each brand's id and version code. */
public final class BuildConfig {
    public static final Integer GAP_BRAND_ID = 1;
    public static final Integer BANANA_REPUBLIC_BRAND_ID = 2;
    public static final Integer OLD_NAVY_BRAND_ID = 3;
    public static final Integer ATHLETA_BRAND_ID = 4;
    public static final Integer GAP_VERSION_CODE = 1;
    public static final Integer BANANA_REPUBLIC_VERSION_CODE = 1;
    public static final Integer OLD_NAVY_VERSION_CODE = 1;
    public static final Integer ATHLETA_VERSION_CODE = 1;
}
