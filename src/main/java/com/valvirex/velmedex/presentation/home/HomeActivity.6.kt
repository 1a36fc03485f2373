/*
 * Hosts the home screen: it picks one of two brand-switcher layouts, sets up the bottom navigation
 * and nav graph to match, and routes incoming intents and deep links to destinations. The choice
 * from isPrivoMexOnCenter() drives the switcher manager, the bag-animation bias, the bottom
 * menu and the start destination. Deep links go through initDeepLinkNavigator, which may add a
 * brand tracking id before handing the link to DeepLinkViewModel. The lateinit view, binding and
 * controller fields must be assigned before the helpers that read them run.
 */
package com.valvirex.velmedex.presentation.home

import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.MyBagNorthStarFragmentDirections
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.ui.view.CustomBottomNavigationView
import com.valvirex.common.utils.observers.KillSwitchObserver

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

    private lateinit var binding: ActivityHomeBinding
    private lateinit var brandSwitchManager: BrandSwitchManager
    private lateinit var deepLinkViewModel: DeepLinkViewModel
    private lateinit var homeActivityViewModel: HomeActivityViewModel
    private lateinit var homeCoachMarkViewModel: HomeCoachMarkViewModel
    private lateinit var maxBottomView: View
    private lateinit var navController: NavController
    private lateinit var navView: CustomBottomNavigationView

    private val displayMetrics = DisplayMetrics()

    private val homeDeepLinkNavigator = HomeDeepLinkNavigator()

    /**
     * navController and navView must already be assigned, because the else branch reads both and
     * an unassigned lateinit throws UninitializedPropertyAccessException. maxBottomView ends up as
     * the selected-brand background or the bottom nav view, depending on the branch.
     */
    private fun initPrivoMex() {
        val isPrivoMexOnCenter = isPrivoMexOnCenter()
        if (isPrivoMexOnCenter) {
            brandSwitchManager = OldBrandSwitchManager(
                this, binding, displayMetrics, homeCoachMarkViewModel
            ) { brandCallback() }
            setMiniItemLayoutParamsForBagAnimation(BAG_ANIMATION_BIAS_TOP_VALUE)
            maxBottomView = findViewById(R.id.selected_brand_background)
        } else {
            brandSwitchManager = NewBrandSwitchManager(
                this, binding, displayMetrics, homeCoachMarkViewModel, navController,
                getAppContainer().analyticsService
            ) { brandCallback() }

            // The menu is cleared before inflating because inflateMenu adds items to whatever is
            // already there, so skipping the clear would duplicate entries.
            navView.menu.clear()
            setMiniItemLayoutParamsForBagAnimation(BAG_ANIMATION_BIAS_BOTTOM_VALUE)
            navView.inflateMenu(getMenuId())
            maxBottomView = binding.bottomNavView
        }
    }

    /**
     * The same bias goes into both the start_bag and end_bag constraint sets, so mini_item keeps
     * its horizontal position through the bag transition. A missing set is skipped through the
     * safe call.
     */
    private fun setMiniItemLayoutParamsForBagAnimation(horizontalBias: Float) {
        binding.navViewContainer.apply {
            getConstraintSet(R.id.start_bag)?.setHorizontalBias(R.id.mini_item, horizontalBias)
            getConstraintSet(R.id.end_bag)?.setHorizontalBias(R.id.mini_item, horizontalBias)
        }
    }

    /**
     * Inflates a fresh main graph and changes its start destination before assigning it, because
     * assigning the graph makes the controller show that start destination.
     */
    private fun getDefaultOrLegacyNavController(): NavController {
        val controller = findNavController(R.id.nav_host_fragment)
        val newGraph = controller.navInflater.inflate(R.navigation.main_nav_graph)
        val startDestinationId = if (isPrivoMexOnCenter()) {
            R.id.shop_dest
        } else {
            R.id.featured_dest
        }
        newGraph.setStartDestination(startDestinationId)
        controller.graph = newGraph
        return controller
    }

    private fun initThirdPartyLibraries() {
        homeActivityViewModel.initThirdPartyLibraries {}
    }

    private fun registerFragmentLifecycle() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(getFragmentLifeCycleCallbacks(), true)
        supportFragmentManager.registerFragmentLifecycleCallbacks(getScreenCaptureFragmentLifeCycleCallbacks(), true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is needed because initDeepLinkNavigator reads the activity's intent property,
        // and without it the old launch intent would be parsed again.
        setIntent(intent)
        initDeepLinkNavigator()
        if (intent.extras?.getBoolean(HOME_ACTIVITY_SOURCE) == true) {
            // The same flag selects a different tab per layout: shop_dest for the centered
            // switcher, department_dest otherwise. A productId extra then opens product detail on
            // top of that tab.
            val destination = if (isPrivoMexOnCenter()) R.id.shop_dest else R.id.department_dest
            binding.bottomNavView.selectedItemId = destination
            intent.extras?.getString("productId")?.let { productId ->
                navController.navigate(
                    MainNavGraphDirections.actionGlobalProductDetailDest(
                        productId,
                        intent.extras?.getString("productSource")
                    )
                )
            }
        } else if (intent.extras?.getBoolean("goToBag") == true) {
            // The bag tab is selected first, so the product detail opened next is reached from the
            // bag destination.
            binding.bottomNavView.selectedItemId = R.id.my_bag_dest
            val productId = intent.extras?.getString("productId") ?: ""
            val productBrand = intent.extras?.getString("productBrand") ?: ""
            val directions: NavDirections =
                MyBagNorthStarFragmentDirections.actionMyBagDestToProductDetailDest(
                    productId,
                    productBrand = productBrand
                )
            navController.navigate(directions)
        }
    }

    private fun initDeepLinkNavigator() {
        val navController = navController
        homeDeepLinkNavigator.bootstrapNavigation(
            navController = navController,
            isCenterPrivoMexType = isPrivoMexOnCenter()
        )
        if (intent.extras != null) {
            // navArgs builds HomeActivityArgs from the current intent's extras, and it is declared
            // inside the method, so each call reads the latest intent.
            val homeActivity: HomeActivityArgs by navArgs()
            homeActivity.deepLink?.let { deepLink ->
                var parsedDeepLink = Uri.parse(deepLink)
                // A link that already has a tid, or that matches the brand scheme, stays as it is.
                // Otherwise, with current brand "GP", GP_TID_VALUE is added as the tid query
                // parameter and the same value goes to appsFlyerClient.
                if (parsedDeepLink.getQueryParameter(HOME_ACTIVITY_TID).isNullOrEmpty() &&
                    !isBrandScheme(parsedDeepLink)
                ) {
                    val tid = getDefaultTidValue()
                    parsedDeepLink = parsedDeepLink.buildUpon()
                        .appendQueryParameter(HOME_ACTIVITY_TID, tid)
                        .build()

                    getAppContainer().appsFlyerClient.appendParametersToDeeplinkURL(tid)
                }
                // A card-summary or apply-now link that the view model reports as disabled is
                // removed from the intent instead of being forwarded.
                if (deepLinkViewModel.isCardSummaryDeepLinkDisabled(parsedDeepLink) ||
                    deepLinkViewModel.isApplyNowDeepLinkDisabled(parsedDeepLink)
                ) {
                    removeDeeplinkFromIntent()
                } else {
                    deepLinkViewModel.notifyDeepLinkAcquired(parsedDeepLink)
                }
            }
        }
    }

    private fun getDefaultTidValue(): String {
        // Only the four listed brand codes map to their own constant, and every other code takes
        // the else branch.
        return when (BrandManager.INSTANCE.getCurrentBrand().brandCode) {
            "ON" -> ON_TID_VALUE
            "AT" -> AT_TID_VALUE
            "GP" -> GP_TID_VALUE
            "BR" -> BR_TID_VALUE
            else -> ""
        }
    }

    /**
     * contains with a Regex succeeds on a match anywhere in the full URI string, not only at the
     * scheme.
     */
    fun isBrandScheme(uri: Uri): Boolean =
        uri.toString().contains(brandSchemeRegex)

    companion object {
        // Public key for an intent extra; onNewIntent treats a true value as a request to switch
        // to the shop or department tab.
        const val HOME_ACTIVITY_SOURCE = "goToShop"

        private const val HOME_ACTIVITY_TID = "tid"

        private const val ON_TID_VALUE = "onns000008"
        private const val AT_TID_VALUE = "atns000008"
        private const val GP_TID_VALUE = "gpns000043"
        private const val BR_TID_VALUE = "brns000004"
    }
}

/**
 * The top bias is used with the centered brand switcher and the bottom bias with the newer layout,
 * both applied to mini_item.
 */
private const val BAG_ANIMATION_BIAS_TOP_VALUE = 0.27f
private const val BAG_ANIMATION_BIAS_BOTTOM_VALUE = 0.74f
