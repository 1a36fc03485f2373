/*
 * What an overlay draw strategy reads from the overlay: its style, colour, hole size and offsets.
 */
package com.valvirex.velmedex.libraries.onboarding

interface Overlay {
    val style: Style
    val backgroundColor: Int
    /**
     * In pixels; NOT_SET lets the circle strategy size the hole from the target.
     */
    val holeRadius: Int
    val paddingDp: Int
    val holeOffsetStart: Int
    val holeOffsetTop: Int

    enum class Style {
        CIRCLE,
        RECTANGLE,
        NO_HOLE
    }

    companion object {
        const val NOT_SET = -1
    }
}
