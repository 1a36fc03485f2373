/*
 * Passes recommendation request parameters straight into a Compose carousel item without reading
 * or transforming them, so whatever consumes the carousel item receives the same params instance.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona

import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.CertonaSection
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.RecommendationsRequestParams

/**
 * This class implements the CertonaSection interface and is responsible for wrapping
 * the recommendations request params into an OrderConfirmationComposeCarousel, which can be
 * rendered by the Compose order confirmation screen.
 **/
class CertonaComposeVersionOrderConfirmation : CertonaSection<RecommendationsRequestParams> {
    /**
     * No copying or validation happens here; an empty or partial params object is wrapped as is.
     */
    override fun mapCertonaSection(input: RecommendationsRequestParams): NewOrderConfirmationItem =
        NewOrderConfirmationItem.OrderConfirmationComposeCarousel(input)
}
