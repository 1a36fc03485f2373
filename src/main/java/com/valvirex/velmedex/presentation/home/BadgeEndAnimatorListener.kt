/*
 * Animator listener that acts only when an animation ends, copying the bag item count from the
 * shared BagCountState into the badge; its other callbacks do nothing.
 */
package com.valvirex.velmedex.presentation.home

import android.animation.Animator
import com.valvirex.velmedex.presentation.shared.BagCountState
import com.google.android.material.badge.BadgeDrawable

class BadgeEndAnimatorListener(
  private val badge: BadgeDrawable,
  private val state: BagCountState,
) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {
  }

  override fun onAnimationRepeat(animation: Animator) {
  }

  override fun onAnimationEnd(animation: Animator) {
    // The count is read when the animation ends rather than when the listener is built, so the
    // badge shows the latest value.
    badge.number = state.bagItems
  }

  override fun onAnimationCancel(animation: Animator) {
  }
}
