/*
 * Edges a y offset may be measured from, matched case-insensitively.
 */
package com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout

enum class YReferenceEdge: OffsetReferenceEdge { TOP, BOTTOM }
