package com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout

/**
 * An edge of the screen that a slider offset is measured from.
 */
interface OffsetReferenceEdge
