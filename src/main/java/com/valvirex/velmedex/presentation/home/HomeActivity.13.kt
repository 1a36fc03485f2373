/*
 * Hosts the home screen's bottom-navigation shell. It turns deep-link types and bottom-nav menu
 * taps into NavController navigations, and it keeps the bag badge or count text in step with a
 * BagCountState. Most tab navigations pop back to featured_dest without removing it, so the back
 * stack holds featured_dest plus one tab. Tab taps record whether the shop tab was the last one
 * chosen in bottomNavSharedViewModel. todaysDealsArgs and newArrivalArgs decide whether the deals
 * and new-arrival tabs navigate at all. The lateinit fields must be assigned before any of these
 * methods run, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.valvirex.velmedex.presentation.home

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.TealiumScreenApp
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.home.browse.shop.analytics.ShopEvent
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.MyBagNorthStarFragmentDirections
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavSharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel
import com.valvirex.velmedex.presentation.shared.BagCountState
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithAnimation
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.ui.view.CustomBottomNavigationView
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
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

  /**
   * Shared brand singleton; its currentBrand.brandCode identifies the brand in the apply-now flow.
   */
  private val brandManager = BrandManager.INSTANCE
  private lateinit var navController: NavController
  private lateinit var binding: ActivityHomeBinding
  private lateinit var cardApplySharedViewModel: CardApplySharedViewModel
  private lateinit var homeSharedViewModel: HomeSharedViewModel
  /**
   * One empty Bundle, reused for every navigation that takes no arguments.
   */
  private val noDestinationArgs = Bundle()
  /**
   * Arguments for the deals tab; while null, tapping that tab opens the error screen instead of
   * the category list.
   */
  private var todaysDealsArgs: Bundle? = null
  /**
   * Arguments for the new-arrival tab; while null, tapping that tab consumes the tap but does not
   * navigate.
   */
  private var newArrivalArgs: Bundle? = null

  /**
   * Records whether the shop tab was the last tab chosen: the shop tab sets true, and the bag,
   * account, deals and new-arrival taps that navigate set false.
   */
  private lateinit var bottomNavSharedViewModel: BottomNavSharedViewModel

  private lateinit var myBagCountText: TextView
  private lateinit var navView: CustomBottomNavigationView

  /**
   * Routes through the same deep-link dispatcher as a developer-menu link, so it ends in
   * onDeveloperMenuLink.
   */
  fun developerMenu() {
    handleVelmedexDeepLink(DeepLinkViewModel.DeepLinkType.OnDeveloperMenuLink)
  }

  /**
   * Maps each deep-link type to one navigation handler, copying the link's fields into that
   * handler's parameters.
   */
  private fun handleVelmedexDeepLink(deepLinkType: DeepLinkViewModel.DeepLinkType) {
    when (deepLinkType) {

      is DeepLinkViewModel.DeepLinkType.OnDepartmentCategoryOrCDPLink -> {
        // Every filter field of the link is passed through one-to-one; showLandingPage is always
        // false on this path.
        onDepartmentCategoryOrCDPLink(
          context = this,
          id = deepLinkType.id,
          size = deepLinkType.size,
          sortByField = deepLinkType.sortByField,
          sortByDir = deepLinkType.sortByDir,
          ccsToBoost = deepLinkType.ccsToBoost,
          showLandingPage = false,
          color = deepLinkType.color,
          collection = deepLinkType.collection,
          style = deepLinkType.style,
          occasion = deepLinkType.occasion,
          rise = deepLinkType.rise,
          activity = deepLinkType.activity,
          fit = deepLinkType.fit,
          stretch = deepLinkType.stretch,
          coverage = deepLinkType.coverage,
          wash = deepLinkType.wash,
          length = deepLinkType.length,
          legShape = deepLinkType.legShape,
          details = deepLinkType.details,
          performanceTechnology = deepLinkType.performanceTechnology,
          fabricMaterial = deepLinkType.fabricMaterial,
          destruction = deepLinkType.destruction,
          neckline = deepLinkType.neckline,
          supportType = deepLinkType.supportType,
          pregnancyStage = deepLinkType.pregnancyStage,
          panelType = deepLinkType.panelType,
          sleeveLength = deepLinkType.sleeveLength,
          price = deepLinkType.price,
          braType = deepLinkType.braType,
          sleeveType = deepLinkType.sleeveType,
          popularSearches = deepLinkType.popularSearches,
          packageQuantity = deepLinkType.packageQuantity,
          departmentCategory = deepLinkType.department,
          itemType = deepLinkType.itemType,
          teamsGroup = deepLinkType.team,
          inseam = deepLinkType.inseam
        )
      }
      is DeepLinkViewModel.DeepLinkType.OnPDPLink -> onPDPLink(this, deepLinkType.id)
      is DeepLinkViewModel.DeepLinkType.OnAccountLink -> onAccountRedesignLink()
      is DeepLinkViewModel.DeepLinkType.GiftCardsLink -> onGiftCardsLink()
      is DeepLinkViewModel.DeepLinkType.OnOrderHistoryLink -> onOrderHistoryLink()
      is DeepLinkViewModel.DeepLinkType.OnOrderDetailsLink -> onOrderDetailsLink(deepLinkType.orderId)
      is DeepLinkViewModel.DeepLinkType.ApplyNowLink -> {
        // The card application is tagged as coming from home, with the current brand code and the
        // link's siteCode as its source; the environment comes from
        // getBarclaysEnvironment(environmentManager).
        cardApplySharedViewModel.handleApplyNow(
          getBarclaysEnvironment(environmentManager),
                    CardApplyDataHelperImpl.ComingFromType.ComingFromHomeType(
                        brandId = brandManager.currentBrand.brandCode,
                        sourceId = deepLinkType.siteCode
                    )
                )
            }

            is DeepLinkViewModel.DeepLinkType.onHomeDeepLink -> onHomeLink()
            is DeepLinkViewModel.DeepLinkType.CardSummaryLink -> {
                // The loyalty-redesign flag picks both the highlighted tab and the account
                // destination, so the two always agree; the tab is selected before the navigation
                // call.
                if (profileFeatureFlagsHelper.isLoyaltyRedesignEnabled()) {
                    bottomNavView.selectedItemId = R.id.account_loyalty_dest
                    onCardSummaryLinkNav(
                        MyBagNorthStarFragmentDirections.actionGlobalAccountLoyalty(
                            showCardSummary = true
                        )
                    )
                } else {
                    bottomNavView.selectedItemId = R.id.account_dest
                    onCardSummaryLinkNav(
                        MyBagNorthStarFragmentDirections.actionGlobalAccount(
                            showCardSummary = true
                        )
                    )
                }
            }

      is DeepLinkViewModel.DeepLinkType.OnFavoritesLink -> onFavoritesLink()
      is DeepLinkViewModel.DeepLinkType.OnWalletLink -> onWalletLink()
      is DeepLinkViewModel.DeepLinkType.OnDeveloperMenuLink -> onDeveloperMenuLink()
      is DeepLinkViewModel.DeepLinkType.OnSecureLink -> onSecureLink()
      is DeepLinkViewModel.DeepLinkType.OnSecurePurchaseHistoryLink -> onSecurePurchaseHistoryLink()
      is DeepLinkViewModel.DeepLinkType.OnStoreLocatorLink -> onStoreLocatorLink()
    }
  }

  /**
   * Returns true for every id it handles and passes other ids to the superclass.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The toolbar Up arrow acts as a back press.
      android.R.id.home -> {
        onBackPressed()
        true
      }
      R.id.my_bag_dest -> {
        bottomNavSharedViewModel.setShopPreviousSelected(false)

        // popUpTo featured_dest with inclusive false clears everything above featured_dest but
        // keeps it, so Back from the bag returns to featured_dest.
        navController.navigate(
          R.id.my_bag_dest,
          noDestinationArgs,
          NavOptions.Builder()
            .setPopUpTo(R.id.featured_dest, inclusive = false)
            .build()
        )
        true
      }

      R.id.department_dest -> {
        item.isChecked = true
        bottomNavSharedViewModel.setShopPreviousSelected(true)

        val navOption = NavOptions.Builder()
          .setPopUpTo(R.id.featured_dest, inclusive = false)
          .build()
        // Only the exact value "existing_design" opens department_dest; any other value, including
        // an empty one, opens categories_dest with the same pop-up options.
        if (shopNavVariantKey == "existing_design") {
          navController.navigate(
            resId = R.id.department_dest,
            args = noDestinationArgs,
            navOptions = navOption
          )
        } else {
          navController.navigate(
            resId = R.id.categories_dest,
            args = noDestinationArgs,
            navOptions = navOption
          )
        }
        true
      }

      // With deal arguments, this opens categories_dest with them. Without them, it opens
      // error_frag_dest with an ERROR_DEBUG_MESSAGE of "isDealsTab". Only the first branch resets
      // the shop-selected flag.
      R.id.deals_dest -> {
        if (todaysDealsArgs != null) {
          bottomNavSharedViewModel.setShopPreviousSelected(false)

          item.isChecked = true
          navController.navigate(
            R.id.categories_dest,
            todaysDealsArgs,
            NavOptions.Builder()
              .setPopUpTo(R.id.featured_dest, inclusive = false)
              .build()
          )
        } else {
          item.isChecked = true
          val bundle = Bundle()
          bundle.putString("ERROR_DEBUG_MESSAGE", "isDealsTab")
          navController.navigate(
            R.id.error_frag_dest,
            bundle,
            NavOptions.Builder().setPopUpTo(R.id.featured_dest, inclusive = false).build()
          )
        }
        // Tracked in both branches; the tab name is lowercased with appLocale so the event value
        // does not vary with the text's case.
        analyticsService.trackEvent(
          ShopEvent.NavigationTabTapped(
            bottomNavTabName = getString(R.string.text_home_nav_new_on_deals).lowercase(appLocale),
            appName = TealiumScreenApp.screenAppName
          )
        )
        true
      }

      R.id.native_promo_drawer_dest -> {
        // No NavOptions here, so the promo drawer is pushed on top of the current destination
        // rather than popping back to featured_dest.
        navController.navigate(R.id.native_promo_drawer_dest)
        true
      }
      R.id.new_arrival_dest -> {
        if (newArrivalArgs != null) {
          bottomNavSharedViewModel.setShopPreviousSelected(false)

          item.isChecked = true
          navController.navigate(
            R.id.product_list_dest,
            newArrivalArgs,
            NavOptions.Builder()
              .setPopUpTo(R.id.featured_dest, inclusive = false)
              .build()
          )
        }
        // Returns true even when newArrivalArgs is null, so the tap is consumed without
        // navigating.
        true
      }

      R.id.account_dest -> {
        item.isChecked = true
        bottomNavSharedViewModel.setShopPreviousSelected(false)

        val accountDest = if (profileFeatureFlagsHelper.isLoyaltyRedesignEnabled()) {
          R.id.account_loyalty_dest
        } else {
          R.id.account_dest
        }

        // Returns early when already on the chosen account destination, to avoid pushing a
        // duplicate; the tab check and the shop flag were already updated above.
        if (navController.currentDestination?.id == accountDest) {
          return true
        }
        navController.navigate(
          accountDest,
          noDestinationArgs,
          NavOptions.Builder()
            .setPopUpTo(R.id.featured_dest, inclusive = false)
            .build()
        )
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onStop() {
    super.onStop()
    // Runs on every stop, so a saved scroll position does not outlive the activity becoming
    // invisible.
    homeSharedViewModel.clearScrollFromSharedPreferences()
  }

  /**
   * Uses one of two display modes. With the brand switcher centred, the count is an animated badge
   * on the nav view. Otherwise it goes in myBagCountText, which is hidden when the bag has no
   * items.
   */
  private fun updateMyBagNotifications(bagCountState: BagCountState) {
    if (isPrivoMexOnCenter()) {
      animateMyBagBadge(bagCountState)
    } else {
      if (bagCountState.hasBagItems()) {
        myBagCountText.visible()
        myBagCountText.text = bagCountState.getMyBagCount()
      } else {
        myBagCountText.gone()
      }
    }
  }

  /**
   * Creates or reuses the account tab badge with the same offsets as the bag badge; no number is
   * set, so it shows as a plain marker.
   */
  private fun addMyAccountBadge() {
    val accountTab = navView.getOrCreateBadge(R.id.account_dest)
    accountTab.verticalOffset = badgeOffset
    accountTab.horizontalOffset = badgeOffset
  }

  /**
   * Caps the displayed count: 100 items gives the mybag_count_99_plus string, while 99 gives "99"
   * and 42 gives "42".
   */
  private fun BagCountState.getMyBagCount() =
    if (bagItems > 99) {
      resources.getString(R.string.mybag_count_99_plus)
    } else {
      bagItems.toString()
    }

  private fun animateMyBagBadge(bagCountState: BagCountState) {
    // The old badge is removed first so the new one starts without leftover state before its
    // offsets and plural content description are set.
    navView.removeBadge(R.id.my_bag_dest)
    val myBagBadge = navView.getOrCreateBadge(R.id.my_bag_dest)
    myBagBadge.verticalOffset = badgeOffset
    myBagBadge.horizontalOffset = badgeOffset
    myBagBadge.setContentDescriptionQuantityStringsResource(R.plurals.text_accessibility_badge_my_bag)
    // The animated values 0 to 1 are never read; the animator only serves as a timer. Example:
    // with navigation hidden, the new count appears after 500 ms of delay plus 200 ms of run time,
    // so about 700 ms.
    ValueAnimator.ofInt(0, 1).apply {
      startDelay = if (isShowingNavigation()) 0L else 500L
      duration = 200
      // Hide the badge while animating, then show the new bag count once done
      doOnStart { myBagBadge.isVisible = false }
      doOnEnd {
        // The number is set only when the animation ends; a zero-item bag leaves the badge hidden.
        myBagBadge.number = bagCountState.bagItems
        myBagBadge.isVisible = bagCountState.hasBagItems()
      }
      start()
    }
  }

  /**
   * Public wrapper so other classes can ask whether the bottom navigation is showing.
   */
  fun isShowingBottomNavigation() = isShowingNavigation()

  private fun displayMiniBagItem(imageUrl: String) {
    binding.miniItem.loadImageFromUrlWithAnimation(
      imageUrl = imageUrl,
      backgroundColor = R.color.shimmer_color,
      foregroundColor = R.color.shimmer_color
    ) {
      with(binding) {
        // Progress is reset to 0 before the start_bag to end_bag transition is set, so every call
        // replays the motion from its start.
        navViewContainer.progress = 0F
        navViewContainer.setTransition(
          R.id.start_bag,
          R.id.end_bag
        )
        navViewContainer.transitionToEnd()
      }
    }
  }

  /**
   * Same flow as displayMiniBagItem, but it plays the start_account to end_account transition
   * toward the account tab.
   */
  private fun displayMiniFavoriteItem(imageUrl: String) {
    binding.miniItem.loadImageFromUrlWithAnimation(
      imageUrl = imageUrl,
      backgroundColor = R.color.shimmer_color,
      foregroundColor = R.color.shimmer_color
    ) {
      with(binding) {
        navViewContainer.progress = 0F
        navViewContainer.setTransition(
          R.id.start_account,
          R.id.end_account
        )
        navViewContainer.transitionToEnd()
      }
    }
  }
}
