/*
 * Zero-argument callback that passes its conversion item, which may be null, to the model's
 * applyPoints each time it is invoked.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem

class ApplyPointsAction(
    private val model: BagViewModel,
    private val item: PointsConversionItem?
) : () -> Unit {

    override fun invoke() {
        model.applyPoints(item)
    }
}
