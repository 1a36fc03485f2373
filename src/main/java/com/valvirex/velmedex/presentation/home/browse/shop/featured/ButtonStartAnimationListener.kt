/*
 * Animation listener that shows the given button the moment its animation starts, so the animation
 * is visible while it runs; end and repeat events do nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatButton
import app.ext.showView

internal class ButtonStartAnimationListener(
    private val button: AppCompatButton
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        button.showView()
    }

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
