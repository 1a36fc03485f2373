package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import api.ProductDetailService
import app.core2.AppGraph
import app.prefs.PreviewInventoryPrefs
import app.productdata.ProductDetailDataSourceImpl

internal class ShopPdpRepositoryProvider(private val fragment: InStoreProductDetailFragment) :
    () -> ProductDetailDataSourceImpl {

    /**
     * Each call creates a new ProductDetailService from the shared Retrofit instance. The
     * fragment's context and experiment service must be available.
     */
    override operator fun invoke(): ProductDetailDataSourceImpl {
        val retrofit = AppGraph.getInstance().getRetrofit()
        val productService = retrofit.create(ProductDetailService::class.java)
        val experimentService = fragment.experimentService
        val previewInventoryPrefs = PreviewInventoryPrefs(fragment.inStoreProductDetailContext)

        return ProductDetailDataSourceImpl(productService, experimentService, previewInventoryPrefs)
    }
}
