/*
 * Shows a bottom sheet where the user picks PayPal, Afterpay or a credit card during accelerated
 * checkout. onViewCreated builds the chooser view model by hand, sets up the buttons and
 * subscribes to the chooser. onViewStateRestored then subscribes to the checkout, PayPal and
 * Afterpay view models, which are shared across the activity. A button click goes to the chooser
 * view model, and its dialogState comes back through handleNavigation, which starts the chosen
 * flow. A Checkout returned by PayPal or Afterpay is handed to the shared checkout view model and
 * the sheet dismisses itself. The credit-card choice instead sets a flag that onDestroy turns into
 * navigation.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valvirex.common.utils.extensions.autoCleared
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.error.ErrorHandler
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import app.error.ErrorTrigger
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import app.ui.sheet.applyTopCornerBackground
import app.checkout.payment.BillingInfoRemoteDataSource
import app.checkout.payment.BillingInfoService
import app.checkout.mapping.CheckoutAddressMapper
import app.checkout.mapping.CheckoutCardMapper
import app.checkout.mapping.CheckoutDataMapper
import account.dao.AccountLocalDataSourceImpl
import account.dao.AccountMapper
import app.account.AccountLocalDataSourceDelegate
import app.account.usecase.AccountUseCase
import app.profile.session.SessionIdProvider
import app.tracking.FeatureFlagGate
import app.featureflags.SoldOutAndGatedProductsFeature
import app.cart.mapping.CartItemMapper
import app.bag.cart.PaymentMethodFormatter
import app.bag2.WeakBagFeatureFlagsHelper
import app.bag2.WeakCheckoutFlags
import app.checkout.chooser.CheckedAcceleratedUIMapper
import app.checkout.chooser.ChooserListMapper
import app.checkout.chooser.ShowOrHideAllAcceleratedUIMapper
import app.checkout.chooser.VendorButtonMapper
import app.checkout.chooser.VendorUIMapper
import app.checkout.eligibility.PaymentEligibilityChecker
import app.mapper.MitaRoStateMapper
import app.checkout3.CheckoutAccessPointChecker
import app.directions.AccountDirections
import checkout.afterpay.AfterpayButtonStateMapper
import app.payment3.PaymentInfoInteractor
import app.payment3.PayPalButtonStateResolver
import app.ui.common2.BrandConfig
import ui.payment.PaymentMethodAvailabilityViewModel
import app.experiment.ExperimentService
import mitaro.GiftCardValidator
import auth3.SessionProvider
import checkout.expdate.UpdateExpDateDialog
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoRepositoryImpl
import com.valvirex.velmedex.databinding.BottomSheetPaymentMethodChooserBinding
import com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model.AfterpayButtonState
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import com.valvirex.velmedex.domain.home.buy.checkout.paypal.model.PayPalButtonState
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.afterpay.AfterpayViewModel
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import home.shell.ShellScreen

/**
 * Implements ErrorHandlingHost and LoaderController by forwarding each override at the end of the
 * class to errorRetryQueue or loaderController.
 */
class PaymentMethodChooserBottomSheetDialogFragment : BottomSheetDialogFragment(), ErrorHandlingHost, LoaderController,
    ShellScreen {

    /**
     * Assigned in setupViewModel. observeChooser and onViewStateRestored read it, so they must run
     * after setupViewModel in onViewCreated.
     */
    private lateinit var viewModel: PaymentMethodViewModel
    private lateinit var navController: NavController
    /**
     * Set to true when the PayPal flow is launched, so that the next onResume, when the user comes
     * back, hides a loader that would otherwise stay on screen.
     */
    private var backInStack = false
    private val errorRetryQueue = ErrorRetryQueue()
    /**
     * Set only by the credit-card button just before dismiss. onDestroy checks it to decide
     * whether to open the add-payment screen.
     */
    private var loaderCreditCard = false

    private val loaderController = LottieLoaderController()
    /**
     * requireContext throws unless the fragment is attached, so this must not be read before
     * attachment. Its first read is in setupViewModel.
     */
    private val paymentMethodContext by lazy { requireContext() }
    /**
     * Scoped to this fragment, so the availability flags live in the fragment's ViewModelStore.
     * The factory ignores modelClass and always builds a PaymentMethodAvailabilityViewModel.
     */
    private val paymentMethodAvailabilityViewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PaymentMethodAvailabilityViewModel() as T
            }
        )[PaymentMethodAvailabilityViewModel::class.java]
    }
    /**
     * Activity-scoped, so checkout state, button states and navigation requests are shared with
     * the other checkout screens.
     */
    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()
    private val payPalSharedViewModel: PayPalSharedViewModel by activityViewModels()
    private val afterpayViewModel: AfterpayViewModel by activityViewModels()
    private var binding by autoCleared<BottomSheetPaymentMethodChooserBinding>()
    /**
     * Lazy chain: appConfig, then experimentService, then featureFlagGate, then
     * checkoutAccessPointChecker. Nothing is built until the first chooser items arrive in
     * observeChooser.
     */
    private val appConfig: AppConfig by lazy {
        AppConfig.getOrCreate(requireContext())
    }
    private val experimentService: ExperimentService by lazy {
        appConfig.experimentService()
    }
    private val featureFlagGate: FeatureFlagGate by lazy {
        FeatureFlagGate(experimentService)
    }
    private val checkoutAccessPointChecker: CheckoutAccessPointChecker by lazy {
        CheckoutAccessPointChecker(featureFlagGate)
    }
    private val sessionProvider: SessionProvider by lazy {
        appConfig.sessionProvider()
    }

    /**
     * Inflates without attaching to the container, as a fragment root requires, and keeps the
     * binding for later view access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetPaymentMethodChooserBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * The navigation goes through the activity-scoped view model, so the request stays valid after
     * this dialog is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(loaderCreditCard) {
            // The user picked 'Credit card': navigate only once the dialog is gone
            val navBundle = Bundle().apply {
                putBoolean("fromGuestOrNewUser", true)
            }
            checkoutSharedViewModel.navigateToAddPaymentMethodNoReturn(navBundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag after a single use, so an ordinary resume does not touch the loader.
        if (backInStack) {
            backInStack = false
            setLoaderVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The parent of the inflated view is the sheet container. peekHeight is set to the full
        // screen height in pixels (for example 2400 on a 2400 px tall screen), which is never
        // smaller than the sheet, so the sheet opens with its whole content shown instead of
        // partly peeking.
        BottomSheetBehavior.from(view.parent as View).apply {
            isFitToContents = true
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        applyTopCornerBackground(binding.root)
        // Order matters: setupViewModel sets the availability flags that setupButtons reads, and
        // it creates the viewModel that observeChooser observes.
        setupViewModel()
        setupButtons()
        observeChooser()
    }

    /**
     * Runs after onViewCreated each time a view is created. Every observer uses
     * viewLifecycleOwner, so observers from a destroyed view stop and are not duplicated.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        observeCheckoutViewModel()
        observePayPalViewModel()
        observeAfterpayViewModel()
        // Errors raised by both the chooser view model and the shared checkout view model go into
        // the same retry queue.
        observeErrorTriggers(listOf(viewModel, checkoutSharedViewModel), viewLifecycleOwner)
    }

    private fun setupButtons() {
        // The loader container must be bound before any setLoaderVisible call can show the loader.
        bindLoaderContainer(binding.loader.root)

        // Setup PayPal button visibility and click listener
        if (paymentMethodAvailabilityViewModel.paypalAvailable) {
            binding.buttonPaypal.showView()
            binding.buttonPaypal.setDebouncedClickListener {
                viewModel.onPaymentItemClicked("PAY_PAL_BUTTON")
            }
        } else {
            binding.buttonPaypal.hideView()
        }

        // Setup Afterpay button visibility and click listener
        if (paymentMethodAvailabilityViewModel.afterpayAvailable) {
            binding.buttonAfterpay.showView()
            binding.buttonAfterpay.setDebouncedClickListener {
                viewModel.onPaymentItemClicked("AFTERPAY_BUTTON")
            }
        } else {
            binding.buttonAfterpay.hideView()
        }

        // Setup Credit Card button
        binding.buttonCreditCard.setDebouncedClickListener {
            loaderCreditCard = true
            dismiss()
        }
    }

    /**
     * Builds the whole dependency graph by hand on every call. This includes the account use case
     * backed by the Room database, the billing info repository backed by a remote service, and the
     * mappers that turn payment data into chooser items.
     */
    private fun setupViewModel() {
        val db = VelmedexDatabase.getDatabase(paymentMethodContext)
        val accountUseCase = AccountUseCase(
            AccountLocalDataSourceDelegate(
                AccountLocalDataSourceImpl(db, AccountMapper()),
            ),
            SessionIdProvider(sessionProvider)
        )
        val appConfig = AppConfig.getOrCreate(paymentMethodContext)
        val billingInfoService: BillingInfoService =
            appConfig.serviceFactory().create(BillingInfoService::class.java)
        val experimentService = appConfig.experimentService()
        val paymentInfoInteractor = PaymentInfoInteractor(
            BillingInfoRepositoryImpl(
                BillingInfoRemoteDataSource(billingInfoService),
                CheckoutAddressMapper(),
                CheckoutCardMapper(),
                CheckoutDataMapper(CartItemMapper())
            ),
            experimentService
        )
        val payPalButtonStateResolver = PayPalButtonStateResolver()
        val giftCardValidator = GiftCardValidator()
        val afterpayButtonStateMapper = AfterpayButtonStateMapper(giftCardValidator)
        val cardValidator = CardValidatorImpl()
        val paymentMethodFormatter = PaymentMethodFormatter(paymentMethodContext, cardValidator)
        val checkedAcceleratedUIMapper = CheckedAcceleratedUIMapper(
            paymentMethodContext,
            paymentMethodFormatter,
            WeakCheckoutFlags(experimentService),
            cardValidator
        )
        val vendorButtonMapper =
            VendorButtonMapper(paymentMethodContext, MitaRoStateMapper())
        val vendorUIMapper = VendorUIMapper(paymentMethodContext)
        val acceleratedUIMapper = ShowOrHideAllAcceleratedUIMapper(paymentMethodContext)
        val chooserItemMapper = ChooserListMapper(
            paymentMethodContext,
            checkedAcceleratedUIMapper,
            vendorButtonMapper,
            vendorUIMapper,
            acceleratedUIMapper,
            CardValidatorImpl()
        )
        viewModel = ViewModelProvider(
            this,
            PaymentMethodViewModelFactory(
                accountUseCase,
                paymentInfoInteractor,
                payPalButtonStateResolver,
                afterpayButtonStateMapper,
                giftCardValidator,
                PaymentEligibilityChecker(
                    SoldOutAndGatedProductsFeature(appConfig.experimentService()),
                    WeakBagFeatureFlagsHelper(experimentService),
                    BrandConfig.get().brandKeys
                ),
                chooserItemMapper,
                cardValidator,
                this,
                experimentService
            )
        )[PaymentMethodViewModel::class.java]

        // Only the exact ShowEnabledPayPalButton state makes PayPal available. Every other button
        // state hides the button. The same rule applies to Afterpay below.
        paymentMethodAvailabilityViewModel.paypalAvailable =
            checkoutSharedViewModel.payPalButtonState == PayPalButtonState.ShowEnabledPayPalButton
        paymentMethodAvailabilityViewModel.afterpayAvailable =
            checkoutSharedViewModel.afterpayButtonState == AfterpayButtonState.ShowEnabledAfterpayButton
    }

    private fun observeAfterpayViewModel() {
        with(afterpayViewModel) {
            loading.observe(viewLifecycleOwner, ::setLoaderVisible)
            // A successful Afterpay checkout is forwarded to the shared checkout and closes the
            // sheet.
            checkoutState.observe(viewLifecycleOwner) {
                selectCheckout(it)
                dismiss()
            }
            errorState.observe(viewLifecycleOwner, ::showAfterpayError)
        }
    }

    private fun observeCheckoutViewModel() {
        with(checkoutSharedViewModel) {
            // Each new checkout is reapplied to the chooser together with the current mitaRoState,
            // backorder presence and bagSellerType, so the chooser items follow checkout changes.
            checkoutLiveData.observe(viewLifecycleOwner) { checkout ->
                viewModel.applyCheckout(
                    checkout,
                    this.mitaRoState,
                    isBackorderCartItemPresent(),
                    bagSellerType
                )
            }
            cardExpirationUpdateState.observe(viewLifecycleOwner) { updateState ->
                when (val actual = updateState.take()) {
                    is CheckoutSharedViewModel.CardExpirationUpdateResult.UpdateFailure -> {
                        announce(getString(actual.messageId))
                    }

                    else -> {
                        // Ignored
                    }
                }
            }
        }
    }

    private fun observePayPalViewModel() {
        with(payPalSharedViewModel) {
            loadingState.observe(viewLifecycleOwner) { isLoading ->
                setLoaderVisible(isLoading)
            }
            // startPayPalFlow runs when completedState emits, not directly from the button click.
            completedState.observe(viewLifecycleOwner) { startPayPalFlow() }
            // The loader is hidden first, because startPayPalFlow showed it and dismissing does
            // not hide it.
            checkoutState.observe(viewLifecycleOwner) { checkout ->
                setLoaderVisible(false)
                selectCheckout(checkout)
                dismiss()
            }
            // Each string from payPalUrlState is handled as a message: the loader is hidden and
            // the text is announced.
            payPalUrlState.observe(viewLifecycleOwner, ::handlePayPalError)
        }
    }

    private fun observeChooser() {
        with(viewModel) {
            loadingState.observe(viewLifecycleOwner) { isLoading ->
                setLoaderVisible(isLoading)
            }
            dialogState.observe(viewLifecycleOwner, ::handleNavigation)
            // The items are not drawn here. They are only handed to checkoutAccessPointChecker,
            // and the first emission creates its lazy dependencies.
            chooserItems.observe(viewLifecycleOwner) { items -> checkoutAccessPointChecker.submitItems(items) }
            // UPS shipping info from the chooser is copied to the PayPal view model so the PayPal
            // flow can use it.
            shippingInfoUpsState.observe(viewLifecycleOwner) { info -> setShippingInfo(info) }
        }
    }

    /**
     * Shows the loader and sets backInStack so onResume can hide the loader when the user returns.
     * The payment flow is built from the current values of the shared checkout, including the
     * checkout LiveData value at this moment, and is set before PayPal is launched with the
     * brand's display name.
     */
    private fun startPayPalFlow() {
        setLoaderVisible(true)
        backInStack = true
        checkoutSharedViewModel.let {
            payPalSharedViewModel.setPayPalBagFlow(
                PayPalSharedViewModel.PayPalBagFlow.PaymentFlow(
                    it.checkoutLiveData.value,
                    it.storesInfo,
                    it.isBackorderCartItemPresent(),
                    it.bagSellerType
                )
            )
        }
        payPalSharedViewModel.launchPayPal(
            getString(BrandConfig.get().brand.naturalBrandName)
        )
    }

    private fun openVendorLimits() {
        // Opens the brand's payment vendor limits page, read from a string resource, in the
        // account web view destination.
        navController.navigate(
            AccountDirections.actionToWebView(
                getString(BrandConfig.get().brand.paymentVendorLimitsUrl)
            )
        )
    }

    /**
     * Routes to this class's own show and hide overrides, which drive loaderController.
     */
    private fun setLoaderVisible(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) {
            show()
        } else {
            hide()
        }
    }

    private fun handlePayPalError(message: String) {
        setLoaderVisible(false)
        announce(message)
    }

    /**
     * Only requests the PayPal token. The flow itself starts later, when the completedState
     * observer fires.
     */
    private fun handleCompleted() {
        payPalSharedViewModel.requestPayPalToken()
    }

    internal fun showAfterpayError(afterpayErrorState: AfterpayViewModel.AfterpayErrorState) {
        announce(getString(afterpayErrorState.message))
    }

    /**
     * Writes the message into the disclaimer view and also announces it for accessibility. view
     * may be null after the view is destroyed, and the safe call skips the announcement then.
     */
    private fun announce(message: String) {
        binding.disclaimerInfo.setMessage(message)

        // The message is also announced by accessibility.
        view?.announceForAccessibility(message)
    }

    /**
     * Request updating the expiration date for a specific card.
     */
    private fun showUpdateCardExpiration(
        showUpdateCardExpirationDialog: PaymentMethodViewModel.PaymentMethodDialogState.UpdateCardExpirationState
    ) {
        // The dialog reports the entered values back through updateCardExpiration. The card name
        // comes from the card company string resource.
        UpdateExpDateDialog.createDialog(
            context = paymentMethodContext,
            cardId = showUpdateCardExpirationDialog.cardId,
            cardName = paymentMethodContext.getString(showUpdateCardExpirationDialog.cardCompanyResId),
            lastDigits = showUpdateCardExpirationDialog.lastFour,
            cvvLength = showUpdateCardExpirationDialog.cvvLength,
            updateExpDate = ::updateCardExpiration
        )
    }

    /**
     * Save the new expiration date for specific card.
     */
    private fun updateCardExpiration(cardId: String?, expirationDate: String?, cvv: String?) {
        // Without a card id there is nothing to update, so the input is dropped. A null
        // expirationDate or cvv is still passed on unchanged.
        if (cardId == null) return

        checkoutSharedViewModel.run {
            // setLoaderVisible is passed as a callback, so the shared view model drives this
            // sheet's loader while the update runs.
            updateCardExpirationDate(
                cardId,
                expirationDate,
                cvv,
                this@PaymentMethodChooserBottomSheetDialogFragment::setLoaderVisible
            )
        }
    }

    private fun selectCheckout(checkout: Checkout) {
        // A selected checkout goes through the shared view model's promo code handling, which is
        // the single place where PayPal and Afterpay results join checkout.
        checkoutSharedViewModel.handlePromoCodeState(checkout)
    }

    private fun setShippingInfo(shippingInfoUPS: ShippingInfoUPS) {
        payPalSharedViewModel.setShippingInfoUPS(shippingInfoUPS)
    }

    /**
     * Maps the chooser's dialog states to actions. PayPal and Afterpay clicks start asynchronous
     * token requests, whose results come back through the observers set in onViewStateRestored.
     */
    internal fun handleNavigation(navigation: PaymentMethodViewModel.PaymentMethodDialogState) {
        when (navigation) {
            is PaymentMethodViewModel.PaymentMethodDialogState.PayPalButtonClicked -> {
                handleCompleted()
            }

            is PaymentMethodViewModel.PaymentMethodDialogState.AfterpayButtonClicked -> {
                afterpayViewModel.requestAfterpayUrlToken()
            }

            is PaymentMethodViewModel.PaymentMethodDialogState.PayPalDisclaimerClicked -> {
                openVendorLimits()
            }
            is PaymentMethodViewModel.PaymentMethodDialogState.UpdateCardExpirationState -> {
                showUpdateCardExpiration(navigation)
            }
        }
    }

    /**
     * The ErrorHandlingHost and LoaderController overrides below hold no state of their own. Each
     * forwards to errorRetryQueue or loaderController.
     */
    override fun setErrorHandler(errorHandler: ErrorHandler) {
        this.errorRetryQueue.setErrorHandler(errorHandler)
    }

    override fun observeErrorTriggers(
        errorTriggerViewModelList: List<ErrorTrigger>,
        lifecycleOwner: LifecycleOwner
    ) {
        this.errorRetryQueue.observeTriggers(errorTriggerViewModelList, lifecycleOwner)
    }

    override fun releaseLoader() {
        loaderController.releaseLoader()
    }

    override fun show() {
        loaderController.show()
    }

    override fun hide() {
        loaderController.hide()
    }

    override fun retry() {
        this.errorRetryQueue.retry()
    }

    override fun release() {
        this.errorRetryQueue.release()
    }

    override fun bindLoaderContainer(viewGroup: ViewGroup) {
        loaderController.bindContainer(viewGroup)
    }
}
