/*
 * The dimming layer of a coach mark step, configured through CoachMark.overlay { }: background
 * colour, hole style, radius and padding, a click listener and enter and exit animations.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.view.View
import android.view.animation.Animation

class HoleOverlay : Overlay {

    private var color: Int = DEFAULT_BACKGROUND_COLOR
    private var holeStyle: Overlay.Style = Overlay.Style.NO_HOLE
    private var radius: Int = Overlay.NOT_SET
    private var padding: Int = 0
    private var enter: Animation? = null
    private var exit: Animation? = null

    override val backgroundColor: Int get() = color
    override val style: Overlay.Style get() = holeStyle
    override val holeRadius: Int get() = radius
    override val paddingDp: Int get() = padding
    override val holeOffsetStart: Int = 0
    override val holeOffsetTop: Int = 0

    val enterAnimation: Animation? get() = enter
    val exitAnimation: Animation? get() = exit

    /**
     * Touches inside the hole reach the target unless this is set.
     */
    var disableClickThroughHole: Boolean = false

    var onClickListener: View.OnClickListener? = null

    fun setBackgroundColor(color: Int) {
        this.color = color
    }

    fun style(block: () -> Overlay.Style) {
        holeStyle = block()
    }

    fun setHoleRadius(radius: Int) {
        this.radius = radius
    }

    fun setPaddingDp(padding: Int) {
        this.padding = padding
    }

    fun onClickListener(block: () -> View.OnClickListener) {
        onClickListener = block()
    }

    fun setEnterAnimation(animation: Animation) {
        enter = animation
    }

    fun setExitAnimation(animation: Animation) {
        exit = animation
    }
}

private const val DEFAULT_BACKGROUND_COLOR = 0xcc000000.toInt()
