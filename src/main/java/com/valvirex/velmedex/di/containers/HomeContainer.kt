/*
 * Wires the dependency graph for the featured home view model and hands it out through a
 * ViewModelProvider.Factory. Two properties forward to FrameworkInjection on every read. The
 * factory is built once in init with a single initializer. Each time that initializer runs, it
 * builds fresh data sources, mappers, repositories and use cases and passes them, with shared
 * singletons from the injection objects, into FeaturedViewModel. Mappers and analytics in the
 * companion object are created once and shared by every container and every view model. The
 * injection objects must be set up before this class loads and before the factory creates a view
 * model.
 */
package com.valvirex.velmedex.di.containers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.valvirex.velmedex.data.ams.AmsKeyValueContentRepositoryImpl
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.DataSourcesInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.RepositoryInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelperImpl
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.ams.AmsDivisionUseCase
import com.valvirex.velmedex.framework.ams.AmsKeyValueContentLocalDataSourceImpl
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsSecretKeyHelper
import com.valvirex.velmedex.framework.audience.AmsAudienceUseCase
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategoryProductSearchDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategoryProductSearchService
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategorySearchProductListMapper
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachProductListMapper
import com.valvirex.velmedex.framework.home.browse.search.colors.ColorsLocalSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductsService
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.XApiProductListMapper
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDataMapper
import com.valvirex.velmedex.framework.notifications.braze.BrazeFeedTypeHelper
import com.valvirex.velmedex.framework.preferences.impl.AmsAudiencePreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsAudienceStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsDivisionPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsMarketingFlagPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.framework.preferences.impl.PreviewInventoryAwarePreferencesImpl
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.mapper.DiscoverParcelableMapper
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.browse.shop.NavBarCoachMarks
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.mapper.PDPMappers
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSelectorUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.featured.HomeScrollValuePreferencesImpl
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.mapper.WalletUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper.LoyaltyCardUiMapper
import com.valvirex.velmedex.presentation.home.utils.PreviewDateFilterParams
import com.valvirex.velmedex.presentation.session.profile.SessionServiceManagerWrapperImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.support.signifyd.SignifydManager
import com.valvirex.common.utils.providers.SpannableStringProviderImpl
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService

/**
 * Extends BaseContainer, from which the initializer reads brazeInstance through the container
 * reference.
 */
class HomeContainer : BaseContainer() {

    /**
     * A getter with no backing field, so each read returns whatever FrameworkInjection holds at
     * that moment rather than a value captured at construction.
     */
    val signifydManager: SignifydManager
        get() = FrameworkInjection.signifydManager

    /**
     * Forwards to FrameworkInjection on every read, in the same way as signifydManager.
     */
    val personalizationService: PersonalizationService
        get() = FrameworkInjection.personalizationService

    /**
     * Assigned exactly once, at the end of init. It can only create FeaturedViewModel, because
     * that is the only class given an initializer.
     */
    val viewModelFactory: ViewModelProvider.Factory

    /**
     * The navigation bar coach mark steps, built for the activity in front when read (HomeActivity
     * reads it once, after its views exist).
     */
    val tutorialNavBarCoachMarks: NavBarCoachMarks
        get() = NavBarCoachMarks(checkNotNull(VelmedexApp.getInstance().getCurrentActivity()))

    init {
        // Keeps a reference to this container. Inside the initializer lambda the receiver is the
        // CreationExtras passed by the factory, so a bare this there would not refer to the
        // container.
        val container = this

        val builder = InitializerViewModelFactoryBuilder()
        // The lambda does not run here. The factory calls it each time a FeaturedViewModel is
        // requested from a ViewModelStore that lacks one. Every run therefore builds a new object
        // graph, apart from the companion values and the injection singletons.
        builder.addInitializer(FeaturedViewModel::class) {
            // Product list source built from a network service proxy, the uuid provider and the
            // preview inventory preferences. It is the first source handed to
            // ProductListRepositoryImpl.
            val impl = ProductListDataSourceImpl(
                BaseInjection.appContainer.gapNetworkClient.create(ProductsService::class.java),
                BaseInjection.uuidProvider,
                PreviewInventoryAwarePreferencesImpl(BaseInjection.applicationContext)
            )

            // Category search source, passed to the repository as its second argument, right after
            // the product list source.
            val impl1 = CategoryProductSearchDataSourceImpl(
                BaseInjection.appContainer.gapNetworkClient.create(CategoryProductSearchService::class.java),
                BaseInjection.uuidProvider
            )

            val mapper = XApiProductListMapper()
            val source = ColorsLocalSourceImpl(BaseInjection.applicationContext)
            // helper and helper1 feed the first search mapper. helper2 and helper3 are separate
            // instances of the same types, built from the same featureFlagHelper, and go to the
            // category search mapper.
            val helper = ProductListFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper)
            val helper1 = ProductDetailFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper)
            val mapper1 = BloomReachProductListMapper()
            val helper2 = ProductListFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper)
            val helper3 = ProductDetailFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper)
            // The category search mapper also receives the current brand's short name, read when
            // this initializer runs.
            val mapper2 = CategorySearchProductListMapper(helper2, helper3, BaseInjection.brandManager.currentBrand.getBrandShortName())
            // The arguments are positional, so their order matters: the two sources, the XApi
            // mapper, the colors source, then the two search mappers.
            val repository = ProductListRepositoryImpl(impl, impl1, mapper, source, mapper1, mapper2)
            // Whatever this property yields when the initializer runs is what ProductListMapper
            // receives for this view model.
            val plpDarkThemeEnabled = BaseInjection.appContainer.isPlpDarkThemeEnabled
            val helper4 = ProductListFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper)
            // Arguments are positional and must match the constructor order exactly.
            // priceRangeMapper, shopAnalytics, modelSelectorUiMapper and homeScrollValueImpl are
            // shared companion instances. AccountUseCase, the Ams key value chain from database
            // through data mapper, and the preference wrappers are new for each view model.
            // AmsDateFilterUseCase appears twice: the first gets a secret key helper built from
            // the current brand and the back door debug flag, and the second gets null in that
            // place. The product recommendation helper receives the brand prefix and a fixed
            // string.
            FeaturedViewModel(
                UseCasesInjection.featuredUseCase,
                ProductListUseCase(repository, ProductListMapper(plpDarkThemeEnabled, priceRangeMapper), helper4),
                AccountUseCase(RepositoryInjection.accountRepository,
                    SessionServiceManagerWrapperImpl(FrameworkInjection.sessionServiceManager)
                ),
                BaseInjection.appContainer.signedInStatusUseCase,
                UseCasesInjection.homeRecommendationUseCase,
                // The second constructor parameter keeps its default value
                WalletUiMapper(BaseInjection.applicationContext,
                    barclaysCardUiMapper = BarclaysCardUiMapper(BaseInjection.applicationContext,
                        SpannableStringProviderImpl()
                    ), segmentationHelper = FrameworkInjection.walletSegmentationHelper),
                FrameworkInjection.walletSegmentationHelper,
                AmsKeyValueLocalContentUseCase(AmsKeyValueContentRepositoryImpl(
                    AmsKeyValueContentLocalDataSourceImpl(DataSourcesInjection.dataBase,
                        AmsKeyValueContentDataMapper()
                    )
                )),
                FeaturedUiMapper(BaseInjection.applicationContext,
                    priceRangeMapper, LoyaltyCardUiMapper(BaseInjection.applicationContext),
                    FrameworkInjection.featureFlagHelper, BaseInjection.currentBrand),
                shopAnalytics,
                BaseInjection.appContainer.walletUseCase,
                DiscoverParcelableMapper(),
                AmsDateFilterUseCase(AmsDateStringPreferenceImpl(BaseInjection.applicationContext), AmsSecretKeyHelper(
                    BaseInjection.currentBrand, BaseInjection.environmentManager.isBackDoorDebug)),
                UseCasesInjection.leanFavoritesPreferenceUseCase,
                UseCasesInjection.storeUseCase,
                UseCasesInjection.locationPreferenceUseCase,
                UseCasesInjection.modelSizeUseCase,
                UseCasesInjection.modelSizePreferenceUseCase,
                modelSelectorUiMapper,
                homeScrollValueImpl,
                container.brazeInstance,
                BrazeFeedTypeHelper(BaseInjection.currentBrand).getHomePageType(),
                FrameworkInjection.analyticsService,
                AmsAudiencePreferenceImpl(BaseInjection.applicationContext),
                FrameworkInjection.featureFlagHelper,
                AmsDateFilterUseCase(AmsDateStringPreferenceImpl(BaseInjection.applicationContext), null),
                AmsAudienceUseCase(AmsAudienceStringPreferenceImpl(BaseInjection.applicationContext)),
                FrameworkInjection.newRelicClient,
                AmsMarketingFlagPreferenceImpl(BaseInjection.applicationContext),
                PersonalizationPreferencesImpl(BaseInjection.applicationContext),
                BaseInjection.appContainer,
                ProductRecommendationFeatureFlagHelperImpl(
                    FrameworkInjection.featureFlagHelper,
                    BrandManager.INSTANCE.currentBrandPrefix,
                    "release"),
                HomePageFeatureFlagHelperImpl(FrameworkInjection.featureFlagHelper),
                AmsDivisionUseCase(AmsDivisionPreferenceImpl(BaseInjection.applicationContext)),
                FrameworkInjection.personalizationService,
                PreviewDateFilterParams(),
                CmsServiceFeatureFlagsHelperImpl(FrameworkInjection.featureFlagHelper),
                PDPMappers(BaseInjection.applicationContext,
                BaseInjection.currentBrand.deepLinkScheme))
        }

        // Runs after addInitializer, so the built factory includes the FeaturedViewModel
        // initializer.
        viewModelFactory = builder.build()
    }

    /**
     * These values live in static fields built when HomeContainer is first loaded. BaseInjection
     * and FrameworkInjection must therefore be ready before any reference to the class, and the
     * values outlive every container instance.
     */
    companion object {

        /**
         * Created with the current brand and true. This single instance is used by both
         * ProductListMapper and FeaturedUiMapper inside every featured view model.
         */
        val priceRangeMapper = PriceRangeMapper(BaseInjection.currentBrand, true)
        /**
         * One mapper, bound to the application context, shared by all featured view models as
         * their model selector UI mapper.
         */
        val modelSelectorUiMapper = ModelSelectorUiMapper(BaseInjection.applicationContext)
        /**
         * A single home scroll value preferences wrapper, bound to the application context and
         * shared by all featured view models.
         */
        val homeScrollValueImpl = HomeScrollValuePreferencesImpl(BaseInjection.applicationContext)
        /**
         * Wraps FrameworkInjection.analyticsService as it stands when the class loads. The view
         * model also receives analyticsService directly as a separate argument.
         */
        val shopAnalytics = ShopEventsAnalyticsImpl(FrameworkInjection.analyticsService)
    }
}
