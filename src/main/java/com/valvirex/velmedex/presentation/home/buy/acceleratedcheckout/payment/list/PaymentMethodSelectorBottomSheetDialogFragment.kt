/*
 * Shows a bottom sheet of saved cards and payment vendors for accelerated checkout, and forwards
 * each tap to a PaymentMethodSelectorViewModel whose factory comes from an
 * MelteNexContainer stored on the application. Checkout data reaches
 * viewModel.initWithCheckout from the activity-scoped CheckoutSharedViewModel, through observers
 * attached in onViewStateRestored. The view model answers with list items, banner state, loader
 * flags and navigation events, which this sheet renders or acts on. Add and edit requests only set
 * flags and dismiss the sheet, and onDestroy then hands them to CheckoutSharedViewModel. Results
 * that carry a Checkout are pushed back to the shared view model before the sheet closes.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.BottomSheetPaymentMethodSelectorBinding
import com.valvirex.velmedex.di.containers.buy.MelteNexContainer
import com.valvirex.velmedex.domain.home.buy.checkout.model.AddressUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethodUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.delivery.ShippingInfoBody
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.PaymentMethodsSelectorFSPage
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.PaymentMethodSelectorViewModel.PaymentMethodSheetNavigation
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.PaymentMethodSelectorAdapter
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.adapter.PaymentMethodSelectorItemDecoration
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel.PaymentMethodSelectorItem
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.UpdateExpDateDialogFactory
import com.valvirex.velmedex.presentation.home.buy.common.extension.setupBottomSheetRoundedAppearance
import com.valvirex.velmedex.presentation.home.shared.NoScreenCapture
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The loader, error-observer and page-tracking members used below (showLoader, attachLoader,
 * initErrorObservers, initFSPageManager) come from the delegated implementations, not from the
 * fragment body.
 */
internal class PaymentMethodSelectorBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    BrandLoaderController by LottieLoaderController(),
    ErrorTriggerView by ErrorTriggerViewImpl(),
    FSPageManager by FSPageManagerImpl(),
    NoScreenCapture {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window, which
     * is why the asynchronous list callbacks check isAdded and view before touching it.
     */
    private var _binding: BottomSheetPaymentMethodSelectorBinding? = null

    private val binding: BottomSheetPaymentMethodSelectorBinding get() = _binding!!

    /**
     * Resolved on first use and then cached, so that first use must happen while the fragment is
     * attached, or requireContext throws.
     */
    private val paymentMethodContext: Context by lazy { requireContext() }

    /**
     * Application instance (hold data manual Dependency injection)
     */
    private val velmedexApp: VelmedexApp by lazy {
        // The first access, in onViewCreated, installs a new MelteNexContainer on the
        // application, replacing any earlier one. The access throws if the fragment has no
        // activity or the application is not a VelmedexApp.
        val app = (activity?.application as VelmedexApp)
        app.melteNexContainer = MelteNexContainer()
        app
    }

    /**
     * Assigned in onViewCreated; the viewModel factory lambda reads it only on first access of
     * viewModel, so viewModel must not be touched before that assignment.
     */
    private lateinit var melteNexContainer: MelteNexContainer

    private val viewModel: PaymentMethodSelectorViewModel by viewModels {
        melteNexContainer.paymentMethodSelectorViewModel
    }

    /**
     * Activity-scoped, so the checkout and PayPal state written here outlives this sheet and is
     * seen by the screens around it.
     */
    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()

    private val payPalSharedViewModel: PayPalSharedViewModel by activityViewModels()

    private lateinit var navController: NavController

    private lateinit var adapter: PaymentMethodSelectorAdapter

    /**
     * These three fields record which follow-up screen was requested; they are read only in
     * onDestroy, after the sheet has been dismissed.
     */
    private var goToAddPaymentMethodEnabled = false
    private var goToEditPaymentMethodEnabled = false
    private var cardIdToEdit: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetPaymentMethodSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        melteNexContainer = velmedexApp.melteNexContainer as MelteNexContainer
        navController = findNavController()

        // The inflated root sits inside the dialog's bottom sheet container, so its parent carries
        // the BottomSheetBehavior; a peek height equal to the full screen height lets the
        // collapsed sheet show all of its fitted content.
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isFitToContents = true
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels

        setupBottomSheetRoundedAppearance(binding.root)

        // Errors from both view models go to the shared error display and stop with the view
        // lifecycle.
        initErrorObservers(listOf(viewModel, checkoutSharedViewModel), viewLifecycleOwner)

        // The adapter must exist before the observers start, because showListItems uses the
        // lateinit adapter as soon as items arrive.
        initUiElements()
        initPaymentMethodsViewModelObservers()
        initFSPageManager(lifecycle, PaymentMethodsSelectorFSPage)
    }

    private fun initUiElements() {
        attachLoader(binding.loaderLayout.root)
        setupActionBar()
        initAdapter()
    }

    private fun setupActionBar() {
        with(binding.viewHeader) {
            setCloseClickListener { dismiss() }
            setTitle(getString(R.string.text_checkout_payment_payment_method_header_capitalized))
        }
    }

    private fun initAdapter() {
        adapter = PaymentMethodSelectorAdapter(
            onCardClick = ::onCardClick,
            onVendorClick = ::onVendorClick,
            onExpandCollapseClick = ::onExpandCollapseClick,
            onAddCardClick = ::onAddCardClick,
            onEditClick = ::onEditCardClick
        )

        with(binding.recycler) {
            adapter = this@PaymentMethodSelectorBottomSheetDialogFragment.adapter
            val spacingSmall = resources.getDimensionPixelSize(R.dimen.margin_all_20)
            val spacingMedium = resources.getDimensionPixelSize(R.dimen.margin_all_8)
            addItemDecoration(
                PaymentMethodSelectorItemDecoration(
                    marginSpacingStart = spacingSmall,
                    marginTopSection = spacingMedium
                )
            )
        }
    }

    /**
     * The five click handlers only forward to the view model, which decides what each tap means
     * and reports back through its LiveData.
     */
    private fun onCardClick(cardId: String) {
        viewModel.onCardClick(cardId)
    }

    private fun onVendorClick(vendorId: String) {
        viewModel.onVendorClick(vendorId)
    }

    private fun onExpandCollapseClick() {
        viewModel.onExpandCollapseClick()
    }

    private fun onAddCardClick() {
        viewModel.onAddCardClick()
    }

    private fun onEditCardClick(cardId: String) {
        viewModel.onEditClick(cardId)
    }

    private fun initPaymentMethodsViewModelObservers() {
        with(viewModel) {
            // All observers are bound to viewLifecycleOwner, so they stop delivering when the view
            // is destroyed.
            onDisplayLoader.observe(viewLifecycleOwner, ::onDisplayLoader)
            onPaymentMethodSheetNavigation.observe(viewLifecycleOwner, ::handleNavigation)
            onShowListItems.observe(viewLifecycleOwner, ::showListItems)
            onShowCardMemberExclusiveBanner.observe(viewLifecycleOwner, ::showBanner)
            onUPSInformation.observe(viewLifecycleOwner, ::updateUPSInformationWithPaypal)
            onUpdateCheckoutInfoDismiss.observe(viewLifecycleOwner, ::updateCheckoutInfoDismiss)
            // Fired when the sheet must close while the checkout observers are still attached; see
            // updateCheckoutInfoRemoveObserversDismiss.
            onUpdateCheckoutInfoRemoveObserversDismiss.observe(viewLifecycleOwner) { checkout ->
                updateCheckoutInfoRemoveObserversDismiss(checkout)
            }
        }
    }

    private fun onDisplayLoader(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) showLoader()
        else hideLoader()
    }

    private fun handleNavigation(navigation: PaymentMethodSheetNavigation) {
        when (navigation) {
            is PaymentMethodSheetNavigation.OpenAddPaymentMethod -> navigateToAddPaymentMethod()
            is PaymentMethodSheetNavigation.OpenEditPaymentMethod -> navigateToEditPaymentMethod(navigation.cardId)
            is PaymentMethodSheetNavigation.ShowUpdateCardExpirationDialog -> showExpiredCardDialog(navigation)
        }
    }

    /**
     * Only the flag is set here; onDestroy, which runs after this dismissal, reports the request
     * to CheckoutSharedViewModel.
     */
    private fun navigateToAddPaymentMethod() {
        goToAddPaymentMethodEnabled = true
        dismiss()
    }

    private fun navigateToEditPaymentMethod(cardId: String?) {
        goToEditPaymentMethodEnabled = true
        cardIdToEdit = cardId
        dismiss()
    }

    /**
     * The dialog gets the card company as a resolved string from the event's resource id; the
     * entered values come back through updateCardCallback.
     */
    private fun showExpiredCardDialog(showUpdateCardExpirationDialog: PaymentMethodSheetNavigation.ShowUpdateCardExpirationDialog) {
        UpdateExpDateDialogFactory.showDialog(
            context = paymentMethodContext,
            cardId = showUpdateCardExpirationDialog.cardId,
            cardCompany = paymentMethodContext.getString(showUpdateCardExpirationDialog.cardCompanyResId),
            lastFour = showUpdateCardExpirationDialog.lastFour,
            cvvLength = showUpdateCardExpirationDialog.cvvLength,
            defaultCard = showUpdateCardExpirationDialog.defaultCard,
            submitCtaCallback = ::updateCardCallback
        )
    }

    /**
     * Nothing happens for a null cardId. The entered date goes as typed (MM/yy): the shared view
     * model converts it, and onDisplayLoader is passed so it can toggle this sheet's loader during
     * the update.
     */
    private fun updateCardCallback(cardId: String?, expirationDate: String, cvv: String, defaultCard: Boolean) {
        cardId?.let { checkoutSharedViewModel.updateCardExpirationDate(it, expirationDate, cvv, ::onDisplayLoader) }
    }

    private fun showListItems(items: List<PaymentMethodSelectorItem>) {
        // The diff is committed asynchronously and the callback can run after the sheet has
        // closed, hence the guard; it scrolls through adapter.currentList, the list actually
        // committed.
        adapter.submitList(items) {
            if (isAdded && view != null) {
                scrollToSelectedIem(items = adapter.currentList)
            }
        }
    }

    private fun scrollToSelectedIem(items: List<PaymentMethodSelectorItem>) {
        // Finds the first selected card or vendor; other item types never match. For [header,
        // unselected card, selected vendor] the result is 2, and with no selection it is -1, so no
        // scroll happens.
        val position = items.indexOfFirst { item ->
            when (item) {
                is PaymentMethodSelectorItem.CardMethodItem -> item.isSelected
                is PaymentMethodSelectorItem.VendorMethodItem -> item.isSelected
                else -> false
            }
        }

        if (position != -1 && isAdded && view != null) {
            // Posting defers the scroll until the recycler has laid out the newly submitted items.
            binding.recycler.post {
                binding.recycler.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Every state other than ShowBanner hides the dropdown, so a hide state also clears a banner
     * shown earlier.
     */
    private fun showBanner(cardMemberExclusiveBannerState: CheckoutSharedViewModel.CardMemberExclusiveBannerState) {
        if (cardMemberExclusiveBannerState is CheckoutSharedViewModel.CardMemberExclusiveBannerState.ShowBanner) {
            with(binding.dropdownMessage) {
                animateWithMessage(cardMemberExclusiveBannerState.message)
                setDropDownBackground(R.color.error_red)
            }
            binding.dropdownMessage.visible()
        } else {
            binding.dropdownMessage.gone()
        }
    }

    private fun updateUPSInformationWithPaypal(shippingInfoUPS: ShippingInfoBody.UPSShippingInfo) {
        with(shippingInfoUPS.address) {
            payPalSharedViewModel.setShippingInfoUPS(
                ShippingInfoUPS(AddressUPS(firstName, lastName, address1, address2, city, state, zip, phone), ShippingMethodUPS(shippingInfoUPS.shippingMethodUPS.id, shippingInfoUPS.shippingMethodUPS.deliveryLocationType))
            )
        }
    }

    /**
     * Publishes the new checkout to the shared view model first, then closes the sheet.
     */
    fun updateCheckoutInfoDismiss(checkout: Checkout) {
        checkoutSharedViewModel.updateCheckout(checkout)
        dismiss()
    }

    /**
     * Observers are removed first, so neither checkoutInformation nor onCardExpirationUpdate
     * delivers to this closing sheet while the shared checkout is updated.
     */
    private fun updateCheckoutInfoRemoveObserversDismiss(checkout: Checkout) {
        removeCheckoutViewModelObservers()
        updateCheckoutInfoDismiss(checkout)
    }

    private fun removeCheckoutViewModelObservers() {
        with(checkoutSharedViewModel) {
            getCheckoutLiveData().removeObservers(viewLifecycleOwner)
            getCardExpirationUpdateState().removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Runs after onViewCreated each time a view is created, so these observers attach once
     * viewLifecycleOwner exists and after the list observers.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initCheckoutSharedViewModelObservers()
    }

    private fun initCheckoutSharedViewModelObservers() {
        with(checkoutSharedViewModel) {
            // Every checkout emission rebuilds the sheet's content, together with whether the cart
            // holds a backordered item.
            getCheckoutLiveData()
                .observe(viewLifecycleOwner) { checkout ->
                    viewModel.initWithCheckout(checkout, isBackorderCartItemPresent())
                }
            getCardExpirationUpdateState().observe(
                viewLifecycleOwner
            ) { cardExpirationUpdateResultEvent ->
                when (val cardExpirationUpdateResult =
                    cardExpirationUpdateResultEvent.take()
                ) {
                    is CheckoutSharedViewModel.CardExpirationUpdateResult.UpdateFailure -> {
                        showDropdownMessage(getString(cardExpirationUpdateResult.messageId))
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun showDropdownMessage(message: String) {
        binding.dropdownMessage.animateWithMessage(message)
        // The message is also announced for screen readers; view can be null if the sheet is
        // already gone.
        view?.announceForAccessibility(message)
    }

    /**
     * Dismissal ends here, so pending navigation is handed to the shared view model. The add
     * request takes precedence if both flags are set. The edit request carries the card id under
     * the "cardId" key, and that value may be null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (goToAddPaymentMethodEnabled) {
            checkoutSharedViewModel.navigateToAddPaymentMethod()
        } else if (goToEditPaymentMethodEnabled) {
            val bundle = Bundle()
            bundle.putString("cardId", cardIdToEdit)
            checkoutSharedViewModel.setGoToEditPaymentMethodFromPaymentMethodListState(bundle)
        }
    }

    /**
     * The fragment can outlive its view, so the binding is dropped to stop holding the destroyed
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
/*
 * Defines a file-private key string, cardId, that only code in this file can use.
 */

private const val CARD_ID_KEY = "cardId"
