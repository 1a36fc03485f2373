/*
 * Holds base indicator dimensions and a margin offset that BaseIndicator scales.
 */
package app.navargs

class IndicatorConfig(
    val width: Int,
    val height: Int,
    val marginAdjust: Float
)
