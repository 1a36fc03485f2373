/*
 * Turns a PayPal availability flag and the order's pickup type into one of two states in a single
 * stateless call.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment

import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType

/**
 * Use case for getting the PayPal availability state
 * Decide if the PayPal flow is enabled or disabled
 * The flow is not allowed if it is an omni order
 */
class PaymentPayPalAvailabilityUseCase {

    fun getState (
        isPayPalAvailable: Boolean,
        pickUpOrderType: PickupOrderType
    ) : PayPalAvailabilityState {
        // For example, an available flag with an OmniOrder gives PayPalNotAvailable, and a false
        // flag gives PayPalNotAvailable for any order type.
        val state =
            if (isPayPalAvailable && pickUpOrderType != PickupOrderType.OmniOrder) PayPalAvailabilityState.PayPalIsAvailable
            else PayPalAvailabilityState.PayPalNotAvailable
        return state
    }

    enum class PayPalAvailabilityState {
        PayPalIsAvailable,
        PayPalNotAvailable
    }
}
