/*
 * Closed set of position cases, so a when over them can be exhaustive; Middle and End each carry
 * an Int count.
 */
package com.valvirex.common.ui.view.swatches

sealed interface SwatchPosition {
    object Start : SwatchPosition
    data class Middle(val startPosition: Int) : SwatchPosition
    data class End(val remainingPositions: Int) : SwatchPosition
    object Single : SwatchPosition
    object Empty : SwatchPosition
}
