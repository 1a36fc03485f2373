/*
 * Reads the low battery threshold option, which is null unless its value is an Int.
 */
package validation

import core.LayoutType2

internal val LayoutType2.lowBatteryThresholdPercentage: Int?
    get() = (options()["low_battery_threshold_percentage"] as? Int)
