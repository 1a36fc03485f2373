package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import amsclient.AmsClient
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import app.shop.AmsKeyValueContentLocalDataSourceImpl as AmsKeyValueContentLocalDataSource
import amsmapper.AmsKeyValueContentMapper
import app.analytics2.ShopAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import featured.FeaturedApi
import calroria.CyraLixUseCase
import mirabex.CyraLixRepositoryImpl
import app.modelsize.ModelSizePreferenceUseCase
import points.PointsRepository
import app.prefs.DatePrefs
import app.signing.AmsSecretKeyProvider
import app.signing.AmsUrlSigner
import cyralix.FeaturedModelRepositoryImpl
import cyralix.GetModelSizesUseCase
import cyralix.ModelSizePreferenceRepositoryImpl
import cyralix.ModelSizeRepositoryImpl
import app.modelsize2.SizeOptionMapper

internal class CyraLixViewModelFactory(
    private val fragment: CyraLixFragment,
    private val appConfig: AppConfig
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and casts unchecked, so this factory can only serve
     * CyraLixViewModel. Each call builds a new dependency graph with its own repositories,
     * client and signer, all using the fragment's cyraLixContext.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CyraLixViewModel(
            getModelSizesUseCase = GetModelSizesUseCase(
                ModelSizeRepositoryImpl(AmsClient(context = fragment.cyraLixContext))
            ),
            modelSizePreferenceUseCase = ModelSizePreferenceUseCase(ModelSizePreferenceRepositoryImpl(fragment.cyraLixContext)),
            cyraLixUseCase = CyraLixUseCase(
                cyraLixRepository = CyraLixRepositoryImpl(
                    featuredModelRepository = FeaturedModelRepositoryImpl(
                        fragment.appConfig.retrofit.create(
                            FeaturedApi::class.java
                        )
                    )
                ),
                experimentService = appConfig.experimentService
            ),
            amsContentUseCase = AmsKeyValueContentUseCase(
                PointsRepository(
                    localDataSource = AmsKeyValueContentLocalDataSource(
                        db = VelmedexDatabase.getDatabase(fragment.cyraLixContext),
                        amsContentMapper = AmsKeyValueContentMapper()
                    )
                )
            ),
            modelSizeOptionMapper = SizeOptionMapper(context = fragment.cyraLixContext),
            shopAnalyticsTracker = ShopAnalyticsTracker(appConfig.analyticsTracker),
            urlSigner = AmsUrlSigner(
                datePrefs = DatePrefs(context = fragment.cyraLixContext),
                secretKeyProvider = AmsSecretKeyProvider(
                    brand = BrandConfig.instance.brand,
                    isDebugEnvironment = fragment.buildConfig.isDebug
                )
            ),
            selectedCategoryId = fragment.selectedCategoryId,
            fabEventKey = fragment.experimentService,
            appConfig = fragment.appConfig
        ) as T
    }
}
