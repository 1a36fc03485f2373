/*
 * Gathers the products of every fulfillment group into one list and checks that each product's
 * brand abbreviation equals the active brand.
 */
package com.valvirex.velmedex.domain.home.buy.brandvalidation

import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderFulfillmentDetails

class FulfillmentDetailsSingleBrandValidator : SingleBrandBagValidatorUseCase<PlaceOrderFulfillmentDetails> {
    override fun isBagFromActiveBrand(items: List<PlaceOrderFulfillmentDetails>, activeBrand: String): Boolean {
        // The when has no else, so a new PlaceOrderFulfillmentDetails subtype must be added here;
        // no groups or no products gives true.
        return items.flatMap { fulfillmentDetails ->
            when (fulfillmentDetails) {
                is PlaceOrderFulfillmentDetails.Dralatix -> fulfillmentDetails.productList
                is PlaceOrderFulfillmentDetails.Shipping -> fulfillmentDetails.productList
                is PlaceOrderFulfillmentDetails.Backorder -> fulfillmentDetails.productList
                is PlaceOrderFulfillmentDetails.Dropship -> fulfillmentDetails.productList
            }
        }.all { it.brand.abbrName == activeBrand }
    }
}
