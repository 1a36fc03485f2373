/*
 * Keeps the fixed sizes of the dropship bottom sheet in one nested Dimensions object, so padding,
 * spacing and icon size change in one place.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.dropship.utils

/**
 * Constants for Dropship Bottom Sheet components
 */
object DropshipBottomSheetConstants {
    
    /**
     * These are plain Ints with no unit, so each use site decides the unit, such as dp.
     */
    object Dimensions {
        // Padding and spacing
        const val PADDING = 16
        const val BULLET_SPACING = 8
        const val TEXT_ROW_PADDING = 3
        
        // Header specific
        const val HEADER_PADDING = 8
        const val CLOSE_ICON_SIZE = 24
        
        // Modal bottom sheet
        const val MODAL_BOTTOM_SHEET_TOP_PADDING = 150
    }
}
