/*
 * Collects loyalty benefit query options through chained calls and assembles them into a
 * CustomerBenefitsFilters. The channel is always the mobile app constant. Market and search
 * criteria are fixed at construction. Each add call records a data filter kind in a shared set
 * and, where the method accepts one, stores an extended filter that a later call overwrites. build
 * reads the current state without resetting it, so it can be called repeatedly and reflects every
 * call made before it.
 */
package com.valvirex.profile.loyalty.builder

import com.valvirex.profile.loyalty.domain.model.filter.CustomerBenefitsFilters
import com.valvirex.profile.loyalty.domain.model.filter.DataFilter
import com.valvirex.profile.loyalty.domain.model.filter.ExtendedBasicDataFilter
import com.valvirex.profile.loyalty.domain.model.filter.ExtendedBounceBackOffersDataFilter
import com.valvirex.profile.loyalty.domain.model.filter.ExtendedCardDataFilter
import com.valvirex.profile.loyalty.domain.model.filter.ExtendedCustomerOfferDataFilter
import com.valvirex.profile.loyalty.domain.model.filter.ExtendedMarketplaceDataFilter
import com.valvirex.profile.loyalty.domain.model.filter.Market
import com.valvirex.profile.loyalty.domain.model.filter.SearchCriteria

private const val APP_CHANNEL = "MOBILE_APP"

class CustomerBenefitsFiltersBuilder(
    private val market: Market,
    private val searchCriteria: List<SearchCriteria>
) {

    /**
     * Stays null unless addBrand is called, and build passes it through as is.
     */
    private var brand: String? = null
    private var previewDate: String? = null
    /**
     * Because this is a set, calling the same add method twice still gives one entry. mutableSetOf
     * keeps insertion order, and build copies that order into its list.
     */
    private val dataFilters = mutableSetOf<DataFilter>()

    /**
     * Each extended filter is set only by its matching add method. A later call with no argument
     * resets it to null, while the filter kind stays in dataFilters.
     */
    private var extendedBasicDataFilter: ExtendedBasicDataFilter? = null
    private var extendedCardDataFilter: ExtendedCardDataFilter? = null
    private var extendedCustomerOfferDataFilter: ExtendedCustomerOfferDataFilter? = null
    private var extendedBounceBackOfferDataFilter: ExtendedBounceBackOffersDataFilter? = null
    private var extendedMarketplaceDataFilter: ExtendedMarketplaceDataFilter? = null

    fun addBrand(value: String): CustomerBenefitsFiltersBuilder {
        brand = value
        return this
    }

    /**
     * The null default clears any extended basic filter from an earlier call but still requests
     * basic data.
     */
    fun addBasicDataFilter(extendedBasicDataFilter: ExtendedBasicDataFilter? = null): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.Basic)
        this.extendedBasicDataFilter = extendedBasicDataFilter
        return this
    }

    /**
     * Kinds without an extended variant only add their entry to the set.
     */
    fun addTierProgressDataFilter(): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.TierProgress)
        return this
    }

    fun addPointsDataFilter(): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.Points)
        return this
    }

    fun addCardsDataFilter(extendedFilter: ExtendedCardDataFilter? = null): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.Cards)
        extendedCardDataFilter = extendedFilter
        return this
    }

    fun addBounceBackOffersDataFilter(extendedFilter: ExtendedBounceBackOffersDataFilter? = null): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.BounceBackOffers)
        extendedBounceBackOfferDataFilter = extendedFilter
        return this
    }

    fun addCustomerOffersDataFilter(extendedFilter: ExtendedCustomerOfferDataFilter? = null): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.CustomerOffers)
        extendedCustomerOfferDataFilter = extendedFilter
        return this
    }

    fun addPreScreenDataFilter(): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.PreScreen)
        return this
    }

    fun addPointsActivityDataFilter(): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.PointsActivity)
        return this
    }

    fun addMarketplaceRewardsDataFilter(extendedFilter: ExtendedMarketplaceDataFilter? = null): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.MarketplaceRewards)
        extendedMarketplaceDataFilter = extendedFilter
        return this
    }

    fun addExpiredBounceBackOffersDataFilter(): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.ExpiredBounceBackOffers)
        return this
    }

    fun addQuartersShoppedDataFilter(): CustomerBenefitsFiltersBuilder {
        dataFilters.add(DataFilter.QuartersShopped)
        return this
    }

    /**
     * Unlike the add methods, this does not touch dataFilters. Passing null clears an earlier
     * date.
     */
    fun setPreviewDate(date: String?): CustomerBenefitsFiltersBuilder {
        previewDate = date
        return this
    }

    fun build(): CustomerBenefitsFilters {
        // An empty selection is sent as null rather than an empty list, so a builder given only
        // addBrand yields dataFilters = null. toList makes a copy, so add calls made after build
        // do not change a result already built.
        val dataFiltersValue = if (dataFilters.isNotEmpty()) dataFilters.toList() else null
        return CustomerBenefitsFilters(
            market = market,
            searchCriteria = searchCriteria,
            brand = brand,
            channel = APP_CHANNEL,
            dataFilter = dataFiltersValue,
            extendedBasicDataFilter = extendedBasicDataFilter,
            extendedCardDataFilter = extendedCardDataFilter,
            extendedCustomerOfferDataFilter = extendedCustomerOfferDataFilter,
            extendedBounceBackOfferDataFilter = extendedBounceBackOfferDataFilter,
            extendedMarketplaceDataFilter = extendedMarketplaceDataFilter,
            previewDate = previewDate
        )
    }
}
