/*
 * Declares the home screen activity and the set of collaborators it wires together: repositories,
 * use cases, feature-flag helpers, wallet and card services, and bottom-navigation helpers. Almost
 * every member is a lazy property, built on first read either from the application's AppContainer
 * or from other members here. Network-backed objects share the container's Retrofit client, and
 * locally stored data goes through the Room database. Because the properties resolve on demand,
 * declaration order does not matter. View- and resource-based members, however, must not be read
 * before the activity has a context and its layout.
 */
package com.valvirex.velmedex.presentation.home

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.config.linkhandler.LinkHandler
import com.valvirex.velmedex.data.home.browse.shop.featured.FeaturedRepositoryImpl
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreRepositoryImpl
import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterLocalDataSource
import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterRemoteDataSource
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.di.containers.BrazeCustomUserAttributesContainer
import com.valvirex.velmedex.di.containers.profile.wallet.WalletSegmentationContainer
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelperImpl
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletRepository
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenRepository
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelperImpl
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesUseCase
import com.valvirex.velmedex.framework.home.buy.BagFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.home.shared.account.AccountLocalDataSourceImpl
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelperImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.libraries.onboarding.CoachMark
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.browse.shop.NavBarCoachMarks
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper
import com.valvirex.velmedex.presentation.home.shared.ScreenCaptureFragmentLifecycleCallbacks
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavBehaviorExecutor
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavFragmentLifecycleCallbacks
import com.valvirex.velmedex.presentation.session.shared.SessionLauncher
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.featureflags.gateway.services.FeatureFlagService
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardApplicationService
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardPeekService
import com.google.android.material.bottomnavigation.BottomNavigationView
import retrofit2.Retrofit

/**
 * Activity that takes on many callback and controller roles; each property below is resolved once
 * per instance, and lazy's default synchronized mode makes that first creation thread-safe.
 */
class HomeActivity :
    LocalizedActivity(),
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

    // Looked up on every access rather than cached.
    private val database: VelmedexDatabase
        get() = VelmedexDatabase.getDatabase(this)

    // Dependencies of the activity, each created on first use.
    internal val appContainer: AppContainer by lazy { velmedexApp.appContainer }

    /**
     * Taken from the shared container, so every activity instance gets the same object rather than
     * a new one.
     */
    private val environmentManager: EnvironmentManager by lazy { appContainer.environmentManager }

    private val featureFlagService: FeatureFlagService by lazy { appContainer.featureFlagService }

    /**
     * Internal rather than private, so other code in the module can read it through the activity.
     */
    internal val uuidProvider: UniqueIdentifierProvider by lazy { appContainer.uniqueIdentifierProvider }

    private val linkHandler: LinkHandler by lazy { appContainer.linkHandler }

    /**
     * Passes the activity itself in, so the callbacks can act on this screen's bottom navigation.
     */
    private val fragmentLifeCycleCallbacks: BottomNavFragmentLifecycleCallbacks by lazy {
        BottomNavFragmentLifecycleCallbacks(this)
    }

    /**
     * Separate from the bottom-nav callbacks; both are built from this activity but hold different
     * concerns.
     */
    private val screenCaptureFragmentLifeCycleCallbacks: ScreenCaptureFragmentLifecycleCallbacks by lazy {
        ScreenCaptureFragmentLifecycleCallbacks(this)
    }

    /**
     * Built with the activity as its host, so it can only be used while this instance is alive.
     */
    private val bottomBehaviorExecutor: BottomNavBehaviorExecutor by lazy { BottomNavBehaviorExecutor(this) }

    internal val gapNetworkClient: Retrofit by lazy { appContainer.gapNetworkClient }

    /**
     * Created here rather than in the container, so each activity instance gets its own
     * repository, but over the shared network client.
     */
    internal val storeRepository: StoreRepositoryImpl by lazy { StoreRepositoryImpl(gapNetworkClient) }

    private val featuredRepositoryImpl: FeaturedRepositoryImpl by lazy { FeaturedRepositoryImpl(gapNetworkClient) }

    /**
     * FeaturedUseCase wraps the private repository above; reading it first forces the repository
     * and the Retrofit client to be created.
     */
    internal val featuredUseCase: FeaturedUseCase by lazy { FeaturedUseCase(featuredRepositoryImpl) }

    /**
     * Read from resources once and then kept, so a later configuration change does not update it
     * on this instance.
     */
    private val badgeOffset: Int by lazy { resources.getDimensionPixelSize(R.dimen.bottom_nav_badge_offset) }

    private val sessionLauncher: SessionLauncher by lazy { SessionLauncher(this) }

    private val localAccessTokenRepository: LocalAccessTokenRepository by lazy {
        appContainer.localAccessTokenRepository
    }

    /**
     * Chains from the container's repository; signedInStatusUseCase below builds on this use case
     * in turn.
     */
    private val localAccessTokenUseCase: LocalAccessTokenUseCase by lazy {
        LocalAccessTokenUseCase(localAccessTokenRepository)
    }

    /**
     * Reads the database getter once at creation, so this data source keeps the instance returned
     * at that moment.
     */
    private val valueCenterLocalDataSource: ValueCenterLocalDataSource by lazy {
        ValueCenterLocalDataSource(database)
    }

    /**
     * Remote counterpart of the local data source above; both serve the same value-center data
     * through separate stores.
     */
    private val valueCenterRemoteDataSource: ValueCenterRemoteDataSource by lazy {
        ValueCenterRemoteDataSource(gapNetworkClient)
    }

    private val walletRepository: WalletRepository by lazy { appContainer.walletRepository }

    /**
     * Each activity wraps the container's shared repository in a fresh use case.
     */
    private val walletUseCase: WalletUseCase by lazy { WalletUseCase(walletRepository) }

    /**
     * Like the value-center source, it is bound to the database returned at first access;
     * accountUseCase below is its only reader here.
     */
    private val accountLocalDataSource: AccountLocalDataSourceImpl by lazy { AccountLocalDataSourceImpl(database) }

    private val cardApplyService: BarclaysCardApplicationService by lazy {
        appContainer.barclaysCardApplicationService
    }

    internal val accountUseCase: AccountUseCase by lazy { AccountUseCase(accountLocalDataSource) }

    /**
     * The dependency chain is tokenRepository, then LocalAccessTokenUseCase, then this, so the
     * first read builds all missing links.
     */
    private val signedInStatusUseCase: SignedInStatusUseCase by lazy {
        SignedInStatusUseCase(localAccessTokenUseCase)
    }

    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase by lazy {
        appContainer.amsKeyValueLocalContentUseCase
    }

    /**
     * Refers to featureFlagHelper, which is declared further down; laziness makes this legal,
     * because the helper resolves when this is first read.
     */
    private val valueCenterFlagUseCase: ValueCenterFlagUseCase by lazy { ValueCenterFlagUseCase(featureFlagHelper) }

    /**
     * Built on the container's AMS key-value content use case.
     */
    private val pointsConversionUseCase: PointsConversionUseCase by lazy {
        PointsConversionUseCase(amsKeyValueLocalContentUseCase)
    }

    internal val favoritesUseCase: FavoritesUseCase by lazy { appContainer.favoritesUseCase }

    private val analyticsService: AnalyticsService by lazy { appContainer.analyticsService }

    /**
     * The lookup runs once and its result is kept, so this must not be read before the layout
     * holding bottom_navigation is set; an early read would store a missing view for good.
     */
    private val bottomNavView: BottomNavigationView by lazy { findViewById(R.id.bottom_navigation) }

    internal val featureFlagHelper: FeatureFlagHelper by lazy { appContainer.featureFlagHelper }

    /**
     * This and the four helpers below each wrap the same FeatureFlagService, split by screen area:
     * home, bag, checkout, profile and wallet.
     */
    private val homeFeatureFlagHelper: HomePageFeatureFlagHelperImpl by lazy {
        HomePageFeatureFlagHelperImpl(featureFlagService)
    }

    private val bagFeatureFlagsHelper: BagFeatureFlagsHelperImpl by lazy {
        BagFeatureFlagsHelperImpl(featureFlagService)
    }

    private val checkoutFeatureFlagHelper: CheckoutFeatureFlagsHelperImpl by lazy {
        CheckoutFeatureFlagsHelperImpl(featureFlagService)
    }

    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelperImpl by lazy {
        ProfileFeatureFlagsHelperImpl(featureFlagService)
    }

    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelperImpl by lazy {
        WalletFeatureFlagsHelperImpl(featureFlagService)
    }

    /**
     * Unlike the helpers above, this one is built on featureFlagHelper, not directly on
     * featureFlagService.
     */
    internal val cmsServiceFeatureFlagsHelperImpl: CmsServiceFeatureFlagsHelperImpl by lazy {
        CmsServiceFeatureFlagsHelperImpl(featureFlagHelper)
    }

    private val sessionServiceManager: SessionServiceManager by lazy { appContainer.sessionServiceManager }

    /**
     * A resource boolean, so its value can differ by resource qualifier; it is cached at first
     * read.
     */
    private val isPrivoMexOnCenter: Boolean by lazy { resources.getBoolean(R.bool.is_brand_switcher_on_center) }

    private val coachMarkTutorial: CoachMark by lazy { CoachMark(this) }

    /**
     * Receives coachMarkTutorial, so the nav-bar marks and any other user of that property share
     * one CoachMark instance.
     */
    private val navBarCoachMarks: NavBarCoachMarks by lazy { NavBarCoachMarks(this, coachMarkTutorial) }

    private val cardPeekService: BarclaysCardPeekService by lazy { appContainer.barclaysCardPeekService }

    private val checkoutDataMapper: CheckoutDataMapper by lazy { CheckoutDataMapper() }

    private val walletSegmentationContainer: WalletSegmentationContainer by lazy { WalletSegmentationContainer(this) }

    /**
     * The helper is created by the container instance above and exposed here, so both refer to one
     * WalletSegmentationContainer.
     */
    private val walletSegmentationHelper: WalletSegmentationHelper by lazy {
        walletSegmentationContainer.walletSegmentationHelper
    }

    /**
     * Constructed with the activity, like the wallet segmentation container.
     */
    private val brazeCustomUserAttributesContainer: BrazeCustomUserAttributesContainer by lazy {
        BrazeCustomUserAttributesContainer(this)
    }

    internal val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase by lazy {
        appContainer.leanFavoritesPreferenceUseCase
    }

    /**
     * Taken from the container, like the analytics service.
     */
    private val newRelicClient: NewRelicClient by lazy { appContainer.newRelicClient }

    /**
     * The cast throws ClassCastException if the application object is not a VelmedexApp, and
     * appContainer, and through it most properties above, relies on this cast.
     */
    private val velmedexApp: VelmedexApp by lazy { application as VelmedexApp }

    /**
     * Starts false on every new activity instance, because it is a plain field and not restored
     * state.
     */
    var isBrandSwitched: Boolean = false

    /**
     * A getter rather than a lazy value, so every read asks featureFlagHelper again and takes the
     * first element of shopNavRedesignVariant.
     */
    private val shopNavVariantKey: String get() = featureFlagHelper.shopNavRedesignVariant.first
}
