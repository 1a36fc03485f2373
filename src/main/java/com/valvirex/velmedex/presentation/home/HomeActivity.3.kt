/*
 * Builds the home screen's object graph as lazily initialized properties on the activity hosting
 * it. Repositories are assembled from Retrofit services made by the shared AppContainer's network
 * clients, Room-backed local sources and mappers, then wrapped in use cases. Nothing is built
 * until first read, so construction follows access order, not declaration order, and a lazy may
 * use one declared below it. Values read inside a lazy, such as brand, flags or preferences, are
 * fixed for the activity's lifetime. Properties that read binding or bottomNavSharedViewModel may
 * only be touched after those lateinit fields are assigned.
 */
package com.valvirex.velmedex.presentation.home

import android.os.Bundle
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.config.linkhandler.LinkHandlerImpl
import com.valvirex.velmedex.data.ams.AmsKeyValueContentRepositoryImpl
import com.valvirex.velmedex.data.home.browse.shop.favorites.LeanFavoritesPreferenceRepositoryImpl
import com.valvirex.velmedex.data.home.browse.shop.featured.FeaturedRepositoryImpl
import com.valvirex.velmedex.data.home.browse.shop.featured.mapper.FeaturedDataModelMapper
import com.valvirex.velmedex.data.home.buy.mappers.CartItemDataMapper
import com.valvirex.velmedex.data.home.profile.account.AccountRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.store.StoreDTOMapper
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreRepositoryImpl
import com.valvirex.velmedex.data.home.profile.wallet.repository.WalletRepositoryImpl
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.rewards.PointsConversionRepositoryImpl
import com.valvirex.velmedex.data.session.shared.access.LocalAccessTokenRepositoryImpl
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.di.containers.BrazeCustomUserAttributesContainer
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.di.containers.buy.PaypalContainer
import com.valvirex.velmedex.di.containers.profile.FavoritesContainer
import com.valvirex.velmedex.di.containers.profile.wallet.WalletSegmentationContainer
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelperImpl
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.framework.ams.AmsKeyValueContentLocalDataSourceImpl
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.ISMMapper
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.PdpModelMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesService
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesUseCase
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences.UnavailableFavoritesPreference
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences.UnavailableFavoritesPreferenceRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.featured.AmplienceService
import com.valvirex.velmedex.framework.home.browse.shop.featured.AmsService
import com.valvirex.velmedex.framework.home.browse.shop.featured.FeaturedDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.featured.ISMService
import com.valvirex.velmedex.framework.home.browse.shop.featured.PDPService
import com.valvirex.velmedex.framework.home.browse.shop.featured.PromotionService
import com.valvirex.velmedex.framework.home.browse.shop.utils.UtilsParams
import com.valvirex.velmedex.framework.home.buy.BagFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.profile.account.favorites.FavoritesDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.wallet.valuecenter.ValueCenterService
import com.valvirex.velmedex.framework.home.shared.account.AccountDataMapper
import com.valvirex.velmedex.framework.home.shared.account.AccountLocalDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDataMapper
import com.valvirex.velmedex.framework.home.shared.rewards.PointsConversionDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.rewards.PointsConversionService
import com.valvirex.velmedex.framework.killswitch.ConfigurationsService
import com.valvirex.velmedex.framework.preferences.impl.ContentApiTypePreferenceImpl
import com.valvirex.velmedex.framework.preferences.impl.LeanFavoritesPreference
import com.valvirex.velmedex.framework.preferences.impl.ScreenCaptureBooleanPreferenceImpl
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreLocalDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreRemoteDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreService
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.shared.session.access.LocalAccessTokenDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterFlagPreference
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterLocalDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterRemoteDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.mapper.WalletDataMapper
import com.valvirex.velmedex.framework.store.StoreEntityMapper
import com.valvirex.velmedex.framework.utils.UniqueIdentifierProviderImpl
import com.valvirex.velmedex.libraries.onboarding.CoachMark
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.browse.shop.NavBarCoachMarks
import com.valvirex.velmedex.presentation.home.shared.ScreenCaptureFragmentLifecycleCallbacks
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavBehaviorExecutor
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavFragmentLifecycleCallbacks
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel
import com.valvirex.velmedex.presentation.session.profile.SessionServiceManagerWrapperImpl
import com.valvirex.velmedex.presentation.session.shared.SessionLauncher
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardApplyProvider
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Beyond the many listener and controller interfaces it implements, the shown body holds only
 * state and dependency wiring; every lazy is computed at most once per activity instance.
 */
class HomeActivity : LocalizedActivity(),
    DeepLinkAction,
    BottomNavController,
    ErrorHandlerController,
    MyBagAnnounceAccessibilityDelegate,
    OneTrustListener,
    BeltatoTracking,
    BrandLoaderController,
    FSPageManager,
    DialogController,
    KillSwitchObserver {
    /**
     * Declared as instance vals rather than constants, so each activity object carries its own
     * copy of these keys.
     */
    private val APP_PREFS_KEY = "AppPrefs"
    private val VARIATION_ITEM_KEYS = "variationItems"
    private val SET_EXPERIMENT_PATH = "setExperiment/"

    /**
     * A single empty Bundle kept for the activity's lifetime, so anything put into it would be
     * seen by every later use.
     */
    private val noDestinationArgs = Bundle()

    /**
     * Must be assigned before coachMarkTutorial is first read, or that read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHomeBinding
    /**
     * Same requirement for fragmentLifeCycleCallbacks, which captures this view model when first
     * read.
     */
    private lateinit var bottomNavSharedViewModel: BottomNavSharedViewModel
    /**
     * Shared brand holder; featuredRepositoryImpl reads the current brand only once, so a later
     * brand change doesn't reach an already built featured data source.
     */
    val brandManager = BrandManager.INSTANCE
    /**
     * Entry point to the app-wide dependencies; most lazies below pull network clients, managers
     * and helpers from it, so its first read happens at the first such access.
     */
    internal val appContainer by lazy { AppContainer.getInstance(this) }
    private val environmentManager by lazy { appContainer.environmentManager }

    private val featureFlagService by lazy { appContainer.featureFlagService }
    /**
     * Given the application context rather than the activity.
     */
    private val uuidProvider by lazy { UniqueIdentifierProviderImpl(applicationContext) }
    /**
     * Takes newRelicClient, which is declared far below; being lazy, it is resolved when the link
     * handler is built, whatever the declaration order.
     */
    private val linkHandler by lazy { LinkHandlerImpl(this, newRelicClient) }
    /**
     * Reading this before bottomNavSharedViewModel is assigned fails, because the view model is
     * captured at construction.
     */
    private val fragmentLifeCycleCallbacks by lazy {
        BottomNavFragmentLifecycleCallbacks(bottomNavSharedViewModel)
    }
    /**
     * The screen-capture preference is built with the activity as its context.
     */
    private val screenCaptureFragmentLifeCycleCallbacks by lazy {
        ScreenCaptureFragmentLifecycleCallbacks(
            ScreenCaptureBooleanPreferenceImpl(
                this
            )
        )
    }
    private val bottomBehaviorExecutor by lazy {
        BottomNavBehaviorExecutor(this)
    }

    /**
     * Internal so other code in the module can create Retrofit services on the same client this
     * activity uses.
     */
    internal val gapNetworkClient by lazy { appContainer.gapNetworkClient }

    /**
     * Store data comes from two sides: a Retrofit StoreService on the shared client and a Room
     * source that maps entities with StoreEntityMapper.
     */
    private val storeRepository by lazy {
        val remote = StoreRemoteDataSourceImpl(gapNetworkClient.create(StoreService::class.java))
        // Opens the database through the activity context here, unlike the value-center source,
        // which passes applicationContext.
        val local = StoreLocalDataSourceImpl(
            database = VelmedexDatabase.getDatabase(this),
            mapper = StoreEntityMapper()
        )
        // The DTO mapper converts the remote payloads for the repository.
        StoreRepositoryImpl(remote, local, StoreDTOMapper())
    }

    /**
     * Five services come from three clients: AMS on its own client, Amplience, ISM and PDP on the
     * Amplience client, promotions on the commerce client, and the sitemap on the main client. App
     * version, brand, environment and migration type are all frozen at first access.
     */
    private val featuredRepositoryImpl by lazy {

        // A missing preference becomes an empty string, so the data source always receives a
        // non-null migration type.
        var contentApiMigrationType =
            ContentApiTypePreferenceImpl(applicationContext).contentApiMigrationType ?: ""

        FeaturedRepositoryImpl(
            FeaturedDataSourceImpl(
                amsService = appContainer.amsNetworkClient.create(AmsService::class.java),
                amplienceService = appContainer.amplienceNetworkClient.create(
                    AmplienceService::class.java
                ),
                ismService = appContainer.amplienceNetworkClient.create(ISMService::class.java),
                promotionsService = appContainer.commerceNetworkClient.create(
                    PromotionService::class.java
                ),
                pdpService = appContainer.amplienceNetworkClient.create(PDPService::class.java),
                sitemapService = appContainer.gapNetworkClient.create(ConfigurationsService::class.java),
                appVersion = environmentManager.getAndroidOSUrlParam(),
                brandName = brandManager.getCurrentBrand().brandName,
                utils = UtilsParams(),
                ismMapper = ISMMapper(),
                pdpMapper = PdpModelMapper(),
                isProductionEnvironment = appContainer.environmentManager.getCurrentEnvironment() == "Production-Preview",
                contentApiMigrationType = contentApiMigrationType
            ),
            FeaturedDataModelMapper()
        )
    }

    /**
     * Reading this is what first builds the whole featured repository chain above.
     */
    private val featuredUseCase by lazy {
        FeaturedUseCase(featuredRepositoryImpl)
    }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the current density,
     * rounding so that a non-zero size never becomes zero.
     */
    private val badgeOffset by lazy {
        resources.getDimensionPixelSize(R.dimen.padding_all_4)
    }

    private val sessionLauncher by lazy { SessionLauncher(this) }

    /**
     * The token data source wraps the container's localAccessTokenServiceManager; this activity
     * creates the repository around it.
     */
    private val localAccessTokenRepository by lazy {
        LocalAccessTokenRepositoryImpl(LocalAccessTokenDataSourceImpl(appContainer.localAccessTokenServiceManager))
    }
    private val localAccessTokenUseCase by lazy { LocalAccessTokenUseCase(localAccessTokenRepository) }

    /**
     * Wallet data cached in Room, with WalletDataMapper converting between stored and domain
     * models.
     */
    private val valueCenterLocalDataSource by lazy {
        val database = VelmedexDatabase.getDatabase(applicationContext)
        ValueCenterLocalDataSourceImpl(database, WalletDataMapper())
    }

    /**
     * The value-center Retrofit service is created on the same main client as the store and
     * favorites services.
     */
    private val valueCenterRemoteDataSource by lazy {
        val retrofit = appContainer.gapNetworkClient
        val serviceManager = retrofit.create(ValueCenterService::class.java)
        ValueCenterRemoteDataSourceImpl(serviceManager)
    }

    /**
     * Combines the cached and remote value-center sources; either one is built only when this
     * repository is.
     */
    private val walletRepository by lazy {
        WalletRepositoryImpl(
            valueCenterLocalDataSource,
            valueCenterRemoteDataSource
        )
    }
    private val walletUseCase by lazy { WalletUseCase(walletRepository) }

    /**
     * Uses the same database reference as the AMS key-value source below, mapped with
     * AccountDataMapper.
     */
    private val accountLocalDataSource by lazy {
        AccountLocalDataSourceImpl(database, AccountDataMapper())
    }

    /**
     * Obtained from the provider singleton and bound to this activity instance.
     */
    private val cardApplyService by lazy {
        BarclaysCardApplyProvider.getInstance()
            .getCardApply(this)
    }

    /**
     * Pairs local account data with session access; reading this also forces sessionServiceManager
     * from the container.
     */
    private val accountUseCase by lazy {
        AccountUseCase(
            AccountRepositoryImpl(accountLocalDataSource),
            SessionServiceManagerWrapperImpl(sessionServiceManager)
        )
    }

    private val signedInStatusUseCase by lazy {
        appContainer.signedInStatusUseCase
    }

    /**
     * Local-only chain: database source, key-value repository, then use case, with
     * AmsKeyValueContentDataMapper converting rows.
     */
    private val amsKeyValueLocalContentUseCase by lazy {
        AmsKeyValueLocalContentUseCase(
            AmsKeyValueContentRepositoryImpl(
                AmsKeyValueContentLocalDataSourceImpl(
                    database,
                    AmsKeyValueContentDataMapper()
                )
            )
        )
    }

    /**
     * Backed by a preference on the application context, not by the network.
     */
    private val valueCenterFlagUseCase by lazy {
        ValueCenterFlagUseCase(
            ValueCenterFlagPreference(applicationContext)
        )
    }

    /**
     * Remote-only chain over PointsConversionService on the main client.
     */
    private val pointsConversionUseCase by lazy {
        PointsConversionUseCase(
            PointsConversionRepositoryImpl(
                PointsConversionDataSourceImpl(
                    appContainer.gapNetworkClient.create(
                        PointsConversionService::class.java
                    )
                )
            )
        )
    }

    /**
     * Combines a preference of unavailable favorites with the remote favorites repository.
     */
    private val favoritesUseCase by lazy {
        FavoritesUseCase(
            UnavailableFavoritesPreferenceRepositoryImpl(
                UnavailableFavoritesPreference(applicationContext)
            ),
            FavoritesRepositoryImpl(
                FavoritesDataSourceImpl(appContainer.gapNetworkClient.create(FavoritesService::class.java)),
                featureFlagHelper.isFavoritesCHASMigrationEnabled()
            )
        )
    }

    private val analyticsService by lazy { appContainer.analyticsService }

    /**
     * Must be first read after the content view is set; an earlier lookup would cache a missing
     * view for the activity's lifetime.
     */
    val bottomNavView by lazy { findViewById<BottomNavigationView>(R.id.bottom_nav_view) }

    /**
     * Shared flag source; the helpers below each wrap it for one feature area.
     */
    internal val featureFlagHelper by lazy { appContainer.featureFlagHelper }
    private val homeFeatureFlagHelper by lazy { HomePageFeatureFlagHelperImpl(featureFlagHelper) }
    private val bagFeatureFlagsHelper by lazy { BagFeatureFlagsHelperImpl(featureFlagHelper) }

    private val checkoutFeatureFlagHelper by lazy { CheckoutFeatureFlagsHelperImpl(featureFlagHelper) }

    private val profileFeatureFlagsHelper by lazy { ProfileFeatureFlagsHelperImpl(featureFlagHelper) }

    private val walletFeatureFlagsHelper by lazy { WalletFeatureFlagsHelperImpl(featureFlagHelper) }

    private val cmsServiceFeatureFlagsHelperImpl by lazy {
        CmsServiceFeatureFlagsHelperImpl(
            featureFlagHelper
        )
    }

    private val sessionServiceManager by lazy { appContainer.sessionServiceManager }

    /**
     * Evaluated once from the old tab-bar design flag, so the brand switcher's placement stays
     * fixed while this activity lives.
     */
    val isPrivoMexOnCenter by lazy { homeFeatureFlagHelper.isOldTabBarDesignEnabled() }

    /**
     * Needs binding, since the coach mark is created on its coachmarkContainer view.
     */
    private val coachMarkTutorial by lazy {
        CoachMark.createWithView(binding.coachmarkContainer)
    }

    /**
     * Created eagerly with the activity, unlike almost every other dependency here.
     */
    private val homeDeepLinkNavigator = HomeDeepLinkNavigator()

    private val navBarCoachMarks by lazy { NavBarCoachMarks(this) }

    /**
     * Like cardApplyService, obtained from a provider singleton and tied to this activity.
     */
    private val cardPeekService by lazy {
        BarclaysCardPeekProvider.getInstance()
            .getCardPeekService(this)
    }

    /**
     * Internal so other module code can reuse it; the checkout mapper delegates cart items to
     * CartItemDataMapper.
     */
    internal val checkoutDataMapper by lazy { CheckoutDataMapper(CartItemDataMapper()) }

    val walletSegmentationContainer by lazy { WalletSegmentationContainer() }
    /**
     * Reading the helper first builds walletSegmentationContainer.
     */
    val walletSegmentationHelper by lazy { walletSegmentationContainer.walletSegmentationHelper }

    val brazeCustomUserAttributesContainer by lazy { BrazeCustomUserAttributesContainer() }

    /**
     * Preference-backed chain on the application context: preference, repository, use case.
     */
    private val leanFavoritesPreferenceUseCase by lazy {
        LeanFavoritesPreferenceUseCase(
            LeanFavoritesPreferenceRepositoryImpl(
                LeanFavoritesPreference(applicationContext)
            )
        )
    }

    /**
     * Shared monitoring client, also handed to linkHandler.
     */
    private val newRelicClient by lazy { appContainer.newRelicClient }

    // Also installs fresh feature containers on the application
    private val velmedexApp: VelmedexApp by lazy {
        (application as VelmedexApp).apply {
            // Each assignment replaces whatever container the application held before, so the
            // first read of velmedexApp from a new activity instance discards earlier home, bag,
            // favorites and PayPal container state.
            homeContainer = HomeContainer()
            bagContainer = BagContainer()
            favoritesContainer = FavoritesContainer()
            paypalContainer = PaypalContainer()
        }
    }
}
