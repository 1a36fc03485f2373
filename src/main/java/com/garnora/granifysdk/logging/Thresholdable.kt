/*
 * Gates records by level ordinal; a threshold at or below DISABLED blocks every record.
 */
package com.garnora.granifysdk.logging

interface Thresholdable {
    var threshold: Level

    fun thresholdMet(level: Level): Boolean = enabled() && level.ordinal >= threshold.ordinal

    private fun enabled(): Boolean = threshold.ordinal > Level.DISABLED.ordinal
}
