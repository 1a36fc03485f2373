/*
 * Helpers that work out the points figures shown on the buy screens: which points count as active,
 * how many are applied and what balance is left.
 */
package com.valvirex.velmedex.presentation.home.buy.extensions

/**
 * Selects the points value that should be displayed as "active points".
 *
 * It first tries the expected value. If it is 0, it uses the fallback value, then the
 * secondary fallback value. When both fallbacks are null, the result is 0 points.
 */
fun resolveActivePoints(
    expectedSource: Int,
    fallbackSource: Int?,
    secondaryFallbackSource: Int? = null,
): Int {
    return if (expectedSource != 0) {
        expectedSource
    } else {
        // Only null moves to the next source. So (0, 0, 50) gives 0 because the fallback is 0, not
        // null, while (0, null, 50) gives 50.
        fallbackSource ?: secondaryFallbackSource ?: 0
    }
}

/**
 * Returns the selected points when they are applied, otherwise 0.
 */
fun appliedPointsOrZero(
    arePointsApplied: Boolean,
    selectedPoints: Int,
): Int {
    return if (arePointsApplied) selectedPoints else 0
}

/**
 * Calculates the visible balance after a points deduction.
 *
 * The applied points are only subtracted when [subtractWhenSourceZero] is true,
 * otherwise the current total is returned unchanged.
 */
fun remainingBalanceFromActive(
    currentActiveTotal: Int,
    subtractWhenSourceZero: Boolean,
    appliedPoints: Int,
): Int {
    return if (subtractWhenSourceZero) {
        // The result is not clamped, so a total of 100 with 150 applied gives -50.
        currentActiveTotal - appliedPoints
    } else {
        currentActiveTotal
    }
}
