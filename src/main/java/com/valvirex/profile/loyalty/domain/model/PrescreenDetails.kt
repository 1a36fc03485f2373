/*
 * Holds a prescreen record as fifteen nullable strings. Nothing is parsed or checked, so the
 * expiry date and statuses keep their supplied text, and any field may be null.
 */
package com.valvirex.profile.loyalty.domain.model

data class PrescreenDetails(
    val prescreenId: String?,
    val prescreenOfferId: String?,
    val status: String?,
    val vendorDecisionStatus: String?,
    val vendorDecisionMessage: String?,
    val offerExpiryDate: String?,
    val approvedOfferId: String?,
    val approvedProductType: String?,
    val approvedProductLevel: String?,
    val brand: String?,
    val channel: String?,
    val storeNumber: String?,
    val registerNumber: String?,
    val associateId: String?,
    val storeZipcode: String?
)
