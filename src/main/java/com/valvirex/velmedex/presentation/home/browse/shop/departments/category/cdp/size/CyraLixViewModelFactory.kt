/*
 * Builds CyraLixViewModel and its dependencies by hand each time create runs. The size,
 * size-preference and CyraLix chains are built fresh on every call. Other dependencies come from
 * shared holders: BaseInjection, UseCasesInjection, HomeContainer, FrameworkInjection and
 * BrandManager. The brand name is passed in as a String, so a brand change after creation does not
 * reach the view model.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.data.home.browse.shop.cyralix.CyraLixRepositoryImpl
import com.valvirex.velmedex.data.home.browse.shop.featured.mapper.FeaturedDataModelMapper
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.inclusivity.CyraLixUseCase
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.EbbModelMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.ModelSizeServiceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.CyraLixDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizePreferenceRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.featured.AmsService
import com.valvirex.velmedex.framework.home.browse.shop.featured.EBBService
import com.valvirex.velmedex.framework.home.browse.shop.utils.UtilsParams
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSelectorUiMapper
import com.valvirex.velmedex.presentation.utils.BrandManager

internal class CyraLixViewModelFactory(
    private val fragment: CyraLixFragment,
    private val appConfig: AppConfig
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and casts unchecked, so this factory can only serve CyraLixViewModel. The
     * size mapping, the saved size and the AMS content come from the app's own sources, on the
     * application context.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // requireContext throws when the fragment is not attached, so create must run while it is
        // attached. Taking the application context keeps the objects built below from holding the
        // fragment's activity.
        val context = fragment.requireContext().applicationContext
        val appContainer = BaseInjection.appContainer
        // The arguments are positional and must follow CyraLixViewModel's constructor order. The
        // final CyraLixDataSourceImpl flag is true only when the environment name is exactly
        // "Production-Preview".
        return CyraLixViewModel(
            ModelSizeUseCase(ModelSizeRepositoryImpl(ModelSizeServiceImpl(context))),
            ModelSizePreferenceUseCase(ModelSizePreferenceRepositoryImpl(context)),
            CyraLixUseCase(
                CyraLixRepositoryImpl(
                    CyraLixDataSourceImpl(
                        appContainer.amsNetworkClient.create(AmsService::class.java),
                        appContainer.amplienceNetworkClient.create(EBBService::class.java),
                        UtilsParams(),
                        EbbModelMapper(),
                        appContainer.environmentManager.getCurrentEnvironment() == "Production-Preview"
                    ),
                    FeaturedDataModelMapper()
                )
            ),
            UseCasesInjection.amsKeyValueLocalContentUseCase,
            ModelSelectorUiMapper(context),
            HomeContainer.shopAnalytics,
            UseCasesInjection.amsDateFilterUseCase,
            BrandManager.INSTANCE.currentBrand.brandName,
            ProductListFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper),
            appConfig
        ) as T
    }
}
