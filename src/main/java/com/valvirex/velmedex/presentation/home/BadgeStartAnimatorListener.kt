/*
 * Animator listener that acts only when an animation starts, calling X(true) on the badge it
 * holds; the repeat, end and cancel callbacks are empty.
 */
package com.valvirex.velmedex.presentation.home

import android.animation.Animator
import com.google.android.material.badge.BadgeDrawable

class BadgeStartAnimatorListener(
  private val badge: BadgeDrawable,
) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {
    badge.X(true)
  }

  override fun onAnimationRepeat(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
  }

  override fun onAnimationCancel(animation: Animator) {
  }
}
