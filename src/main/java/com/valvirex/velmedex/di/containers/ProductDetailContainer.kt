/*
 * Builds the view-model factory for the product detail screen and its related views. The factory's
 * initializers can create four view-model classes. The companion object holds mappers, analytics
 * and preferences that are created on first read and then shared by every container instance.
 * ProductDetailViewModel takes its inputs from these companion values and from the
 * application-wide injection objects, and all of them are resolved only when the provider requests
 * that class. Calling onDestroyInstances clears the companion's backing fields before the parent's
 * teardown runs.
 */
package com.valvirex.velmedex.di.containers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.RepositoryInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductDetailRecommendationsUseCase
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.EmptyCartRecommendationsUseCase
import com.valvirex.velmedex.framework.preferences.PreviewInventoryAwarePreferences
import com.valvirex.velmedex.framework.preferences.impl.PreviewInventoryAwarePreferencesImpl
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.pdps.mapper.ProductDetailMvgUiMapper
import com.valvirex.velmedex.presentation.home.browse.pdps.mapper.ProductDetailUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ExclusiveEarlyAccessViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ObrezaViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSelectorUiMapper
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager

class ProductDetailContainer : UseCasesInjection() {
    /**
     * These values live in the companion object, so they outlive any single container and are
     * shared across instances.
     */
    companion object {
        private var _productDetailAnalytics: ProductDetailEventsAnalytics? = null
        /**
         * The getter runs this block on every read, synchronized on the companion. If the
         * backing field already holds an instance at that point, that instance is returned;
         * otherwise a new one is built on the shared analytics service and stored. Later reads
         * return the stored instance until teardown clears the backing field.
         */
        val productDetailAnalytics: ProductDetailEventsAnalytics get() = synchronized(this) {
            _productDetailAnalytics ?: ProductDetailEventsAnalyticsImpl(
                analyticsService = BaseInjection.appContainer.analyticsService
            ).also {
                _productDetailAnalytics = it
            }
        }

        private var _productDetailUiMapper: ProductDetailUiMapper? = null
        val productDetailUiMapper: ProductDetailUiMapper get() = synchronized(this) {
            _productDetailUiMapper ?: ProductDetailUiMapper().also {
                _productDetailUiMapper = it
            }
        }

        private var _productDetailMvgUiMapper: ProductDetailMvgUiMapper? = null
        val productDetailMvgUiMapper: ProductDetailMvgUiMapper get() = synchronized(this) {
            _productDetailMvgUiMapper ?: ProductDetailMvgUiMapper().also {
                _productDetailMvgUiMapper = it
            }
        }

        /**
         * Needs the application context, so BaseInjection must be initialised before the first
         * read.
         */
        private var _modelSelectorUiMapper: ModelSelectorUiMapper? = null
        val modelSelectorUiMapper: ModelSelectorUiMapper get() = synchronized(this) {
            _modelSelectorUiMapper ?: ModelSelectorUiMapper(BaseInjection.applicationContext).also {
                _modelSelectorUiMapper = it
            }
        }

        /**
         * Created on first read with the application context, in the same way as the mappers
         * above.
         */
        private var _previewInventoryAwarePrefs: PreviewInventoryAwarePreferencesImpl? = null
        val previewInventoryAwarePreferences: PreviewInventoryAwarePreferences get() = synchronized(this) {
            _previewInventoryAwarePrefs ?: PreviewInventoryAwarePreferencesImpl(
                BaseInjection.applicationContext
            ).also {
                _previewInventoryAwarePrefs = it
            }
        }

        private var _storeUseCase: StoreUseCase? = null
        private var _productDetailFeatureFlagHelper: ProductDetailFeatureFlagHelper? = null
    }

    /**
     * The provider picks an initializer by the requested class. Asking for a class without one of
     * these four initializers makes the androidx factory throw.
     */
    val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            // The stock count flag is computed once per view model. It is true only when the
            // current brand equals the single brand constant compared here, and every other brand
            // gets false.
            ProductDetailViewModel(
                analytics = productDetailAnalytics,
                productReviewSnippetUseCase = UseCasesInjection.productReviewSnippetUseCase,
                modelSizePreferenceUseCase = UseCasesInjection.modelSizePreferenceUseCase,
                modelSizeUseCase = UseCasesInjection.modelSizeUseCase,
                customerServiceContactUseCase = UseCasesInjection.customerServiceContactUseCase,
                amsKeyValueLocalContentUseCase = UseCasesInjection.amsKeyValueLocalContentUseCase,
                modelSelectorUiMapper = modelSelectorUiMapper,
                productDetailUiMapper = productDetailUiMapper,
                productDetailMvgUiMapper = productDetailMvgUiMapper,
                afterpayPDPUseCase = UseCasesInjection.afterpayPDPUseCase,
                currentBrand = BaseInjection.currentBrand,
                shouldDisplayStockCount = BaseInjection.currentBrand == Brand.BananaRepublic,
                featureFlagHelper = FrameworkInjection.featureFlagHelper,
                amsDateFilterUseCase = UseCasesInjection.amsDateFilterUseCase,
                storeUseCase = UseCasesInjection.storeUseCase,
                previewInventoryAwarePreferences = previewInventoryAwarePreferences,
                detailFeatureFlagHelper = FrameworkInjection.productDetailFeatureFlagHelper,
                signedInStatusUseCase = UseCasesInjection.signedInStatusUseCase,
            )
        }

        // Takes no dependencies.
        initializer {
            ObrezaViewModel()
        }

        // Reads the brand prefix when the view model is created. It draws the signed-in status use
        // case and the detail feature flag helper from the same injection properties that
        // ProductDetailViewModel uses.
        initializer {
            ExclusiveEarlyAccessViewModel(
                signedInStatusUseCase = UseCasesInjection.signedInStatusUseCase,
                walletUseCase = UseCasesInjection.walletUseCase
            )
        }

        // The product page's recommendations, from the resonance service for the current brand.
        initializer {
            ProductRecommendationViewModel(
                accountUseCase = UseCasesInjection.accountUseCase,
                renneMexUseCase = ProductDetailRecommendationsUseCase(
                    BrandManager.INSTANCE.currentBrandPrefix, RepositoryInjection.renneMexRepository
                ),
                emptyCartRecommendationsUseCase = EmptyCartRecommendationsUseCase(
                    BrandManager.INSTANCE.currentBrandPrefix, RepositoryInjection.renneMexRepository
                ),
                productDetailAnalytics = productDetailAnalytics,
                featureFlagHelper = FrameworkInjection.featureFlagHelper,
                productRecommendationFeatureFlagHelper = FrameworkInjection.productRecommendationFeatureFlagHelper,
                customerIdFromDeeplink = null,
                sessionServiceManager = FrameworkInjection.sessionServiceManager
            )
        }
    }

    /**
     * Clears the companion backing fields first and then calls the parent's cleanup, so the
     * superclass teardown always runs last.
     */
    override fun onDestroyInstances() {
        _productDetailAnalytics = null
        _productDetailUiMapper = null
        _productDetailMvgUiMapper = null
        _modelSelectorUiMapper = null
        _previewInventoryAwarePrefs = null
        _storeUseCase = null
        _productDetailFeatureFlagHelper = null
        super.onDestroyInstances()
    }


}
