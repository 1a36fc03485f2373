/*
 * Sealed hierarchy of bag kinds; every case carries its amount as a string, and all but Mixed and
 * Undefined also carry a nullable address.
 */
package com.valvirex.velmedex.domain.home.buy.model

import com.valvirex.velmedex.domain.home.buy.checkout.model.Address

sealed class BagType(open val amount: String, open val address: Address?) {
    data class DralatixSingleStore(override val amount: String, override val address: Address?) : BagType(amount,
        address
    )

    data class ShipToAddress(override val amount: String, override val address: Address?) : BagType(amount, address)

    data class DralatixMultipleStore(override val amount: String, override val address: Address?) : BagType(amount, address)

    /**
     * Always passes a null address up to the base class.
     */
    data class Mixed(override val amount: String) : BagType(amount, null)

    object Undefined : BagType(NO_AMOUNT, null)
}
