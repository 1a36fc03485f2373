/*
 * Computes where a tooltip box starts and ends on the canvas, horizontally and vertically, for a
 * given TooltipDirection and for whether the tooltip has an image. Each method returns a Pair of
 * start to end. With an image, most spans reach from 7 to the canvas size minus 7. Without one,
 * the box is a fixed-size band held against one side or placed with inHalf of the canvas size plus
 * or minus a fixed offset.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.components

import com.valvirex.velmedex.presentation.utils.extensions.inHalf

object TooltipDimensions {
    /**
     * LEFT always starts at 7 and ends at 162 with an image or 143 without. RIGHT ends at
     * CANVAS_WIDTH - 7 and, without an image, starts at CANVAS_WIDTH - 143, giving the same 136
     * width as LEFT. DOWN and UP share one horizontal span.
     */
    fun horizontalDimensions(direction: TooltipDirection, hasImage: Boolean = true) : Pair<Int, Int> {
        val start = when(direction) {
            TooltipDirection.DOWN -> if (hasImage) 7 else (CANVAS_WIDTH - 136).inHalf()
            TooltipDirection.UP -> if (hasImage) 7 else (CANVAS_WIDTH - 136).inHalf()
            TooltipDirection.LEFT -> 7
            TooltipDirection.RIGHT -> if (hasImage) CANVAS_WIDTH - 162 else CANVAS_WIDTH - 143
        }
        val end = when(direction) {
            TooltipDirection.DOWN -> if (hasImage) CANVAS_WIDTH - 7 else (CANVAS_WIDTH + 136).inHalf()
            TooltipDirection.UP -> if (hasImage) CANVAS_WIDTH - 7 else (CANVAS_WIDTH + 136).inHalf()
            TooltipDirection.LEFT -> if (hasImage) 162 else 143
            TooltipDirection.RIGHT -> CANVAS_WIDTH - 7
        }
        return start to end
    }

    /**
     * singleLine only matters without an image: DOWN then spans CANVAS_HEIGHT - 57 to
     * CANVAS_HEIGHT - 7, and UP spans 7 to 57, a 50-unit band. Multi-line text uses 72 instead of
     * 57, giving 65 units.
     */
    fun verticalDimensions(direction: TooltipDirection, hasImage: Boolean = true, singleLine: Boolean = false) : Pair<Int, Int> {
        val start = when(direction) {
            TooltipDirection.DOWN -> if (hasImage) 7 else if (singleLine) CANVAS_HEIGHT - 57 else CANVAS_HEIGHT - 72
            TooltipDirection.UP -> 7
            TooltipDirection.LEFT -> if (hasImage) 7 else if (singleLine) (CANVAS_HEIGHT - 50).inHalf() else (CANVAS_HEIGHT - 65).inHalf()
            TooltipDirection.RIGHT -> if (hasImage) 7 else if (singleLine) (CANVAS_HEIGHT - 50).inHalf() else (CANVAS_HEIGHT - 65).inHalf()
        }
        val end = when(direction) {
            TooltipDirection.DOWN -> CANVAS_HEIGHT - 7
            TooltipDirection.UP -> if (hasImage) CANVAS_HEIGHT - 7 else if (singleLine) 57 else 72
            TooltipDirection.LEFT -> if (hasImage) CANVAS_HEIGHT - 7 else if (singleLine) (CANVAS_HEIGHT + 50).inHalf() else (CANVAS_HEIGHT + 65).inHalf()
            TooltipDirection.RIGHT -> if (hasImage) CANVAS_HEIGHT - 7 else if (singleLine) (CANVAS_HEIGHT + 50).inHalf() else (CANVAS_HEIGHT + 65).inHalf()
        }
        return start to end
    }
}
