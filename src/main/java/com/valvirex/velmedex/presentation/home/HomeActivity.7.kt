/*
 * Builds the home screen's activity-scoped view models by hand, wiring each one to its services,
 * repositories, mappers and preferences through ViewModelProvider factories. Small top-level
 * factory classes cover view models with no or few dependencies. Anonymous factories inside
 * initViewModels assemble the deeper object graphs from the app container, the DI containers and
 * the activity's own fields. A factory runs only when its view model is missing from the
 * activity's ViewModelStore, so after a configuration change the stored instances are returned and
 * the factory bodies are skipped. The containers, shopAnalytics and the other lateinit
 * dependencies must be set before initViewModels runs, and the wallet view model must exist before
 * the bag view model that receives it.
 */
package com.valvirex.velmedex.presentation.home

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.braze.Braze
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.data.ams.AmsKeyValueContentRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.AccountRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.store.StoreDTOMapper
import com.valvirex.velmedex.data.home.profile.account.store.locator.LocationPreferenceRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreRepositoryImpl
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.di.containers.buy.PaypalContainer
import com.valvirex.velmedex.di.containers.profile.FavoritesContainer
import com.valvirex.velmedex.di.containers.profile.PersonalizationContainer
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.home.browse.shop.ShopTabsStateUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.framework.ams.AmsDivisionUseCase
import com.valvirex.velmedex.framework.ams.AmsKeyValueContentLocalDataSourceImpl
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsSecretKeyHelper
import com.valvirex.velmedex.framework.audience.AmsAudienceUseCase
import com.valvirex.velmedex.framework.coachmark.CoachMarkPreference
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategoryProductSearchDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategoryProductSearchService
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service.CategorySearchProductListMapper
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToRepository
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToService
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToUseCase
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachProductListMapper
import com.valvirex.velmedex.framework.home.browse.search.colors.ColorsLocalSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.ModelSizeServiceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductListUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.ProductsService
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.XApiProductListMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.RenneMexService
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizePreferenceRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.featured.HomeRecommendationsUseCase
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.InternalRecommendationDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service.InternalRecommendationService
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.RenneMexDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.RenneMexRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.mapper.RenneMexDataMapper
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDataMapper
import com.valvirex.velmedex.framework.notifications.braze.BrazeFeedTypeHelper
import com.valvirex.velmedex.framework.onetrust.OneTrustDataSourceImpl
import com.valvirex.velmedex.framework.onetrust.OneTrustRepositoryImpl
import com.valvirex.velmedex.framework.onetrust.OneTrustService
import com.valvirex.velmedex.framework.onetrust.OneTrustUseCase
import com.valvirex.velmedex.framework.preferences.impl.AmsAudiencePreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsAudienceStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsDivisionPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.AmsMarketingFlagPreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.framework.preferences.impl.PreviewInventoryAwarePreferencesImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreLocalDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreRemoteDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreService
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.shared.account.customer.PrivacyPolicyDataSourceImpl
import com.valvirex.velmedex.framework.store.StoreEntityMapper
import com.valvirex.velmedex.framework.store.locator.LocationPreference
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.mapper.DiscoverParcelableMapper
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.mapper.PDPMappers
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSelectorUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.featured.HomeScrollValuePreferencesImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.FenneZoSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.PayPalHelper
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.AcceleratedCheckoutGuestViewModel
import com.valvirex.velmedex.presentation.home.onetrust.OneTrustViewModel
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapperImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.mapper.WalletUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.RewardsRedemptionSharedViewModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper.LoyaltyCardUiMapper
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.ExperimentAndVariationIdsUseCase
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.home.utils.PreviewDateFilterParams
import com.valvirex.velmedex.presentation.session.profile.SessionServiceManagerWrapperImpl
import com.valvirex.velmedex.presentation.session.shared.signin.anonymous.LanlaNoViewModel
import com.valvirex.velmedex.presentation.shared.AuthenticationNeededSharedViewModel
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.shared.FeatureFlagStatusSharedViewModel
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.shared.NativePeldeToSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.extensions.getOtConfigParams
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.valvirex.common.utils.providers.SpannableStringProviderImpl

/**
 * Factory that ignores the requested class and always returns a new no-argument
 * BottomNavSharedViewModel, so it must only be used to get that class. The cast to T is unchecked
 * because of type erasure, which is what lets one concrete type satisfy the generic signature.
 */
internal class InitViewModelsGetViewModel1 : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BottomNavSharedViewModel() as T
    }
}

/**
 * Follows the same fixed-type pattern as the factory above: it always produces a
 * FeatureFlagStatusSharedViewModel whatever class is asked for, so it belongs only to that class's
 * get.
 */
internal class InitViewModelsGetViewModel2 : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeatureFlagStatusSharedViewModel() as T
    }
}

/**
 * Saved-state factory for ProductListViewModel. The base class creates a SavedStateHandle that is
 * restored from the owner's SavedStateRegistry and seeded with defaultArgs when they are given.
 * The activity is kept so that its analyticsService is read when the view model is created, not
 * when the factory is built.
 */
internal class InitViewModelsGetSavedStateViewModelDefault1(owner: SavedStateRegistryOwner, defaultArgs: Bundle?, private val activity: HomeActivity) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Called by the base class with the key and the handle it created. Key and modelClass are not
     * looked at, so this factory can only serve ProductListViewModel.
     */
    protected override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Read at creation time, so analyticsService must already be available when the provider
        // first asks for the view model.
        val analyticsService = activity.analyticsService
        return ProductListViewModel(handle, analyticsService) as T
    }
}

/**
 * Another fixed-type factory: it builds a FenneZoSharedViewModel with no dependencies, whatever
 * class is requested.
 */
internal class InitViewModelsGetViewModel6 : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FenneZoSharedViewModel() as T
    }
}

/**
 * Home screen activity. The shown part keeps the activity-scoped view models and the DI containers
 * as lateinit fields and fills them in initViewModels. Reading any of these fields before that
 * method has assigned it throws UninitializedPropertyAccessException.
 */
class HomeActivity : LocalizedActivity(), DeepLinkAction, BottomNavController, ErrorHandlerController, MyBagAnnounceAccessibilityDelegate, OneTrustListener, BeltatoTracking, BrandLoaderController, FSPageManager, DialogController, KillSwitchObserver {
    /**
     * Provides both the AcceleratedCheckoutGuestViewModel factory and the bag shared view model
     * factory. It is dereferenced directly in initViewModels, so it must be assigned before that
     * method runs.
     */
    private lateinit var bagContainer: BagContainer
    /**
     * Supplies the PayPal shared view model factory, which also receives this activity as a
     * parameter.
     */
    private lateinit var paypalContainer: PaypalContainer
    /**
     * Built with walletSharedViewModel as an input, so it can only be created after the wallet
     * view model exists.
     */
    private lateinit var bagSharedViewModel: BagSharedViewModel

    private lateinit var payPalSharedViewModel: PayPalSharedViewModel

    private lateinit var walletSharedViewModel: WalletSharedViewModel

    private lateinit var rewardsRedemptionSharedViewModel: RewardsRedemptionSharedViewModel

    private lateinit var departmentsSharedViewModel: DepartmentsSharedViewModel

    private lateinit var homeSharedViewModel: HomeSharedViewModel

    private lateinit var nativePeldeToSharedViewModel: NativePeldeToSharedViewModel

    private lateinit var bottomNavSharedViewModel: BottomNavSharedViewModel

    private lateinit var featureFlagStatusSharedViewModel: FeatureFlagStatusSharedViewModel

    private lateinit var deepLinkViewModel: DeepLinkViewModel

    private lateinit var fenneZoSharedViewModel: FenneZoSharedViewModel

    private lateinit var acceleratedCheckoutGuestViewModel: AcceleratedCheckoutGuestViewModel

    private lateinit var lanlaNoViewModel: LanlaNoViewModel

    private lateinit var cardApplySharedViewModel: CardApplySharedViewModel

    private lateinit var favoritesViewModel: FavoritesViewModel
    private lateinit var authenticationNeededViewModel: AuthenticationNeededSharedViewModel
    private lateinit var oneTrustViewModel: OneTrustViewModel
    private lateinit var homeCoachMarkViewModel: HomeCoachMarkViewModel
    /**
     * Created through the saved-state factory, so it keeps a SavedStateHandle bound to this
     * activity's registry.
     */
    private lateinit var productListViewModel: ProductListViewModel
    /**
     * Receives the largest dependency graph in this class. It is the last view model created, just
     * before setFeaturedViewModel is called.
     */
    private lateinit var featuredViewModel: FeaturedViewModel
    /**
     * Passed into FeaturedViewModel's factory. That factory runs as soon as the view model is
     * first requested, so this field must be set before initViewModels.
     */
    private lateinit var shopAnalytics: ShopEventsAnalytics
    /**
     * Singleton brand manager captured when the activity is constructed. Field initializers run in
     * declaration order, so this is set before currentBrandPrefix reads it.
     */
    private val brandManager = BrandManager.INSTANCE
    /**
     * Read once at construction, so it stays fixed for this activity instance. It feeds the
     * product recommendations data source and the product recommendation feature flag helper.
     */
    private val currentBrandPrefix = brandManager.currentBrandPrefix
    /**
     * Supplies the personalization service to the wallet and card-apply factories. It must be
     * assigned before initViewModels, because those factories run during that call.
     */
    private lateinit var homeContainer: HomeContainer
    /**
     * Source of the favorites view model factory. It is read directly in initViewModels, so it
     * must be assigned before that method runs.
     */
    private lateinit var favoritesContainer: FavoritesContainer
    private lateinit var homeActivityViewModel: HomeActivityViewModel

    // Creates the activity's view models through their factories.
    private fun initViewModels() {
        // ViewModelProvider(this, factory)[class] returns the instance already held in this
        // activity's ViewModelStore when there is one, and calls the factory only on first
        // creation. Each view model below therefore survives configuration changes, and there is
        // one instance per activity store.
        bottomNavSharedViewModel = ViewModelProvider(
            this,
            InitViewModelsGetViewModel1()
        )[BottomNavSharedViewModel::class.java]
        featureFlagStatusSharedViewModel = ViewModelProvider(
            this,
            InitViewModelsGetViewModel2()
        )[FeatureFlagStatusSharedViewModel::class.java]
        // Builds the promo drawer chain from the shared Gap network client: service, then data
        // source, then repository, then use case. The scroll preferences here get the activity as
        // their context, while the featured view model's copy further down gets
        // applicationContext.
        homeSharedViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val service = appContainer.gapNetworkClient.create(
                    PeldeToService::class.java
                )
                val dataSource = PeldeToDataSourceImpl(service)
                val repository = PeldeToRepository(dataSource)
                return HomeSharedViewModel(
                    peldeToUseCase = PeldeToUseCase(repository),
                    shopTabsStateUseCase = ShopTabsStateUseCase(),
                    scrollValuePreferences = HomeScrollValuePreferencesImpl(
                        this@HomeActivity
                    )
                ) as T
            }
        })[HomeSharedViewModel::class.java]
        // Receives the same featuredUseCase instance that FeaturedViewModel is given further down,
        // so both view models read from one use case.
        nativePeldeToSharedViewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return NativePeldeToSharedViewModel(
                        featuredUseCase,
                        DiscoverParcelableMapper()
                    ) as T
                }
            })[NativePeldeToSharedViewModel::class.java]
        // Construction is handed to initDepartmentsViewModel, so whatever that method needs must
        // also be ready at this point in the sequence.
        departmentsSharedViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return initDepartmentsViewModel() as T
            }
        })[DepartmentsSharedViewModel::class.java]
        // The factory property is read eagerly here, so bagContainer must already be assigned even
        // when a stored instance is returned.
        acceleratedCheckoutGuestViewModel = ViewModelProvider(
            this,
            bagContainer.acceleratedCheckoutGuestViewModelFactory
        )[AcceleratedCheckoutGuestViewModel::class.java]
        fenneZoSharedViewModel = ViewModelProvider(
            this,
            InitViewModelsGetViewModel6()
        )[FenneZoSharedViewModel::class.java]
        // Wraps featureFlagHelper once. This local is captured later by the card-apply factory's
        // data helper.
        val checkoutFeatureFlagsHelper = CheckoutFeatureFlagsHelperImpl(featureFlagHelper)
        deepLinkViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                // Because of erasure, the cast of a concrete view model to T cannot be checked at
                // runtime. This annotation only silences the compiler warning about it.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DeepLinkViewModel(walletFeatureFlagsHelper) as T
                }
            })[DeepLinkViewModel::class.java]
        // Gets the brand straight from BrandManager.INSTANCE rather than the brandManager field;
        // both point to the same singleton. Experiment and variation IDs come from the app
        // container's feature flag service.
        homeActivityViewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return HomeActivityViewModel(
                            analyticsService = analyticsService,
                            sessionServiceManager = sessionServiceManager,
                            experimentAndVariationIdsUseCase = ExperimentAndVariationIdsUseCase(
                                appContainer.featureFlagService
                            ),
                            currentBrand = BrandManager.INSTANCE.currentBrand
                        ) as T
                    }
                }
            )[HomeActivityViewModel::class.java]
        // The OneTrust config params are computed from this activity when the factory runs. The
        // OneTrust service is created from its own network client, separate from the Gap client
        // used elsewhere.
        oneTrustViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return OneTrustViewModel(
                        accountUseCase = accountUseCase,
                        oneTrustManager = appContainer.oneTrustManager,
                        oneTrustConfigParams = this@HomeActivity.getOtConfigParams(),
                        oneTrustUseCase = OneTrustUseCase(
                            oneTrustRepository = OneTrustRepositoryImpl(
                                oneTrustDataSource = OneTrustDataSourceImpl(
                                    oneTrustService = appContainer.oneTrustNetworkClient.create(
                                        OneTrustService::class.java
                                    )
                                )
                            )
                        ),
                        localAccessTokenUseCase = localAccessTokenUseCase
                    ) as T
                }
            })[OneTrustViewModel::class.java]
        // Coach mark state is backed by a preference built on the application context, so it does
        // not hold a reference to this activity.
        homeCoachMarkViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return HomeCoachMarkViewModel(
                        coachMarkPreference = CoachMarkPreference(applicationContext)
                    ) as T
                }
            }
        )[HomeCoachMarkViewModel::class.java]
        // Runs on every call, even when the coach mark view model was reused from the store, so
        // the onboarding flag from the launch intent is pushed again. When the intent has no
        // extras, the view model keeps whatever status it already had.
        intent.extras?.let { bundle ->
            val isCompleteOnboarding = HomeActivityArgs.fromBundle(bundle).isCompleteOnboarding
            homeCoachMarkViewModel.statusOnboardingCompleted(isCompleteOnboarding)
        }
        // Passes this activity both as the saved-state registry owner and as the analytics source,
        // with null default arguments. The handle therefore starts out holding only restored
        // state.
        productListViewModel = ViewModelProvider(
            this, InitViewModelsGetSavedStateViewModelDefault1(this, null, this)
        )[ProductListViewModel::class.java]
        // Must come before the bag view model, which receives this instance. Wallet analytics and
        // the Barclays flow mapper share sessionServiceManager, localAccessTokenUseCase and
        // walletSegmentationHelper with the view model itself.
        walletSharedViewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return WalletSharedViewModel(
                        walletUseCase = walletUseCase,
                        valueCenterFlagUseCase = valueCenterFlagUseCase,
                        localAccessTokenUseCase = localAccessTokenUseCase,
                        signedInStatusUseCase = signedInStatusUseCase,
                        amsKeyValueLocalContentUseCase = amsKeyValueLocalContentUseCase,
                        walletUiMapper = LoyaltyCardUiMapper(this@HomeActivity),
                        featureFlagHelper = featureFlagHelper,
                        walletFeatureFlagsHelper = walletFeatureFlagsHelper,
                        cardPeekService = cardPeekService,
                        environmentManager = environmentManager,
                        sessionServiceManager = sessionServiceManager,
                        analyticsService = appContainer.analyticsService,
                        walletEventsAnalytics = WalletEventsAnalyticsImpl(
                            analyticsService = appContainer.analyticsService,
                            walletSegmentationHelper = walletSegmentationHelper,
                        ),
                        profileFeatureFlagsHelper = profileFeatureFlagsHelper,
                        openBarclaysFlowMapper = OpenBarclaysFlowMapperImpl(
                            sessionServiceManager = sessionServiceManager,
                            localAccessTokenUseCase = localAccessTokenUseCase,
                        ),
                        personalizationService = homeContainer.personalizationService,
                        walletSegmentationHelper = walletSegmentationHelper,
                        brazeCustomerUserAttributes = brazeCustomUserAttributesContainer.brazeCustomerUserAttributes
                    ) as T
                }
            })[WalletSharedViewModel::class.java]

        // Cart UI mapper whose callbacks send taps back to this activity. The first lambda opens
        // the bag and the trailing lambda opens settings.
        val myBagUiMapper = MappersInjection.initSharedCartDataUiMapper(myBagUiMapperNorthStar,
            {
                openMyBag()
            }) {
            openSettings()
        }
        // Receives the wallet view model created above. The card promo mapper's callback parses
        // the Pay with Barclays deep link only when the state carries one; when that value is null
        // it does nothing.
        bagSharedViewModel = ViewModelProvider(this, bagContainer.initBagSharedViewModelFactory(
            walletSharedViewModel = walletSharedViewModel,
            myBagUiMapper = myBagUiMapper,
            cardPromoUiMapper = MappersInjection.initCardPromoUiMapper { state ->
                state.openPayWithBarclaysDeepLink?.let { deepLink ->
                    parseDeepLinkString(deepLink)
                }
            }
        ))[BagSharedViewModel::class.java]
        // The PayPal flow is set to the review-order user action, with 3DS v2 always enabled. The
        // activity is passed to the factory as well.
        payPalSharedViewModel = ViewModelProvider(this, paypalContainer.initPaypalSharedViewModel(
            activity = this,
            userAction = PayPalHelper.PayPalUserAction.UserReviewOrder,
            isThreeDsv2Enabled = true
        ))[PayPalSharedViewModel::class.java]
        // Has a single dependency, the points conversion use case.
        rewardsRedemptionSharedViewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return RewardsRedemptionSharedViewModel(
                        pointsConversionUseCase = pointsConversionUseCase
                    ) as T
                }
            })[RewardsRedemptionSharedViewModel::class.java]
        // Creates a new PersonalizationContainer here instead of reusing homeContainer's
        // personalization service. The new identifiers for this flow come from uuidProvider.
        lanlaNoViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return LanlaNoViewModel(
                        unauthenticatedTokenServiceManager = appContainer.unauthenticatedTokenServiceManager,
                        accountUseCase = accountUseCase,
                        sessionServiceManager = sessionServiceManager,
                        personalizationService = PersonalizationContainer().personalization,
                        newRelicClient = newRelicClient,
                        uniqueIdentifierProvider = uuidProvider
                    ) as T
                }
            }
            )[LanlaNoViewModel::class.java]
        // Uses the checkoutFeatureFlagsHelper built earlier in this method for its data helper,
        // and homeContainer for personalization.
        cardApplySharedViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return CardApplySharedViewModel(
                        cardApplyService = cardApplyService,
                        cardDataHelper = CardApplyDataHelperImpl(checkoutFeatureFlagsHelper),
                        walletFlagsHelper = walletFeatureFlagsHelper,
                        signedInStatusUseCase = signedInStatusUseCase,
                        personalizationService = homeContainer.personalizationService
                    ) as T
                }
            }
            )[CardApplySharedViewModel::class.java]
        // Depends only on the signed-in status use case.
        authenticationNeededViewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AuthenticationNeededSharedViewModel(signedInStatusUseCase) as T
                }
            }
            )[AuthenticationNeededSharedViewModel::class.java]
        // The factory comes prebuilt from the favorites container, so favoritesContainer must be
        // assigned before this call.
        favoritesViewModel = ViewModelProvider(this, favoritesContainer.favoritesViewModelFactory)[FavoritesViewModel::class.java]

        // The repositories and use cases built from here on are captured by the FeaturedViewModel
        // factory. They are constructed on every call, but they are used only when that factory
        // actually runs.
        val accountRepository = AccountRepositoryImpl(accountLocalDataSource)
        // Location preference storage is paired with a privacy policy data source, and the result
        // feeds the location preference use case.
        val locationPreferenceRepository = LocationPreferenceRepositoryImpl(
            LocationPreference(applicationContext),
            PrivacyPolicyDataSourceImpl()
        )
        // Uses the recommendation network client, not the Gap client. It is keyed by the brand
        // prefix captured at construction and the bag feature flags.
        val renneMexDataSource = RenneMexDataSourceImpl(
            appContainer.recommendationNetworkClient.create(RenneMexService::class.java),
            sessionServiceManager,
            uuidProvider,
            currentBrandPrefix,
            bagFeatureFlagsHelper
        )
        val internalRecommendationsDataSource = InternalRecommendationDataSourceImpl(
            appContainer.gapNetworkClient.create(InternalRecommendationService::class.java),
            sessionServiceManager
        )
        // A single repository merges the external and internal recommendation sources through one
        // data mapper.
        val homeRecommendationsUseCase = HomeRecommendationsUseCase(
            RenneMexRepositoryImpl(
                renneMexDataSource,
                internalRecommendationsDataSource,
                RenneMexDataMapper()
            )
        )
        // Built once for the current brand, with its flag set to true. The same instance is shared
        // by ProductListMapper and FeaturedUiMapper.
        val priceRangeMapper = PriceRangeMapper(brandManager.currentBrand, true)
        // The store repository joins the remote store service with a Room-backed local source and
        // a DTO mapper.
        val storeRemoteDataSource = StoreRemoteDataSourceImpl(
            appContainer.gapNetworkClient.create(StoreService::class.java)
        )
        val storeLocalDataSource = StoreLocalDataSourceImpl(
            VelmedexDatabase.getDatabase(applicationContext),
            StoreEntityMapper()
        )
        val storeUseCase = StoreUseCase(
            StoreRepositoryImpl(storeRemoteDataSource, storeLocalDataSource, StoreDTOMapper())
        )
        val locationPreferenceUseCase = LocationPreferenceUseCase(locationPreferenceRepository)
        // Model size data is loaded through a service built on the application context.
        val modelSizeUseCase = ModelSizeUseCase(
            ModelSizeRepositoryImpl(ModelSizeServiceImpl(applicationContext))
        )
        val modelSizePreferenceUseCase = ModelSizePreferenceUseCase(
            ModelSizePreferenceRepositoryImpl(applicationContext)
        )
        // Uses applicationContext, so this mapper does not keep the activity alive.
        val modelSelectorUiMapper = ModelSelectorUiMapper(applicationContext)
        val homeScrollValuePreferences = HomeScrollValuePreferencesImpl(applicationContext)
        // Arguments are positional and must match FeaturedViewModel's constructor order exactly.
        // For example, the two AmsDateFilterUseCase instances share a type, so swapping them would
        // still compile. The first of them gets an AmsSecretKeyHelper built from the brand and
        // isBackDoorDebug, and the later one gets null in that slot.
        // ProductListFeatureFlagHelperImpl is created several times around the same
        // featureFlagHelper. The recommendation flag helper receives the construction-time brand
        // prefix and a fixed "release" string.
        featuredViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FeaturedViewModel(
                    featuredUseCase,
                    ProductListUseCase(
                        ProductListRepositoryImpl(
                            ProductListDataSourceImpl(
                                appContainer.gapNetworkClient.create(ProductsService::class.java),
                                uuidProvider,
                                PreviewInventoryAwarePreferencesImpl(applicationContext)
                            ),
                            CategoryProductSearchDataSourceImpl(
                                appContainer.gapNetworkClient.create(CategoryProductSearchService::class.java),
                                uuidProvider
                            ),
                            XApiProductListMapper(),
                            ColorsLocalSourceImpl(applicationContext),
                            BloomReachProductListMapper(
                                ProductListFeatureFlagHelperImpl(featureFlagHelper),
                                ProductDetailFeatureFlagHelperImpl(featureFlagHelper)
                            ),
                            CategorySearchProductListMapper(
                                ProductListFeatureFlagHelperImpl(featureFlagHelper),
                                ProductDetailFeatureFlagHelperImpl(featureFlagHelper),
                                brandManager.currentBrand.brandShortName
                            )
                        ),
                        ProductListMapper(appContainer.isPlpDarkThemeEnabled, priceRangeMapper),
                        ProductListFeatureFlagHelperImpl(featureFlagHelper)
                    ),
                    AccountUseCase(
                        accountRepository,
                        SessionServiceManagerWrapperImpl(sessionServiceManager)
                    ),
                    appContainer.signedInStatusUseCase,
                    homeRecommendationsUseCase,
                    WalletUiMapper(
                        applicationContext,
                        barclaysCardUiMapper = BarclaysCardUiMapper(
                            applicationContext,
                            SpannableStringProviderImpl()
                        ),
                        walletSegmentationHelper = walletSegmentationHelper
                    ),
                    walletSegmentationHelper,
                    AmsKeyValueLocalContentUseCase(
                        AmsKeyValueContentRepositoryImpl(
                            AmsKeyValueContentLocalDataSourceImpl(database, AmsKeyValueContentDataMapper())
                        )
                    ),
                    FeaturedUiMapper(
                        applicationContext,
                        priceRangeMapper,
                        LoyaltyCardUiMapper(this@HomeActivity),
                        featureFlagHelper,
                        brandManager.currentBrand
                    ),
                    shopAnalytics,
                    appContainer.walletUseCase,
                    DiscoverParcelableMapper(),
                    AmsDateFilterUseCase(
                        AmsDateStringPreferenceImpl(applicationContext),
                        AmsSecretKeyHelper(brandManager.currentBrand, environmentManager.isBackDoorDebug)
                    ),
                    leanFavoritesPreferenceUseCase,
                    storeUseCase,
                    locationPreferenceUseCase,
                    modelSizeUseCase,
                    modelSizePreferenceUseCase,
                    modelSelectorUiMapper,
                    homeScrollValuePreferences,
                    Braze.getInstance(applicationContext),
                    BrazeFeedTypeHelper(brandManager.currentBrand).homePageType,
                    appContainer.analyticsService,
                    AmsAudiencePreferenceImpl(applicationContext),
                    featureFlagHelper,
                    AmsDateFilterUseCase(AmsDateStringPreferenceImpl(applicationContext), null),
                    AmsAudienceUseCase(AmsAudienceStringPreferenceImpl(applicationContext)),
                    appContainer.newRelicClient,
                    AmsMarketingFlagPreferenceImpl(applicationContext),
                    PersonalizationPreferencesImpl(applicationContext),
                    appContainer,
                    ProductRecommendationFeatureFlagHelperImpl(featureFlagHelper, currentBrandPrefix, "release"),
                    HomePageFeatureFlagHelperImpl(featureFlagHelper),
                    AmsDivisionUseCase(AmsDivisionPreferenceImpl(applicationContext)),
                    PersonalizationContainer().personalization,
                    PreviewDateFilterParams(),
                    cmsServiceFeatureFlagsHelperImpl,
                    PDPMappers(applicationContext, BrandManager.INSTANCE.currentBrand.deepLinkScheme)
                ) as T
            }
        })[FeaturedViewModel::class.java]
        // Called last, after every view model above, including featuredViewModel, has been
        // assigned.
        setFeaturedViewModel()
    }

}
