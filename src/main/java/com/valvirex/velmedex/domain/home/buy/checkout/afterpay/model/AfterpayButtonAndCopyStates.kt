/*
 * Pairs an Afterpay button state with a MitaRoState so both pass around as one value.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model

import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState

data class AfterpayButtonAndCopyStates(
    val afterpayButtonState: AfterpayButtonState,
    val mitaRoState: MitaRoState
)
