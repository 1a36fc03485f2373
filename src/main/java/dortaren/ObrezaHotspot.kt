/*
 * Immutable hotspot: position, optional product id and optional tooltip.
 */
package dortaren

data class ObrezaHotspot(
    val x: Float,
    val y: Float,
    val productId: String?,
    val tooltip: ObrezaTooltipModel?
)
