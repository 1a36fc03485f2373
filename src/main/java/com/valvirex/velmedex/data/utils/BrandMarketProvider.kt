package com.valvirex.velmedex.data.utils

/**
 * The brand market the app sends in the X-BrandMarket request header.
 */
interface BrandMarketProvider {
    fun getBrandMarket(): String
}
