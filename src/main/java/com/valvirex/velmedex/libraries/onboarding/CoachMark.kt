/*
 * Holds private layout constants for placing coach marks, such as a 40 dp mini FAB size, a tooltip
 * overlap, and x/y indexes into a two-element array.
 */
package com.valvirex.velmedex.libraries.onboarding

private const val DIMENSION_FAB_MINI_DP = 40
private const val DIVIDE_BY_HALF = 2
private const val NO_MARGIN = 0
private const val ORIGIN = 0
private const val OVERLAP_TOOLTIP = 10
private const val POINT_COORDINATES_ARRAY_SIZE = 2
private const val POSITION_X = 0
private const val POSITION_Y = 1
private const val UNDEFINED_WIDTH = -1
