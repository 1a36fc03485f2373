/*
 * Gson-mapped donation payloads: a response that offers a charity with its selectable amounts, and
 * a request that carries the chosen amount. The sealed interface lets code treat either one
 * through the brand and charity name they share.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

sealed interface CompositeDonation {
    val brand: String
    val charityName: String

    /**
     * Only donationId and selectedDonationOption are nullable; every other field is declared
     * non-null.
     */
    data class CompositeDonationResponse(
        @SerializedName("donation_id")
        val donationId: String? = null,
        @SerializedName("brand")
        override val brand: String,
        @SerializedName("charity_name")
        override val charityName: String,
        @SerializedName("charity_info")
        val charityInfo: String,
        @SerializedName("selected_donation_option")
        val selectedDonationOption: Int? = null,
        @SerializedName("available_donation_amounts")
        val availableDonationAmounts: List<DonationAmount>,
        @SerializedName("image_uri")
        val imageUri: String,
        @SerializedName("tax_id")
        val taxId: String
    ) : CompositeDonation

    /**
     * Sends back only the brand, the charity and the amount picked, as a Double under amount.
     */
    data class CompositeDonationRequest(
        @SerializedName("brand")
        override val brand: String,
        @SerializedName("charity_name")
        override val charityName: String,
        @SerializedName("amount")
        val amount: Double
    ) : CompositeDonation
}
