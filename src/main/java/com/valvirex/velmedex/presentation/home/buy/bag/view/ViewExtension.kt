/*
 * Adds a View extension that sets the accessibility heading flag and makes focusability follow it,
 * so clearing the flag also makes the View unfocusable.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.view

import android.view.View

/**
 * Marks a View as an accessibility heading.
 *
 * The View is made focusable when it is a heading, so that accessibility services
 * can navigate to it and announce it as a heading.
 *
 * @param isHeading Whether the View should be treated as an accessibility heading
 * @see View.setAccessibilityHeading
 */
fun View.setAccessibilityHeadingCompat(isHeading: Boolean) {
    this.isAccessibilityHeading = isHeading
    this.isFocusable = isHeading
}
