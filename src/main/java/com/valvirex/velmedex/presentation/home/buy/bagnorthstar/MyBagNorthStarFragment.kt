/*
 * Drives the bag tab. onViewCreated installs the adapters, click listeners and tabs, then
 * subscribes to the view models in initObservers, then asks for the cart. The cart contents come
 * in through BagSharedViewModel.onCartUpdate and are split into header texts and adapter rows;
 * when no shipping or pickup line is left, the empty-bag content is fetched instead. A checkout
 * starts from a navigation event, passes through the auto-apply, guest-sheet or PayPal view
 * models, and ends in CheckoutLauncher, whose result reloads the cart. All view access goes
 * through the binding, which exists only between onCreateView and onDestroyView.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.showToast
import app.result.Success
import app.ui.extensions.copyToClipboard
import app.ui.common2.BrandConfig
import brand.Brand
import com.braze.Braze
import com.google.android.material.snackbar.Snackbar
import com.valvirex.common.ui.dialogs.RemoveDialogFragment
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentMyBagNorthStarBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.domain.extensions.isThereBackorderCartItem
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.BagConstants.NO_PRODUCT_SOURCE_CAROUSEL
import com.valvirex.velmedex.presentation.home.buy.bag.ScarcityBanner
import com.valvirex.velmedex.presentation.home.buy.bag.adapter.SaveForLaterAdapter
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.AutoApplyCheckoutInfoViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.MitaRoStateMapper
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagCertonaRecommendationsUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.buy.bag.recommendations.certona.MyBagRecommendationsAdapter
import com.valvirex.velmedex.presentation.home.buy.bag.recommendations.favorites.MyBagFavoritesAdapter
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.EmptyBagViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.ShippingBannerViewModel
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.shared.SessionLauncher
import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrl
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.dropship.components.DropshipInfoBottomSheet
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.AcceleratedCheckoutGuestNavigation
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.AcceleratedCheckoutGuestViewModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.model.AcceleratedGuestInformationResult
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel.MyBagNorthStarViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutInformationResult
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageFlowParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.stock.LowStockInfoBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.tallavan.CheckoutLauncher
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsViewModel
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.MyRewardsEarnsAndRedeemBarcodeDialogFragment
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.CategoryClickHandler
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.velmedex.presentation.shared.BagCountState
import com.valvirex.velmedex.presentation.shared.model.FavoriteProperties
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.BagState
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import mybag.TopCategoriesAdapter

/**
 * This is the screen name passed as screenAppAnalytics or as a screen argument to product detail,
 * the promos sheet, the info dialog, category clicks and promo add calls.
 */
private const val BAG_SCREEN = "Bag"
/**
 * The dialog is shown in childFragmentManager under this tag. The fragment implements its
 * OnRemoveListener, and the confirmation comes back in onRemove.
 */
private const val REMOVE_DIALOG_TAG = "RemoveDialogFragment"

/**
 * The bag tab (my_bag_dest): the bag's count and totals from BagSharedViewModel, the cart actions
 * of MyBagNorthStarViewModel (built by BagContainer on the activity's bag and wallet view models,
 * so the promo sheets find the same instance) and checkout through AutoApplyCheckoutInfoViewModel.
 * The handler files beside it are its callbacks. The bag's rows (lines, summary, recommendations)
 * are MyBagNorthStarAdapter's; a line's removal is confirmed in RemoveDialogFragment.
 */
class MyBagNorthStarFragment : Fragment(), RemoveDialogFragment.OnRemoveListener, ErrorTriggerView by ErrorTriggerViewImpl() {

    private var _binding: FragmentMyBagNorthStarBinding? = null
    /**
     * The !! throws if the binding is read before onCreateView or after onDestroyView, so any
     * callback that touches views must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * This is read lazily on first use because it needs requireActivity(), which only works once
     * the fragment is attached.
     */
    private val bagContainer: BagContainer by lazy {
        (requireActivity().application as VelmedexApp).bagContainer as BagContainer
    }

    private val bagSharedViewModel: BagSharedViewModel by activityViewModels()
    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()
    /**
     * The view model is scoped to the activity. The factory is used only when the activity's store
     * has no instance yet; after that every fragment of the activity gets the same instance, built
     * on the same shared bag and wallet view models.
     */
    private val viewModel: MyBagNorthStarViewModel by activityViewModels {
        bagContainer.initBagNorthStarFactory(bagSharedViewModel, walletSharedViewModel)
    }
    private val acceleratedCheckoutGuestViewModel: AcceleratedCheckoutGuestViewModel by activityViewModels {
        bagContainer.acceleratedCheckoutGuestViewModelFactory
    }
    /**
     * The view models created with viewModels (auto-apply, promo rewards, empty bag, shipping
     * banner) belong to this fragment. They outlive a view recreation but not the fragment itself.
     */
    private val autoApplyCheckoutInfoViewModel: AutoApplyCheckoutInfoViewModel by viewModels {
        bagContainer.autoApplyCheckoutViewModelFactory
    }
    private val promoRewardsViewModel: PromoRewardsViewModel by viewModels {
        bagContainer.promoRewardsViewModelFactory
    }
    // HomeActivity creates it (PaypalContainer) and checks PayPal's browser-switch result on resume.
    private val payPalSharedViewModel: PayPalSharedViewModel by activityViewModels()
    // HomeActivity creates it and opens the card application its events name.
    private val cardApplySharedViewModel: CardApplySharedViewModel by activityViewModels()
    /**
     * This is a plain field, not saved state, so it goes back to false when the fragment is
     * recreated.
     */
    private var promoDetailsRequested = false
    private val emptyBagViewModel: EmptyBagViewModel by viewModels { bagContainer.emptyBagViewModelFactory }
    private val shippingBannerViewModel: ShippingBannerViewModel by viewModels { bagContainer.shippingBannerViewModelFactory }
    private val departmentsSharedViewModel: DepartmentsSharedViewModel by activityViewModels()
    // HomeActivity creates it with the favourites container's factory.
    private val favoritesViewModel: FavoritesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMyBagNorthStarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters must be in place before initObservers runs, because its observers cast
        // these adapters back to their concrete types.
        binding.recyclerBagStarItems.adapter = createBagAdapter()
        // The move-to-bag and delete actions of saved lines go to the same fragment methods that
        // bag lines use. The adapter supplies the fromSaveForLater flag on delete.
        binding.recyclerSaveForLaterItems.adapter = SaveForLaterAdapter(
            onItemClick = { onProductItemClick(this) },
            onMoveToBagClick = ::onMoveToBagClick,
            onDeleteItemClick = ::onDeleteItemClick,
            onLowStockInfoClick = LowStockInfoClickHandler(this)
        )
        // The button only informs the view model. The screen reacts to what the view model
        // publishes, such as the navigation events handled in handleNavigation.
        binding.myBagCheckoutButton.setOnClickListener { viewModel.onCheckoutAction() }
        // Errors from these three view models are shown through the delegated
        // ErrorTriggerViewImpl, and only while the view's lifecycle is active.
        initErrorObservers(listOf(viewModel, autoApplyCheckoutInfoViewModel, payPalSharedViewModel), viewLifecycleOwner)
        // Whether this button is visible is decided in the cart-data observer, not here.
        binding.buttonPaypalPayment.setOnClickListener { onPayPalClick() }
        // The wishlist tabs: saved for later (page 0) and favourites (page 1), ViewPagerAdapter's order.
        val wishlistTitles = listOf(getString(R.string.text_wishlist_saved_for_later_tab), getString(R.string.text_wishlist_favorites_tab))
        // The pages are child fragments tied to the view's lifecycle, so they are dropped with the
        // view rather than kept with the fragment.
        binding.wishlistViewPager.adapter = ViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, wishlistTitles)
        // The listener is registered before the tabs are added, so the automatic selection of the
        // first added tab already reaches the pager.
        binding.wishlistTabLayout.addOnTabSelectedListener(TabPagerSyncListener(binding.wishlistViewPager))
        wishlistTitles.forEach { binding.wishlistTabLayout.addTab(binding.wishlistTabLayout.newTab().setText(it)) }
        // The Compose sheet is added once per view. It draws nothing until the view model's
        // drop-ship flag turns true.
        binding.root.addView(dropshipInfoSheet())
        // The empty bag's top categories (EmptyBagViewModel's AMS divisions); a tap opens the category.
        binding.fragmentEmptyBag.topCategoriesRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // A tapped division is handed to onCategoryClicked, which navigates with the current
        // brand.
        binding.fragmentEmptyBag.topCategoriesRecycler.adapter = TopCategoriesAdapter(::onCategoryClicked)
        // The signed-in shopper's favourites (EmptyBagViewModel's); a tap opens the product, the heart removes it.
        binding.fragmentEmptyBag.favoritesRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // A favourite's tap opens product detail with the carousel's source, and the heart calls
        // onRemoveFavoritesClick with the product id.
        binding.fragmentEmptyBag.favoritesRecycler.adapter = MyBagFavoritesAdapter(
            { productId, brand, source -> openRecommendedProduct(productId, brand.brandCode, source.orEmpty()) },
            ::onRemoveFavoritesClick,
            NO_PRODUCT_SOURCE_CAROUSEL
        )
        // Its best sellers and special products (EmptyBagViewModel's recommendations); a tap opens the product, the heart favourites it.
        listOf(binding.fragmentEmptyBag.recommendationsRecycler, binding.fragmentEmptyBag.specialProductsRecycler).forEach {
            // Both carousels get the same horizontal layout and the same callbacks. The fourth
            // argument of the click lambda is not passed on.
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.adapter = MyBagRecommendationsAdapter({ productId, brand, source, _ -> openRecommendedProduct(productId, brand.brandCode, source) }, ::onFavoriteClickFromCertonaRecommendations)
        }
        // Its guest buttons: sign in, or join (the session's create-account tab).
        binding.fragmentEmptyBag.signInGuestButton.setOnClickListener { onSignInClicked() }
        // The join button opens the session on its register tab, while the sign-in button opens
        // its default tab.
        binding.fragmentEmptyBag.joinNowGuestButton.setOnClickListener { onJoinNowClicked() }
        // All three calls run on every view creation, so returning to the tab fetches the status
        // and the cart again.
        viewModel.getSignedInStatus()
        initObservers()
        viewModel.getCartInfoCall()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released; any later binding
        // access throws.
        _binding = null
    }

    // Checkout hands back here (CheckoutLauncher starts it from this fragment): an order placed there empties the bag.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code for the checkout request reloads the cart, including a cancelled
        // checkout.
        super.onActivityResult(requestCode, resultCode, data)
        // Only the checkout request code triggers the reload; other request codes fall through to
        // the sign-in check.
        if (requestCode == CheckoutLauncher.CHECKOUT_REQUEST_CODE) viewModel.getCartInfoCall()
        // Back from the sign-in gate signed in: as a guest, or with the account its create-account tab made.
        if (requestCode == SessionLauncher.DEFAULT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The handler receives true only when the extra equals the guest success marker. A
            // missing intent or extra gives false.
            GuestSignInHandler(this)(data?.getStringExtra("GUEST_SIGN_IN_RESULT_ARG") == "GUEST_SIGN_IN_SUCCESS")
        }
    }

    private fun initObservers() {
        // The bag count alone decides whether the normal bag or the empty-bag layout is shown.
        bagSharedViewModel.bagCountLiveData.observe(viewLifecycleOwner) { showBagCount(it) }
        // Example: given [header, scarcity banner, shipping section with lines a and b] after the
        // banner was closed, the filter drops the banner, header becomes [header], rows becomes
        // [shipping section], and productItems finds two lines, so the empty-bag fetch is skipped.
        // If no header row comes, the header texts keep their previous values.
        bagSharedViewModel.onCartUpdate.observe(viewLifecycleOwner) { contents ->
            // The header's item count and savings are the screen's own texts; the other rows are the list's.
            // A closed scarcity banner stays closed (ScarcityBanner's switch) when the bag comes again.
            val (header, rows) = contents.myBagItems
                .filter { ScarcityBanner.localScarcityBannerVisibility || !ScarcityBannerPredicate(it) }
                .partition { it is MyBagUIModel.MyBagNorthStarHeaderSavingsSections }
            (header.firstOrNull() as? MyBagUIModel.MyBagNorthStarHeaderSavingsSections)?.let {
                binding.textBagCount.text = it.textBagCounts
                binding.textSavings.text = it.textSavings
            }
            (binding.recyclerBagStarItems.adapter as MyBagNorthStarAdapter).submitList(rows)
            binding.myBagCheckoutButton.text = contents.checkoutButtonText
            (binding.recyclerSaveForLaterItems.adapter as SaveForLaterAdapter).items = contents.savedItems
            // The saved-for-later group hides when the list is empty and shows again as soon as
            // one saved line returns.
            binding.saveForLaterGroup.visibility = if (contents.savedItems.isEmpty()) View.GONE else View.VISIBLE
            // Emptiness counts only lines inside shipping and pickup sections. A bag whose only
            // items are saved for later is therefore treated as empty and gets the empty-bag
            // content.
            if (rows.productItems().isEmpty()) {
                emptyBagViewModel.getEmptyBagContents(contents, viewModel.isUserAuthenticatedOrAuthRecognized())
                // The sign-in and join callbacks are the same ones the guest buttons use; the last
                // two callbacks do nothing.
                shippingBannerViewModel.setupShippingBannerForEmptyBag(::onSignInClicked, ::onJoinNowClicked, {}, {})
            }
        }
        // The empty bag's shipping banner (the home content's text; a sign-in or join tag in it opens the session).
        shippingBannerViewModel.getShippingBanner().observe(viewLifecycleOwner) { banner ->
            binding.fragmentEmptyBag.shippingMessageText.text = banner?.bannerText
            // LinkMovementMethod makes the link spans in the banner text respond to taps.
            binding.fragmentEmptyBag.shippingMessageText.movementMethod = LinkMovementMethod.getInstance()
            // A null banner hides the text entirely instead of leaving an empty line.
            binding.fragmentEmptyBag.shippingMessageText.visibility = if (banner == null) View.GONE else View.VISIBLE
        }
        // Each list on the empty bag hides its group when it is null or empty, so a failed or
        // empty section takes no space.
        emptyBagViewModel.contentsLiveData.observe(viewLifecycleOwner) { contents ->
            val categories = contents.categoriesList.orEmpty()
            (binding.fragmentEmptyBag.topCategoriesRecycler.adapter as TopCategoriesAdapter).apply { updateDivisions(categories) }.notifyDataSetChanged()
            // The whole category list is redrawn with notifyDataSetChanged, because
            // updateDivisions replaces the data without reporting any item changes.
            binding.fragmentEmptyBag.topCategoriesGroup.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
            showFavorites(contents.favoritesUIModelList.orEmpty())
            binding.fragmentEmptyBag.bestSellersTitleText.text = contents.bestSellerRecommendationsUIModel?.boxTitle
            // The best sellers' title and group follow the same nullable model, so a missing model
            // hides the title along with its carousel.
            binding.fragmentEmptyBag.bestSellersGroup.visibility = if (contents.bestSellerRecommendationsUIModel == null) View.GONE else View.VISIBLE
            showRecommendations(binding.fragmentEmptyBag.recommendationsRecycler, contents.bestSellerRecommendationsUIModel)
            showRecommendations(binding.fragmentEmptyBag.specialProductsRecycler, contents.specialProductsRecommendationsUIModel)
        }
        // Favourites are also observed on their own, so a removal updates the carousel without a
        // full contents update.
        emptyBagViewModel.favorites.observe(viewLifecycleOwner) { showFavorites(it) }
        // The guest buttons are for guests only.
        viewModel.isUserAuthenticatedOrAuthRecognized.observe(viewLifecycleOwner) {
            // While the sign-in state is unknown, the buttons keep the visibility set in the
            // layout.
            binding.fragmentEmptyBag.guestButtonContainer.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewModel.updateFavorites.observe(viewLifecycleOwner, ::updateFavorites)
        // Both view models drive the same loader view through LoaderDisplayHandler, so whichever
        // emits last decides whether it shows.
        viewModel.onDisplayLoader.observe(viewLifecycleOwner, LoaderDisplayHandler(this))
        viewModel.navigation.observe(viewLifecycleOwner) { handleNavigation(it) }
        viewModel.myBagState.observe(viewLifecycleOwner) { handleBagState(it) }
        viewModel.saveForLater.observe(viewLifecycleOwner) { handleBagState(it) }
        autoApplyCheckoutInfoViewModel.onDisplayLoader.observe(viewLifecycleOwner, LoaderDisplayHandler(this))
        // The regular and guest checkout paths both end in CheckoutNavigationHandler, which gets
        // the full-checkout events from either view model.
        autoApplyCheckoutInfoViewModel.onGoToFullCheckout.observe(viewLifecycleOwner, CheckoutNavigationHandler(this))
        autoApplyCheckoutInfoViewModel.onGoToCheckoutGuest.observe(viewLifecycleOwner, GuestCheckoutNavigationHandler(this))
        acceleratedCheckoutGuestViewModel.onGoToFullCheckout.observe(viewLifecycleOwner, CheckoutNavigationHandler(this))
        // A guest sheet's info is on the checkout: the auto-apply step goes on from the updated checkout.
        acceleratedCheckoutGuestViewModel.onExecuteAutoApplyProcess.observe(viewLifecycleOwner) {
            // Without a checkout held by the guest view model, the event is ignored and the
            // auto-apply step does not run.
            val checkout = acceleratedCheckoutGuestViewModel.getSafeCheckoutValue() ?: return@observe
            val cartData = viewModel.cartData
            // The bag type, backorder flag and seller type are taken from the bag's current cart
            // data, just as a regular checkout start does.
            autoApplyCheckoutInfoViewModel.handleCheckoutResult(
                checkout,
                viewModel.getBagType(),
                isThereBackorderCartItem(cartData.cartItems),
                cartData.bagSellerTypeObject
            )
        }
        // The cart the checkout and PayPal actions start from (MyBagNorthStarViewModel.cartData). It comes after the
        // bag's contents (BagSharedViewModel.notifyBagChanges), so the PayPal button, which reads it, shows once it is set.
        bagSharedViewModel.getCartDataState().observe(viewLifecycleOwner) { cart ->
            viewModel.processCartDataUpdate(cart)
            // The availability check compares with true, so a missing cart update or a null flag
            // hides the button.
            binding.buttonPaypalPayment.visibility = if (bagSharedViewModel.onCartUpdate.value?.isPaypalAvailableForBag == true) View.VISIBLE else View.GONE
        }
        // The view model decides how the switched-product message is shown.
        bagSharedViewModel.switchedProductMessage.observe(viewLifecycleOwner, viewModel::showSwitchedProductDropDownMessage)
        with(payPalSharedViewModel) {
            // A token first; PayPal starts once its clients are set up, and the approved draft order opens checkout.
            getLoadingState().observe(viewLifecycleOwner) { onDisplayLoader(it) }
            // PayPal is launched with the brand's display name once the PayPal clients report they
            // are set up.
            getCompletedState().observe(viewLifecycleOwner) { launchPayPal(getString(BrandConfig.get().brand.naturalBrandName)) }
            // The approved draft order's checkout information goes through the same
            // navigateToCheckout as the regular path.
            getCheckoutInformationState().observe(viewLifecycleOwner) { navigateToCheckout(it) }
            // Each URL-state message is shown as a long snackbar on the bag's root.
            getPayPalUrlState().observe(viewLifecycleOwner) { message -> Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show() }
        }
        // A gift message saved in the sheet is on the cart: the bag reloads it.
        parentFragmentManager.setFragmentResultListener(GiftMessageBottomSheetDialogFragment.GIFT_MESSAGE_FRAGMENT_RESULT, viewLifecycleOwner) { _, result ->
            if (result.getBoolean(GiftMessageBottomSheetDialogFragment.IS_GIFT_MESSAGE_UPDATED_KEY)) viewModel.getCartInfoCall()
        }
        // State values are not one-shot, so the requested flag decides whether a delivered state
        // is acted on.
        promoRewardsViewModel.state.observe(viewLifecycleOwner) { state ->
            // The state stays after the sheet closes: only a tap made on this view opens it.
            if (state is PromoRewardsViewModel.PromoCodeViewModelState.OnNavigateToPromoDetails && promoDetailsRequested) {
                // The flag is cleared before navigating, so the same state delivered again, for
                // example after a view recreation, does not open the sheet a second time.
                promoDetailsRequested = false
                navigate(
                    MyBagNorthStarFragmentDirections.actionMyBagDestToLegalContentDest(
                        state.title, state.description, state.subtitle, state.promoCode
                    )
                )
            }
        }
    }

    // The shop-similar, Afterpay and PayPal/Klarna copy actions have no screen member yet
    // (their jobs join them); they do nothing here.
    private fun createBagAdapter() = MyBagNorthStarAdapter(
        onChangeStoreItems = { section -> openStoreSelector(section.storeBrand, section.items) },
        onProductCardPopUpMenuClick = ::onProductCardPopUpMenuClick,
        onSavingClick = { _, _ -> },
        onItemQtyClick = ::onMyBagItemQtyClicked,
        onAddOrEditPromoClick = PromoCodeClickHandler(this),
        onItemClick = ProductItemClickHandler(this),
        onInfoActionClicked = LowStockInfoClickHandler(this),
        onCertonaProductClick = { productId, brand, source, _ -> openRecommendedProduct(productId, brand.brandCode, source) },
        onFavoriteClick = ::onFavoriteClickFromCertonaRecommendations,
        onScarcityCloseButtonClicked = ScarcityCloseButtonRef(this),
        showRewardsPointsDialog = RewardsPointsDialogRef(this),
        onRewardsInfoIconClick = RewardsInfoIconClickHandler(this),
        onRedeemOrRemoveRewards = RedeemOrRemoveRewardsHandler(this),
        onSignInClicked = SignInClickHandler2(this),
        onBonusCashLegalInfoClick = BonusCashLegalInfoHandler(this),
        onBonusCashApplyPromoClick = BonusCashApplyHandler(this),
        onMtlOfferClick = MtlOfferClickHandler(this),
        onPromoCodeRemoveAction = PromoCodeRemoveHandler(this),
        onSavingCalculatorApplyNowClick = GapIncCardHandler(this),
        onMitaRoClick = {},
        onPaypalCopyClick = {},
        onKlarnaCopyClick = {},
        onSavingsBagPriceCornClick = ::onSavingsBagPriceCornClick,
        onShopSimilarClick = {},
        onDropshipItemInfoIconClick = { viewModel.onShowDropshipInfoBottomSheet(true) },
        onAddOrEditGiftMessage = { message -> navigate(MyBagNorthStarFragmentDirections.actionMyBagDestToGiftMessageDest(message, GiftMessageFlowParcelable.BAG)) },
        isCertonaCarouselComposeEnabledMyBag = FrameworkInjection.certonaFeatureFlagHelper.isCertonaCarouselComposeEnabledMyBag(),
        onRemove = ::confirmRemove,
        onSaveForLater = { item, _ -> viewModel.moveToSaveForLater(item) },
        onSubtotalProcessingIconClick = {},
    )

    // A drop-ship line's info icon shows the sheet; closing it hides it again. Its policy buttons lead nowhere from the bag.
    private fun dropshipInfoSheet() = ComposeView(requireContext()).apply {
        // The content recomposes when the view model's flag changes. Dismissing sets it to false,
        // which takes the sheet out of the composition.
        setContent {
            if (viewModel.onShowDropshipInfoBottomSheet.observeAsState(false).value) {
                DropshipInfoBottomSheet(rememberModalBottomSheetState(skipPartiallyExpanded = true), { viewModel.onShowDropshipInfoBottomSheet(false) }, {}, {})
            }
        }
    }

    // A changed bag comes back from the cart call; the shared bag maps it and the rows follow.
    private fun handleBagState(state: BagState) {
        // Both myBagState and saveForLater lead here. A null cart in either display state does
        // nothing, and loader states are applied as they come.
        when (state) {
            is BagState.OnDisplayLoader -> onDisplayLoader(state.shouldDisplay)
            is BagState.OnDisplayMyBagCart -> state.cartData?.let { cart ->
                viewModel.sendCartNotification(Success(cart)) { viewModel.getCartInfoCall() }
            }
            // A line saved for later leaves the bag's rows; the saved-for-later group follows the cart.
            is BagState.OnDisplaySaveForLater -> state.cartData?.let { cart ->
                onDisplayLoader(false)
                // The loader is hidden directly only for a save-for-later result. A bag-cart
                // result leaves the loader to the OnDisplayLoader events.
                viewModel.sendCartNotification(Success(cart)) { viewModel.getCartInfoCall() }
            }
            else -> Unit
        }
    }

    private fun confirmRemove(item: MyBagUIModel.MyBagUIProductItem) {
        // The item's id goes into the dialog's arguments and comes back to onRemove when the
        // removal is confirmed.
        RemoveDialogFragment.newInstance(getString(R.string.text_my_bag_remove_item_title), item.name, item.id)
            .show(childFragmentManager, REMOVE_DIALOG_TAG)
    }

    override fun onRemove(itemId: String?) {
        // The id is looked up in MyBagNorthStarViewModel's latest cart update. A null id, a
        // missing update or an id no longer in the bag returns without deleting anything.
        val item = viewModel.onCartUpdate.value?.myBagItems.orEmpty().productItems().firstOrNull { it.id == itemId } ?: return
        // A line confirmed here is always deleted as a bag line, never as a saved-for-later line.
        onDeleteItemClick(item, fromSaveForLater = false)
    }

    /**
     * Example: [header, shipping section (a, b), pickup section (c), summary] gives [a, b, c].
     * Rows of other types contribute nothing, and entries that are not product items are dropped.
     */
    private fun List<MyBagUIModel>.productItems(): List<MyBagUIModel.MyBagUIProductItem> = flatMap { row ->
        when (row) {
            is MyBagUIModel.NorthStarShippingSection -> row.items
            is MyBagUIModel.NorthStarPickupSection -> row.items
            else -> emptyList()
        }
    }.filterIsInstance<MyBagUIModel.MyBagUIProductItem>()

    private fun showBagCount(count: BagCountState) {
        // All four containers follow this one flag, so the normal and empty layouts are never
        // visible at the same time.
        val hasItems = count.hasBagItems()
        binding.myBagNormalStateGroup.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.scrollviewMyBag.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.myBagCheckoutButtonContainer.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.scrollViewEmptyBag.visibility = if (hasItems) View.GONE else View.VISIBLE
        // This copies the value set just above, so it must stay after that line to show and hide
        // together with its scroll view.
        binding.fragmentEmptyBag.root.visibility = binding.scrollViewEmptyBag.visibility
    }

    /**
     * Each navigation event is handled as it arrives; event types not listed here do nothing.
     */
    private fun handleNavigation(navigation: MyBagNorthStarViewModel.Navigation) {
        when (navigation) {
            is MyBagNorthStarViewModel.Navigation.GoToCheckout -> getCheckoutInformation()
            // The sign-in gate: the session's guest tab, whose result comes back here (onActivityResult).
            is MyBagNorthStarViewModel.Navigation.GoToSignInScreen ->
                SessionLauncher(fragment = this).navigateToGuestSignIn(preselectedTab = SessionTabs.GUEST_SIGN_IN_TAB)
            is MyBagNorthStarViewModel.Navigation.GoToProductDetail -> navigate(
                MyBagNorthStarFragmentDirections.actionMyBagDestToProductDetailDest(
                    productId = navigation.productId,
                    productSource = navigation.productSourceApp,
                    brand = navigation.brandCode,
                    loadRenneMex = navigation.shouldLoadRenneMex,
                    fromEmptyBag = navigation.isEmptyBag,
                    screenAppAnalytics = navigation.screenAppAnalytics,
                    styleId = navigation.styleId
                )
            )
            is MyBagNorthStarViewModel.Navigation.GoToPickUpStore -> navigate(
                MyBagNorthStarFragmentDirections.actionMyBagDestToStoreSelectorDest(
                    brandOverride = navigation.productItem.brand.brandCode,
                    skuId = navigation.productItem.skuId,
                    productItems = arrayOf(navigation.productItem),
                    fromMyBag = true
                )
            )
            is MyBagNorthStarViewModel.Navigation.GoToSelectQuantity -> showQuantityMenu(navigation.productItem)
        }
    }

    /**
     * This reads the view model's cartData when called, so it uses the cart from the latest
     * getCartDataState update.
     */
    private fun getCheckoutInformation() {
        val cartData = viewModel.cartData
        autoApplyCheckoutInfoViewModel.getCheckoutInformation(
            viewModel.getBagType(),
            isThereBackorderCartItem(cartData.cartItems),
            cartData.bagSellerTypeObject,
            cartData
        )
    }

    /** Back from the sign-in gate as a guest: checkout goes on without an account (GuestSignInHandler). */
    fun guestSignIn(isGuest: Boolean) {
        // The guest view model is marked unauthenticated for a guest, and authenticated otherwise,
        // before the checkout information is requested.
        acceleratedCheckoutGuestViewModel.setAuthenticatedStatus(!isGuest)
        getCheckoutInformation()
    }

    /**
     * The bag flow is recorded before the token is requested. The PayPal states observed in
     * initObservers follow from the token request.
     */
    private fun onPayPalClick() {
        val cartData = viewModel.cartData
        payPalSharedViewModel.setPayPalBagFlow(
            PayPalSharedViewModel.PayPalBagFlow.MyBagFlow(
                viewModel.getBagType(),
                isThereBackorderCartItem(cartData.cartItems),
                cartData.bagSellerTypeObject
            )
        )
        // The token request only starts the sequence; this method shows nothing itself.
        payPalSharedViewModel.requestPayPalToken()
    }

    // The quantities offered run from 1 to the item's maximum; the chosen one goes to the cart.
    private fun showQuantityMenu(item: MyBagUIModel.MyBagUIProductItem) {
        // The menu is anchored to the whole list rather than the tapped row.
        val anchor = binding.recyclerBagStarItems
        PopupMenu(requireContext(), anchor).apply {
            // Example: a maximum of 5 offers 1 to 5. A maximum of 0 or below still offers 1.
            for (quantity in 1..item.maxAllowedQuantity.coerceAtLeast(1)) {
                menu.add(0, quantity, quantity, quantity.toString())
            }
            setOnMenuItemClickListener { menuItem ->
                viewModel.modifyItemQty(item, menuItem.itemId)
                true
            }
        }.show()
    }

    private fun navigate(directions: NavDirections) {
        // The current destination must define the action in the directions; if it does not, the
        // NavController throws.
        findNavController().navigate(directions)
    }

    fun onDisplayLoader(shouldDisplay: Boolean) {
        // Public because the PayPal observer and the loader handlers call it; it needs a live
        // binding.
        binding.loaderLayout.root.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    fun navigateToCheckout(result: CheckoutInformationResult) {
        val cartData = viewModel.cartData
        // The state is computed from the bag's cart when the navigation happens, not when the
        // checkout result arrived.
        val mitaRoState = autoApplyCheckoutInfoViewModel.getMitaRoState(cartData.cartItems, cartData.total, cartData.bagType)
        // TallaVanActivity reads its arguments under CheckoutLauncher's keys (checkoutArgs).
        CheckoutLauncher(fragment = this).navigateToCheckout(
            checkoutInfo = result.checkout,
            checkoutGroups = result.checkoutGroupItemList,
            storesInfo = SimpleStoreInfoParcelable(bagSharedViewModel.storesMap.toMap()),
            checkoutNavigation = result.navigation,
            bagType = result.bagTypeParcelable,
            pointConversionList = result.pointsConversionItemListParcelable,
            mitaRoStateParcelable = MitaRoStateMapper().toMitaRoStateParcelable(mitaRoState),
            isThereBackorderCartItem = result.isThereBackorderCartItem,
            bagSellerType = result.bagSellerType,
            costUntilFreeShipping = result.costUntilFreeShipping
        )
    }

    fun onSignInClicked() {
        // The shared view model is told about the sign-in before the session screen opens on its
        // default tab.
        bagSharedViewModel.onSignIn()
        navigate(MyBagNorthStarFragmentDirections.actionMyBagDestToSessionDest())
    }

    fun onProductItemClick(item: MyBagUIModel.MyBagUIProductItem) {
        // Bag lines pass their name and image but no product source; recommended products pass a
        // source but no name or image.
        navigate(
            MyBagNorthStarFragmentDirections.actionMyBagDestToProductDetailDest(
                productId = item.productId,
                brand = item.brand.brandCode,
                name = item.name,
                imageUrl = item.imageUrl,
                screenAppAnalytics = BAG_SCREEN,
                styleId = item.styleId
            )
        )
    }

    fun onCertonaProductClick(productId: String, brand: Brand, source: String) {
        // Takes the brand object and passes on only its brand code.
        openRecommendedProduct(productId, brand.brandCode, source)
    }

    private fun openRecommendedProduct(productId: String, brandCode: String, source: String) {
        navigate(
            MyBagNorthStarFragmentDirections.actionMyBagDestToProductDetailDest(
                productId = productId,
                productSource = source,
                brand = brandCode,
                screenAppAnalytics = BAG_SCREEN
            )
        )
    }

    fun onCategoryClicked(division: Division) {
        // A handler is built for each click with the brand current at that moment. The
        // availability check is passed as a function reference, so it is evaluated when the
        // handler calls it.
        CategoryClickHandler(findNavController(), BrandManager.INSTANCE.currentBrand)
            .onCategoryClicked(division, BAG_SCREEN, departmentsSharedViewModel::areCategoriesAvailable)
    }

    // The adapter takes a new list: the view model removes a favourite from its own list in place.
    private fun showFavorites(favorites: List<FavoritesUiItemModel>) {
        (binding.fragmentEmptyBag.favoritesRecycler.adapter as MyBagFavoritesAdapter).items = favorites.toList()
        // Visibility is judged on the list passed in, so an empty list hides the carousel.
        binding.fragmentEmptyBag.favoritesGroup.visibility = if (favorites.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showRecommendations(list: RecyclerView, recommendations: BagCertonaRecommendationsUIModel?) {
        (list.adapter as MyBagRecommendationsAdapter).submitList(recommendations?.recommendationUIModelList.orEmpty())
        // A null model shows an empty list and hides the carousel, so an old list never stays on
        // screen.
        list.visibility = if (recommendations == null) View.GONE else View.VISIBLE
    }

    // A recommendation's heart has already turned its item's isFavorite to the state asked for.
    fun onFavoriteClickFromCertonaRecommendations(item: Item, contextCid: String) {
        // isFavorite is true only when the item's flag is exactly true, so null counts as not
        // favourite. The bag count falls back to 0 when none is known, and outOfStock is the
        // inverse of isInStock.
        viewModel.handleCertonaFavoriteClick(
            id = item.id,
            productName = item.productName,
            imageURLPath = item.imageURL,
            braze = Braze.getInstance(requireContext()),
            isFavorite = item.isFavorite == true,
            bagItemsCount = bagSharedViewModel.bagCountLiveData.value?.bagItems ?: 0,
            productSourceCarousel = contextCid,
            outOfStock = !item.isInStock,
            originalPrice = item.originalPrice,
            discountedPrice = item.currentPrice
        )
    }

    fun updateFavorites(properties: FavoriteProperties) {
        // The brand passed is the app's current brand, not the product's own.
        favoritesViewModel.onFavoriteClicked(
            productId = properties.productId,
            isFavorite = properties.isFavorite,
            productName = properties.productName,
            imageUrl = properties.imageURL,
            originalPrice = properties.originalPrice,
            discountedPrice = properties.discountedPrice,
            productBrand = BrandManager.INSTANCE.currentBrand,
            braze = properties.braze,
            productSource = properties.productSourceApp,
            outOfStock = properties.outOfStock
        )
    }

    fun onRemoveFavoritesClick(productId: String) {
        // The removal goes to the empty-bag view model, whose favourites observer then redraws the
        // carousel.
        emptyBagViewModel.removeFavoriteProduct(productId)
    }

    fun onMyBagItemQtyClicked(item: MyBagUIModel.MyBagUIProductItem) {
        // The view model decides the next step, which can come back as GoToSelectQuantity and open
        // the quantity menu.
        viewModel.handleSelectQuantity(item)
    }

    fun onProductCardPopUpMenuClick(
        view: View,
        item: MyBagUIModel.MyBagUIProductItem,
        options: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    ) {
        // Menu ids are option indexes, so options[itemId] finds the chosen option again. Example:
        // options [A, B (disabled)] get ids 0 and 1, and B is listed but cannot be chosen.
        PopupMenu(requireContext(), view).apply {
            options.forEachIndexed { index, option ->
                menu.add(0, index, index, option.getTitle()).isEnabled = option.isEnabled()
            }
            setOnMenuItemClickListener { menuItem ->
                viewModel.handleNorthStarProductCardPopupMenuClick(options[menuItem.itemId], item)
                true
            }
        }.show()
    }

    fun onDeleteItemClick(item: MyBagUIModel.MyBagUIProductItem, fromSaveForLater: Boolean) {
        // Deletes from here never count as coming from the out-of-stock drawer.
        viewModel.deleteCartItem(item, fromSaveForLater, isFromOutOfStockDrawer = false)
    }

    fun onMoveToBagClick(item: MyBagUIModel.MyBagUIProductItem, isChecked: Boolean) {
        // Only the item is passed to the view model.
        viewModel.moveToMyBag(item)
    }

    fun onAddOrEditPromoCodeClick() {
        // Opens the promos sheet in its bag promo-code scenario, with the bag as the screen.
        navigate(
            MyBagNorthStarFragmentDirections.actionMyBagDestToPromosBonusCashSheetDest(
                PromoRewardsScenario.PROMO_CODES_MY_BAG,
                BAG_SCREEN
            )
        )
    }

    fun onPromoCodeRemoveAction(item: PromoRewardsModel.PromoRewardsItem) {
        // A promo's code, id and type are what the view model needs to remove it.
        viewModel.removePromoCode(item.code, item.id, item.type)
    }

    fun onBonusCashApplyAction(item: PromoRewardsModel.PromoBonusCashItem) {
        // Adding a bonus cash code also passes the bag's screen name, which removing a code does
        // not.
        viewModel.addPromoCode(BAG_SCREEN, item.code, item.id, item.type)
    }

    /** An applied promo's title: its terms, fetched by the promotion's id, open in the legal content sheet. */
    fun onBonusCashLegalInfoClick(promoId: String, promoCode: String, isAssociate: Boolean) {
        // The flag is set before the request, so the state that arrives later is accepted by the
        // promo observer in initObservers.
        promoDetailsRequested = true
        promoRewardsViewModel.getPromotionsLegalContent(promoId, promoCode, isAssociate)
    }

    fun onSavingCalculatorOfferDetails(offerText: String) {
        // The offer text is shown in an info dialog, with the bag as the screen.
        navigate(MyBagNorthStarFragmentDirections.actionMyBagDestToInfoDialogDestDest(BAG_SCREEN, offerText))
    }

    /** The rewards row's info icon: how rewards are processed. */
    fun onRewardsInfoIconClick() {
        // The sheet opens with no arguments.
        navigate(MyBagNorthStarFragmentDirections.actionMyBagDestToRewardsProcessingBottomSheetDialogFragmentDest())
    }

    /** The rewards row's amount: the row's conversion amounts to choose from; the chosen one is redeemed ("none" takes the points off). */
    fun showRewardsPointsDialog() {
        // Without an active rewards row in the latest cart update, no dialog opens.
        val rewards = viewModel.onCartUpdate.value?.myBagItems.orEmpty()
            .filterIsInstance<MyBagUIModel.MyBagRewardsItem.MyBagRewardsActiveItem>().firstOrNull() ?: return
        // Example: amounts [0, 500, 1000] points with 500 preselected gives chosen = 1. A
        // preselection not in the list gives −1, so nothing is checked.
        var chosen = rewards.amountsList.indexOf(rewards.preselection)
        // Confirming with chosen still −1 finds no item and does nothing. An item of 0 points is
        // passed with isChecked false and removes the points. Cancel only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(rewards.titleDialog)
            .setSingleChoiceItems(rewards.amountsAdapter, chosen) { _, which -> chosen = which }
            .setPositiveButton(rewards.positiveButtonDialog) { _, _ ->
                rewards.amountsList.getOrNull(chosen)?.let { onRedeemOrRemoveRewards(it, it.points > 0) }
            }
            .setNegativeButton(rewards.negativeButtonDialog, null)
            .show()
    }

    /** The rewards row's checkbox: ticked redeems the chosen points on the bag, unticked takes them off. */
    fun onRedeemOrRemoveRewards(item: PointsConversionItem, isChecked: Boolean) {
        if (isChecked) {
            // The shared view model keeps the chosen conversion in step with the applied points.
            // Removal resets it to null.
            bagSharedViewModel.setPointsConversionItem(item)
            viewModel.applyPoints(item)
        } else {
            bagSharedViewModel.setPointsConversionItem(null)
            viewModel.removeRewardPoints()
        }
    }

    /** A loyalty offer's code in the promos row: its barcode, the code copied on a tap. */
    fun onMtlOfferClick(promoCode: String, barCode: String) {
        // The built text copies the code to the clipboard and shows a toast when the code is
        // tapped.
        val promoCodeText = promoRewardsViewModel.buildPromoCodeText(promoCode) { copiedCode ->
            requireContext().copyToClipboard(copiedCode)
            requireContext().showToast(getString(R.string.text_wallet_rewards_barcode_copied_message), Toast.LENGTH_SHORT)
        }
        // The dialog is shown on the activity with the built text and the barcode.
        MyRewardsEarnsAndRedeemBarcodeDialogFragment.show(requireActivity(), promoCodeText, barCode)
    }

    /** The savings calculator's apply now: the card application (K7), as coming from the bag's savings. */
    fun applyForGapIncCard(savings: String, isPreApproved: Boolean) {
        // The tap is tracked with the forecast savings before the card application starts.
        bagSharedViewModel.trackApplyCreditCardTappedAnalytics(forecastedSavings = savings, cardApplyPresented = isPreApproved)
        // The environment comes from the application's environment manager. The coming-from type
        // carries the current brand's code and the pre-approval flag.
        cardApplySharedViewModel.handleApplyNow(
            (requireActivity().application as VelmedexApp).appContainer.environmentManager.getBarclaysEnvironment(),
            CardApplyDataHelperImpl.ComingFromType.ComingFromSavingsType(BrandManager.INSTANCE.currentBrand.brandCode, isPreApproved)
        )
    }

    /** The scarcity banner's close: the banner leaves the bag's rows, and stays off them. */
    fun onScarcityCloseButtonClicked() {
        // The switch lives in ScarcityBanner, not in this view, so the filter in the cart-update
        // observer keeps the banner out of every later update.
        ScarcityBanner.localScarcityBannerVisibility = false
        val adapter = binding.recyclerBagStarItems.adapter as MyBagNorthStarAdapter
        // The rows on screen are filtered with the same predicate at once, without waiting for the
        // next cart update.
        adapter.submitList(adapter.currentList.filterNot(ScarcityBannerPredicate))
    }

    fun onLowStockInfoClick() {
        // The sheet is shown in childFragmentManager with the low-stock subtitle.
        LowStockInfoBottomSheetDialogFragment.show(getString(R.string.text_low_stock_items_subtitle), childFragmentManager)
    }

    fun onSavingsBagPriceCornClick(savings: MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn) {
        // The tapped savings item is passed to the savings sheet as its argument.
        navigate(MyBagNorthStarFragmentDirections.actionMyBagDestToSavingsBottomSheetDialogFragmentDest(savings))
    }

    fun handleChangeStoreItems(products: MyBagUIModel.NorthStarContentPickupProducts) {
        // Does the same as the adapter's onChangeStoreItems, for callers that hold the pickup
        // products.
        openStoreSelector(products.storeBrand, products.items)
    }

    private fun openStoreSelector(storeBrand: String, products: List<Any>) {
        // Entries that are not product lines are dropped before they go into the navigation
        // arguments.
        val items = products.filterIsInstance<MyBagUIModel.MyBagUIProductItem>()
        navigate(
            MyBagNorthStarFragmentDirections.actionMyBagDestToStoreSelectorDest(
                brandOverride = storeBrand,
                productItems = items.toTypedArray(),
                fromMyBag = true
            )
        )
    }

    // The guest sheets read the checkout from the activity's guest view model.
    internal fun navigateToCheckoutGuest(result: AcceleratedGuestInformationResult) {
        // The guest view model is set up before navigating, so it already holds the checkout when
        // either sheet opens.
        acceleratedCheckoutGuestViewModel.initViewModel(
            result.checkout,
            result.bagType,
            result.isThereBackorderCartItem,
            result.bagSellerType
        )
        when (result.navigation) {
            // The address sheet is reached through generated directions, and the pickup-person
            // sheet through its action id.
            AcceleratedCheckoutGuestNavigation.GoToGuestAddAddressFlow -> navigate(MyBagNorthStarFragmentDirections.actionMyBagDestToAddAddressSheetDest())
            AcceleratedCheckoutGuestNavigation.GoToGuestAddPickUpFlow ->
                findNavController().navigate(R.id.action_my_bag_dest_to_add_pickup_person_bottom_sheet_dialog_fragment_dest)
        }
    }

    fun onJoinNowClicked() {
        // As with sign in, the shared view model is told first, then the session screen opens on
        // its register tab.
        bagSharedViewModel.onJoinNow()
        navigate(MyBagNorthStarFragmentDirections.actionMyBagDestToSessionDest(preselectedTab = SessionTabs.REGISTER_TAB))
    }

    fun onLoadUrl(signInUrl: SignInUrl) {
        // The sign-in URL is loaded into the screen's web view together with the headers it
        // carries.
        binding.webViewSignIn.loadUrl(signInUrl.url, signInUrl.headers)
    }
}
