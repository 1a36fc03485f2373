/*
 * Converts Afterpay messaging state between the domain MitaRoState and its Parcelable
 * counterpart, in both directions. The below-threshold case copies minThreshold unchanged, and the
 * between-threshold case copies installment unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.mapper

import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.buy.checkout.model.MitaRoStateParcelable

class MitaRoStateMapper {

    /**
     * Any state other than the two threshold cases falls to else and becomes the hide variant. A
     * newly added state is therefore hidden rather than flagged by the compiler.
     */
    fun toMitaRoStateParcelable(mitaRoState: MitaRoState): MitaRoStateParcelable = when (mitaRoState) {
        is MitaRoState.MitaRoBelowThreshold ->
            MitaRoStateParcelable.MitaRoBelowThresholdParcelable(mitaRoState.minThreshold)
        is MitaRoState.MitaRoBetweenThreshold ->
            MitaRoStateParcelable.MitaRoBetweenThresholdParcelable(mitaRoState.installment)
        else -> MitaRoStateParcelable.HideMitaRoParcelable
    }

    /**
     * Mirror of the mapping above, so a round trip keeps the threshold data, and every other state
     * comes back as HideMitaRo.
     */
    fun toMitaRoState(mitaRoStateParcelable: MitaRoStateParcelable): MitaRoState = when (mitaRoStateParcelable) {
        is MitaRoStateParcelable.MitaRoBelowThresholdParcelable ->
            MitaRoState.MitaRoBelowThreshold(mitaRoStateParcelable.minThreshold)
        is MitaRoStateParcelable.MitaRoBetweenThresholdParcelable ->
            MitaRoState.MitaRoBetweenThreshold(mitaRoStateParcelable.installment)
        else -> MitaRoState.HideMitaRo
    }
}
