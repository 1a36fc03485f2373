/*
 * Translates MitaRo display states between the domain model and its parcelable counterpart in both
 * directions. Each direction copies the below-threshold and between-threshold cases field for
 * field and sends every other state to the hide state.
 */
package app.mapper

import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.buy.checkout.model.MitaRoStateParcelable

class MitaRoStateMapper {

    fun toMitaRoState(mitaRoStateParcelable: MitaRoStateParcelable) : MitaRoState {
        // Any other subtype, including the hide state, falls back to HideMitaRo, which carries no
        // threshold or installment data.
        return when(mitaRoStateParcelable) {
            is MitaRoStateParcelable.MitaRoBelowThresholdParcelable -> {
                MitaRoState.MitaRoBelowThreshold(minThreshold = mitaRoStateParcelable.minThreshold)
            }
            is MitaRoStateParcelable.MitaRoBetweenThresholdParcelable -> {
                MitaRoState.MitaRoBetweenThreshold(installment = mitaRoStateParcelable.installment)
            }
            else -> MitaRoState.HideMitaRo
        }
    }

    /**
     * Mirror of toMitaRoState, so a round trip keeps minThreshold and installment unchanged.
     */
    fun toMitaRoStateParcelable(mitaRoState: MitaRoState): MitaRoStateParcelable {
        return when(mitaRoState) {
            is MitaRoState.MitaRoBelowThreshold -> {
                MitaRoStateParcelable.MitaRoBelowThresholdParcelable(minThreshold = mitaRoState.minThreshold)
            }
            is MitaRoState.MitaRoBetweenThreshold -> {
                MitaRoStateParcelable.MitaRoBetweenThresholdParcelable(installment = mitaRoState.installment)
            }
            else -> MitaRoStateParcelable.HideMitaRoParcelable
        }
    }
}
