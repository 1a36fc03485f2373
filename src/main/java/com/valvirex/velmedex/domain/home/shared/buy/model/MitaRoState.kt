/*
 * Three states: hidden, below a threshold (carries the minimum), or between thresholds (carries an
 * installment).
 */
package com.valvirex.velmedex.domain.home.shared.buy.model

sealed class MitaRoState {

    object HideMitaRo : MitaRoState()

    data class MitaRoBelowThreshold(
        val minThreshold: Double
    ) : MitaRoState()

    data class MitaRoBetweenThreshold(
        val installment: Double
    ) : MitaRoState()
}
