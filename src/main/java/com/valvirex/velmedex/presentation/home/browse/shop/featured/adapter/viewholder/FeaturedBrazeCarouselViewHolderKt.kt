/*
 * Provides fadeVisibility, which animates a view's visibility change with a Fade transition
 * lasting 300 ms by default.
 */
@file:JvmName("FeaturedBrazeCarouselViewHolderKt")

package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

private const val DELAY = 2600L
private const val ITEM_DELETE_DELAY = 300L
private const val PAUSE_AFTER_DISAPPEAR = 300L

fun View.fadeVisibility(visibility: Int, duration: Long = PAUSE_AFTER_DISAPPEAR) {
    val transition: Transition = Fade()
    transition.duration = duration
    transition.addTarget(this)
    val parent = this.parent as ViewGroup
    // Must run before the visibility is set so the change is animated; the view needs a ViewGroup
    // parent or the cast fails.
    TransitionManager.beginDelayedTransition(parent, transition)

    this.visibility = visibility
}
