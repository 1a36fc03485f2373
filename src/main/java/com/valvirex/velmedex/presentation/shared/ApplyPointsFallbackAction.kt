/*
 * Fallback callback for recoverable errors; like ApplyPointsAction, it passes the possibly null
 * item to the model's applyPoints.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem

class ApplyPointsFallbackAction(
    private val model: BagViewModel,
    private val item: PointsConversionItem?
) : () -> Unit {

    override fun invoke() {
        model.applyPoints(item)
    }
}
