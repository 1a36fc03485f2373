/*
 * Builds a ProductDetailDataSourceImpl from the app-wide network client and the fragment's
 * context, and serves as the initializer of the lazy delegate in ViewModelFactory.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.ProductDetailDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.ProductDetailService
import com.valvirex.velmedex.framework.preferences.impl.PreviewInventoryAwarePreferencesImpl

internal class ShopPdpRepositoryProvider(private val fragment: InStoreProductDetailFragment) :
    () -> ProductDetailDataSourceImpl {

    /**
     * Each call creates a new ProductDetailService from the shared Retrofit instance. The
     * fragment's context must be available.
     */
    override operator fun invoke(): ProductDetailDataSourceImpl {
        val retrofit = BaseInjection.appContainer.gapNetworkClient
        // Retrofit's create returns an implementation of the ProductDetailService interface backed
        // by the shared client.
        val productService = retrofit.create(ProductDetailService::class.java)
        // A new preferences object is built on every call, tied to the fragment's context.
        val previewInventoryPrefs = PreviewInventoryAwarePreferencesImpl(fragment.inStoreProductDetailContext)

        return ProductDetailDataSourceImpl(productService, previewInventoryPrefs)
    }
}
