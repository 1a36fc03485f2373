/*
 * Declares a private file-level float constant with the value 0.3f.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist

private const val MAX_FLING_VELOCITY_FACTOR = 0.3f
