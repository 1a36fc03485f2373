/*
 * Removal duration, in milliseconds, that BrazeCardAnimator reports to RecyclerView.
 */
package com.valvirex.velmedex.presentation.home.browse.brazecontent

internal const val ANIMATION_DURATION = 300L
