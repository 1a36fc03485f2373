/*
 * Holds the inputs of a customer benefits lookup: a required market, search criteria and channel,
 * plus an optional brand, data filters, per-section extended filters and preview date.
 */
package com.valvirex.profile.loyalty.domain.model.filter

/**
 * Only market, searchCriteria and channel must be supplied, and every other property defaults to
 * null.
 */
data class CustomerBenefitsFilters(
    val market: Market,
    val searchCriteria: List<SearchCriteria>,
    val brand: String? = null,
    val channel: String,
    val dataFilter: List<DataFilter>? = null,
    val extendedBasicDataFilter: ExtendedBasicDataFilter? = null,
    val extendedCardDataFilter: ExtendedCardDataFilter? = null,
    val extendedCustomerOfferDataFilter: ExtendedCustomerOfferDataFilter? = null,
    val extendedBounceBackOfferDataFilter: ExtendedBounceBackOffersDataFilter? = null,
    val extendedMarketplaceDataFilter: ExtendedMarketplaceDataFilter? = null,
    val previewDate: String? = null,
)
