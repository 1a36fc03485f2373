/*
 * Holds the dot sizes, the pixel rounding adjustment, the visible slot count and the per-dot
 * margin multiplier that ScrollImageIndicator reads once, at construction.
 */
package app.navargs

internal class ScrollIndicatorConfig(
    private val width: Int,
    private val height: Int,
    private val margins: Int,
    private val marginAdjust: Float,
    private val count: Int,
    private val valueAdjust: Int) {

    fun getCount(): Int {
        return count
    }

    fun getHeight(): Int {
        return height
    }

    fun getMarginAdjust(): Float {
        return marginAdjust
    }

    fun getMargins(): Int {
        return margins
    }

    fun getValueAdjust(): Int{
        return valueAdjust
    }

    fun getWidth(): Int {
        return width
    }

}
