/*
 * Shared constants for animation, alpha, argument keys and defaults. DEFAULT_WIDTH is what
 * WidthProperty.get returns for a null view. PROPERTY_NAME is the name WidthProperty passes to the
 * Property constructor. The alpha pairs hold the same values under two names: 0 hides a view and 1
 * shows it fully.
 */
package com.valvirex.common.ui.constants

object Constants {
    const val BLANK = ""
    const val NO_TEXT = ""
    const val X_DELTA = 0.0F
    const val Y_DELTA = 0.0F
    const val DEFAULT_WIDTH = 0

    // Animation
    const val ROTATION_PIVOT_X = 0.5f
    const val ROTATION_PIVOT_Y = 0.5f
    const val ROTATED_POSITION = 180f
    const val INITIAL_POSITION = 0f
    const val ENTER_ANIMATION_DURATION = 350L
    const val EXIT_ANIMATION_DURATION = 500L
    const val ANIMATION_DURATION = 400L
    const val Y_OFFSET = 0.2
    const val CLOCK_WISE = 1
    const val COUNTER_CLOCK_WISE = -1
    const val MILI_300 = 300L
    const val PROPERTY_NAME = "width"

    // Alpha
    const val ALPHA_0 = 0.0f
    const val ALPHA_1 = 1.0f
    const val ALPHA_VISIBLE = 1f
    const val ALPHA_INVISIBLE = 0f

    const val ITEM_ID = "ITEM_ID"
    const val TITLE = "TITLE"
    const val DESCRIPTION = "DESCRIPTION"
    const val NO_INPUT_TYPE = 0

    const val Y_COORDINATE = 1
    const val X_Y_COORDINATES = 2
}
