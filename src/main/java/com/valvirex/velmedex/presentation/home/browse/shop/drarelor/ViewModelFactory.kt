/*
 * Assembles InStoreProductDetailViewModel: a data source from ShopPdpRepositoryProvider feeds a
 * repository, which feeds a use case, while shared use cases and a feature flag helper come from
 * the injection singletons. Each create call builds a fresh chain, whatever modelClass names, and
 * the fragment's context is read while building it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.ProductDetailRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductDetailUseCase
import com.valvirex.velmedex.presentation.home.browse.pdps.mapper.ProductDetailUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIMapper

/**
 * ViewModelProvider.Factory for InStoreProductDetailViewModel
 */
class ViewModelFactory(
    private val fragment: InStoreProductDetailFragment,
    private val productDetailUiMapper: ProductDetailUiMapper
) : ViewModelProvider.Factory {

    /**
     * Callers must request InStoreProductDetailViewModel; the cast to T is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The data source is created lazily on first access
        val productDetailDataSource by lazy(ShopPdpRepositoryProvider(fragment))
        // Passing the delegated value reads it, so ShopPdpRepositoryProvider runs on this line and
        // needs the fragment's context.
        val productDetailRepository = ProductDetailRepositoryImpl(productDetailDataSource)
        val productDetailUseCase = ProductDetailUseCase(productDetailRepository)

        // Uses the same productDetailUiMapper instance that the view model receives below.
        val inStoreProductDetailUiMapper = InStoreProductDetailUiMapper(
            fragment.inStoreProductDetailContext,
            productDetailUiMapper,
            ProductOptionsUIMapper()
        )

        // Argument order must match the view model's constructor; the customer service, review and
        // date filter use cases are shared instances from UseCasesInjection.
        return InStoreProductDetailViewModel(
            productDetailUseCase,
            UseCasesInjection.customerServiceContactUseCase,
            UseCasesInjection.productReviewSnippetUseCase,
            UseCasesInjection.productReviewsUseCase,
            UseCasesInjection.nextProductReviewsUseCase,
            inStoreProductDetailUiMapper,
            productDetailUiMapper,
            UseCasesInjection.amsDateFilterUseCase,
            FrameworkInjection.productDetailFeatureFlagHelper
        ) as T
    }
}
