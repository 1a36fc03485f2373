/*
 * Edges an x offset may be measured from, matched case-insensitively.
 */
package com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout

enum class XReferenceEdge: OffsetReferenceEdge { LEFT, RIGHT }
