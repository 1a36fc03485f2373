/*
 * The tool tip of a coach mark step: a custom view placed above or below the target, faded in by
 * its enter animation.
 */
package com.valvirex.velmedex.libraries.onboarding

import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

class ToolTip {

    private var view: View? = null

    val customView: View? get() = view

    /**
     * Gravity.TOP places the tool tip above the target, anything else below it.
     */
    var gravity: Int = Gravity.BOTTOM
        private set

    var enterAnimation: Animation = AlphaAnimation(ALPHA_TRANSPARENT, ALPHA_OPAQUE).apply {
        duration = ENTER_DURATION
        fillAfter = true
    }

    fun setCustomView(view: View) {
        this.view = view
    }

    fun gravity(block: () -> Int) {
        gravity = block()
    }
}

private const val ALPHA_TRANSPARENT = 0f
private const val ALPHA_OPAQUE = 1f
private const val ENTER_DURATION = 300L
