/*
 * Inflates a ViewBinding layout with a caller-supplied inflate function against this ViewGroup,
 * without attaching it, and returns either the root view or the binding itself. The carousel
 * variant also sets the root's width from the group's measured width.
 */
package com.valvirex.velmedex.common.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valvirex.common.ui.extensions.inflater

/**
 * Returns the View after bind the CarouselView ViewBinding
 * @param carouselScreenWidthRatio ratio relative to the measured width of this ViewGroup
 */
fun ViewGroup.getCarouselView(carouselScreenWidthRatio: Float, inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding): View {
    val binding = inflate(inflater, this, false)
    // The width scales with this group's measuredWidth, e.g. 1080 × 0.8 = 864 px. Before the group
    // is measured, measuredWidth is 0, so the width is 0 too.
    binding.root.layoutParams.width = (measuredWidth * carouselScreenWidthRatio).toInt()
    return binding.root
}

/**
 * Returns the View after bind the ViewBinding
 */
fun ViewGroup.getSingleItemView(inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding): View {
    val binding = inflate(inflater, this, false)
    return binding.root
}

/**
 * Returns the ViewBinding, for the ViewAll Button
 */
fun ViewGroup.getViewAllButtonViewBinding(inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding): ViewBinding =
    inflate(inflater, this, false)
