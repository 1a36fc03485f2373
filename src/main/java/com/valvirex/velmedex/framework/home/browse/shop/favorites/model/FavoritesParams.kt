/*
 * Inputs for a customer's favorites query.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.valvirex.velmedex.domain.home.browse.search.model.LocaleOptions

/**
 * customerChoice is the only nullable field; locale defaults to LocaleOptions.EN_US, page to 1 and
 * size to 100.
 */
data class FavoritesParams(
    val customerId: String,
    val customerChoice: String? = null,
    val marketCode: MarketCode,
    val lineOfBusiness: BusinessLine,
    val locale: String = LocaleOptions.EN_US.value,
    val page: Int = 1,
    val size: Int = 100,
)
