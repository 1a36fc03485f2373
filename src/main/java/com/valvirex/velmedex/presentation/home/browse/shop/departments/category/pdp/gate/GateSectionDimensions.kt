/*
 * Holds integer layout sizes for the gated product section; callers convert them with .dp or .sp
 * at the point of use, as GateNotify does.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

object GateSectionDimensions {
    const val ZERO_DP = 0

    // Dimensions
    const val CONTENT_PADDING = 16

    const val BOX_HORIZONTAL_PADDING = 6
    const val BOX_VERTICAL_PADDING = 8
    const val BOX_BORDER_STROKE = 1
    const val BOX_BORDER_RADIUS = 6

    // Title
    object Title {
        const val LOCK_LABEL_SPACE = 2
        const val LOCK_ICON_SIZE = 16

        const val LABEL_MAX_LINES = 2
        const val LABEL_SIZE = 14
        const val LABEL_LINE_HEIGHT = 17
    }

    // TextButton
    object TextButton {
        /**
         * GateNotify uses this as the width of the gap between its label and the notify button.
         */
        const val UPPER_SPACE = 12
        const val LABEL_SIZE = 14
    }

    // PrimaryButton
    object PrimaryButton {
        const val UPPER_SPACE = 16

        const val LABEL_SIZE = 14
        const val HEIGHT = 48
    }
}
