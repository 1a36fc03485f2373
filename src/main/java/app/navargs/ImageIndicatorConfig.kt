/*
 * Holds the dp sizes and the pixel rounding adjustment that BaseImageIndicator reads once, at
 * construction, to size its dots and row.
 */
package app.navargs

internal class ImageIndicatorConfig(
    private val width: Int,
    private val height:Int,
    private val activeItemWidth:Int,
    private val margins :Int,
    private val marginAdjust:Float) {

        fun getActiveItemWidth():Int{
            return activeItemWidth
        }
        fun getHeight() :Int{
            return height
        }
        fun getMarginAdjust(): Float {
            return marginAdjust
        }
        fun getMargins():Int{
            return margins
        }
        fun getWidth() : Int{
            return width
        }

}
