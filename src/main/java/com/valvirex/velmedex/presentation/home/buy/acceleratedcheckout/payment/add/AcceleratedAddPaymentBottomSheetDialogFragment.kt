package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.VaultEntriesRepositoryImpl
import com.valvirex.velmedex.databinding.BottomSheetDialogAcceleratedAddPaymentBinding
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressFieldHints
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormPaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.paymentcard.FormPaymentCardFragment
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.form.callbacks.AddressFormCallback
import app.form.callbacks.Refreshable
import app.address.format.AddressFormatter
import addressmappers.BillingAddressMapper
import monitoring.AnalyticsTrackerImpl
import billingmappers.CheckoutAddressMapper
import billingmappers.CheckoutCardMapper
import app.checkout.mapping.CheckoutDataMapper
import cardmappers.PaymentCardMapper
import app.cart.mapping.CartItemMapper2
import app.cart.mapping.VaultEntryMapper
import app.digest.Kind
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import experimentparams.ExperimentParams
import fullstory.FullStoryPageTrackerDelegate
import fullstoryscreens.FullStoryScreen
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import fullstory.FullStoryPageTracker
import app.checkout.payment.BillingInfoRemoteDataSource
import app.checkout.payment.BillingInfoService
import app.checkout.payment.VaultEntriesRemoteDataSource
import app.checkout.payment.VaultEntriesService
import app.payment3.CreditCardVaultEntriesUseCase
import app.payment3.PaymentInfoInteractor
import scrolling.focusFirstInvalidField
import sheetstyling.applyTopCornerBackground
import tracenames.TraceName
import transitions.applySlideAndFadeIn
import app.ext.hideKeyboard
import app.ext.setDebouncedClickListener

class AcceleratedAddPaymentBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    ErrorHandlingHost by ErrorRetryQueue(),
    LoaderController by LottieLoaderController(),
    FormPaymentCardFragment.PaymentCardFormCallback,
    AddressFormCallback,
    Refreshable,
    FullStoryPageTracker by FullStoryPageTrackerDelegate() {

    private lateinit var viewModel: AcceleratedAddPaymentViewModel

    private var _binding: BottomSheetDialogAcceleratedAddPaymentBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction. Outside that window this throws.
     */
    private val binding get() = _binding!!
    private val appContext by lazy { requireContext() }
    private val config by lazy { AppConfig.from(requireContext()) }
    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()
    private val checkoutConfig by lazy { config.getExperimentService() }
    private var shouldClearSession = false

    // Id of the running trace, set while the dialog state is started
    private var vaultEntryId: String? = null

    private val service: AnalyticsTrackerImpl by lazy {
        config.getAnalyticsTracker()
    }

    private fun setupViewModel() {

        // These locals shadow the config and service properties. Here service is the billing API,
        // not the analytics tracker.
        val config = AppConfig.from(appContext)
        val experimentService = config.getExperimentService()
        val retrofit = config.getRetrofit()
        val service = retrofit.create(BillingInfoService::class.java)
        val dataSource = BillingInfoRemoteDataSource(service)

        val checkoutAddressMapper = CheckoutAddressMapper()
        val checkoutCardMapper = CheckoutCardMapper()
        val cartItemMapper = CartItemMapper2()
        val checkoutDataMapper = CheckoutDataMapper(cartItemMapper)

        val repository = BillingInfoRepositoryImpl(
            dataSource,
            checkoutAddressMapper,
            checkoutCardMapper,
            checkoutDataMapper
        )

        val paymentInfoInteractor = PaymentInfoInteractor(
            repository,
            experimentService
        )

        val addressUtil = AddressFormatter()

        val checkoutCardMapperMyBag = PaymentCardMapper(
            CardValidatorImpl()
        )

        val checkoutAddressMapperMyBag = BillingAddressMapper()

        val vaultService: VaultEntriesService = retrofit.create(VaultEntriesService::class.java)
        val vaultDataSource = VaultEntriesRemoteDataSource(vaultService)
        val vaultEntryMapper = VaultEntryMapper()
        val vaultRepository = VaultEntriesRepositoryImpl(vaultDataSource, vaultEntryMapper)
        val creditCardVaultEntriesUseCase = CreditCardVaultEntriesUseCase(
            vaultRepository
        )

        // Always builds AcceleratedAddPaymentViewModel, whatever class is asked for. The provider
        // calls it only when no instance exists yet for this fragment, so on later calls the
        // objects built above go unused.
        val factory = object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {

                @Suppress("UNCHECKED_CAST")
                return AcceleratedAddPaymentViewModel(
                    paymentInfoInteractor,
                    creditCardVaultEntriesUseCase,
                    addressUtil,
                    checkoutCardMapperMyBag,
                    checkoutAddressMapperMyBag,
                    arguments?.getBoolean("fromGuestOrNewUser") ?: false
                ) as T
            }
        }

        viewModel = ViewModelProvider(this, factory)[AcceleratedAddPaymentViewModel::class.java]
    }

    private fun setupViews() {

        setupOverlay(
            binding.loaderLayout.root
        )

        setupCloseButton()

        showPaymentCardFormFragment()

        setupBillingCheckbox()

        showAddressFormFragment()

        setupSaveButton()

        setupCancelButton()
    }

    private fun observeViewModel() {

        // Observed with the fragment as owner, not the view. A null checkout posted here throws on
        // the !! assertion.
        checkoutSharedViewModel.checkoutLiveData.observe(this) { observedCheckout ->
            viewModel.onCheckoutLoaded(observedCheckout!!)
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { navigation ->
            onNavigate(navigation)
        }

        viewModel.pickupOnlyEvents.observe(viewLifecycleOwner) {
            resetBillingAddressTitle()
        }

        viewModel.selectedAddressLabel.observe(viewLifecycleOwner) { addressText ->
            onShowDefaultShippingAddress(addressText)
        }

        viewModel.newShippingAddressState.observe(viewLifecycleOwner) { newShippingAddressState ->
            onIsUseShippingAddressChecked(newShippingAddressState)
        }

        viewModel.savedAddressesState.observe(viewLifecycleOwner) { savedAddressesState ->
            onIsNewShippingAddressFormVisible(savedAddressesState)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { isAddingPaymentCard ->
            onLoading(isAddingPaymentCard)
        }

        // Saving starts by submitting the card form. Its result comes back through
        // onPaymentCardSubmitted.
        viewModel.billingInfoSavedEvents.observe(viewLifecycleOwner) {
            submitPaymentCardForm()
        }

        // The address form is submitted only when the view model asks for it. Its result comes
        // back through onAddressSubmitted.
        viewModel.addressRequiredEvents.observe(viewLifecycleOwner) {
            submitAddressForm()
        }

        viewModel.checkoutResults.observe(viewLifecycleOwner) { checkoutResult ->
            updateCheckoutInfoAndClose(checkoutResult)
        }

        // A Start replaces any running trace id. An End with no running trace does nothing, and
        // clearing the id keeps a repeated End from ending the same trace twice.
        viewModel.dialogStates.observe(viewLifecycleOwner) { dialogState ->

            val parameters = ExperimentParams(checkoutConfig)

            when (dialogState) {
                is Kind.Start -> {
                    vaultEntryId = service.startTrace(
                        TraceName.VaultEntry,
                        parameters.experimentName(),
                        parameters.experimentVariant()
                    )
                }

                is Kind.End -> {
                    vaultEntryId?.let { vaultEntryId ->
                        service.endTrace(vaultEntryId, parameters.experimentName(), parameters.experimentVariant())
                        this.vaultEntryId = null
                    }
                }
            }
        }
    }

    private fun onIsNewShippingAddressFormVisible(
        state: AcceleratedAddPaymentViewModel.NewShippingAddressState
    ) {
        binding.groupNewBillingAddress.isVisible = state.isVisible

        // The slide-in and scroll happen only when the form is shown and saved addresses exist.
        if (state.isVisible && !state.isAddressArrayEmpty) {
            applySlideAndFadeIn(
                binding.constraintLayoutScrollableContent,
                binding.tvNewBillingAddressTitle,
                binding.formNewBillingAddress
            )
            // Posted so the scroll runs after layout has measured the group that just became
            // visible.
            binding.scrollViewContent.apply {
                post {
                    fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    private fun onIsUseShippingAddressChecked(
        state: AcceleratedAddPaymentViewModel.NewShippingAddressState
    ) {
        // With no saved addresses, the use-shipping-address option is hidden altogether.
        binding.billingAddressGroup.isVisible = !state.isAddressArrayEmpty
        // Setting the checkbox from code also fires its listener. The isPressed check in
        // onBillingCheckChanged keeps that from being sent back to the view model.
        binding.useShippingAddressCheckBox.isChecked = state.isVisible
    }

    private fun onNavigate(navigation: AcceleratedAddPaymentViewModel.Navigation) {

        when (navigation) {

            is AcceleratedAddPaymentViewModel.Navigation.AddNewAddress -> {

                dismiss()
            }
        }
    }

    private fun resetBillingAddressTitle() {
        binding.billingAddressGroup.isVisible = false
        binding.tvNewBillingAddressTitle.text =
            context?.getString(R.string.text_checkout_add_payment_method_billing_address)
    }

    private fun onShowDefaultShippingAddress(addressText: String) {
        binding.defaultShippingAddressText.text = addressText
    }

    private fun setupCloseButton() {

        binding.imageClose.setDebouncedClickListener { dismiss() }

        binding.headerTitle.text =
            getString(R.string.text_checkout_add_payment_method_title)
    }

    private fun setupCancelButton() {

        binding.buttonCancel.setDebouncedClickListener {
            // Cancel does not dismiss directly. The sheet closes in onNavigate when an
            // AddNewAddress navigation arrives.
            viewModel.onAddNewAddressClicked()
        }
    }

    private fun setupSaveButton() {

        binding.buttonSave.setDebouncedClickListener {
            viewModel.onBillingInfoSaved()
        }
    }

    private fun showPaymentCardFormFragment() {

        val creditCardContainerId = binding.creditCardForm.id

        // After recreation the fragment manager restores the child, so adding only into an empty
        // container keeps the restored form and what was typed into it.
        if (childFragmentManager.findFragmentById(creditCardContainerId) == null) {

            childFragmentManager.commit {
                replace(
                    creditCardContainerId,
                    FormPaymentCardFragment.newInstance("Checkout - Review")
                )
            }
        }
    }

    private fun setupBillingCheckbox() {
        binding.useShippingAddressCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onBillingCheckChanged(buttonView, isChecked)
        }
    }

    private fun onBillingCheckChanged(
        buttonView: View,
        isChecked: Boolean
    ) {

        // Only react to changes made by the user, not programmatic ones
        if (buttonView.isPressed) {
            viewModel.setBillingChecked(
                isChecked
            )
        }
    }

    private fun showAddressFormFragment() {

        val addressContainerId = binding.formNewBillingAddress.id

        // Same guard as the card form, so a restored address form is not replaced.
        if (childFragmentManager.findFragmentById(addressContainerId) == null) {

            childFragmentManager.commit {
                replace(
                    addressContainerId,
                    FormAddressFragment.newInstance(
                        null,
                        buildAddressFieldHints()
                    )
                )
            }
        }
    }

    private fun expandBottomSheet(view: View) {

        // The parent is the sheet container that holds the behaviour. BottomSheetBehavior.from
        // throws if that view has none.
        val behavior = BottomSheetBehavior.from(
            view.parent as View
        )

        behavior.state =
            BottomSheetBehavior.STATE_EXPANDED

        // A peek height equal to the full display height means the sheet never rests partly open.
        behavior.peekHeight =
            Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDialogAcceleratedAddPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        if (shouldClearSession) {
            checkoutSharedViewModel.clearSession()
        }
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(
            view,
            savedInstanceState
        )

        expandBottomSheet(
            view
        )

        applyTopCornerBackground(
            this,
            binding.root
        )

        setupViews()
        // The view model must exist before observeViewModel reads it. setupViews only touches it
        // inside click and checkbox listeners, which run later, so it can come first.
        setupViewModel()
        observeViewModel()

        // The shared checkout session is cleared on destroy only when this sheet was reached
        // through GoToAddPaymentMethodDirections.
        if (checkoutSharedViewModel.directionsState is CheckoutSharedViewModel.DirectionsState.GoToAddPaymentMethodDirections) {
            shouldClearSession = true
        }

        initPageTracking(lifecycle, FullStoryScreen.ADD_PAYMENT)
    }

    private fun submitPaymentCardForm(
    ) {

        val fragment =
            childFragmentManager.findFragmentById(binding.creditCardForm.id)

        (fragment as FormPaymentCardFragment).submitForm(true)
    }

    private fun submitAddressForm(
    ) {

        val fragment =
            childFragmentManager.findFragmentById(binding.formNewBillingAddress.id)

        (fragment as FormAddressFragment).submitForm()
    }

    private fun buildAddressFieldHints(): FormAddressFieldHints {
        return FormAddressFieldHints(
            address1 = getString(R.string.text_checkout_form_address_address_1_hint),
            address2Optional = getString(R.string.text_checkout_form_address_address_2_optional_hint),
            phone = getString(R.string.text_checkout_form_address_address_phone_number_hint)
        )
    }

    private fun updateCheckoutInfoAndClose(checkout: Checkout) {
        // The shared checkout is updated before dismissing, so the screen underneath sees the new
        // payment data.
        checkoutSharedViewModel.updateCheckout(checkout)
        dismiss()
    }

    override fun onFormValidationFailed() {
        focusFirstInvalidField(binding.scrollViewContent)
    }

    override fun onAddressSubmitted(formAddress: FormAddress) {
        viewModel.onAddressFormSubmitted(formAddress)
    }

    override fun onPaymentCardSubmitted(formPaymentCard: FormPaymentCard) {

        // Only number, expiry and CVV are forwarded. Other fields of the submitted card are not
        // read here.
        viewModel.setCardDetails(
            formPaymentCard.cardNumber,
            formPaymentCard.expirationDate,
            formPaymentCard.cvv
        )
    }

    override fun refresh(
    ) {
        focusFirstInvalidField(
            binding.scrollViewContent
        )
    }

    override fun onLoading(isLoading: Boolean) {

        if (isLoading) {
            isCancelable = false
            show()
        } else {
            isCancelable = true
            hide()
        }
    }
}
