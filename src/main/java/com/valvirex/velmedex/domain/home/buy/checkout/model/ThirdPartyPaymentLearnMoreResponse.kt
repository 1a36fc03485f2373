/*
 * Holds locale-specific link text and image URL for a third-party payment learn-more prompt.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class ThirdPartyPaymentLearnMoreResponse(
    val locale: String,
    val learn_more_url: String,
    val learn_more_text: String,
    val learn_more_image_url: String,
)
