/*
 * A bottom sheet for entering a new payment card and, if needed, a billing address during
 * accelerated checkout. It hosts two child form fragments and drives them from a fragment-scoped
 * view model. A save tap goes to the view model. The view model's events tell each child form to
 * submit, and the forms' callbacks return the card details and the address. A finished checkout is
 * pushed to the activity-scoped shared view model, and the sheet then dismisses itself. The view
 * model must be created before anything observes it, because it is a lateinit property.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.valvirex.common.ui.extensions.scrollToFirstInputError
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.BottomSheetDialogAcceleratedAddPaymentBinding
import com.valvirex.velmedex.di.containers.buy.MelteNexContainer
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.AcceleratedAddPaymentFSPage
import com.valvirex.velmedex.framework.newrelic.interactions.NewRelicInteraction
import com.valvirex.velmedex.framework.newrelic.interactions.internal.LoadTimeFeatureFlagHelperImpl
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shared.transition.applyTransitionToChildren
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressFieldHints
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormPaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.paymentcard.FormPaymentCardFragment
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.form.callbacks.AddressFormCallback
import app.form.callbacks.Refreshable
import app.digest.Kind
import app.ui.sheet.applyTopCornerBackground
import app.ext.hideKeyboard
import app.ext.setDebouncedClickListener

/**
 * Error display, the loader and page tracking are supplied by delegates. The card and address
 * forms report back through the callback interfaces implemented here.
 */
class AcceleratedAddPaymentBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    ErrorTriggerView by ErrorTriggerViewImpl(),
    BrandLoaderController by LottieLoaderController(),
    FormPaymentCardFragment.PaymentCardFormCallback,
    AddressFormCallback,
    Refreshable,
    FSPageManager by FSPageManagerImpl() {

    private lateinit var viewModel: AcceleratedAddPaymentViewModel

    private var _binding: BottomSheetDialogAcceleratedAddPaymentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws,
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the checkout it holds is shared with other screens. Results
     * written here reach them.
     */
    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()
    /**
     * Set in onViewCreated and read in onDestroy. It decides whether closing the sheet sends the
     * user on to the payment method list.
     */
    private var shouldClearSession = false

    // Id of the running trace, set while the dialog state is started
    private var vaultEntryId: String? = null

    /**
     * Lazy because requireContext only works once the fragment is attached. The first access
     * happens in the dialog state observer.
     */
    private val appContainer by lazy { AppContainer.getInstance(requireContext()) }

    /**
     * The view model is scoped to this fragment; its factory is the review's MelteNexContainer,
     * which builds it from the shared use cases and mappers.
     */
    private fun setupViewModel() {
        val app = requireActivity().application as VelmedexApp
        // Reuses the container cached on the application, or creates one and stores it so later
        // screens share it.
        val container = app.melteNexContainer ?: MelteNexContainer().also { app.melteNexContainer = it }
        // Missing arguments or a missing key both yield false.
        val factory = container.provideAcceleratedAddPaymentViewModel(arguments?.getBoolean("fromGuestOrNewUser") ?: false)
        viewModel = ViewModelProvider(this, factory)[AcceleratedAddPaymentViewModel::class.java]
    }

    private fun setupViews() {

        attachLoader(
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

        // Starts error handling for the view model. It is bound to the view lifecycle so observers
        // stop when the view is destroyed.
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)

        // A null checkout throws here because of the non-null assertion. Each non-null checkout is
        // handed to the view model.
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
            showLoading(isAddingPaymentCard)
        }

        // Second step of saving: submit the card form. Its result comes back through
        // onPaymentCardSubmitted.
        viewModel.billingInfoSavedEvents.observe(viewLifecycleOwner) {
            submitPaymentCardForm()
        }

        // Asks the address form to submit. The result returns via onAddressSubmitted, or
        // onFormValidationFailed if a field is invalid.
        viewModel.addressRequiredEvents.observe(viewLifecycleOwner) {
            submitAddressForm()
        }

        // Final step: publish the updated checkout to the shared view model and close.
        viewModel.checkoutResults.observe(viewLifecycleOwner) { checkoutResult ->
            updateCheckoutInfoAndClose(checkoutResult)
        }

        viewModel.dialogStates.observe(viewLifecycleOwner) { dialogState ->

            val loadTimeHelper = LoadTimeFeatureFlagHelperImpl(appContainer.featureFlagHelper)

            when (dialogState) {
                is Kind.Start -> {
                    vaultEntryId = appContainer.newRelicClient.trackStartInteraction(
                        NewRelicInteraction.CheckoutPaymentLoadTime,
                        loadTimeHelper.isNewrelicLoadTime,
                        loadTimeHelper.isCustomLoadTime
                    )
                }

                is Kind.End -> {
                    // An End with no stored id is ignored. Clearing the id afterwards makes a
                    // second End a no-op, so each started interaction is ended at most once.
                    vaultEntryId?.let { vaultEntryId ->
                        appContainer.newRelicClient.trackEndInteraction(vaultEntryId, loadTimeHelper.isNewrelicLoadTime, loadTimeHelper.isCustomLoadTime)
                        this.vaultEntryId = null
                    }
                }
            }
        }
    }

    private fun onIsNewShippingAddressFormVisible(
        state: AcceleratedAddPaymentViewModel.NewShippingAddressState
    ) {
        // The group always follows the visibility flag.
        binding.groupNewBillingAddress.isVisible = state.isVisible

        // Scrolling happens only when the form is shown and saved addresses exist.
        if (state.isVisible && !state.isAddressArrayEmpty) {
            binding.constraintLayoutScrollableContent.applyTransitionToChildren(
                binding.tvNewBillingAddressTitle,
                binding.formNewBillingAddress
            )
            binding.scrollViewContent.apply {
                // Posted so the scroll runs after layout has measured the newly visible form.
                // Otherwise the bottom would still be the old one.
                post {
                    fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    private fun onIsUseShippingAddressChecked(
        state: AcceleratedAddPaymentViewModel.NewShippingAddressState
    ) {
        // With no saved addresses, the billing address choice is hidden entirely.
        binding.billingAddressGroup.isVisible = !state.isAddressArrayEmpty
        // Setting the state in code does not reach the view model: onBillingCheckChanged ignores
        // changes when the button is not pressed.
        binding.checkboxUseShippingAddress.isChecked = state.isVisible
    }

    private fun onNavigate(navigation: AcceleratedAddPaymentViewModel.NavigationEvent) {

        when (navigation) {

            is AcceleratedAddPaymentViewModel.NavigationEvent.AddNewAddress -> {

                // The sheet closes on this event; the cancel button does not close it directly.
                dismiss()
            }
        }
    }

    private fun resetBillingAddressTitle() {
        // In the pickup-only case the billing address section is hidden and its title reset. The
        // text becomes null if the fragment is detached.
        binding.billingAddressGroup.isVisible = false
        binding.tvNewBillingAddressTitle.text =
            context?.getString(R.string.text_checkout_add_payment_method_billing_address)
    }

    private fun onShowDefaultShippingAddress(addressText: String) {
        binding.tvDefaultShippingAddress.text = addressText
    }

    private fun setupCloseButton() {

        // Debounced so a fast double tap does not dismiss twice.
        binding.imageClose.setDebouncedClickListener { dismiss() }

        binding.headerTitle.text =
            getString(R.string.text_checkout_add_payment_method_title)
    }

    private fun setupCancelButton() {

        binding.buttonCancel.setDebouncedClickListener {
            // Only notifies the view model. The dismissal arrives through the AddNewAddress
            // navigation event.
            viewModel.onAddNewAddressClicked()
        }
    }

    private fun setupSaveButton() {

        binding.buttonSave.setDebouncedClickListener {
            // First step of saving. The later steps are driven by the billingInfoSavedEvents and
            // addressRequiredEvents observers.
            viewModel.onBillingInfoSaved()
        }
    }

    private fun showPaymentCardFormFragment() {

        val creditCardContainerId = binding.formCreditCard.id

        // The FragmentManager restores child fragments after recreation. Checking first keeps a
        // second card form from replacing the restored one along with its entered data.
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
        binding.checkboxUseShippingAddress.setOnCheckedChangeListener { buttonView, isChecked ->
            onBillingCheckChanged(buttonView, isChecked)
        }
    }

    private fun onBillingCheckChanged(
        buttonView: View,
        isChecked: Boolean
    ) {

        // Only react to changes made by the user, not programmatic ones
        if (buttonView.isPressed) {
            // Only user taps reach here, which keeps the view model's state and the checkbox from
            // feeding each other in a loop.
            viewModel.updateShippingVisibility(
                isChecked
            )
        }
    }

    private fun showAddressFormFragment() {

        val addressContainerId = binding.formNewBillingAddress.id

        // Same restore check as for the card form.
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

        // The sheet's content view sits inside the bottom sheet container, so the behavior is
        // looked up on its parent.
        val behavior = BottomSheetBehavior.from(
            view.parent as View
        )

        behavior.state =
            BottomSheetBehavior.STATE_EXPANDED

        // Peek height equals the full screen height in pixels, for example 2400 on a
        // 2400-pixel-tall display. A collapsed sheet is then as tall as the screen.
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view hierarchy can be collected.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Set only when the shared view model was in the add-payment-method directions state when
        // the view was created.
        if (shouldClearSession) {
            checkoutSharedViewModel.navigateToPaymentMethodList()
        }
    }

    override fun onPause() {
        // Hides the keyboard before the base pause runs, so it does not stay on screen once the
        // sheet loses focus.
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
            binding.root
        )

        // Views must exist before the view model is built. Their click lambdas only read viewModel
        // when tapped, after setupViewModel has run.
        setupViews()
        setupViewModel()
        // Must follow setupViewModel, since it reads the lateinit viewModel immediately.
        observeViewModel()

        if (checkoutSharedViewModel.getDirectionsState() is CheckoutSharedViewModel.DirectionsState.GoToAddPaymentMethodDirections) {
            shouldClearSession = true
        }

        // Ties page tracking to this fragment's lifecycle.
        initFSPageManager(lifecycle, AcceleratedAddPaymentFSPage)
    }

    private fun submitPaymentCardForm(
    ) {

        // The cast below throws if the container is empty or holds another fragment type.
        val fragment =
            childFragmentManager.findFragmentById(binding.formCreditCard.id)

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
            addressLine1 = getString(R.string.text_checkout_form_address_address_1_hint),
            addressLine2 = getString(R.string.text_checkout_form_address_address_2_optional_hint),
            dayPhone = getString(R.string.text_checkout_form_address_address_phone_number_hint)
        )
    }

    private fun updateCheckoutInfoAndClose(checkout: Checkout) {
        checkoutSharedViewModel.updateCheckout(checkout)
        dismiss()
    }

    override fun onFormValidationFailed() {
        // Brings the first invalid field into view after a failed submit.
        binding.scrollViewContent.scrollToFirstInputError()
    }

    override fun onAddressSubmitted(formAddress: FormAddress) {
        viewModel.onAddressFormSubmitted(formAddress)
    }

    override fun onPaymentCardSubmitted(formPaymentCard: FormPaymentCard) {

        // Only the number, expiry date and CVV are passed. Any other fields of the submitted card
        // are not forwarded.
        viewModel.setCardDetails(
            formPaymentCard.cardNumber,
            formPaymentCard.expirationDate,
            formPaymentCard.cvv
        )
    }

    override fun refresh(
    ) {
        binding.scrollViewContent.scrollToFirstInputError()
    }

    override fun showLoading(isLoading: Boolean) {

        if (isLoading) {
            // While loading, back presses and outside taps cannot dismiss the sheet. This keeps it
            // open until the request ends.
            isCancelable = false
            showLoader()
        } else {
            isCancelable = true
            hideLoader()
        }
    }
}
