package com.tortazo.threatmetrix.tmxbehaviosecmodule;

import com.tortazo.threatmetrix.tmxbhs.KeySource;
import com.tortazo.threatmetrix.tmxbhs.MaskSource;
import com.tortazo.threatmetrix.tmxbhs.SaltSource;
import com.tortazo.threatmetrix.tmxbhs.SeedSource;
import com.tortazo.threatmetrix.tmxbhs.TextDecoder;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static int seedPrimary = 19; public static int reseedValue() { return 65; } public static int seedSecondary = 1; public static int seedDivisor = 2;

    public static final String LIBRARY_PACKAGE_NAME;

    static {
        char nameKey = (char) (KeySource.getKey() ^ 0x3d5d6e94);
        int nameSalt = SeedSource.getSeed() ^ 0x11aec1e7;
        // Opaque-predicate guard; only reshuffles the seed fields.
        if (seedPrimary * (seedSecondary + seedPrimary) % seedDivisor != 0) {
            seedPrimary = reseedValue();
            seedSecondary = 16;
        }
        LIBRARY_PACKAGE_NAME = TextDecoder.decode("",
            nameKey, (char) nameSalt);
    }

    public static final String BUILD_TYPE = TextDecoder.decode("",
        (char) (MaskSource.getMask() ^ 0xa4556216),
        (char) (SaltSource.getSalt() ^ 0xea107b0b));

    public static final String FULL_VERSION_NAME = TextDecoder.decode("",
        (char) (MaskSource.getMask() ^ 0xa455627c),
        (char) (MaskSource.getMask() ^ 0xa45562c5));

    public static final int BUILD_ID = 3;

    public static final String VERSION_NAME = TextDecoder.decode("",
        (char) (SeedSource.getSeed() ^ 0x11aec148),
        (char) (SaltSource.getSalt() ^ 0xea107b04));

    public static final String THIRDPARTY_CUSTOMER = "";
}
