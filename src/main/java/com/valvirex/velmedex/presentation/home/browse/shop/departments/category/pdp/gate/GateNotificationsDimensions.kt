/*
 * Shared sizes for the gate notification, kept as plain Int constants with no unit attached; the
 * Button and Text groups separate button metrics from label font sizes.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

internal object GateNotificationsDimensions {
    const val PADDING = 16
    const val TEXT_BUTTON_SPACE = 12
    const val ZERO_DP = 0
    const val HORIZONTAL_PADDING = 18

    object Button {
        const val HEIGHT = 40
        const val BORDER_STROKE = 1
        const val RADIUS = 6
        const val TEXT_SIZE = 14
    }

    object Text {
        const val SIZE = 14
        const val SIZE_AT = 16
    }
}
