/*
 * Lists the swatch states; only Middle and End carry data, a start position and a count of
 * remaining positions.
 */
package com.valvirex.common.ui.view.swatches

sealed interface ColorSwatchState {
    object Default : ColorSwatchState
    object Idle : ColorSwatchState
    object Start : ColorSwatchState
    data class Middle(val startPosition: Int) : ColorSwatchState
    data class End(val remainingPositions: Int) : ColorSwatchState
}
