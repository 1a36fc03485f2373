/*
 * Bundles prescreen status, details, capture and card data with an optional error; every part is
 * nullable.
 */
package com.valvirex.profile.loyalty.domain.model

data class PrescreenInfo(
    val prescreenStatus: String?,
    val prescreenRawStatus: String?,
    val prescreenInfo: PrescreenDetails?,
    val prescreenCaptureInfo: PrescreenCaptureInfo?,
    val cardInfo: CardInfo?,
    val error: LoyaltyError?
)
