/*
 * The coach mark that shows one tutorial step, and its private layout constants, such as a 40 dp
 * mini FAB size, a tooltip overlap, and x/y indexes into a two-element array.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout

private const val DIMENSION_FAB_MINI_DP = 40
private const val DIVIDE_BY_HALF = 2
private const val NO_MARGIN = 0
private const val ORIGIN = 0
private const val OVERLAP_TOOLTIP = 10
private const val POINT_COORDINATES_ARRAY_SIZE = 2
private const val POSITION_X = 0
private const val POSITION_Y = 1
private const val UNDEFINED_WIDTH = -1

/**
 * Shows one coach mark step at a time in container: an overlay with a hole over the target, a
 * tool tip beside it and an animated pointer on it. Steps are configured with pointer { },
 * toolTip { } and overlay { } and shown with playOn; cleanUp removes what is shown.
 */
class CoachMark private constructor(private val container: ViewGroup) {

    enum class MotionType {
        ALLOW_ALL,
        CLICK_ONLY,
        SWIPE_ONLY
    }

    enum class Technique {
        CLICK,
        HORIZONTAL_LEFT
    }

    var pointer: Pointer? = null
    var toolTip: ToolTip? = null
    var overlay: HoleOverlay? = null

    private var motionType: MotionType = MotionType.ALLOW_ALL
    private val technique: Technique = Technique.CLICK

    private var frameLayoutWithHole: FrameLayoutWithHole? = null
    private var toolTipView: View? = null
    private var pointerView: View? = null

    fun pointer(block: Pointer.() -> Unit) {
        pointer = Pointer().apply(block)
    }

    fun toolTip(block: ToolTip.() -> Unit) {
        toolTip = ToolTip().apply(block)
    }

    fun overlay(block: HoleOverlay.() -> Unit) {
        overlay = HoleOverlay().apply(block)
    }

    fun motionType(motionType: MotionType) {
        this.motionType = motionType
    }

    /**
     * Shows the configured step on target, once target and container are laid out.
     */
    fun playOn(target: View) {
        cleanUp()
        target.doOnLayout {
            container.doOnLayout { show(target) }
        }
    }

    /**
     * Removes the overlay (through its exit animation, if any), the tool tip and the pointer.
     */
    fun cleanUp() {
        frameLayoutWithHole?.dismiss()
        frameLayoutWithHole = null
        toolTipView?.let { removeFromParent(it) }
        toolTipView = null
        pointerView?.let {
            it.animate().cancel()
            removeFromParent(it)
        }
        pointerView = null
    }

    private fun show(target: View) {
        // The hole layout draws its mask in screen coordinates from its own origin, so it is sized
        // and shifted to start at the screen origin while it stays a child of container.
        val containerLocation = locationOf(container)
        val frame = FrameLayoutWithHole(container.rootView, target, motionType, overlay).apply {
            this@CoachMark.overlay?.onClickListener?.let { setOnClickListener(it) }
            translationX = -containerLocation[POSITION_X].toFloat()
            translationY = -containerLocation[POSITION_Y].toFloat()
        }
        container.addView(
            frame,
            FrameLayout.LayoutParams(
                container.width + containerLocation[POSITION_X],
                container.height + containerLocation[POSITION_Y]
            )
        )
        frameLayoutWithHole = frame

        toolTip?.let { showToolTip(it, target, containerLocation) }
        pointer?.let { showPointer(it, target, containerLocation, frame) }
    }

    private fun showToolTip(toolTip: ToolTip, target: View, containerLocation: IntArray) {
        val view = toolTip.customView ?: return
        removeFromParent(view)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(container.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(ORIGIN, View.MeasureSpec.UNSPECIFIED)
        )
        val targetLocation = locationOf(target)
        val targetX = targetLocation[POSITION_X] - containerLocation[POSITION_X]
        val targetY = targetLocation[POSITION_Y] - containerLocation[POSITION_Y]
        // Centred on the target and kept inside the container; above the target for Gravity.TOP,
        // below it otherwise, overlapping it by a few pixels.
        val x = (targetX + target.width / DIVIDE_BY_HALF - view.measuredWidth / DIVIDE_BY_HALF)
            .coerceIn(ORIGIN, maxOf(ORIGIN, container.width - view.measuredWidth))
        val y = if (toolTip.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
            targetY - view.measuredHeight + OVERLAP_TOOLTIP
        } else {
            targetY + target.height - OVERLAP_TOOLTIP
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(x, maxOf(ORIGIN, y), NO_MARGIN, NO_MARGIN)
        }
        container.addView(view, params)
        view.startAnimation(toolTip.enterAnimation)
        toolTipView = view
    }

    private fun showPointer(
        pointer: Pointer,
        target: View,
        containerLocation: IntArray,
        frame: FrameLayoutWithHole,
    ) {
        val view = pointer.customView ?: return
        removeFromParent(view)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(ORIGIN, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(ORIGIN, View.MeasureSpec.UNSPECIFIED)
        )
        val targetLocation = locationOf(target)
        val targetX = targetLocation[POSITION_X] - containerLocation[POSITION_X]
        val targetY = targetLocation[POSITION_Y] - containerLocation[POSITION_Y]
        val horizontal = pointer.gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        val vertical = pointer.gravity and Gravity.VERTICAL_GRAVITY_MASK
        val x = when (horizontal) {
            Gravity.LEFT -> targetX - view.measuredWidth
            Gravity.RIGHT -> targetX + target.width
            else -> targetX + target.width / DIVIDE_BY_HALF - view.measuredWidth / DIVIDE_BY_HALF
        }
        val y = when (vertical) {
            Gravity.TOP -> targetY - view.measuredHeight
            Gravity.BOTTOM -> targetY + target.height
            else -> targetY + target.height / DIVIDE_BY_HALF - view.measuredHeight / DIVIDE_BY_HALF
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(maxOf(ORIGIN, x), maxOf(ORIGIN, y), NO_MARGIN, NO_MARGIN)
        }
        container.addView(view, params)
        pointerView = view
        CoachMarkAnimatorStrategyDispatcher(container.rootView.width, frame, toolTip)
            .fetchStrategy(technique)
            .animate(view)
    }

    private fun locationOf(view: View): IntArray =
        IntArray(POINT_COORDINATES_ARRAY_SIZE).also { view.getLocationOnScreen(it) }

    private fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    companion object {
        /**
         * The coach mark's views are added to container, which should cover the screen.
         */
        fun createWithView(container: ViewGroup): CoachMark = CoachMark(container)
    }
}
