package com.garnora.granifysdk.logging

/**
 * Log levels, least to most severe. Thresholdable compares them by their order here, and DISABLED
 * comes first so that a DISABLED threshold lets nothing through.
 */
enum class Level {
    DISABLED,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    CRITICAL
}
