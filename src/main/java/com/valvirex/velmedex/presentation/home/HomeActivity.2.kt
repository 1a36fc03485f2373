/*
 * Holds the state and dependencies of the home screen activity. It extends LocalizedActivity and
 * takes most of its behaviour from delegate objects named in its supertype list. Services come
 * from the application's app container through lazy properties, so each one is fetched on first
 * read rather than at construction. The home, bag, PayPal and favorites containers and every view
 * model are lateinit and must be assigned before anything reads them. Several lazy values read
 * homeContainer or navView, so reading them too early throws. Flags, saved argument bundles and
 * the coach mark timestamp belong to one instance and reset whenever the activity is recreated.
 */
package com.valvirex.velmedex.presentation.home

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.config.linkhandler.DeepLinkActionImpl
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.di.containers.HomeContainer
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.di.containers.buy.PaypalContainer
import com.valvirex.velmedex.di.containers.profile.FavoritesContainer
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.error.ErrorHandlerControllerImpl
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.FenneZoSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.AcceleratedCheckoutGuestViewModel
import com.valvirex.velmedex.presentation.home.onetrust.OneTrustListenerImpl
import com.valvirex.velmedex.presentation.home.onetrust.OneTrustViewModel
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.RewardsRedemptionSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.DefaultKillSwitchObserver
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.bottomnav.HomeBottomNavController
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.session.shared.signin.anonymous.LanlaNoViewModel
import com.valvirex.velmedex.presentation.shared.AuthenticationNeededSharedViewModel
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.shared.FeatureFlagStatusSharedViewModel
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegateImpl
import com.valvirex.velmedex.presentation.shared.NativePeldeToSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.DialogControllerImpl
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.ui.view.CustomBottomNavigationView
import com.valvirex.common.utils.observers.KillSwitchObserver

/**
 * Each interface is implemented by Kotlin class delegation to an instance created when this
 * activity is constructed, so every HomeActivity gets its own delegate objects. Calls on those
 * interfaces go to the delegates unless this class overrides the member. Delegation alone gives a
 * delegate no reference to the activity, so any delegate that needs one must be handed it through
 * a call.
 */
class HomeActivity : LocalizedActivity(),
    DeepLinkAction by DeepLinkActionImpl(),
    BottomNavController by HomeBottomNavController(),
    ErrorHandlerController by ErrorHandlerControllerImpl(),
    MyBagAnnounceAccessibilityDelegate by MyBagAnnounceAccessibilityDelegateImpl(),
    OneTrustListener by OneTrustListenerImpl(),
    BeltatoTracking by BeltatoTrackingImpl(),
    BrandLoaderController by LottieLoaderController(),
    FSPageManager by FSPageManagerImpl(),
    DialogController by (
        DialogControllerImpl()
    ),
    KillSwitchObserver by (DefaultKillSwitchObserver()) {

    /**
     * A mutable field that starts at 2000 each time the activity is constructed and is not kept
     * across recreation by this class.
     */
    private var defaultInterval = 2000
    private var deeplinkOrderId = ""
    /**
     * One DisplayMetrics object is allocated with the activity and reused. Its fields stay at zero
     * until something fills it from the display.
     */
    private val displayMetrics = DisplayMetrics()

    private val brandManager = BrandManager.INSTANCE
    /**
     * Read only once, when the activity is constructed, from the shared BrandManager instance.
     * Later changes to the manager's prefix do not update this field.
     */
    private val currentBrandPrefix = brandManager.currentBrandPrefix

    /**
     * Reading this before it is assigned during setup throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHomeBinding

    private lateinit var shopAnalytics: ShopEventsAnalytics
    private lateinit var bagAnalytics: BagEventsAnalytics

    /**
     * All the view models below start unset. Each must be assigned before its first use, or the
     * read throws UninitializedPropertyAccessException.
     */
    private lateinit var homeSharedViewModel: HomeSharedViewModel
    private lateinit var departmentsSharedViewModel: DepartmentsSharedViewModel
    private lateinit var bagSharedViewModel: BagSharedViewModel
    private lateinit var deepLinkViewModel: DeepLinkViewModel
    private lateinit var oneTrustViewModel: OneTrustViewModel
    private lateinit var authenticationNeededViewModel: AuthenticationNeededSharedViewModel
    private lateinit var nativePeldeToSharedViewModel: NativePeldeToSharedViewModel
    private lateinit var bottomNavSharedViewModel: BottomNavSharedViewModel
    private lateinit var featureFlagStatusSharedViewModel: FeatureFlagStatusSharedViewModel
    private lateinit var productListViewModel: ProductListViewModel
    private lateinit var featuredViewModel: FeaturedViewModel
    private lateinit var payPalSharedViewModel: PayPalSharedViewModel
    private lateinit var rewardsRedemptionSharedViewModel: RewardsRedemptionSharedViewModel
    private lateinit var walletSharedViewModel: WalletSharedViewModel
    private lateinit var cardApplySharedViewModel: CardApplySharedViewModel
    private lateinit var homeActivityViewModel: HomeActivityViewModel
    private lateinit var acceleratedCheckoutGuestViewModel: AcceleratedCheckoutGuestViewModel
    private lateinit var fenneZoSharedViewModel: FenneZoSharedViewModel
    private lateinit var homeCoachMarkViewModel: HomeCoachMarkViewModel
    private lateinit var favoritesViewModel: FavoritesViewModel
    private lateinit var lanlaNoViewModel: LanlaNoViewModel

    private val appContainer by lazy {
        // The !! makes the first read throw a NullPointerException if the application has no app
        // container yet. Kotlin's lazy does not cache a failed initializer, so a later read tries
        // again, and every lazy service below inherits this behaviour.
        VelmedexApplication.getInstance().containers.appContainer!!
    }

    private val environmentManager by lazy {
        appContainer.environmentManager
    }
    private val featureFlagService by lazy {
        appContainer.featureFlagService
    }
    private val uuidProvider by lazy {
        appContainer.uuidProviderService
    }
    /**
     * These containers are lateinit. The lazy and weakLazy properties that read homeContainer,
     * such as the session launcher, the coach marks, the badge offset and several feature flag
     * helpers, fail if they are first read before it is assigned.
     */
    private lateinit var homeContainer: HomeContainer
    private lateinit var bagContainer: BagContainer
    private lateinit var paypalContainer: PaypalContainer
    private lateinit var favoritesContainer: FavoritesContainer
    private val linkHandler by lazy {
        appContainer.linkHandler
    }
    private val fragmentLifeCycleCallbacks by lazy {
        appContainer.fragmentLifeCycleCallbacks
    }
    private val screenCaptureFragmentLifeCycleCallbacks by lazy {
        ScreenCaptureFragmentLifecycleCallbacks()
    }
    private val sessionLauncher by lazy {
        homeContainer.sessionLauncher
    }
    /**
     * These are plain fields that start false. This class does not persist them, so a recreated
     * activity starts with all three false again.
     */
    private var isBrandSwitched = false
    private var hasHandledSecureLinks: Boolean = false
    private var hasHandledEnvironmentChange: Boolean = false
    private val sessionServiceManager by lazy {
        appContainer.sessionServiceManager
    }
    /**
     * Its initializer calls homeFeatureFlagHelper, which in turn reads homeContainer. The first
     * read therefore chains through both and needs homeContainer to be set.
     */
    private val isPrivoMexOnCenter by ViewUtils.weakLazy<Boolean>(true) {
        homeFeatureFlagHelper.isPrivoMexOnCenter()
    }
    private val coachMarkTutorial by lazy {
        appContainer.coachMarkTutorial
    }
    /**
     * Built eagerly during object construction and handed this before onCreate runs. Anything it
     * does with the activity at that moment happens before the window and views exist.
     */
    private val homeDeepLinkNavigator: HomeDeepLinkNavigator = HomeDeepLinkNavigatorTimelineImpl(this)
    private val navBarCoachMarks by ViewUtils.weakLazy(true) {
        homeContainer.tutorialNavBarCoachMarks
    }

    /**
     * Nullable, so every use must handle the case where no view has been stored yet.
     */
    private var myBagCountText: TextView? = null

    private lateinit var brandSwitchManager: BrandSwitchManager

    private val bottomBehaviorExecutor by ViewUtils.weakLazy(false) {
        // Its initializer captures navView, which is lateinit. It must not be read before navView
        // is assigned, or construction of the behaviour throws.
        BottomNavigationBehaviorImpl(navView)
    }

    private val gapNetworkClient by lazy {
        appContainer.networkClient
    }

    private val storeRepository by lazy {
        // Uses the app container's network client, so the first read also resolves appContainer
        // and gapNetworkClient.
        StoreRepositoryImpl(gapNetworkClient = gapNetworkClient)
    }

    private val featuredRepositoryImpl by lazy {
        // Language and country are passed as lambdas. They are read from the session's user
        // settings each time the repository calls them, not fixed when the repository is built.
        FeaturedRepositoryImpl(
            apiCMSService = CmsNetworkClient.apiCMSService,
            getLanguage = { SessionService.getUserSetting().getLanguage() },
            getCountry = { SessionService.getUserSetting().getCountry() }
        )
    }

    /**
     * Reading this for the first time builds featuredRepositoryImpl as well. That picks up the CMS
     * client's service as it is at that moment.
     */
    private val featuredUseCase by lazy { FeaturedUseCase(featuredRepositoryImpl) }

    private val badgeOffset by lazy { homeContainer.badgeOffset }

    private val localAccessTokenRepository by lazy { appContainer.localAccessTokenRepository }
    private val localAccessTokenUseCase by lazy { appContainer.localAccessTokenUseCase }
    private val valueCenterLocalDataSource by lazy { appContainer.valueCenterLocalDataSource }
    private val valueCenterRemoteDataSource by lazy { appContainer.valueCenterRemoteDataSource }
    private val walletRepository by lazy { appContainer.walletRepository }
    private val walletUseCase by lazy { appContainer.walletUseCase }
    private val accountLocalDataSource by lazy { appContainer.accountLocalDataSource }
    private val cardApplyService by lazy { appContainer.cardApplyService }
    private val accountUseCase by lazy { appContainer.accountUseCase }
    private val signedInStatusUseCase by lazy { appContainer.signedInStatusUseCase }
    private val amsKeyValueLocalContentUseCase by lazy { appContainer.amsKeyValueLocalContentUseCase }
    private val pointsConversionUseCase by lazy { appContainer.pointsConversionUseCase }

    private val featureFlagHelper by lazy { appContainer.featureFlagHelper }

    /**
     * Delegated through ViewUtils.weakLazy rather than lazy. Its initializer reads homeContainer,
     * so the same ordering rule holds: assign the container first.
     */
    private val homeFeatureFlagHelper by ViewUtils.weakLazy(true) {
        homeContainer.homeFeatureFlagHelperImpl
    }

    private val bagFeatureFlagsHelper by ViewUtils.weakLazy(true) {
        appContainer.bagFeatureFlagsHelperImpl
    }

    private val checkoutFeatureFlagHelper by ViewUtils.weakLazy(true) {
        appContainer.checkoutFeatureFlagsHelperImpl
    }

    private val profileFeatureFlagsHelper by ViewUtils.weakLazy(true) {
        homeContainer.profileFeatureFlagsHelperImpl
    }

    private val walletFeatureFlagsHelper by ViewUtils.weakLazy(true) {
        appContainer.walletFeatureFlagsHelperImpl
    }

    private val cmsServiceFeatureFlagsHelperImpl by ViewUtils.weakLazy(true) {
        homeContainer.cmsServiceFeatureFlagsHelperImpl
    }

    private val analyticsService by lazy {
        appContainer.analyticsService
    }
    /**
     * Built with the shared analytics service, so the first read also resolves analyticsService
     * from the app container.
     */
    private val bottomNavView by lazy {
        HomeNavView(analyticsService = analyticsService)
    }

    /**
     * Starts at 0L. Like the two argument bundles below, which start null, this class does not
     * save it, so recreation resets it.
     */
    private var coachMarkLastLaunchTime: Long = 0L
    private var newArrivalArgs: Bundle? = null
    private var todaysDealsArgs: Bundle? = null

    private lateinit var navController: NavController

    private lateinit var navView: CustomBottomNavigationView

    /**
     * Nullable and initially null, so callers must check it before use.
     */
    private var maxBottomView: View? = null

    private val valueCenterFlagUseCase by lazy { appContainer.valueCenterFlagUseCase }
    private val favoritesUseCase by lazy { appContainer.favoritesUseCase }

    private val cardPeekService by lazy { appContainer.cardPeekService }
    private val checkoutDataMapper by lazy { appContainer.checkoutDataMapper }
    private val walletSegmentationContainer by lazy { appContainer.walletSegmentationContainer }
    /**
     * The first read resolves walletSegmentationContainer and then the helper from it. After a
     * successful read, both are cached for the activity's lifetime.
     */
    private val walletSegmentationHelper by lazy { walletSegmentationContainer.walletSegmentationHelper }
    private val brazeCustomUserAttributesContainer by lazy { appContainer.brazeCustomUserAttributesContainer }
    private val leanFavoritesPreferenceUseCase by lazy { appContainer.leanFavoritesPreferenceUseCase }

    private val newRelicClient by lazy {
        appContainer.newRelicClient
    }

    private val velmedexApp by lazy {
        VelmedexApplication.getInstance()
    }

    /**
     * These are instance vals rather than const vals in a companion object, so each activity holds
     * its own copies of these string keys.
     */
    private val APP_PREFS_KEY = "Brand_preference"
    private val VARIATION_ITEM_KEYS = "VARIATION_VERSIONS"
    private val SET_EXPERIMENT_PATH = "setExperiment"

    // Empty arguments for navigations that carry no destination data
    private val noDestinationArgs = Bundle()

}
