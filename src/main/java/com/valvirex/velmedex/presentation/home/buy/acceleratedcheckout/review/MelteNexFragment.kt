/*
 * The accelerated checkout review (accelerated_review_dest): the checkout that TallaVanActivity
 * shares, listed by MelteNexAdapter from MelteNexViewModel's review items, and the place-order
 * button whose state the view model gives. The sheets the rows open go through
 * MelteNexFragmentDirections; what they change comes back through the shared checkout (a shipping
 * method picked in its sheet is sent from here, as is an access point confirmed in the hub box
 * sheet; a saved gift message reloads the checkout). A placed order goes on to the order
 * confirmation.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common2.BrandConfig
import com.valvirex.common.utils.providers.SpannableStringProviderImpl
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.FragmentMelteNexBinding
import com.valvirex.velmedex.di.containers.buy.MelteNexContainer
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.MelteNexViewModel.BottomSheetNavigation
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.MelteNexViewModel.PlaceOrderButtonState
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.RewardAcceleratedItem.RewardAcceleratedActiveItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter.MelteNexAdapter
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.FenneZoSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.afterpay.AfterpayViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.model.ThirdPartyVendorType
import com.valvirex.payment.vendors.providers.afterpay.result.AfterpayResponse
import com.valvirex.payment.vendors.providers.klarna.result.KlarnaResponse
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageFlowParcelable
import com.valvirex.velmedex.presentation.home.buy.tallavan.FenneZoSharedViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.rewards.model.RewardPointsState
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment

/**
 * Error display is delegated to a separate ErrorTriggerViewImpl per fragment. It supplies
 * initErrorObservers, which is used in onViewCreated.
 */
class MelteNexFragment : Fragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    private var _binding: FragmentMelteNexBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Observers are tied to viewLifecycleOwner,
     * so they stop before it is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Reuses the container stored on the application, creating and storing one on first use. The
     * container therefore outlives this fragment.
     */
    private val melteNexContainer: MelteNexContainer by lazy {
        val app = requireActivity().application as VelmedexApp
        app.melteNexContainer ?: MelteNexContainer().also { app.melteNexContainer = it }
    }

    /**
     * The factory receives an ExternalBrowserHandler bound to this fragment. Because the container
     * is lazy, first access here also creates the container.
     */
    internal val viewModel: MelteNexViewModel by viewModels {
        melteNexContainer.provideViewModelFactory(ExternalBrowserHandler(this), null)
    }

    /**
     * Activity scope lets the sheets opened from here share the checkout, the navigation
     * directions and the selected shipping method with this screen.
     */
    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()

    // These are built by TallaVanActivity with its factories.
    private val thirdPartyPaymentsViewModel: ThirdPartyPaymentsViewModel by activityViewModels()
    private val afterpayViewModel: AfterpayViewModel by activityViewModels()
    private val payPalSharedViewModel: PayPalSharedViewModel by activityViewModels()

    // TallaVanActivity creates it; the card application its events name opens from here.
    private val cardApplySharedViewModel: CardApplySharedViewModel by activityViewModels()

    /**
     * Activity-scoped with its own factory, so the access-point sheet and this screen observe the
     * same confirmation.
     */
    private val fenneZoSharedViewModel: FenneZoSharedViewModel by activityViewModels { FenneZoSharedViewModelFactory() }

    /**
     * Assigned at the start of onViewCreated, before the review-list observer that submits to it
     * is registered.
     */
    private lateinit var adapter: MelteNexAdapter

    /** Set once the Afterpay checkout has been started for the Afterpay picked in the selector. */
    private var afterpayStarted = false

    /** The Afterpay checkout's confirmation, whose token pays the order placed with Afterpay. */
    private var afterpayResponse: AfterpayResponse? = null

    /** Set while the checkout is reloaded after a sheet changed it. */
    private var awaitingCheckout = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMelteNexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val directions = MelteNexFragmentDirections.Companion
        // Most row actions go to the view model, which answers through onBottomSheetNavigation or
        // the checkout-updating results. Adding a payment method, promos, the info icons and the
        // access-point search navigate directly.
        adapter = MelteNexAdapter(
            onEditShippingAddress = { viewModel.handleShippingNavigation() },
            onEditShippingMethod = { viewModel.handleEditShippingMethodNavigation() },
            onUpdateShippingMethod = { shipMethodId, typeId -> viewModel.sendShippingMethod(shipMethodId, typeId) },
            onAddOrEditGiftMessage = { viewModel.handleGiftMessageNavigation(it) },
            onEditPickupPerson = { viewModel.handleEditPickupInfoNavigation() },
            onEditPaymentMethod = { viewModel.handleEditPaymentMethodNavigation() },
            onAddShippingSection = { viewModel.handleShippingNavigation() },
            onAddPickupPerson = { viewModel.handleAddPickupInfoNavigation() },
            onAddPaymentMethod = { navigate(directions.actionMelteNexDestToAddPaymentMethodBottomSheetDest()) },
            onUseBrandedCard = { viewModel.useBrandedCard(it) },
            onAddOrEditGiftCard = { viewModel.handleAddOrShowGiftCard() },
            onAddOrEditPromos = { navigate(directions.actionMelteNexDestToPromosBonusCashDest(PromoRewardsScenario.PROMO_AND_REWARDS_CHECKOUT, SCREEN_NAME)) },
            showRewardsPointsDialog = { showRewardsPointsDialog() },
            onRewardsInfoIconClick = { navigate(directions.actionMelteNexDestToRewardsProcessingBottomSheetDialogFragmentDest()) },
            // RewardsViewHolder passes its checkbox state as the second argument.
            onRedeemOrRemoveRewards = { item, isChecked ->
                if (isChecked) viewModel.redeemRewardPoints(item) else viewModel.removeRewardPoints()
            },
            onLantaViaIconClick = {
                navigate(directions.actionMelteNexDestToLantaViaBottomSheetDialogFragmentDest(getString(R.string.text_my_bag_totals_state_regulatory_fee)))
            },
            // The card application, as coming from the review's savings (as the bag's apply now does).
            onSavingCalculatorApplyNowClick = { _, isPreApproved ->
                cardApplySharedViewModel.handleApplyNow(
                    (requireActivity().application as VelmedexApp).appContainer.environmentManager.getBarclaysEnvironment(),
                    CardApplyDataHelperImpl.ComingFromType.ComingFromSavingsType(BrandManager.INSTANCE.currentBrand.brandCode, isPreApproved)
                )
            },
            onUPSLocationAction = { navigate(directions.actionMelteNexDestToFenneZoSheetDest(SCREEN_NAME)) },
            onSubtotalProcessingIconClick = {},
        )
        binding.recyclerReviewItems.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerReviewItems.adapter = adapter
        binding.toolbarTitle.setText(R.string.text_checkout_review_title)
        binding.buttonClose.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.textReviewTermsConditionsLegend.text = viewModel.legalText
        // LinkMovementMethod makes the link spans in the legal text clickable.
        binding.textReviewTermsConditionsLegend.movementMethod = LinkMovementMethod.getInstance()

        // Each emission replaces the whole list the adapter shows.
        viewModel.onReviewReady.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.onPlaceOrderButton.observe(viewLifecycleOwner) { setPlaceOrderButton(it) }
        viewModel.onBottomSheetNavigation.observe(viewLifecycleOwner) { onBottomSheetNavigation(it) }
        // Three separate results, covering checkout info, an updated shipping method and a switch
        // to the branded card, all go to a CheckoutObserver built on the shared checkout view
        // model.
        viewModel.updateCheckoutInfo.observe(viewLifecycleOwner, Observer(CheckoutObserver(checkoutSharedViewModel)))
        viewModel.onShippingMethodUpdated.observe(viewLifecycleOwner, Observer(CheckoutObserver(checkoutSharedViewModel)))
        viewModel.switchedToBrandedCard.observe(viewLifecycleOwner, Observer(CheckoutObserver(checkoutSharedViewModel)))
        viewModel.onError.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.onPaymentError.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.onPlaceOrderError.observe(viewLifecycleOwner) { showMessage(it) }
        // Error events from the review, third-party payment, Afterpay and PayPal view models share
        // one set of error observers.
        initErrorObservers(listOf(viewModel, thirdPartyPaymentsViewModel, afterpayViewModel, payPalSharedViewModel), viewLifecycleOwner)
        viewModel.rewardPointsState.observe(viewLifecycleOwner, Observer(RewardsStateHandler(this)))
        viewModel.onShowCardMemberExclusiveBanner.observe(viewLifecycleOwner) { showCardMemberBanner(it) }
        // The completion event is sent only when a shared checkout exists. Navigation to the
        // confirmation happens either way, with an empty order id when the placed order has none.
        viewModel.onPlaceOrderConfirmation.observe(viewLifecycleOwner) { confirmation ->
            checkoutSharedViewModel.getCheckoutValue()?.let {
                viewModel.orderCompletedBeltatoEvent(confirmation.checkoutPlaceOrder, it)
            }
            navigate(
                directions.actionMelteNexDestToNewOrderConfirmationDest(
                    viewModel.getPlaceOrderParcelable(confirmation.checkoutPlaceOrder),
                    orderId = confirmation.checkoutPlaceOrder.id.orEmpty()
                )
            )
        }
        // Every checkout the shared view model publishes rebuilds the review through initReview.
        checkoutSharedViewModel.getCheckoutLiveData().observe(viewLifecycleOwner) { initReview(it) }
        // Afterpay: a token from payment_initiations opens the Afterpay checkout; the token it confirms
        // goes to the draft order, whose checkout then carries Afterpay as the payment.
        viewModel.launchAfterpayAndPlaceOrder.observe(viewLifecycleOwner) {
            // With no checkout, the any check is not true, so the token request below goes out
            // with a null checkout.
            val checkout = checkoutSharedViewModel.getCheckoutValue()
            if (checkout?.appliedVendorPayments?.any { it.vendor == VENDOR_AFTERPAY } == true) {
                // When Afterpay is already on the checkout, the confirmation kept by this fragment
                // pays the order. Without a kept confirmation, a plain placeOrder is used instead.
                afterpayResponse?.let { viewModel.placeAfterpayOrder(it, checkout) } ?: viewModel.placeOrder()
            } else {
                thirdPartyPaymentsViewModel.requestThirdPartyVendorToken(ThirdPartyVendorType.AfterpayVendor(checkout))
            }
        }
        // Klarna: a token from payment_initiations opens the Klarna payment view; the authorization
        // it approves places the order.
        viewModel.launchKlarnaAndPlaceOrder.observe(viewLifecycleOwner) {
            // Klarna always requests a fresh token. Unlike Afterpay and PayPal, there is no
            // already-applied check here.
            thirdPartyPaymentsViewModel.requestThirdPartyVendorToken(ThirdPartyVendorType.KlarnaVendor(checkoutSharedViewModel.getCheckoutValue()))
        }
        thirdPartyPaymentsViewModel.onPaymentSuccessResult.observe(viewLifecycleOwner) { response ->
            if (response is AfterpayResponse) {
                // Kept so that a later launch with Afterpay already applied can place the order
                // with this confirmation.
                afterpayResponse = response
                // The draft order result arrives at onDraftOrderCreated below, which replaces the
                // shared checkout.
                afterpayViewModel.placeDraftOrder(response.afterpayToken, SCREEN_NAME)
            }
            val checkout = checkoutSharedViewModel.getCheckoutValue()
            // A Klarna approval places the order only when a checkout exists. Response types other
            // than Afterpay and Klarna are ignored.
            if (response is KlarnaResponse && checkout != null) viewModel.placeKlarnaOrder(response, checkout)
        }
        thirdPartyPaymentsViewModel.onPaymentError.observe(viewLifecycleOwner) { showMessage(it.reason) }
        // PayPal approved from the bag is on the checkout (its draft order): the vendor button places the order.
        // PayPal picked in the payment selector opens PayPal first; its approved draft order is placed.
        viewModel.launchPayPalAndPlaceOrder.observe(viewLifecycleOwner) {
            val checkout = checkoutSharedViewModel.getCheckoutValue()
            // PayPal already on the checkout: the order is placed directly. Otherwise the PayPal
            // flow is configured from the shared checkout's stores, backorder flag and seller
            // type, and then a token is requested.
            if (checkout?.appliedVendorPayments?.any { it.vendor == VENDOR_PAYPAL } == true) {
                viewModel.placeOrder()
            } else with(checkoutSharedViewModel) {
                payPalSharedViewModel.setPayPalBagFlow(
                    PayPalSharedViewModel.PayPalBagFlow.PaymentFlow(checkout, storesInfo, isBackorderCartItemPresent(), getBagSellerType())
                )
                payPalSharedViewModel.requestPayPalToken()
            }
        }
        with(payPalSharedViewModel) {
            // When the PayPal preparation completes, PayPal launches under the brand's natural
            // name.
            getCompletedState().observe(viewLifecycleOwner) { launchPayPal(getString(BrandConfig.get().brand.naturalBrandName)) }
            // The approved PayPal checkout replaces the shared checkout first, then the order is
            // placed.
            getCheckoutState().observe(viewLifecycleOwner) { checkout ->
                checkoutSharedViewModel.updateCheckout(checkout)
                viewModel.placeOrder()
            }
            // Blank or null messages from this state produce no toast, because showMessage drops
            // them.
            getPayPalUrlState().observe(viewLifecycleOwner) { showMessage(it) }
        }
        afterpayViewModel.onAfterPayError.observe(viewLifecycleOwner) { showMessage(it.reason) }
        // The Afterpay draft order's checkout becomes the shared checkout.
        afterpayViewModel.onDraftOrderCreated.observe(viewLifecycleOwner) { checkoutSharedViewModel.updateCheckout(it) }
        // The gift card list sheet starts from the cards the review shows; the gift card sheets ask
        // for each other through the shared checkout once they close.
        viewModel.onCurrentGiftCardList.observe(viewLifecycleOwner) { checkoutSharedViewModel.setGiftCards(it) }
        // Navigation requests posted by sheets through the shared checkout are carried out here.
        // The add, edit and payment-edit address routes pass the state's own argument bundle. Any
        // state not listed is ignored.
        checkoutSharedViewModel.getDirectionsStateLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                CheckoutSharedViewModel.DirectionsState.GoToGiftCardListDirections -> navigate(directions.actionMelteNexDestToGiftCardListDest())
                CheckoutSharedViewModel.DirectionsState.GoToAddGiftCardDirections -> navigate(directions.actionMelteNexDestToAddGiftCardDest())
                // The address sheets ask for each other through the shared checkout once they close.
                CheckoutSharedViewModel.DirectionsState.GoToAddressListDirections -> navigate(directions.actionMelteNexDestToAddressDest())
                is CheckoutSharedViewModel.DirectionsState.GoToAddAddressDirections ->
                    findNavController().navigate(R.id.action_accelerated_review_dest_to_add_address_dest, state.args)
                is CheckoutSharedViewModel.DirectionsState.GoToEditAddressDirections ->
                    findNavController().navigate(R.id.action_accelerated_review_dest_to_edit_address_dest, state.args)
                // The payment method selector asks for the add and edit card sheets once it closes.
                CheckoutSharedViewModel.DirectionsState.GoToAddPaymentMethodDirections -> navigate(directions.actionMelteNexDestToAddPaymentMethodBottomSheetDest())
                CheckoutSharedViewModel.DirectionsState.GoToPaymentMethodListDirections -> navigate(directions.actionMelteNexDestToPaymentMethodSelectorDest())
                is CheckoutSharedViewModel.DirectionsState.GoToEditPaymentMethodDirections ->
                    findNavController().navigate(R.id.action_accelerated_review_dest_to_edit_payment_method_bottom_sheet_dest, state.args)
                else -> Unit
            }
        }
        // The shared selection is cleared before sending, so a later redelivery of the value does
        // not resend the same method. The null that clearing emits is skipped by the check above.
        checkoutSharedViewModel.selectedShippingMethod.observe(viewLifecycleOwner) { method ->
            if (method != null) {
                checkoutSharedViewModel.updateSelectedShippingMethod(null)
                viewModel.sendShippingMethod(method.id, method.typeId)
            }
        }
        // Card-application events open either the native application screen or a web view at the
        // event's URL. Other events are ignored.
        cardApplySharedViewModel.applyCardEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is CardApplySharedViewModel.ApplyCardEvent.GoToLannoTra -> navigate(directions.actionMelteNexDestToLannoTraDest(event.comingFromType))
                is CardApplySharedViewModel.ApplyCardEvent.GoToWebApply -> navigate(directions.actionMelteNexDestToWebViewDest(event.url))
                else -> Unit
            }
        }
        // A confirmed access point is sent as this checkout's shipping info.
        fenneZoSharedViewModel.onUPSAccessPointConfirmed.observe(viewLifecycleOwner) { viewModel.sendShippingInfoUPS(it) }
        // Only the first non-null update after a saved gift message is pushed into the shared
        // checkout. That push rebuilds the review, and every other update is ignored here.
        checkoutSharedViewModel.getCheckoutUpdates().observe(viewLifecycleOwner) { checkout ->
            if (awaitingCheckout && checkout != null) {
                awaitingCheckout = false
                checkoutSharedViewModel.updateCheckout(checkout)
            }
        }
        // Listens for the gift message sheet's result on the parent fragment manager. The flag is
        // raised before the reload is requested, so the reply that follows is caught by the gate
        // above.
        parentFragmentManager.setFragmentResultListener(
            GiftMessageBottomSheetDialogFragment.GIFT_MESSAGE_FRAGMENT_RESULT, viewLifecycleOwner
        ) { _, result ->
            if (result.getBoolean(GiftMessageBottomSheetDialogFragment.IS_GIFT_MESSAGE_UPDATED_KEY)) {
                awaitingCheckout = true
                checkoutSharedViewModel.getCheckoutInformation()
            }
        }
    }

    /**
     * Rebuilds the review from a checkout and decides whether an Afterpay checkout must be started
     * first.
     */
    private fun initReview(checkout: Checkout) {
        // Afterpay picked in the payment selector and not yet on the checkout: its checkout opens.
        val afterpayApplied = checkout.appliedVendorPayments?.any { it.vendor == VENDOR_AFTERPAY } == true
        // The Afterpay checkout starts only once per local pick. For example, if Afterpay is
        // picked but not applied and nothing has started, it starts and afterpayStarted becomes
        // true. A repeat emission in that same state does not start it again.
        if (!afterpayApplied && viewModel.isAfterpayLocallySelected() && !afterpayStarted) viewModel.executeAfterpayOrder()
        // The flag is cleared once Afterpay is applied or no longer picked, so a later pick starts
        // a new Afterpay checkout.
        afterpayStarted = !afterpayApplied && viewModel.isAfterpayLocallySelected()
        // Vendor payments count as applied when they are on the checkout or only picked locally.
        // The pickup person is copied from the shared view model, and points conversion items are
        // copied into a new list, which is empty when there are none. switchedToBrandedCard is
        // always false from here.
        viewModel.initWithCheckout(
            checkout = checkout,
            // PayPal, Afterpay or Klarna picked in the payment selector is the review's payment (kept when its
            // checkout is cancelled or refused): place order opens it.
            isPayPalApplied = checkout.appliedVendorPayments?.any { it.vendor == VENDOR_PAYPAL } == true || viewModel.isPayPalLocallySelected(),
            isAfterPayApplied = afterpayApplied || viewModel.isAfterpayLocallySelected(),
            isKlarnaApplied = checkout.appliedVendorPayments?.any { it.vendor == VENDOR_KLARNA } == true || viewModel.isKlarnaLocallySelected(),
            localPersonPickup = checkoutSharedViewModel.getPickupPersonInfo()?.let { Person(it.firstName, it.lastName, it.phone, it.email) },
            switchedToBrandedCard = false,
            conversionListResponse = ConversionListItems().apply { addAll(checkoutSharedViewModel.pointsConversionItems.orEmpty()) },
            wallet = checkoutSharedViewModel.getWallet().value,
            paymentSectionStrategy = DefaultPaymentSectionStrategy(
                requireContext(), CardValidatorImpl(), SpannableStringProviderImpl()
            ),
            onSignInClickListener = SignInHandler(this),
            onJoinClickListener = JoinHandler(this)
        )
    }

    /** Card-member exclusive items paid with another card: the banner offers the branded card, or to add a card. */
    private fun showCardMemberBanner(state: CheckoutSharedViewModel.CardMemberExclusiveBannerState) = with(binding.bannerWithAction) {
        // The use-card action does nothing when the state has no card id. Other states leave the
        // text and action unchanged.
        when (state) {
            is CheckoutSharedViewModel.CardMemberExclusiveBannerState.ShowBannerWithUseCardAction -> {
                setActionButtonText(state.buttonText)
                setMessage(state.message, { state.cardId?.let { viewModel.useBrandedCard(it) } })
            }
            is CheckoutSharedViewModel.CardMemberExclusiveBannerState.ShowBannerWithAddAction -> {
                setActionButtonText(state.buttonText)
                setMessage(state.message, { navigate(MelteNexFragmentDirections.actionMelteNexDestToAddPaymentMethodBottomSheetDest()) })
            }
            else -> Unit
        }
        // Every state except HideBanner shows the banner, including states the when above does not
        // handle.
        visibility = if (state is CheckoutSharedViewModel.CardMemberExclusiveBannerState.HideBanner) View.GONE else View.VISIBLE
    }

    private fun setPlaceOrderButton(state: PlaceOrderButtonState) {
        // All five button states carry their text and an active flag the same way. Only the click
        // action below differs.
        val (text, isActive) = when (state) {
            is PlaceOrderButtonState.AddPickupButton -> state.buttonText to state.isActive
            is PlaceOrderButtonState.AddShippingButton -> state.buttonText to state.isActive
            is PlaceOrderButtonState.AddPaymentButton -> state.buttonText to state.isActive
            is PlaceOrderButtonState.PlaceOrderButton -> state.buttonText to state.isActive
            is PlaceOrderButtonState.PlaceOrderVendorButton -> state.buttonText to state.isActive
        }
        binding.buttonReviewPlaceOrder.text = text
        binding.buttonReviewPlaceOrder.isEnabled = isActive
        // The listener is replaced on each emission, so a click always acts on the latest state.
        binding.buttonReviewPlaceOrder.setOnClickListener {
            when (state) {
                is PlaceOrderButtonState.AddPickupButton -> viewModel.handleAddPickupInfoNavigation()
                is PlaceOrderButtonState.AddShippingButton -> viewModel.handleShippingNavigation()
                is PlaceOrderButtonState.AddPaymentButton ->
                    navigate(MelteNexFragmentDirections.actionMelteNexDestToAddPaymentMethodBottomSheetDest())
                is PlaceOrderButtonState.PlaceOrderButton -> viewModel.placeOrder()
                is PlaceOrderButtonState.PlaceOrderVendorButton -> {
                    // Vendor priority is PayPal, then Afterpay, then Klarna, whether each is
                    // applied or only picked locally. A checkout with Afterpay applied but PayPal
                    // picked locally therefore goes to PayPal. When neither PayPal nor Afterpay is
                    // applied or picked, Klarna is used.
                    val vendors = checkoutSharedViewModel.getCheckoutValue()?.appliedVendorPayments.orEmpty().map { it.vendor }
                    when {
                        VENDOR_PAYPAL in vendors || viewModel.isPayPalLocallySelected() -> viewModel.executePayPalOrder()
                        VENDOR_AFTERPAY in vendors || viewModel.isAfterpayLocallySelected() -> viewModel.executeAfterpayOrder()
                        else -> viewModel.executeKlarnaOrder()
                    }
                }
            }
        }
    }

    /**
     * Maps each sheet request from the view model to its navigation action. Editing an address and
     * editing a gift message pass their data along.
     */
    private fun onBottomSheetNavigation(navigation: BottomSheetNavigation) {
        val directions = MelteNexFragmentDirections.Companion
        navigate(
            when (navigation) {
                // A signed-in customer picks from their address book, whose sheet offers to add one.
                BottomSheetNavigation.ShowListAddress, BottomSheetNavigation.AddShippingAddress -> directions.actionMelteNexDestToAddressDest()
                BottomSheetNavigation.AddShippingAddressGuest -> directions.actionMelteNexDestToAddAddressBottomSheetDest()
                BottomSheetNavigation.EditShippingMethod -> directions.actionMelteNexDestToEditShippingMethodBottomSheetDialogFragment()
                BottomSheetNavigation.AddPickupInfo, BottomSheetNavigation.EditPickupInfo -> directions.actionMelteNexDestToEditPickupDest()
                BottomSheetNavigation.PaymentMethodSelector -> directions.actionMelteNexDestToPaymentMethodSelectorDest()
                is BottomSheetNavigation.AddOrShowGiftCard ->
                    if (navigation.showGiftCard) directions.actionMelteNexDestToGiftCardListDest() else directions.actionMelteNexDestToAddGiftCardDest()
                is BottomSheetNavigation.EditShippingAddress -> directions.actionMelteNexDestToEditAddressDest(navigation.formAddress)
                is BottomSheetNavigation.AddOrEditGiftMessage ->
                    directions.actionMelteNexDestToGiftMessageDest(navigation.giftMessage, GiftMessageFlowParcelable.CHECKOUT)
            }
        )
    }

    /** The rewards row's amount: the row's amounts to choose from; the chosen one is redeemed ("none" takes the points off). */
    private fun showRewardsPointsDialog() {
        // No dialog opens unless the review list currently holds an active rewards row.
        val rewards = viewModel.onReviewReady.value.orEmpty().filterIsInstance<RewardAcceleratedActiveItem>().firstOrNull() ?: return
        // indexOf returns -1 when the preselection is not in the list, so nothing starts checked.
        // Confirming with nothing chosen does nothing, because getOrNull(-1) is null.
        var chosen = rewards.amountsList.indexOf(rewards.preselection)
        AlertDialog.Builder(requireContext())
            .setTitle(rewards.titleDialog)
            .setSingleChoiceItems(rewards.amountsAdapter, chosen) { _, which -> chosen = which }
            .setPositiveButton(rewards.positiveButtonDialog) { _, _ ->
                rewards.amountsList.getOrNull(chosen)?.let { if (it.points > 0) viewModel.redeemRewardPoints(it) else viewModel.removeRewardPoints() }
            }
            .setNegativeButton(rewards.negativeButtonDialog, null)
            .show()
    }

    private fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    /**
     * Null or blank messages are dropped. Everything else shows as a long toast.
     */
    private fun showMessage(message: String?) {
        if (!message.isNullOrBlank()) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Only states that carry a message show anything. All other reward states are ignored here.
     */
    internal fun notifyRewardsState(state: RewardPointsState) {
        if (state is RewardPointsState.RewardPointsStateWithMessage) showMessage(state.message)
    }

    /**
     * Sign-in and join both open the same email triage destination.
     */
    internal fun onSignIn() {
        findNavController().navigate(R.id.action_accelerated_review_dest_to_email_triage_dest)
    }

    internal fun onJoin() {
        findNavController().navigate(R.id.action_accelerated_review_dest_to_email_triage_dest)
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW.
     */
    internal fun navigateToExternalBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped. This stops the RecyclerView
        // holding the adapter, whose callbacks refer to this fragment.
        binding.recyclerReviewItems.adapter = null
        _binding = null
    }

    private companion object {
        /**
         * Passed as the screen name to the promos, lanta-via and access-point sheets and to the
         * Afterpay draft order.
         */
        const val SCREEN_NAME = "checkout"
        /**
         * The vendor names are compared exactly, case included, against the vendor field of the
         * checkout's applied vendor payments.
         */
        const val VENDOR_PAYPAL = "PAYPAL"
        const val VENDOR_AFTERPAY = "AFTERPAY"
        const val VENDOR_KLARNA = "KLARNA"
    }
}
