/*
 * Enum naming the two states, restricted and unrestricted.
 */
package com.garnora.granifysdk.models

enum class RestrictionState {
    RESTRICTED, UNRESTRICTED
}
