/*
 * Describes the JSON body of a customer benefits lookup: market and search criteria are required,
 * while every other field defaults to null, so a caller can set only the filters it needs.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Named arguments suit this constructor, since the optional fields follow the two required ones
 * and several share nullable types; previewDate is a plain String, so no date format is checked.
 */
data class CustomerBenefitsRequest(
    @SerializedName("market")                            val market: String,
    @SerializedName("search_criteria")                   val searchCriteria: List<SearchCriteria>,
    @SerializedName("brand")                             val brand: String? = null,
    @SerializedName("channel")                           val channel: String? = null,
    @SerializedName("data_filter")                       val dataFilter: List<String>? = null,
    @SerializedName("extended_basic_data_filter")        val extendedBasicDataFilter: ExtendedBasicDataFilter? = null,
    @SerializedName("extended_card_data_filter")         val extendedCardDataFilter: ExtendedCardDataFilter? = null,
    @SerializedName("extended_customer_offer_data_filter") val extendedCustomerOfferDataFilter: ExtendedCustomerOfferDataFilter? = null,
    @SerializedName("extended_bounceback_offer_data_filter") val extendedBounceBackOfferDataFilter: ExtendedBounceBackOffersDataFilter? = null,
    @SerializedName("extended_marketplace_data_filter")  val extendedMarketplaceDataFilter: ExtendedMarketplaceDataFilter? = null,
    @SerializedName("preview_date")                      val previewDate: String? = null
)
