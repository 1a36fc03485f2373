/*
 * Animation listener that hides the given button when its animation finishes; start and repeat
 * events are ignored.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatButton
import app.ext.hideView

internal class ButtonAnimationEndListener(
    private val button: AppCompatButton
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    /**
     * Hiding only at the end keeps the button visible while the animation plays.
     */
    override fun onAnimationEnd(animation: Animation?) {
        button.hideView()
    }
}
