/*
 * Wraps an animation in a ViewPager2 fake drag: the drag begins when the animation starts and ends
 * when the animation ends. Repeat and cancel events do nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class SwipeHintAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) { pager.endFakeDrag() }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) { pager.beginFakeDrag() }
}
