package com.valvirex.velmedex;

/** The app module's build constants that its code reads; this build is the Banana Republic app. */
public final class BuildConfig {
    public static final int DEFAULT_BRAND_ID = com.valvirex.velmedex.framework.BuildConfig.BANANA_REPUBLIC_BRAND_ID;
}
