/*
 * Defines the fixed set of log origins, each pairing a numeric code with a text tag, and maps a
 * numeric code back to its origin.
 */
package com.garnora.granifysdk.logging

/**
 * Represents a source of log messages. Provides both integer and string representations for usage across different bridges.
 *
 * @param value Integer value of the log source.
 * @param tag String representation of the log source tag.
 */
enum class LogSource(val value: Int, val tag: String) {
    /**
     * Represents logs from Android SDK.
     */
    ANDROID(0, "androidSDK"),

    /**
     * Represents logs from React Native Android Module.
     */
    REACT_NATIVE_ANDROID_MODULE(1, "reactNativeAndroidModule"),

    /**
     * Represents logs from React Native TypeScript API.
     */
    REACT_NATIVE_TS_API(2, "reactNativeTsApi");

    companion object {
        /**
         * Returns the [LogSource] corresponding to the provided integer [value], or null if not found.
         */
        fun fromInt(value: Int): LogSource? {
            // Scans the entries in declaration order; an unknown code such as 3 or -1 matches
            // nothing and yields null.
            return values().find { it.value == value }
        }
    }
}
