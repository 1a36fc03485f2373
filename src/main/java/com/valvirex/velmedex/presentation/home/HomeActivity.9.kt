/*
 * Connects the home screen's shared view models to this activity's UI through initObservers, which
 * registers every LiveData observer with the activity as lifecycle owner. Updates only arrive
 * while the activity is active, and the observers are dropped when it is destroyed. Data flows one
 * way: view models emit, and the activity reacts by updating the bottom navigation, bag and
 * favorites previews, coach marks, deep links and the card apply flow. Every view model field and
 * navController/navView must be assigned before initObservers runs, because reading an unassigned
 * lateinit field throws UninitializedPropertyAccessException.
 */
package com.valvirex.velmedex.presentation.home

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.domain.home.browse.shop.departments.ParentCategoryFinder
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.coachmark.CoachMarkState
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.RewardsRedemptionSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.session.shared.signin.anonymous.LanlaNoViewModel
import com.valvirex.velmedex.presentation.shared.AuthenticationNeededSharedViewModel
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import com.valvirex.velmedex.presentation.shared.FeatureFlagStatusSharedViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.shared.NativePeldeToSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.ui.view.CustomBottomNavigationView
import com.valvirex.common.utils.observers.KillSwitchObserver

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

    // ViewModels
    private lateinit var cardApplySharedViewModel: CardApplySharedViewModel
    private lateinit var lanlaNoViewModel: LanlaNoViewModel
    private lateinit var deepLinkViewModel: DeepLinkViewModel
    private lateinit var walletSharedViewModel: WalletSharedViewModel
    private lateinit var departmentsSharedViewModel: DepartmentsSharedViewModel
    private lateinit var bagSharedViewModel: BagSharedViewModel
    private lateinit var bottomNavSharedViewModel: BottomNavSharedViewModel
    private lateinit var rewardsRedemptionSharedViewModel: RewardsRedemptionSharedViewModel
    private lateinit var featureFlagStatusSharedViewModel: FeatureFlagStatusSharedViewModel
    private lateinit var productListViewModel: ProductListViewModel
    private lateinit var homeCoachMarkViewModel: HomeCoachMarkViewModel
    private lateinit var authenticationNeededViewModel: AuthenticationNeededSharedViewModel
    private lateinit var favoritesViewModel: FavoritesViewModel
    private lateinit var nativePeldeToSharedViewModel: NativePeldeToSharedViewModel

    // Views
    private lateinit var navController: NavController
    private lateinit var navView: CustomBottomNavigationView
    /**
     * Nullable; while it is null, the nav bar behavior observer passes a height of 0f.
     */
    private var maxBottomView: View? = null

    // Global variables
    private var newArrivalArgs: Bundle? = null
    /**
     * The Old Navy counterpart of newArrivalArgs, built from the today's deals category id.
     */
    private var todaysDealsArgs: Bundle? = null

    // Observers
    private fun initObservers() {
        bottomNavSharedViewModel.navBarBehavior.observe(this) {
            // The height is read on each emission, so it reflects the current layout. A view that
            // has not been laid out yet reports 0, the same as a missing view.
            bottomBehaviorExecutor(it, maxBottomView?.height?.toFloat() ?: 0f)
        }

        bottomNavSharedViewModel.changeNavBarSelectedItem.observe(this) {
            val menu = navView.menu
            // Every item is scanned, so all items whose title equals the emitted value get
            // checked. If no title matches, the selection is left as it was.
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.title == it) {
                    item.isChecked = true
                }
            }
        }

        bagSharedViewModel.bagCountLiveData.observe(this) {
            updateMyBagNotifications(it)
        }

        bagSharedViewModel.showMiniItem.observe(this) {
            displayMiniBagItem(it)
        }

        bagSharedViewModel.onAnnounceForAccessibility.observe(this) {
            announceForAccessibility(navView, it)
        }

        // Only the Athleta and Old Navy brands build a category bundle. The deep link setup below
        // runs for every brand.
        departmentsSharedViewModel.flattenDepartments.observe(this) { departments ->
            if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
                val newArrivalsCategoryId = featureFlagHelper.newArrivalsCategoryId
                // If the list is null or empty, or the id is empty, the bundle from the previous
                // emission is kept, not cleared.
                if (!departments.isNullOrEmpty() && newArrivalsCategoryId.isNotEmpty()) {
                    newArrivalArgs = createBundleForCategory(departments, newArrivalsCategoryId, false)
                }
            } else if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) {
                val todaysDealsCategoryId = featureFlagHelper.todaysDealsCategoryId
                if (!departments.isNullOrEmpty() &&
                    todaysDealsCategoryId.isNotEmpty()
                ) {
                    // Unlike the Athleta branch, this passes true as the third argument to
                    // createBundleForCategory.
                    todaysDealsArgs = createBundleForCategory(departments, todaysDealsCategoryId, true)
                }
            }

            // This runs on every emission, including a null or empty departments list, so deep
            // link setup is repeated whenever the departments change.
            initDeepLinkAction(navController, departments, ParentCategoryFinder())
            // The flag is set only after initDeepLinkAction has run, so code that checks it sees
            // deep links as ready only once setup is complete.
            deepLinkViewModel.isDeepLinkActionInitialized.set(true)

            // A link type that arrived before setup is handled here, then cleared so a later
            // departments emission does not handle it again.
            deepLinkViewModel.pendingDeepLinkType?.let {
                handleVelmedexDeepLink(it)
                deepLinkViewModel.pendingDeepLinkType = null
            }
        }

        nativePeldeToSharedViewModel.nativePeldeToDiscovers.observe(this) {
            handleNativePeldeToDeepLink(it)
        }

        favoritesViewModel.onShowMiniItem.observe(this) {
            displayMiniFavoriteItem(it)
        }

        featureFlagStatusSharedViewModel.featureFilterParamLiveData.observe(this) {
            productListViewModel.fetchAMSPagesInfo(it)
        }

        // Step two is skipped entirely unless the brand switcher is centered. The
        // shop-other-brands step always launches and receives that check as an argument.
        homeCoachMarkViewModel.onCoachMarkState.observe(this) { state ->
            when (state) {
                is CoachMarkState.OnCoachMarkLaunchStepOne -> launchCoachMark()
                is CoachMarkState.OnCoachMarkLaunchStepTwo -> if (isPrivoMexOnCenter()) launchCoachMarkStepTwo()
                is CoachMarkState.OnCoachMarkLaunchShopOtherBrands -> launchCoachMarkShopOtherBrands(isPrivoMexOnCenter())
            }
        }

        // Null URIs are ignored.
        deepLinkViewModel.onPendingDeepLink.observe(this) { uri ->
            uri?.let(::handleDeepLinkUri)
        }

        // The URI is passed to the AppsFlyer client together with this activity.
        deepLinkViewModel.onNeedsToResolveUrlAttribution.observe(this) { uri ->
            appContainer.appsFlyerClient.triggerAttributionManually(this, uri)
        }

        rewardsRedemptionSharedViewModel.onWalletResponse.observe(this) {
            walletSharedViewModel.updateWalletCachedInfo(it)
        }

        authenticationNeededViewModel.onNavigationState.observe(this) { navigation ->
            handleByNavigationStatus(navigation)
        }

        // The account tab is selected first, then the link is handled with handleVelmedexDeepLink as
        // the callback. Null URIs do nothing.
        authenticationNeededViewModel.goToOrderHistoryWithDeeplink.observe(this) { uri ->
            uri?.let {
                bottomNavView.selectedItemId = R.id.account_dest
                linkHandler.handleLink(it, ::handleVelmedexDeepLink)
            }
        }

        // The emitted value is unused; the completion event alone triggers onRetryEvent.
        lanlaNoViewModel.onSignInCompleted.observe(this) {
            onRetryEvent()
        }

        // The same emitted theme value sets both the nav bar icons and the bag text color, so the
        // two always change together.
        bottomNavSharedViewModel.changeBottomNavTheme.observe(this) {
            updateNavBarIconsBasedBrand(it)
            changeMyBagTextColorForDarkTheme(it)
        }

        cardApplySharedViewModel.onDisplayLoader.observe(this) {
            displayLoader(it)
        }

        // Each of the three event types maps to exactly one action.
        cardApplySharedViewModel.onApplyCardEvent.observe(this) { event ->
            when (event) {
                is CardApplySharedViewModel.ApplyCardEvent.GoToLannoTra -> {
                    navigateToLannoTraScreen(event.comingFromType)
                }
                is CardApplySharedViewModel.ApplyCardEvent.GoToWebApply -> {
                    navigateToWebView(event.url)
                }
                is CardApplySharedViewModel.ApplyCardEvent.PreApplyError -> {
                    // The error event's contents are not read; a fixed try-again message is shown
                    // instead.
                    showDropdownMessage(R.string.text_try_again_error)
                }
            }
        }
    }

}
