/*
 * Computes a popup's x and y offsets from its direction and whether it shows an image; the second
 * function also uses whether the text fits on one line. Each function starts y at a default value.
 * A when over the direction then sets x and may override y. Because x is a val with no initial
 * value, every branch must assign it. Width-based values come from getTooltipWidth and
 * height-based values from getTooltipHeight.
 */
package obreza

import extensions.half

internal object PositionCalculator {

    fun getPopupOffset(direction: Direction, hasImage: Boolean) : Pair<Int, Int> {
        val xOffset: Int
        var yOffset = 143

        when (direction) {
            Direction.DOWN -> {
                // DOWN and UP use the same formulas in this function.
                xOffset = if (hasImage) 7 else (getTooltipWidth() - 136).half
                yOffset = if (hasImage) getTooltipWidth() - 7 else (getTooltipWidth() + 136).half
            }
            Direction.LEFT -> {
                xOffset = 7
                // LEFT keeps the default y of 143 unless an image is shown.
                if (hasImage) yOffset = 155
            }
            Direction.UP -> {
                xOffset = if (hasImage) 7 else (getTooltipWidth() - 136).half
                yOffset = if (hasImage) getTooltipWidth() - 7 else (getTooltipWidth() + 136).half
            }
            Direction.RIGHT -> {
                // Example: with a tooltip width of 300 and no image, x is 300 - 143 = 157 and y is
                // 300 - 7 = 293.
                xOffset = if (hasImage) 7 else getTooltipWidth() - 143
                yOffset = getTooltipWidth() - 7
            }
        }

        return Pair(xOffset, yOffset)
    }

    fun getPopupOffsetWithLines(direction: Direction, hasImage: Boolean, singleLine: Boolean) : Pair<Int, Int> {
        val xOffset: Int
        var yOffset = 72

        when (direction) {
            Direction.DOWN -> {
                xOffset = if (hasImage) 7 else if (singleLine) getTooltipHeight() - 57 else getTooltipHeight() - 72
                yOffset = getTooltipHeight() - 7
            }
            Direction.LEFT -> {
                xOffset = if (hasImage) 7 else if (singleLine) (getTooltipHeight() - 50).half else (getTooltipHeight() - 65).half
                yOffset = if (hasImage) getTooltipHeight() - 7 else if (singleLine) (getTooltipHeight() + 50).half else (getTooltipHeight() + 65).half
            }
            Direction.RIGHT -> {
                xOffset = if (hasImage) 7 else if (singleLine) (getTooltipHeight() - 50).half else (getTooltipHeight() - 65).half
                yOffset = if (hasImage) getTooltipHeight() - 7 else if (singleLine) (getTooltipHeight() + 50).half else (getTooltipHeight() + 65).half
            }
            Direction.UP -> {
                // Without an image, UP keeps the default y of 72 for multi-line text and uses 57
                // for a single line.
                xOffset = 7
                if (hasImage) {
                    yOffset = getTooltipHeight() - 7
                } else if (singleLine) {
                    yOffset = 57
                }
            }
        }

        return Pair(xOffset, yOffset)
    }

}
