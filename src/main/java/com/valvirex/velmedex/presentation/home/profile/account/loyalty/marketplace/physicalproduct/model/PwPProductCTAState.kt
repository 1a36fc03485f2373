/*
 * Lists the three fixed states a product call-to-action can take, each a stateless singleton
 * object.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.model

/**
 * Defines variant states for Product CTA.
 * */

sealed class PwPProductCTAState {
    object AddToBag : PwPProductCTAState()
    object ViewBag : PwPProductCTAState()
    object SoldOut : PwPProductCTAState()
}
