package com.tortazo.threatmetrix.tmxauthenticationmodule;

import com.tortazo.threatmetrix.tmxauth.KeyProvider;
import com.tortazo.threatmetrix.tmxauth.PrimaryKeyTable;
import com.tortazo.threatmetrix.tmxauth.SecondaryKeyTable;
import com.tortazo.threatmetrix.tmxauth.SequenceGenerator;
import com.tortazo.threatmetrix.tmxauth.StringDecoder;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static int seedPrimary = 38; public static int seedIncrement() { return 1; } public static int reseedValue() { return 4; } public static int seedDivisor = 2;

    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("",
        (char) (PrimaryKeyTable.getKey() ^ 0xf3ed718b),
        (char) (KeyProvider.getKey() ^ 0xaec72869),
        (char) (SequenceGenerator.getCachedValue() ^ 0x5b5410ab));

    public static final String BUILD_TYPE;

    static {
        char typeKey = (char) (KeyProvider.getKey() ^ 0xaec728f2);
        int sequenceValue = SequenceGenerator.getCachedValue();
        // Opaque-predicate guard; only reshuffles the seed fields.
        if (seedPrimary * (seedIncrement() + seedPrimary) % seedDivisor != 0) {
            seedPrimary = reseedValue();
            seedDivisor = 12;
        }
        BUILD_TYPE = StringDecoder.decodeWithPair("", typeKey,
            (char) (sequenceValue ^ 0x5b5410ad));
    }

    public static final String FULL_VERSION_NAME = StringDecoder.decode("",
        (char) (SequenceGenerator.getCachedValue() ^ 0x5b54106e),
        (char) (KeyProvider.getKey() ^ 0xaec72817),
        (char) (PrimaryKeyTable.getKey() ^ 0xf3ed71f7));

    public static final int BUILD_ID = 3;

    public static final String JNI_FILENAME = StringDecoder.decode("",
        (char) (SecondaryKeyTable.getKey() ^ 0x1498e024),
        (char) (PrimaryKeyTable.getKey() ^ 0xf3ed715b),
        (char) (PrimaryKeyTable.getKey() ^ 0xf3ed71f7));

    public static final String THIRDPARTY_CUSTOMER = "";
}
