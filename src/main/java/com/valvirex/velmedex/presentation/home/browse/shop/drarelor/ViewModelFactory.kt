package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIMapper
import app.viewmodels.AppComponents
import customerservice.CustomerServiceContactUseCase
import app.soltevan.nav.InStoreProductDetailMapper
import app.pdp.data.ProductDetailSource
import pdpdata.PropertyWrapper
import app.pdp.data.ReviewListSource
import app.pdp.data.ReviewSnippetSource
import app.productdata.ProductDetailRepositoryImpl
import app.pdp.ProductImageSelector
import app.modelsize2.SizeOptionMapper

/**
 * ViewModelProvider.Factory for InStoreProductDetailViewModel
 */
class ViewModelFactory(
    private val customerServiceContactUseCase: CustomerServiceContactUseCase,
    private val reviewSnippetSource: ReviewSnippetSource,
    private val reviewListSource: ReviewListSource,
    private val propertyWrapper: PropertyWrapper,
    private val fragment: InStoreProductDetailFragment,
    private val productImageSelector: ProductImageSelector
) : ViewModelProvider.Factory {

    /**
     * Always returns InStoreProductDetailViewModel, whatever modelClass asks for. The cast is
     * unchecked, so a request for another type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The data source is created lazily on first access
        val productDetailDataSource by lazy(ShopPdpRepositoryProvider(fragment))
        // This is the first read of the lazy delegate, so the data source is built here, during
        // create.
        val productDetailRepository = ProductDetailRepositoryImpl(productDetailDataSource)
        val productDetailSource = ProductDetailSource(productDetailRepository)

        // Create SizeOptionMapper
        val sizeOptionMapper = SizeOptionMapper(fragment.inStoreProductDetailContext)

        // Uses the same productImageSelector instance that the view model receives below.
        val inStoreProductDetailMapper = InStoreProductDetailMapper(
            fragment.inStoreProductDetailContext,
            productImageSelector,
            ProductOptionsUIMapper()
        )

        // These fragment properties are read when create runs, so they must already be set by
        // then.
        val productDetailAnalytics = fragment.productDetailAnalytics

        val experimentService = fragment.experimentService

        val amsUrlSigner = fragment.amsUrlSigner

        val soldOutAndGatedProductsToggle = AppComponents.soldOutAndGatedProductsToggle()

        return InStoreProductDetailViewModel(
            productDetailSource,
            customerServiceContactUseCase,
            reviewSnippetSource,
            reviewListSource,
            propertyWrapper,
            sizeOptionMapper,
            inStoreProductDetailMapper,
            productImageSelector,
            productDetailAnalytics,
            experimentService,
            amsUrlSigner,
            soldOutAndGatedProductsToggle
        ) as T
    }
}
