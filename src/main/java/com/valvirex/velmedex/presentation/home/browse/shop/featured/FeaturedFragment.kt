/*
 * File-private constants for the featured screen: hotspot bundle keys, pieces for building URLs
 * and labels, and position, scroll and delay values. Because they are private, they can be used
 * only inside this file.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.presentation.home.prominence.showPromoProminences
import adapter.FeaturedAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.FeaturedContentAnalytics
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentFeaturedBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.NotificationViewType
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.PromoProminence
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.HeaderFragment
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.common.HotspotClickHandler
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.listeners.HotspotNavigationHandler
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"
private const val BUNDLE_HOTSPOT_IS_EXTERNAL_URL = "isExternalLink=true"
private const val BUNDLE_HOTSPOT_PEMOLE_CODE = "pemoleCode"
private const val BUNDLE_HOTSPOT_TYPE = "hotspotType"
private const val BUNDLE_HOTSPOT_VALUE = "hotspotValue"
private const val CATEGORY_STR = "Category"
private const val EMPTY_STRING = ""
private const val FEATURED = "Featured"
private const val FIRST_POSITION = 0
private const val HOME_TEXT = "home"
private const val HYPHEN = "-"
private const val IMAGE_SERVER_DOMAIN = "https://www.brand.example"
private const val NO_CATEGORY = 0
private const val NO_SCROLL = -1
private const val POOR_INTERNET_BANNER_RUNNABLE_DELAY = 15000L
/**
 * This value starts with "://", so a scheme must go in front of it and a category value after it
 * to form a full link.
 */
private const val PRODUCTS_SEARCH_DEEPLINK = "://products/search?cat="
private const val PROMO_DETAILS = "PROMO DETAILS"
private const val RELATIVE_URL_BROWSE = "/browse"
private const val SCREEN_TYPE = "Featured"
private const val UNDERSCORE = "_"

/**
 * First tab of HomeActivity: the featured feed from FeaturedViewModel (AMS content, carousels,
 * recommendations, Braze cards, store and wallet widgets), with the header on top. The view model
 * is the one HomeActivity keeps for the activity; its native promo drawer content goes to
 * HomeSharedViewModel for the header and the drawer.
 */
class FeaturedFragment : Fragment(),
    HotspotNavigationHandler,
    ErrorTriggerView by ErrorTriggerViewImpl() {

    private var _binding: FragmentFeaturedBinding? = null
    private val binding get() = _binding!!

    private val args: FeaturedFragmentArgs by navArgs()

    private val viewModel: FeaturedViewModel by activityViewModels()
    private val homeSharedViewModel: HomeSharedViewModel by activityViewModels()

    private var featuredAdapter: FeaturedAdapter? = null

    private val hotspotClickHandler by lazy {
        HotspotClickHandler(this, this) { url -> launchBrowserIntent(url) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeaturedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addHeader()
        initAdapter()
        initObservers()
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
        viewModel.getFavoritesSet()
        viewModel.fetchContent(forceFetch = args.forceAmsCall)
    }

    private fun addHeader() {
        if (childFragmentManager.findFragmentById(binding.headerFragmentContainer.id) == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.headerFragmentContainer.id, HeaderFragment())
                .commit()
        }
    }

    private fun initAdapter() {
        val adapter = FeaturedAdapter(
            onProductCarouselItemSelected = { productId, _, index ->
                viewModel.trackProductCarouselTappedAnalytics(index)
                goToProductDetail(productId, null, null, null, null)
            },
            onProductCarouselLastSelected = ProductListRef(this),
            onProductRecommendedSelected = ProductDetailRef(this),
            onCashRewardsClicked = { goToRewardsFragment() },
            onRewardsWidgetClicked = GoToRewardsRef(this),
            onBrowseByDepartmentAction = {
                navigate(R.id.action_featured_dest_to_departments_dest)
            },
            onFavoriteProductRecommendationClicked = FavoriteProductRecommendationRef(this),
            onFavoriteProductClicked = FavoriteProductRef(this),
            onSelectStoreClicked = SelectStoreRef(this),
            onStoreCallClicked = PhoneIntentRef(this),
            onStoreDirectionsClicked = LaunchDirectionsIntentRef(this),
            onNotificationClicked = { notification, _ -> onNotificationClicked(notification) },
            onFeatureViewed = FeatureViewedRef(this),
            onCuratedCategoryCarouselItemSelected = CuratedCategoryClickRef(this),
            onCuratedProductCarouselItemSelected = CuratedProductCarouselClickRef(this),
            onBrazeCardClick = BrazeCardClickRef(this),
            onBrazeCardUrlClick = BrazeCardUrlClickRef(this),
            onBrazeCardUrlClickToBottomSheet = BrazeCardUrlBottomSheetRef(this),
            onCloseIconClick = CloseIconClickRef(this),
            onBrazeImpression = BrazeImpressionRef(this),
            onNoBrazeCard = NoBrazeCardRef(this),
            certonaATDerivationsMap = emptyMap(),
            certonaPriceRatingDisplayKey = EMPTY_STRING,
            isEnableCertonaComposeComponent = FrameworkInjection.certonaFeatureFlagHelper.isCertonaCarouselComposeEnabledHome(),
            onCarouselScroll = { id, state -> viewModel.saveCarouselState(id, state) },
            carouselsSavedStates = viewModel.getCarouselsSavedStates(),
            onErrorReceived = VideoErrorRef(this),
            onCountDownTimerEnd = CountDownTimerEndRef(this),
            onHotspotClick = HotspotClickRef2(this)
        )
        featuredAdapter = adapter
        binding.recycler.adapter = adapter
    }

    private fun initObservers() {
        viewModel.isLoadingData.observe(viewLifecycleOwner) { isLoading -> showShimmer(isLoading == true) }
        viewModel.onFeaturedRetrieved.observe(viewLifecycleOwner) { items ->
            viewModel.parseFeaturedItems(items, HotspotClickRef(this))
        }
        viewModel.onFeaturedItemsParsed.observe(viewLifecycleOwner) { items -> submitItems(items) }
        viewModel.onFeaturedItemsUpdated.observe(viewLifecycleOwner) { items -> submitItems(items) }
        // Those events come once: a view made again (back from another screen) shows the items
        // already parsed, which fetchContent doesn't fetch again.
        viewModel.onFeaturedItemsParsed.value?.let { items -> submitItems(items) }
        viewModel.onNativePeldeToRetrieved.observe(viewLifecycleOwner) { discoverList ->
            homeSharedViewModel.setDiscoverParcelables(discoverList)
        }
        viewModel.isNativePeldeToEnable.observe(viewLifecycleOwner) { isEnabled ->
            homeSharedViewModel.setNativePeldeToEnabled(isEnabled)
        }
        viewModel.onPromoProminenceRetrieved.observe(viewLifecycleOwner) { promoProminences ->
            homeSharedViewModel.setPromoProminences(promoProminences)
        }
        homeSharedViewModel.getPromoProminences().observe(viewLifecycleOwner) { promoProminences ->
            showPromoProminences(promoProminences.filter { it.displayPages?.home?.display == true })
        }
    }

    /** The prominence banner on top of the feed: a tap opens the promotion's link, its details link the details sheet. */
    private fun showPromoProminences(promoProminences: List<PromoProminence>) {
        binding.promoProminenceBanner.showPromoProminences(this, homeSharedViewModel, promoProminences) { description ->
            navigate(FeaturedFragmentDirections.actionFeaturedDestToPromoProminenceBottomSheetDest(productDescription = description))
        }
    }

    private fun submitItems(items: List<FeaturedItem>) {
        featuredAdapter?.submitList(items)
        showShimmer(false)
    }

    private fun showShimmer(isLoading: Boolean) {
        binding.constraintShimmer.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.constraintRecycler.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    private fun onNotificationClicked(notification: Notification) {
        viewModel.updateNotifications(notification)
        when (notification.id) {
            NotificationViewType.GapCashViewType, NotificationViewType.SuperCashViewType -> goToRewardsFragment()
            NotificationViewType.GeneralViewType -> Unit
        }
    }

    fun goToProductDetail(
        productId: String,
        isCertonaAt: Boolean?,
        itemPosition: String?,
        subItemPosition: String?,
        featuredContentAnalytics: FeaturedContentAnalytics?
    ) {
        navigate(
            FeaturedFragmentDirections.actionFeaturedDestToProductDetailDest(
                productId = productId,
                recommendationPositionInCarousel = itemPosition,
                comesFromScreen = SCREEN_TYPE
            )
        )
    }

    override fun goToProductList(categoryId: String, productSource: String?) {
        navigate(
            FeaturedFragmentDirections.actionFeaturedDestToProductListDest(
                categoryId = categoryId,
                productSource = productSource
            )
        )
    }

    override fun goToProductDetails(productId: String, homePageProductSource: String?) {
        navigate(
            FeaturedFragmentDirections.actionFeaturedDestToProductDetailDest(
                productId = productId,
                productSource = homePageProductSource,
                comesFromScreen = SCREEN_TYPE
            )
        )
    }

    override fun handleCategory(categoryId: String, productSource: String?) {
        goToProductList(categoryId, productSource)
    }

    override fun goToDivision(division: String) {
        navigate(FeaturedFragmentDirections.actionGlobalCategoriesDest(departmentId = division))
    }

    override fun goToBarcodeScannerFragment() {
        goToBarcodeScannerDeepLink()
    }

    fun goToBarcodeScannerDeepLink() {
        navigate(FeaturedFragmentDirections.actionGlobalBarcodeScannerDest())
    }

    override fun goToGiftCardsInfoFragment(url: String) {
        navigate(FeaturedFragmentDirections.actionGiftCardsLandingPage())
    }

    override fun onUrlCheckValidOrNot(name: String?, url: String?) {
        if (url != null && URLUtil.isValidUrl(url)) {
            goToWebView(url, name.orEmpty())
        } else if (url != null) {
            (activity as? HomeActivity)?.handleLink(Uri.parse(url))
        }
    }

    override fun showHotspotPopup(type: String, description: String) {
        PopupHotspotDialogFragment().apply {
            arguments = PopupHotspotDialogFragmentArgs(type, description).toBundle()
        }.show(childFragmentManager, PopupHotspotDialogFragment::class.java.simpleName)
    }

    override fun showLegalPopup(type: String, legalText: String) {
        LegalInfoDialogFragment().apply {
            arguments = LegalInfoDialogFragmentArgs(pemoleCode = legalText, hotspotType = type).toBundle()
        }.show(childFragmentManager, LegalInfoDialogFragment::class.java.simpleName)
    }

    fun onHotspotClick(hotspot: Hotspot) {
        hotspotClickHandler.handle(hotspot, parentFragmentManager)
    }

    fun goToWebView(url: String, title: String) {
        navigate(FeaturedFragmentDirections.actionFeaturedDestToWebViewDest(url = url, title = title, screen = SCREEN_TYPE))
    }

    fun goToRewardsFragment() {
        viewModel.trackRewardsBannerTappedAnalytics()
        navigate(FeaturedFragmentDirections.actionGlobalDestToWalletRewardsDest())
    }

    fun onFavoriteProductRecommendationClicked(item: Item) {
        goToProductDetails(item.id, null)
    }

    fun onFavoriteProductClicked(product: ProductUiModel.ProductItemUiModel) {
        goToProductDetails(product.id, null)
    }

    fun onCuratedCategoryCarouselClicked(categoryId: String) {
        goToProductList(categoryId, null)
    }

    fun onCuratedProductCarouselClicked(productId: String) {
        goToProductDetails(productId, null)
    }

    fun onSelectStoreClicked(storeId: Int) {
        navigate(FeaturedFragmentDirections.actionFeaturedDestToStoreSelectorDest(storeId = storeId))
    }

    // FeaturedViewModel has nothing to record for a feature coming into view.
    fun onFeatureViewed(featuredItem: FeaturedItem) = Unit

    fun onBrazeCardClick(itemId: String, itemIndex: String) {
        viewModel.onClickContentCard(itemId)
    }

    fun onBrazeCardUrlClick(url: String) {
        goToWebView(url, EMPTY_STRING)
    }

    fun onBrazeCardUrlClickToBottomSheet(url: String) {
        navigate(FeaturedFragmentDirections.actionGlobalDestToWebViewDest(url = url, screen = SCREEN_TYPE))
    }

    fun onBrazeImpression(itemId: String) {
        viewModel.onImpressionContentCard(itemId)
    }

    fun onCloseIconClick(itemId: String) {
        viewModel.removeBrazeCard(itemId)
    }

    fun onNoBrazeCard() {
        viewModel.removeBrazeHeaderandCarousel()
    }

    fun onCountDownTimerEnd() {
        viewModel.fetchContent(forceFetch = true)
    }

    fun onVideoErrorReceived(position: Int) {
        viewModel.removeFeaturedVideoItem(position)
    }

    fun launchPhoneIntent(phoneNumber: String) {
        startExternalActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    fun launchDirectionsIntent(latitude: Double, longitude: Double) {
        startExternalActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
    }

    private fun launchBrowserIntent(url: String) {
        startExternalActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun startExternalActivity(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles it: nothing to open.
        }
    }

    private fun navigate(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    private fun navigate(actionId: Int) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId)
        }
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        featuredAdapter = null
        _binding = null
        super.onDestroyView()
    }
}
