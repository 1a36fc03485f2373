/*
 * Assembles the featured repository: a ProductLookupApi client from the network component, wrapped
 * in a data source bound to the current market and brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import featured4.FeaturedRepositoryImpl
import productlookup.ProductLookupApi
import productlookup.ProductLookupDataSource

internal class ProductLookupProvider(
    private val fragment: BuyItAgainFragment
) : () -> FeaturedRepositoryImpl {
    override fun invoke(): FeaturedRepositoryImpl {
        // Each invoke builds a new API client and data source.
        val api = fragment.getNetworkComponent().getRetrofit().create(ProductLookupApi::class.java)
        val remote = ProductLookupDataSource(
            productLookupApi = api,
            marketCode = fragment.getMarketProvider().getMarketCode(),
            brandName = fragment.getBrandConfig().getBrand().brandName
        )
        return FeaturedRepositoryImpl(remoteDataSource = remote)
    }
}
