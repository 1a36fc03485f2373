/*
 * Holds whether ActivityTracker considers the user active or idle.
 */
package com.garnora.granifysdk.featureTracking

enum class ActivityState {
    ACTIVE,
    INACTIVE
}
