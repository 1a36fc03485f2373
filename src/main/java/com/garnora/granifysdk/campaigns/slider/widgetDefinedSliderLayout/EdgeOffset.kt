/*
 * Pairs an offset magnitude with the edge of type T it is measured from.
 */
package com.garnora.granifysdk.campaigns.slider.widgetDefinedSliderLayout

class EdgeOffset<T: OffsetReferenceEdge>(val magnitude: Float, val referenceEdge: T) {
    override fun toString(): String {
        return "magnitude: $magnitude referenceEdge: $referenceEdge"
    }
}
