/*
 * Supplies the factory that creates a CertonaViewModel. The initializer runs only when the factory
 * is asked for the view model, so each dependency is read from the injection objects at that
 * moment. The one exception is the product recommendation helper, which the initializer builds
 * itself.
 */
package com.valvirex.velmedex.di.containers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelperImpl
import com.valvirex.velmedex.presentation.certona.viewmodel.CertonaViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager

class CertonaComposeContainer : BaseContainer() {
    /**
     * Holds a single initializer keyed to CertonaViewModel, so the androidx factory rejects a
     * request for any other class.
     */
    val certonaViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            // A new recommendation helper is built for every view model instance. It reads the
            // brand prefix at creation time and uses a fixed shared preference name.
            CertonaViewModel(
                certonaRecommendationsUIMapper = MappersInjection.certonaMapper,
                getRecommendationsUseCase = UseCasesInjection.getRecommendationsUseCase,
                featureFlagHelper = FrameworkInjection.featureFlagHelper,
                accountUseCase = UseCasesInjection.accountUseCase,
                featuredUseCase = UseCasesInjection.featuredUseCase,
                productRecommendationFeatureFlagHelper = ProductRecommendationFeatureFlagHelperImpl(
                    featureFlagHelper = FrameworkInjection.featureFlagHelper,
                    brandPrefix = BrandManager.INSTANCE.currentBrandPrefix,
                    buildType = "release"
                ),
                leanFavoritesPreferenceUseCase = UseCasesInjection.leanFavoritesPreferenceUseCase,
                bagFeatureFlagsHelper = FrameworkInjection.bagFeatureFlagsHelper,
                sessionServiceManager = FrameworkInjection.sessionServiceManager
            )
        }
    }
}
