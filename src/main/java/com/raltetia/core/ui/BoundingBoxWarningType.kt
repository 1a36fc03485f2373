package com.raltetia.core.ui

/**
 * What the bounding-box check found wrong with a shown layout.
 */
enum class BoundingBoxWarningType {
    LAYOUT_CUTOFF,
    LAYOUT_HIDDEN,
    LAYOUT_MISSIZED,
}
