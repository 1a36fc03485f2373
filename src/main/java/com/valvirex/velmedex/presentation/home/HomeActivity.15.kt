/*
 * Routes every call the home screen's interfaces declare to one delegate object per concern: deep
 * links, bottom navigation, error handling, consent, Beltato tracking, the loader, FullStory
 * pages, dialogs and the kill switch. The activity holds no logic of its own. Each override hands
 * its arguments through unchanged and returns whatever the delegate returns, so behaviour and
 * shared state live in the delegates. Collaborators such as the NavController, fragment manager
 * and lifecycle reach a delegate only as parameters of its forwarded methods, most of them the
 * init ones, because every delegate is built with no constructor arguments.
 */
package com.valvirex.velmedex.presentation.home

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.config.linkhandler.DeepLinkActionImpl
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.shop.departments.ParentCategoryFinder
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorHandler
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.error.ErrorHandlerControllerImpl
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.onetrust.OneTrustListenerImpl
import com.valvirex.velmedex.presentation.home.shared.DefaultKillSwitchObserver
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.bottomnav.HomeBottomNavController
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.DialogControllerImpl
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.velmedex.support.beltato.BeltatoRestrictionState
import com.valvirex.velmedex.support.beltato.Page
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins

// Interface members are forwarded to the delegate object that implements each of them.
class HomeActivity : LocalizedActivity(), DeepLinkAction, BottomNavController,
    ErrorHandlerController, MyBagAnnounceAccessibilityDelegate, OneTrustListener,
    BeltatoTracking, BrandLoaderController, FSPageManager, DialogController, KillSwitchObserver {

    /**
     * Built once when the activity instance is created, so link-handling state such as
     * shouldReloadPromo lives exactly as long as this activity object and is rebuilt whenever the
     * activity is recreated.
     */
    private val deepLinkAction: DeepLinkActionImpl = DeepLinkActionImpl()
    /**
     * Serves the BottomNavController calls for padding, translation, scroll behaviour and the bag
     * label colour, but not the bottomNavigationView property, which comes from the kill switch
     * delegate.
     */
    private val bottomNavController: HomeBottomNavController = HomeBottomNavController()
    /**
     * Receives its fragment manager, container id and session services only through
     * initErrorHandlerController, because it is constructed with no arguments.
     */
    private val errorHandlerController: ErrorHandlerControllerImpl = ErrorHandlerControllerImpl()
    /**
     * Declared as the concrete type, so the activity can call it directly rather than through the
     * OneTrustListener interface.
     */
    private val oneTrustListener: OneTrustListenerImpl = OneTrustListenerImpl()
    /**
     * A single tracker instance serves every Beltato override below, so page, product, cart and
     * order calls all go through the same object.
     */
    private val beltatoTracking: BeltatoTrackingImpl = BeltatoTrackingImpl()
    /**
     * Backs the BrandLoaderController interface: showLoader, hideLoader and destroyLoader all go
     * to this one instance.
     */
    private val lottieLoaderController: LottieLoaderController = LottieLoaderController()
    private val fsPageManager: FSPageManagerImpl = FSPageManagerImpl()
    private val dialogController: DialogControllerImpl = DialogControllerImpl()
    /**
     * Also the source of bottomNavigationView, so that property and the kill switch methods read
     * from the same object.
     */
    private val killSwitchObserver: DefaultKillSwitchObserver = DefaultKillSwitchObserver()

    /**
     * Holds no backing field in the activity; reads and writes go straight to the deep link
     * delegate, so a flag set through the activity is the same flag the delegate sees.
     */
    override var shouldReloadPromo: Boolean
        get() = deepLinkAction.shouldReloadPromo
        set(value) {
            deepLinkAction.shouldReloadPromo = value
        }

    /**
     * Read on every access from the kill switch delegate rather than from bottomNavController. It
     * is nullable, so callers must handle a null view.
     */
    override val bottomNavigationView: BottomNavigationView?
        get() = killSwitchObserver.bottomNavigationView

    /**
     * Expression-bodied forwarders like this one take their return type from the delegate call, so
     * it has to stay compatible with what OneTrustListener declares.
     */
    override fun onReceiveIntent(isEnabled: Boolean, context: Context?) =
        oneTrustListener.onReceiveIntent(isEnabled, context)

    override fun trackConsent(isEnabled: Boolean, context: Context?) =
        oneTrustListener.trackConsent(isEnabled, context)

    /**
     * The BeltatoManager is nullable and is passed through without a null check here; what happens
     * on null is left to the tracking delegate.
     */
    override fun setShopperId(beltatoManager: BeltatoManager?, shopperId: String) =
        beltatoTracking.setShopperId(beltatoManager, shopperId)

    override fun clearShopperId(beltatoManager: BeltatoManager?) =
        beltatoTracking.clearShopperId(beltatoManager)

    /**
     * All seven arguments keep their order; sliderMargin and scrollableView are optional and may
     * be null.
     */
    override fun onTrackPage(context: Context, currentScreenName: String, page: Page, path: String, sliderMargin: SliderMargins?, scrollableView: ScrollableView?, restrictionState: BeltatoRestrictionState) =
        beltatoTracking.onTrackPage(context, currentScreenName, page, path, sliderMargin, scrollableView, restrictionState)

    override fun setRestrictionState(context: Context, beltatoRestrictionState: BeltatoRestrictionState) =
        beltatoTracking.setRestrictionState(context, beltatoRestrictionState)

    override fun setCurrentProduct(context: Context, sku: String, productId: String) =
        beltatoTracking.setCurrentProduct(context, sku, productId)

    override fun showCampaign(context: Context, campaignId: String) =
        beltatoTracking.showCampaign(context, campaignId)

    /**
     * Hands the delegate both the activity and its NavController, since the delegate is built with
     * no arguments and has no other way to reach them.
     */
    override fun initBeltatoNavigation(activity: FragmentActivity, navController: NavController) =
        beltatoTracking.initBeltatoNavigation(activity, navController)

    /**
     * The callback onAddToCartClick is passed through as is. The three nullable Strings
     * categoryName, subcategoryName and brandCode sit next to each other, so swapping them would
     * still compile while sending wrong values.
     */
    override fun trackProduct(
        context: Context,
        productId: String,
        productDetailModel: ProductDetailModel,
        reviewRollUp: ReviewRollUp?,
        categoryName: String?,
        subcategoryName: String?,
        brandCode: String?,
        onAddToCartClick: () -> Unit
    ) = beltatoTracking.trackProduct(
        context,
        productId,
        productDetailModel,
        reviewRollUp,
        categoryName,
        subcategoryName,
        brandCode,
        onAddToCartClick
    )

    /**
     * reviewList may be null, while cartData must be a non-null list; an empty list is passed on
     * unchanged.
     */
    override fun trackCart(beltatoManager: BeltatoManager?, cartData: List<CartItem>, reviewList: List<ReviewSnippetResult>?) =
        beltatoTracking.trackCart(beltatoManager, cartData, reviewList)

    override fun trackOrder(beltatoManager: BeltatoManager?, order: CheckoutPlaceOrder, checkout: Checkout) =
        beltatoTracking.trackOrder(beltatoManager, order, checkout)

    /**
     * Ten arguments are forwarded by position. originalPrice, discountedPrice and imageUrl are
     * adjacent nullable Strings, so their order must match the delegate's signature exactly,
     * because the compiler cannot catch a swap.
     */
    override fun trackFavoritesWishList(
        beltatoManager: BeltatoManager?,
        wishListName: String,
        productId: String,
        productName: String,
        originalPrice: String?,
        discountedPrice: String?,
        imageUrl: String?,
        outOfStock: Boolean,
        brand: Brand,
        styleId: String?
    ) = beltatoTracking.trackFavoritesWishList(
        beltatoManager,
        wishListName,
        productId,
        productName,
        originalPrice,
        discountedPrice,
        imageUrl,
        outOfStock,
        brand,
        styleId
    )

    override fun trackSaveForLaterWishList(beltatoManager: BeltatoManager?, wishListName: String, myBagSavedItemsList: List<CartItem>) =
        beltatoTracking.trackSaveForLaterWishList(beltatoManager, wishListName, myBagSavedItemsList)

    /**
     * Supplies the NavController, department list and category finder that the later link handlers
     * here depend on, since the delegate gets them through no other path.
     */
    override fun initDeepLinkAction(
        navController: NavController,
        departmentsList: List<DepartmentModel>,
        parentCategoryFinder: ParentCategoryFinder
    ) = deepLinkAction.initDeepLinkAction(navController, departmentsList, parentCategoryFinder)

    /**
     * Forwards 38 arguments by position: a Context, a non-null id, two Booleans (solrSearch and
     * containsDivisionPath) and 34 nullable Strings. Because nearly all share the type String?,
     * adding or reordering a filter here means editing the interface, this list and the call below
     * in exactly the same order; a swap such as fit and stretch would compile and quietly send the
     * wrong filter.
     */
    override fun onDepartmentCategoryOrCDPLink(
        context: Context,
        departmentOrSubCategoryId: String,
        size: String?,
        sortByField: String?,
        sortByDir: String?,
        ccsToBoost: String?,
        solrSearch: Boolean,
        color: String?,
        collection: String?,
        style: String?,
        occasion: String?,
        rise: String?,
        activity: String?,
        fit: String?,
        stretch: String?,
        coverage: String?,
        wash: String?,
        length: String?,
        legShape: String?,
        details: String?,
        performanceTechnology: String?,
        fabricMaterial: String?,
        destruction: String?,
        neckline: String?,
        supportType: String?,
        pregnancyStage: String?,
        panelType: String?,
        sleeveLength: String?,
        price: String?,
        braType: String?,
        sleeveType: String?,
        popularSearches: String?,
        packageQuantity: String?,
        containsDivisionPath: Boolean,
        department: String?,
        itemType: String?,
        team: String?,
        inseam: String?
    ) = deepLinkAction.onDepartmentCategoryOrCDPLink(
        context,
        departmentOrSubCategoryId,
        size,
        sortByField,
        sortByDir,
        ccsToBoost,
        solrSearch,
        color,
        collection,
        style,
        occasion,
        rise,
        activity,
        fit,
        stretch,
        coverage,
        wash,
        length,
        legShape,
        details,
        performanceTechnology,
        fabricMaterial,
        destruction,
        neckline,
        supportType,
        pregnancyStage,
        panelType,
        sleeveLength,
        price,
        braType,
        sleeveType,
        popularSearches,
        packageQuantity,
        containsDivisionPath,
        department,
        itemType,
        team,
        inseam
    )

    /**
     * Product-page links need only a context and product id; the no-argument link handlers that
     * follow rely on whatever the delegate got earlier through initDeepLinkAction.
     */
    override fun onPDPLink(context: Context, productId: String) =
        deepLinkAction.onPDPLink(context, productId)

    override fun onStoreLocatorLink() =
        deepLinkAction.onStoreLocatorLink()

    /**
     * Takes its own NavController, unlike the other link handlers, so it can navigate with a
     * controller other than the one given to initDeepLinkAction.
     */
    override fun onNativePeldeToDeepLink(navController: NavController, discoverList: Array<DiscoverParcelable>) =
        deepLinkAction.onNativePeldeToDeepLink(navController, discoverList)

    override fun onHomeLink() =
        deepLinkAction.onHomeLink()

    override fun onSecureLink() =
        deepLinkAction.onSecureLink()

    override fun onOrderHistoryLink() =
        deepLinkAction.onOrderHistoryLink()

    override fun onFavoritesLink() =
        deepLinkAction.onFavoritesLink()

    override fun onWalletLink() =
        deepLinkAction.onWalletLink()

    override fun onAccountRedesignLink() =
        deepLinkAction.onAccountRedesignLink()

    override fun onDeveloperMenuLink() =
        deepLinkAction.onDeveloperMenuLink()

    /**
     * The URL string is passed on unchecked.
     */
    override fun onWhiteListedUrl(url: String) =
        deepLinkAction.onWhiteListedUrl(url)

    override fun onDivisionLink(divisionId: String) =
        deepLinkAction.onDivisionLink(divisionId)

    override fun onOrderDetailsLink(orderId: String) =
        deepLinkAction.onOrderDetailsLink(orderId)

    /**
     * Accepts prebuilt NavDirections, so the destination and its arguments are chosen by the
     * caller, not by the delegate.
     */
    override fun onCardSummaryLinkNav(action: NavDirections) =
        deepLinkAction.onCardSummaryLinkNav(action)

    override fun onGiftCardsLink() =
        deepLinkAction.onGiftCardsLink()

    override fun onSecurePurchaseHistoryLink() =
        deepLinkAction.onSecurePurchaseHistoryLink()

    /**
     * Twelve collaborators reach the error delegate here. sessionServiceManager and both callbacks
     * are nullable, so callers may leave out credential and password-reset handling.
     */
    override fun initErrorHandlerController(
        fragmentManager: FragmentManager,
        containerErrorFragment: Int,
        errorHandler: ErrorHandler,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        authenticationServiceManager: AuthenticationServiceManager,
        featureFlagHelper: FeatureFlagHelper,
        newRelicClient: NewRelicClient,
        accountUseCase: AccountUseCase,
        sessionServiceManager: SessionServiceManager?,
        requestCredentialsForAuthentication: ((String) -> Unit)?,
        requestResetPassword: (() -> Unit)?
    ) = errorHandlerController.initErrorHandlerController(
        fragmentManager,
        containerErrorFragment,
        errorHandler,
        lifecycleOwner,
        navController,
        authenticationServiceManager,
        featureFlagHelper,
        newRelicClient,
        accountUseCase,
        sessionServiceManager,
        requestCredentialsForAuthentication,
        requestResetPassword
    )

    /**
     * Retries go to the same delegate that initErrorHandlerController set up.
     */
    override fun onRetryEvent() = errorHandlerController.onRetryEvent()

    /**
     * showLoader, hideLoader and destroyLoader all act on the same loader instance, so they share
     * its state.
     */
    override fun showLoader() = lottieLoaderController.showLoader()

    override fun hideLoader() = lottieLoaderController.hideLoader()

    override fun destroyLoader() = lottieLoaderController.destroyLoader()

    /**
     * Ties page tracking to the given Lifecycle; updateFSPageProperties below works on the same
     * manager.
     */
    override fun initFSPageManager(lifecycle: Lifecycle, fSPageConfig: FSPageConfig) =
        fsPageManager.initFSPageManager(lifecycle, fSPageConfig)

    /**
     * The map may hold null values, as its Any? type allows, and is passed on as is.
     */
    override fun updateFSPageProperties(properties: Map<String, Any?>) =
        fsPageManager.updateFSPageProperties(properties)

    /**
     * onPositiveAction receives a String and is nullable, so an input dialog can be shown with no
     * handler for the entered text.
     */
    override fun showInputDialog(
        navController: NavController,
        dialogModel: DialogInputModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: ((String) -> Unit)?
    ) = dialogController.showInputDialog(
        navController,
        dialogModel,
        viewLifecycleOwner,
        onPositiveAction
    )

    /**
     * Both actions are nullable, so either button can be left without a handler.
     */
    override fun showInformationDialog(
        navController: NavController,
        dialogModel: DialogModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: (() -> Unit)?,
        onNegativeAction: (() -> Unit)?
    ) = dialogController.showInformationDialog(
        navController,
        dialogModel,
        viewLifecycleOwner,
        onPositiveAction,
        onNegativeAction
    )

    /**
     * The only forwarder here that declares its return type explicitly.
     */
    override fun isShowingNavigation(): Boolean =
        bottomNavController.isShowingNavigation()

    override fun removePadding() =
        bottomNavController.removePadding()

    override fun setDefaultPadding() =
        bottomNavController.setDefaultPadding()

    override fun translateNavigationUp() =
        bottomNavController.translateNavigationUp()

    /**
     * heightAmount reaches the delegate unchanged, with no scaling or clamping in the activity.
     */
    override fun translateNavigationDown(heightAmount: Float) =
        bottomNavController.translateNavigationDown(heightAmount)

    override fun setHideBottomViewOnScrollBehavior() =
        bottomNavController.setHideBottomViewOnScrollBehavior()

    override fun removeHideBottomViewOnScrollBehavior() =
        bottomNavController.removeHideBottomViewOnScrollBehavior()

    override fun detachBottomNavigation() =
        bottomNavController.detachBottomNavigation()

    /**
     * Passes only the theme flag; choosing the colour is left to the navigation delegate.
     */
    override fun changeMyBagTextColorForDarkTheme(isDarkTheme: Boolean) =
        bottomNavController.changeMyBagTextColorForDarkTheme(isDarkTheme)

    /**
     * Uses a block body, so it returns Unit whatever the delegate returns. It gives the delegate
     * the activity, NavController and the navigation view, the same delegate that later provides
     * bottomNavigationView.
     */
    override fun initKillSwitch(activity: AppCompatActivity, navController: NavController, bottomNavigationView: BottomNavigationView) {
        killSwitchObserver.initKillSwitch(activity, navController, bottomNavigationView)
    }

    /**
     * userMessage is nullable and is passed on without a check.
     */
    override fun showForceUpdateDialog(userMessage: String?) {
        killSwitchObserver.showForceUpdateDialog(userMessage)
    }

    /**
     * A block body like the two above, so any result from the delegate is thrown away.
     */
    override fun onKillSwitchTimedOut() {
        killSwitchObserver.onKillSwitchTimedOut()
    }
}
