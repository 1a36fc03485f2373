/*
 * Shows a full-height bottom sheet where the shopper picks a payment method for accelerated
 * checkout, and starts the PayPal, Afterpay and card-expiration-update flows from it. A
 * fragment-scoped PaymentMethodViewModel, built by hand in createViewModel, turns the shared
 * checkout into chooser items and one-off dialog states, and dispatchNavigation maps those states
 * to actions. Activity-scoped view models hold the shared checkout, the PayPal bag flow and the
 * Afterpay flow, and their results flow back either as an updated checkout, which closes the
 * sheet, or as a refresh of the PayPal flow. The payment view model must exist before the shared
 * observers in onViewStateRestored run, because they feed it every checkout emission.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoRepositoryImpl
import com.valvirex.velmedex.databinding.BottomSheetPaymentMethodBinding
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.PaymentMethodViewModel.PaymentMethodDialogState
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.afterpay.AfterpayViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.ChooserListFragment
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import account.AccountUseCase
import app.account.AccountLocalDataSourceDelegate
import account.dao.AccountLocalDataSourceImpl
import account.dao.AccountMapper
import app.checkout.chooser.CheckedAcceleratedUIMapper
import app.checkout.chooser.ChooserListMapper
import app.checkout.chooser.ShowOrHideAllAcceleratedUIMapper
import app.checkout.chooser.VendorButtonMapper
import app.checkout.chooser.VendorUIMapper
import checkout.afterpay.AfterpayButtonStateMapper
import app.mapper.MitaRoStateMapper
import app.checkout.payment.BillingInfoRemoteDataSource
import app.checkout.payment.BillingInfoService
import app.ui.sheet.applyTopCornerBackground
import app.ui.common2.BrandConfig
import app.cart.mapping.CartItemMapper2
import app.checkout3.CheckoutAccessPointChecker
import app.checkout.mapping.CheckoutAddressMapper
import app.checkout.mapping.CheckoutCardMapper
import app.checkout.mapping.CheckoutDataMapper
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import app.experiment.ExperimentService
import checkout.expdate.UpdateExpDateDialog
import app.tracking.FeatureFlagGate
import app.bag2.WeakBagFeatureFlagsHelper
import app.bag2.WeakCheckoutFlags
import fullstory.FullStoryPageTracker
import accelerated.screens.PaymentScreen
import app.featureflags.SoldOutAndGatedProductsFeature
import cart.GatedProductItemIds
import mitaro.GiftCardValidator
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import app.bag.cart.PaymentMethodFormatter
import app.payment3.PayPalButtonStateResolver
import app.payment3.PaymentInfoInteractor
import screen.ShellScreen
import auth3.SessionProvider
import app.profile.session.SessionIdProvider
import com.valvirex.common.utils.extensions.autoCleared
import viewutils.hideView
import viewutils.showView
import webview.WebViewDirections

/**
 * Error retry, the loader and page tracking come from interface delegation, so calls such as
 * setLoading's show()/hide(), bindErrorTriggers and bindFullStoryPage go to those delegate
 * objects.
 */
class PaymentMethodBottomSheetDialogFragment : BottomSheetDialogFragment(),
    ChooserListFragment.Listener,
    ErrorHandlingHost by ErrorRetryQueue(),
    LoaderController by LottieLoaderController(),
    ShellScreen by FullStoryPageTracker() {

    /**
     * Lateinit, assigned in createViewModel during onViewCreated; observers registered later,
     * including those in onViewStateRestored, depend on it already being set.
     */
    private lateinit var viewModel: PaymentMethodViewModel
    private lateinit var navController: NavController

    /**
     * True only when the view model asks to close through DismissState; the header close button
     * and the dismissals after a checkout update leave it false.
     */
    private var isDismissedByUser = false
    /**
     * Set by refreshCheckout, so the next onResume hides the loader that the refresh showed and
     * clears the flag.
     */
    private var isRefreshPending = false

    /**
     * Cached after the first access; requireContext throws if this is first read before the
     * fragment is attached.
     */
    private val paymentMethodContext: Context by lazy {
        requireContext()
    }

    private val appConfig by lazy {
        AppConfig.getOrCreate(paymentMethodContext)
    }

    private val repositoryProvider: ExperimentService by lazy {
        appConfig.experimentService
    }

    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()
    private val bagViewModel: PayPalSharedViewModel by activityViewModels()
    private val afterpayViewModel: AfterpayViewModel by activityViewModels()
    private val sessionHelper: SessionProvider by lazy {
        appConfig.sessionProvider
    }
    private val cardHelper: FeatureFlagGate by lazy {
        FeatureFlagGate(repositoryProvider)
    }
    private val paymentHelper: CheckoutAccessPointChecker by lazy {
        CheckoutAccessPointChecker(cardHelper)
    }

    /**
     * autoCleared ties the binding to the view lifecycle, so it is only usable between
     * onCreateView and view destruction.
     */
    private var binding by autoCleared<BottomSheetPaymentMethodBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only a close through closeFragment reports an expired session to the shared checkout view
     * model; every other dismissal skips this call.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isDismissedByUser) {
            checkoutSharedViewModel.handleSessionExpired()
        }
    }

    /**
     * Hides the loader once after a pending refresh, so a refresh that sends the user away does
     * not leave the loader spinning when the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        if (isRefreshPending) {
            isRefreshPending = false
            setLoading(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        (view.parent as View).apply {
            BottomSheetBehavior.from(this).apply {
                isFitToContents = true
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }

        applyTopCornerBackground(binding.root)

        // The loading view is registered here, before any observer can call setLoading.
        setupLayout()

        // Must run before observePaymentViewModel, which reads the lateinit viewModel.
        createViewModel()

        observePaymentViewModel()

        bindFullStoryPage(lifecycle, PaymentScreen)
    }

    /**
     * These observers and the error triggers are attached after onViewCreated, so viewModel is
     * already created when the first checkout emission reaches applyCheckout.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observeCheckoutSharedViewModel()
        observeBagViewModel()
        observeAfterpayViewModel()

        // Errors from both the payment and the shared checkout view models go through the
        // delegated error host, bound to the view lifecycle.
        bindErrorTriggers(listOf(viewModel, checkoutSharedViewModel), viewLifecycleOwner)
    }

    /**
     * Callbacks from the child ChooserListFragment: a tapped row passes its id, and the primary
     * action toggles between showing all payment methods and the shorter list.
     */
    override fun onPaymentMethodSelected(id: String) {
        viewModel.onPaymentItemClicked(id)
    }

    override fun onPrimaryAction() {
        viewModel.toggleShowAllPaymentMethods()
    }

    /**
     * After navigating away from a given destination, the view model is asked to handle any
     * retryable error that was queued.
     */
    override fun onNavigatedFrom(navigationFrom: String) {
        viewModel.handleRetryableError()
    }

    /**
     * Turns each one-off dialog state into a UI action; only the expiration-update state carries
     * data, which is the card details the dialog needs.
     */
    private fun dispatchNavigation(navigation: PaymentMethodDialogState) {
        when (navigation) {
            PaymentMethodDialogState.DismissState -> closeFragment()
            PaymentMethodDialogState.AfterpayButtonClicked -> triggerAfterpayAction()
            PaymentMethodDialogState.PayPalDisclaimerClicked -> openPaymentVendorLimits()
            PaymentMethodDialogState.PayPalButtonClicked -> submitBagAction()
            is PaymentMethodDialogState.UpdateCardExpirationState -> showUpdateCardExpirationDialog(navigation)
        }
    }

    private fun observeAfterpayViewModel() {
        with(afterpayViewModel) {
            loadingState.observe(viewLifecycleOwner) {
                setLoading(it)
            }
            // A completed Afterpay checkout is pushed to the shared checkout and the sheet closes
            // without setting isDismissedByUser.
            checkoutState.observe(viewLifecycleOwner) {
                updateCheckout(it)
                dismiss()
            }
            errorState.observe(viewLifecycleOwner) {
                showAfterpayError(it)
            }
        }
    }

    private fun observeCheckoutSharedViewModel() {
        with (checkoutSharedViewModel) {
            // Every new shared checkout is re-applied together with the current Afterpay request
            // type, backorder presence and bag seller type, which rebuilds the chooser items.
            checkoutLiveData.observe(viewLifecycleOwner) {
                viewModel.applyCheckout(
                    checkout = it,
                    afterpayRequestType = mitaRoState,
                    isBackorderCartItemPresent = isBackorderCartItemPresent(),
                    bagSellerType = getBagSellerType()
                )
            }
            cardExpirationUpdateState.observe(viewLifecycleOwner) {
                // getContentIfNotHandled gives the content only while it has not yet been handled,
                // and only a failure result shows its message; success shows nothing here.
                val state = it.getContentIfNotHandled()
                if (state is CheckoutSharedViewModel.CardExpirationUpdateResult.UpdateFailure) {
                    showMessage(getString(state.messageId))
                }
            }
        }
    }

    /**
     * The first list creates and attaches a ChooserListFragment in the container; later lists go
     * to the existing instance through submitList, so its state is kept.
     */
    private fun showChooserItems(items: List<ChooserItem>) {
        with(childFragmentManager.findFragmentById(binding.chooserCardList.id) as? ChooserListFragment) {
            if (this == null) {
                childFragmentManager.beginTransaction()
                    .replace(binding.chooserCardList.id, ChooserListFragment.newInstance(items))
                    .commit()
            } else {
                this.submitList(items)
            }
        }
    }

    private fun observeBagViewModel() {
        with(bagViewModel) {
            loadingState.observe(viewLifecycleOwner) {
                setLoading(it)
            }
            // Both a completed bag step and a new PayPal URL lead to refreshCheckout, which reruns
            // the PayPal payment flow for the current checkout.
            completedState.observe(viewLifecycleOwner) {
                refreshCheckout()
            }
            // A finished PayPal checkout hides the loader, pushes the checkout to the shared view
            // model and closes the sheet.
            checkoutState.observe(viewLifecycleOwner) {
                setLoading(false)
                updateCheckout(it)
                dismiss()
            }
            payPalUrlState.observe(viewLifecycleOwner) {
                refreshCheckout()
            }
        }
    }

    /**
     * Builds the view model's dependency graph by hand: account lookups for the current session,
     * the billing-info repository over the API client, and the mappers that turn cards and vendors
     * into chooser rows, with the experiment service supplying feature flags.
     */
    private fun createViewModel() {
        val database = VelmedexDatabase.getDatabase(paymentMethodContext)
        val accountLocalDataSourceDelegate = AccountLocalDataSourceDelegate(
            accountLocal = AccountLocalDataSourceImpl(
                database = database,
                accountMapper = AccountMapper()
            )
        )

        val accountUseCase = AccountUseCase(
            accountLocal = accountLocalDataSourceDelegate,
            accountIdProvider = SessionIdProvider(sessionHelper)
        )

        val config = AppConfig.getOrCreate(paymentMethodContext)
        val billingInfoService = config.apiClient.create(BillingInfoService::class.java)
        val experimentService = config.experimentService

        val billingInfoRepository = BillingInfoRepositoryImpl(
            remoteDataSource = BillingInfoRemoteDataSource(billingInfoService = billingInfoService),
            addressMapper = CheckoutAddressMapper(),
            cardMapper = CheckoutCardMapper(),
            checkoutMapper = CheckoutDataMapper(
                cartItemMapper = CartItemMapper2()
            )
        )

        val paymentInfoInteractor = PaymentInfoInteractor(
            billingInfoRepository = billingInfoRepository,
            configService = experimentService
        )

        val payPalButtonStateResolver = PayPalButtonStateResolver()
        val giftCardValidator = GiftCardValidator()
        val afterpayButtonStateMapper = AfterpayButtonStateMapper(giftCardValidator)

        val cardValidator = CardValidatorImpl()

        val weakCheckoutFlags = WeakCheckoutFlags(experimentService)

        val paymentMethodChecker = PaymentMethodFormatter(
            context = paymentMethodContext,
            cardValidator = cardValidator
        )

        val acceleratedUIMapper = CheckedAcceleratedUIMapper(
            context = paymentMethodContext,
            paymentFormatter = paymentMethodChecker,
            checkedFeatureFlags = weakCheckoutFlags,
            cardValidator = cardValidator
        )

        val mitaRoStateMapper = MitaRoStateMapper()
        val vendorButtonMapper = VendorButtonMapper(
            context = paymentMethodContext,
            mitaRoStateMapper = mitaRoStateMapper
        )

        val vendorUIMapper = VendorUIMapper(paymentMethodContext)
        val showHideAllAcceleratedUIMapper = ShowOrHideAllAcceleratedUIMapper(paymentMethodContext)
        val chooserListMapper = ChooserListMapper(
            context = paymentMethodContext,
            cardChooserItemMapper = acceleratedUIMapper,
            vendorButtonMapper = vendorButtonMapper,
            vendorUIMapper = vendorUIMapper,
            showHideAllAcceleratedUIMapper = showHideAllAcceleratedUIMapper,
            cardValidator = CardValidatorImpl()
        )

        // Gated-product handling combines the sold-out/gated flags, the bag flags and the default
        // brand keys.
        val gatedProductItemIds = GatedProductItemIds(
            gatedProductsFeatureFlags = SoldOutAndGatedProductsFeature(config.experimentService),
            weakBagFeatureFlags = WeakBagFeatureFlagsHelper(experimentService),
            brandKeysProvider = BrandConfig.getDefault().brandKeys,
        )

        // ViewModelProvider calls the factory only when no PaymentMethodViewModel exists for this
        // fragment yet, so a retained view model keeps the dependencies built on its first
        // creation. The factory ignores modelClass and always builds a PaymentMethodViewModel,
        // hence the unchecked cast.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PaymentMethodViewModel(
                        accountUseCase = accountUseCase,
                        paymentInfoInteractor = paymentInfoInteractor,
                        payPalButtonStateResolver = payPalButtonStateResolver,
                        afterpayButtonStateMapper = afterpayButtonStateMapper,
                        giftCardValidator = giftCardValidator,
                        gatedProductItemIds = gatedProductItemIds,
                        chooserListMapper = chooserListMapper,
                        cardValidator = cardValidator,
                        retryableErrorHandler = this@PaymentMethodBottomSheetDialogFragment,
                        experimentService = experimentService
                    ) as T
            }
        )[PaymentMethodViewModel::class.java]
    }

    private fun observePaymentViewModel() {
        with(viewModel) {
            loadingState.observe(viewLifecycleOwner) {
                setLoading(it)
            }
            chooserItems.observe(viewLifecycleOwner) {
                showChooserItems(it)
            }
            dialogState.observe(viewLifecycleOwner) {
                dispatchNavigation(it)
            }
            // Afterpay button and copy states arrive as plain message strings and are shown as
            // messages, which also hides the loader.
            afterpayButtonAndCopyStates.observe(viewLifecycleOwner) {
                showErrorMessage(it)
            }
            shippingInfoUpsState.observe(viewLifecycleOwner) {
                setShippingInfo(it)
            }
            // ShowBanner fills the dropdown message and shows it on the error color; any other
            // banner state hides the dropdown.
            cardMemberExclusiveBannerState.observe(viewLifecycleOwner) {
                if (it is CheckoutSharedViewModel.CardMemberExclusiveBannerState.ShowBanner) {
                    binding.dropdownMessage.apply {
                        setMessage(it.message)
                        setBackgroundColorRes(R.color.error_red)
                        binding.dropdownMessage.showView()
                    }
                } else {
                    binding.dropdownMessage.hideView()
                }
            }
        }
    }

    private fun setupLayout() {
        setupLoadingView(binding.loaderBinding.root)
        setupHeader()
    }

    /**
     * Reruns the PayPal flow in payment mode: the loader is shown, the pending flag makes onResume
     * hide it later, and payPalBagFlow is assigned before launchPayPal runs. The cast expects
     * checkoutLiveData to already hold a Checkout and throws if it holds null.
     */
    private fun refreshCheckout() {
        setLoading(true)

        isRefreshPending = true

        bagViewModel.payPalBagFlow = PayPalSharedViewModel.PayPalBagFlow.PaymentFlow(
            checkout = (checkoutSharedViewModel.checkoutLiveData.value as Checkout),
            storeInfoGroup = checkoutSharedViewModel.getStoresInfo(),
            isBackorderCartItemPresent = checkoutSharedViewModel.isBackorderCartItemPresent(),
            bagSellerType = checkoutSharedViewModel.getBagSellerType()
        )

        // The brand's natural name is a string resource id from the default brand config, resolved
        // here and passed to the PayPal launch.
        val brandString = getString(
            BrandConfig.getDefault().brand.naturalBrandName
        )

        bagViewModel.launchPayPal(brandString)
    }

    /**
     * The only dismissal that marks the close as user-initiated, which makes onDestroy report the
     * expired session.
     */
    private fun closeFragment() {
        isDismissedByUser = true
        dismiss()
    }

    /**
     * Opens the brand's payment vendor limits page, a URL stored as a string resource, in the
     * in-app web view through the navigation graph.
     */
    private fun openPaymentVendorLimits() {
        val brandString = getString(
            BrandConfig.getDefault().brand.paymentVendorLimitsUrl
        )
        WebViewDirections.toWebView(
            brandString
        ).also {
            navController.navigate(it)
        }
    }

    /**
     * true maps to the loader delegate's show() and false to hide().
     */
    private fun setLoading(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) {
            show()
        } else {
            hide()
        }
    }

    /**
     * Hides the loader first so the message is not left behind a running loader.
     */
    private fun showErrorMessage(message: String) {
        setLoading(false)
        showMessage(message)
    }

    private fun triggerAfterpayAction() {
        afterpayViewModel.requestAfterpayUrlToken()
    }

    private fun submitBagAction() {
        bagViewModel.requestPayPalToken()
    }

    private fun setupHeader() {
        with(binding.header) {
            setCloseClickListener {
                dismiss()
            }
            setTitle(getString(R.string.text_checkout_payment_payment_method_header))
        }
    }

    private fun showAfterpayError(afterpayErrorState: AfterpayViewModel.AfterpayErrorState) {
        showMessage(getString(afterpayErrorState.message))
    }

    /**
     * Sets the text on the dropdown without changing its visibility, and announces it for
     * accessibility users only while the fragment still has a view.
     */
    private fun showMessage(message: String) {
        binding.dropdownMessage.setMessage(message)
        view?.apply {
            announceForAccessibility(message)
        }
    }

    /**
     * The card company comes as a string resource id and is resolved here, and the cvv length
     * comes from the state. The dialog's result is sent to updateCard.
     */
    private fun showUpdateCardExpirationDialog(showUpdateCardExpirationDialog: PaymentMethodDialogState.UpdateCardExpirationState) {
        UpdateExpDateDialog.create(
            context = paymentMethodContext,
            cardId = showUpdateCardExpirationDialog.cardId,
            cardCompany = paymentMethodContext.getString(showUpdateCardExpirationDialog.cardCompanyResId),
            lastFour = showUpdateCardExpirationDialog.lastFour,
            cvvLength = showUpdateCardExpirationDialog.cvvLength
        ) { cardId, expirationDate, cvv ->
            updateCard(cardId, expirationDate, cvv)
        }
    }

    /**
     * A null card id ends the update silently; otherwise the shared view model updates the card
     * and is given refreshCheckout to call, which reruns the PayPal flow.
     */
    private fun updateCard(cardId: String?, expirationDate: String?, cvv: String?) {
        cardId ?: return
        checkoutSharedViewModel.updateCardExpirationDate(cardId, expirationDate, cvv, ::refreshCheckout)
    }

    /**
     * Both forwards write into shared view models, so the new checkout or UPS shipping info
     * outlives this sheet.
     */
    private fun updateCheckout(checkout: Checkout) {
        checkoutSharedViewModel.updateCheckout(checkout)
    }

    private fun setShippingInfo(shippingInfoUPS: ShippingInfoUPS) {
        bagViewModel.setShippingInfoUPS(shippingInfoUPS)
    }
}
