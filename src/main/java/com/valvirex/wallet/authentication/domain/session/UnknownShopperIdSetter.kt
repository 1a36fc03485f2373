/*
 * Contract for a component that saves an unknown shopper ID.
 */
package com.valvirex.wallet.authentication.domain.session

interface UnknownShopperIdSetter {
    fun saveUnknownShopperId(unknownShopperId: String)
}
