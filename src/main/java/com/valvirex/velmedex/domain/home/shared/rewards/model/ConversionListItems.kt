/*
 * An ArrayList of PointsConversionItem whose overrides each pass straight to the superclass, so
 * size, lookups and removals behave exactly as ArrayList's own.
 */
package com.valvirex.velmedex.domain.home.shared.rewards.model

class ConversionListItems : ArrayList<PointsConversionItem>() {
    override val size: Int
        get() = super.size
    override fun removeAt(index: Int): PointsConversionItem {
        return super.removeAt(index)
    }
    /**
     * Matching uses data-class equality on points, amount and label, so an equal copy also
     * matches.
     */
    override fun remove(element: PointsConversionItem): Boolean {
        return super.remove(element)
    }
    override fun lastIndexOf(element: PointsConversionItem): Int {
        return super.lastIndexOf(element)
    }
    override fun indexOf(element: PointsConversionItem): Int {
        return super.indexOf(element)
    }
    override fun contains(element: PointsConversionItem): Boolean {
        return super.contains(element)
    }
}
