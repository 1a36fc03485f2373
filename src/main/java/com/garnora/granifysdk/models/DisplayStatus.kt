/*
 * Two-state flag recording whether something was shown or not shown.
 */
package com.garnora.granifysdk.models

public enum class DisplayStatus {
    SHOWN,
    NOT_SHOWN
}
