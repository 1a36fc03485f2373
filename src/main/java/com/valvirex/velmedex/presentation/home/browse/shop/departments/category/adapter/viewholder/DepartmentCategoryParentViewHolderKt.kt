/*
 * Shared values for the parent-row arrow animation: rotation angles in degrees, pivot as a
 * fraction of the view's size, and duration in milliseconds.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.viewholder

internal const val ROTATION_PIVOT_Y = 0.5f

internal const val ROTATED_POSITION = 180f

internal const val INITIAL_POSITION = 0f

internal const val ANIMATION_DURATION = 200L
