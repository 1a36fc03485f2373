/*
 * Gson model of one promotion assigned to a customer: its identifiers, promo code and barcode,
 * market, brands and channels, usage limits and remaining usages, assignment and redemption dates,
 * discount type, awards and legal terms. Nested AwardResponse and LegalTermResponse lists are
 * deserialized as part of the same object.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves its property null. Counts and
 * dates arrive as strings, except daysToRedeem as Int and dynamicDatesFlag as Boolean. The barcode
 * property also reads from bar_code or barCode.
 */
data class OfferValueResponse(
    @SerializedName("external_customer_id") val externalCustomerId: String?,
    @SerializedName("promo_id") val promoId: String?,
    @SerializedName("promo_name") val promoName: String?,
    @SerializedName("promo_description") val promoDescription: String?,
    @SerializedName("promo_code") val promoCode: String?,
    @SerializedName(value = "barcode", alternate = ["bar_code", "barCode"]) val barcode: String?,
    @SerializedName("market") val market: String?,
    @SerializedName("applicable_brands") val applicableBrands: List<String>?,
    @SerializedName("applicable_channels") val applicableChannels: String?,
    @SerializedName("dynamic_days") val dynamicDays: String?,
    @SerializedName("number_of_days_code_can_be_used") val numberOfDaysCodeCanBeUsed: String?,
    @SerializedName("number_of_times_code_can_be_used") val numberOfTimesCodeCanBeUsed: String?,
    @SerializedName("assignment_start_date") val startDate: String?,
    @SerializedName("assignment_expiration_date") val expirationDate: String?,
    @SerializedName("discount_type") val discountType: String?,
    @SerializedName("awards") val awards: List<AwardResponse>?,
    @SerializedName("legal_terms") val legalTerms: List<LegalTermResponse>?,
    @SerializedName("first_redemption_date") val firstRedemptionDate: String?,
    @SerializedName("last_day_to_redeem") val lastDayToRedeem: String?,
    @SerializedName("remaining_code_usages") val remainingCodeUsages: String?,
    @SerializedName("remaining_code_usages_for_today") val remainingCodeUsagesForToday: String?,
    @SerializedName("days_to_redeem") val daysToRedeem: Int?,
    @SerializedName("dynamic_dates_flag") val dynamicDatesFlag: Boolean?
)
