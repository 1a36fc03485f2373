/*
 * Hosts the home screen's NavController and bottom navigation, and sends deep links, activity
 * results and promo drawer requests to destinations. The view models and views are kept in
 * lateinit fields, so each method that uses one assumes it was set before it runs. Each time the
 * screen resumes, a deep link in the launch args changes the intent action to VIEW before super
 * runs. After that, cart tracking and a PayPal result check are triggered. When a result comes
 * back, the current destination's label is compared with string resources to choose between
 * refetching featured content and reporting a cancelled sign-in.
 */
package com.valvirex.velmedex.presentation.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.navArgs
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorFragment
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedFragmentDirections
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.ui.view.CustomBottomNavigationView
import com.valvirex.common.ui.view.DropDownMessageView
import com.valvirex.common.utils.extensions.safeNavigate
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
    private lateinit var binding: ActivityHomeBinding
    private lateinit var homeActivityViewModel: HomeActivityViewModel
    private lateinit var navController: NavController
    private lateinit var payPalSharedViewModel: PayPalSharedViewModel
    private lateinit var navView: CustomBottomNavigationView
    private lateinit var bagSharedViewModel: BagSharedViewModel
    private lateinit var homeSharedViewModel: HomeSharedViewModel
    private lateinit var productListViewModel: ProductListViewModel
    private lateinit var featuredViewModel: FeaturedViewModel
    /**
     * Passed as the orderId argument when the order-confirmation result comes back OK; it starts
     * empty until something assigns it.
     */
    private var deeplinkOrderId = ""
    /**
     * Creates a bundle for navigation/deeplinks. Depending if the CDP should go to the Deals Tab, a bundle for deals is created.
     * Otherwise, a category PLP bundle is built.
     */
    private fun createBundleForCategory(
        data: List<DepartmentModel>,
        categoryId: String,
        isDealsTab: Boolean
    ): Bundle? {
        // If categoryId is not in data, no bundle is built and the caller gets null.
        val categoryMenuItem = data.firstOrNull { it.id == categoryId } ?: return null
        // This is the item whose id equals the category's first parent id. It is null when the
        // category has no parents or that parent is not in data.
        val subMenuItem = data.firstOrNull { it.id == categoryMenuItem.parentCategoryIds?.firstOrNull() }

        // The deals bundle uses only categoryId, so the parent lookup above has no effect on it.
        return if (isDealsTab) {
            bundleOf("departmentId" to categoryId, "plpSource" to "Shop", "isDealsTab" to true)
        } else {
            // Walks up one more level. If category c3 has parent c2 and c2 has parent c1, then
            // departmentName comes from c1. If any link is missing, departmentName is null.
            val menuItem = subMenuItem?.parentCategoryIds?.firstOrNull()?.let { id ->
                data.firstOrNull { it.id == id }
            }
            // departmentParentCategory falls back to "" when there is no parent, but
            // departmentName and plpSource may be null.
            bundleOf(
                "categoryId" to categoryMenuItem.id,
                "departmentName" to menuItem?.name,
                "departmentCategory" to categoryMenuItem.name,
                "departmentParentCategory" to (subMenuItem?.name ?: ""),
                "plpSource" to subMenuItem?.type,
                "childCategoryName" to categoryMenuItem.name,
                "newArrivalMenu" to "newArrivalMenu"
            )
        }
    }

    /**
     * Maps the single flag to showLoader when true and hideLoader when false.
     */
    fun onDisplayLoader(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) {
            showLoader()
        } else {
            hideLoader()
        }
    }

    private fun navigateToWebView(url: String) {
        // Uses a global action, so it works from any current destination.
        navController.navigate(FeaturedFragmentDirections.actionGlobalDestToWebViewDest(url))
    }

    private fun navigateToLannoTraScreen(comingFromType: CardApplyDataHelperImpl.ComingFromType) {
        productListViewModel.navigateWhileKeepingData()
        navController.navigate(FeaturedFragmentDirections.actionGlobalToLannoTraDest(comingFromType))
    }

    private fun showDropdownMessage(
        @StringRes id: Int
    ): DropDownMessageView {
        // Returns the animated view so callers can act on it further; the string is resolved from
        // the resource id first.
        return binding.dropdownMessage.animateWithMessage(
            getString(id)
        )
    }

    private fun handleNativePeldeToDeepLink(discoverList: Array<DiscoverParcelable>) {
        onNativePeldeToDeepLink(navController, discoverList)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes that do not match a branch are ignored, as are result codes the branches
        // do not handle.
        when (requestCode) {
            // Sign-in result
            3858 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // After a successful sign-in, the retry handler runs first and the
                        // required data is fetched afterwards.
                        onRetryEvent()
                        fetchRequiredData()
                    }

                    RESULT_CANCELED -> {
                        // On the featured or shop screen, featured content is fetched again with
                        // true. On any other screen except My Bag, the view model is told that
                        // sign-in was cancelled. On My Bag, nothing happens.
                        if (shouldRefreshDataForFeatureAndShopScreen()) {
                            featuredViewModel.fetchContent(true)
                        } else if (!isCurrentScreenMyBag()) {
                            homeActivityViewModel.signInCancelled()
                        }
                    }
                    else -> {
                    }
                }
            }

            // Order confirmation deep link result
            2112 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = bundleOf(
                        "orderId" to deeplinkOrderId,
                        "orderPurchaseType" to "",
                        "comingFromDeeplink" to "Deeplink"
                    )
                    // Navigates by the action id with a hand-built bundle instead of the generated
                    // directions, so the deep-link arguments ride along.
                    navController.navigate(
                        MainNavGraphDirections.actionGlobalOrderHistoryDest().actionId,
                        bundle
                    )
                }
            }
            2232 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the generated directions with no extra arguments, unlike the
                    // order-confirmation branch above.
                    navController.navigate(MainNavGraphDirections.actionGlobalOrderHistoryDest())
                }
            }

            else -> {
            }
        }
    }

    private fun shouldRefreshDataForFeatureAndShopScreen(): Boolean {
        // Returns false when there is no current destination. It matches only when the destination
        // label equals one of the string resources exactly.
        return navController.currentDestination?.label == getString(R.string.label_nav_graph_featured_screen) ||
            navController.currentDestination?.label == getString(R.string.label_nav_graph_shop_screen)
    }

    private fun isCurrentScreenMyBag(): Boolean {
        return navController.currentDestination?.label == getString(R.string.label_nav_graph_my_bag_screen)
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is ErrorFragment) {
            // The cast requires this activity to be an ErrorFragment.OnRetryListener, so retry
            // taps in any attached ErrorFragment come back here.
            fragment.setOnRetryListener(this as ErrorFragment.OnRetryListener)
        }
    }

    private fun updateNavBarIconsBasedBrand(isDarkTheme: Boolean) {
        // Only BananaRepublic passes isDarkTheme through. Athleta and OldNavy each set their own
        // fixed flag, and every other brand gets all flags false.
        when (BrandManager.INSTANCE.currentBrand) {
            Brand.BananaRepublic -> navView.enableBottomNavDarkTheme(isDarkTheme, false, false, getMenuId())
            Brand.Athleta -> navView.enableBottomNavDarkTheme(false, true, false, getMenuId())
            Brand.OldNavy -> navView.enableBottomNavDarkTheme(false, false, true, getMenuId())
            else -> navView.enableBottomNavDarkTheme(false, false, false, getMenuId())
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the injected context is refreshed each time the activity
        // becomes visible again.
        BaseInjection.injectContext(this)
    }

    override fun onResume() {
        // Runs before super.onResume, so the intent action is already ACTION_VIEW when the resume
        // logic after it checks the intent.
        updateIntentActionForDeeplink()
        super.onResume()
        bagSharedViewModel.beltatoTrackCart()

        payPalSharedViewModel.checkPayPalResult()
    }

    /**
     * Check if we have a deeplink in the passed args for the [Intent].
     * If so, set the intent action to [Intent.ACTION_VIEW].
     */
    private fun updateIntentActionForDeeplink() {
        // Args are only parsed when the intent has extras; an intent without extras leaves the
        // action unchanged.
        if (intent.extras != null) {
            val args = this.navArgs<HomeActivityArgs>().value
            if (args.deepLink != null) {
                intent.action = Intent.ACTION_VIEW
            }
        }
    }

    fun handlePeldeTo() {
        // Only the OPEN state opens the drawer; a null value or any other state does nothing.
        when (homeSharedViewModel.peldeToButtonState.value) {
            HomeSharedViewModel.PeldeToState.OPEN -> openNativePeldeTo()
            else -> return
        }
    }

    private fun openNativePeldeTo() {
        // Goes through safeNavigate rather than navigate directly.
        navController.safeNavigate(
            FeaturedFragmentDirections.actionNativePeldeToDest()
        )
    }

    /**
     * A plain-text version of showDropdownMessage that takes a ready string instead of a resource
     * id and also returns the view.
     */
    fun displayDropDownMessage(message: String) = binding.dropdownMessage.animateWithMessage(message)
}
