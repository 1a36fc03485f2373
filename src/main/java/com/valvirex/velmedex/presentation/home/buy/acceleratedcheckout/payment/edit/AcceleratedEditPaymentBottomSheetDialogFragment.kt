/*
 * Shows a bottom sheet where the shopper edits the payment card and billing address of an
 * accelerated checkout. The fragment inflates its layout, expands the sheet, wires the close, save
 * and cancel buttons to AcceleratedEditPaymentViewModel, and then reacts to that view model's
 * LiveData. Those events add the card and billing-address child forms, toggle the billing form,
 * show a loader or a message, and ask the child forms to validate. The child forms report back
 * through the listener callbacks, and the valid data goes back into the view model. The checkout
 * data comes from the activity-scoped CheckoutSharedViewModel, which also receives the updated
 * checkout just before the sheet dismisses itself.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.BottomSheetDialogAcceleratedEditPaymentBinding
import com.valvirex.velmedex.di.containers.buy.MelteNexContainer
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.AcceleratedEditPaymentFSPage
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.interactions.NewRelicInteraction
import com.valvirex.velmedex.framework.newrelic.interactions.internal.LoadTimeFeatureFlagHelperImpl
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shared.transition.applyTransitionToChildren
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.common.extension.setupBottomSheetRoundedAppearance
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.common.FormAddressListeners
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressWithFieldHints
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormEditPaymentCard
import com.valvirex.velmedex.presentation.home.shared.NoScreenCapture
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.velmedex.presentation.utils.extensions.setBrandedButtonDrawable
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.ui.extensions.scrollToFirstInputError
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.hideKeyboard
import com.valvirex.common.utils.extensions.scrollToView
import com.valvirex.common.utils.extensions.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

/**
 * Error handling, the loader, and FullStory page tracking are each delegated to a helper object
 * that is created once per fragment instance. The two listener interfaces are the callbacks
 * through which the child card and address forms return their validation results.
 */
class AcceleratedEditPaymentBottomSheetDialogFragment : BottomSheetDialogFragment(),
    ErrorTriggerView by ErrorTriggerViewImpl(),
    BrandLoaderController by LottieLoaderController(),
    FormEditPaymentCardFragment.OnValidPaymentCardListener,
    FormAddressListeners.OnFormValidationListener,
    FormAddressListeners.OnFormInvalidAddressListener,
    FSPageManager by FSPageManagerImpl(),
    NoScreenCapture {

    private lateinit var melteNexContainer: MelteNexContainer
    private val velmedexApp by lazy {
        (activity?.application as VelmedexApp).apply {
            melteNexContainer = MelteNexContainer()
        }
    }

    private var _binding: BottomSheetDialogAcceleratedEditPaymentBinding? = null
    /**
     * Non-null accessor that is valid only after onCreateView has set _binding; reading it earlier
     * throws.
     */
    private val binding get() = _binding!!

    private val appContainer by lazy { AppContainer.getInstance(requireContext()) }
    private val newRelicClient: NewRelicClient by lazy { appContainer.newRelicClient }
    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it is dropped when the sheet is destroyed, unlike the
     * activity-scoped shared model above.
     */
    private val viewModel: AcceleratedEditPaymentViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { melteNexContainer.acceleratedEditPaymentViewModel }
    )

    private val args: AcceleratedEditPaymentBottomSheetDialogFragmentArgs by navArgs()
    private val featureFlagHelper: FeatureFlagHelper by lazy { appContainer.featureFlagHelper }

    /**
     * Id of the open New Relic load-time interaction. A null value means none is open, so an end
     * event without a start is ignored.
     */
    private var loadTimeInteractionId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDialogAcceleratedEditPaymentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading velmedexApp here triggers the lazy initialisation, which creates the container;
        // the cast narrows it to the accelerated review type.
        melteNexContainer = velmedexApp.melteNexContainer as MelteNexContainer
        view.setupFullHeight()
        setupBottomSheetRoundedAppearance(binding.root)
        initUiElements()
        initViewModelObservers()
        this.initFSPageManager(lifecycle, AcceleratedEditPaymentFSPage)
    }

    /**
     * BottomSheetBehavior.from needs the sheet's parent view to carry a BottomSheetBehavior in its
     * layout params. The sheet opens expanded, and its peek height is the whole screen height in
     * pixels, so a drag down does not stop at a partial height.
     */
    private fun View.setupFullHeight() {
        val parentView = parent as View

        BottomSheetBehavior.from(parentView).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
    }

    private fun initUiElements() {
        attachLoader(binding.loaderLayout.root)
        setupActionBar()
        setupSaveButton()
        setupCancelButton()
    }

    private fun setupActionBar() {
        with(binding) {
            imageClose.debounceClick {
                dismiss()
            }
            headerTitle.text = getString(R.string.text_checkout_edit_payment_method_title)
        }
    }

    private fun setupSaveButton() {
        with(binding) {
            buttonSave.debounceClick {
                viewModel.handleSaveButtonClick()
            }
        }
    }

    private fun setupCancelButton() {
        with(binding) {
            buttonCancel.debounceClick {
                viewModel.handleCancelButtonClick()
            }
        }
    }

    private fun initViewModelObservers() {
        // Tied to the fragment lifecycle, not the view lifecycle. Every checkout emission
        // reinitialises the view model with that checkout and the cardId navigation argument.
        checkoutSharedViewModel.getCheckoutLiveData().observe(this) {
            viewModel.initViewModelWithCheckout(it, args.cardId)
        }

        with(viewModel) {
            navigation.observe(viewLifecycleOwner, ::onNavigate)
            showCardForm.observe(viewLifecycleOwner, ::setupCardForm)
            hideShippingAddress.observe(viewLifecycleOwner) { onOnlyPickupOrder() }
            showDefaultShippingAddress.observe(viewLifecycleOwner, ::setupDefaultShippingAddress)
            showBillingAddressForm.observe(viewLifecycleOwner, ::setupBillingAddressForm)
            isBillingAddressFormVisible.observe(
                viewLifecycleOwner,
                ::onSetBillingAddressFormVisibility
            )
            displayLoader.observe(viewLifecycleOwner, ::onLoading)
            showDropDownMessage.observe(viewLifecycleOwner, ::showDropdownMessage)
            validatePaymentCardForm.observe(viewLifecycleOwner) { validatePaymentCard() }
            validateShippingAddressForm.observe(viewLifecycleOwner) { validateAddressForm() }
            updateCheckoutInfoAndClose.observe(viewLifecycleOwner, ::updateCheckoutInfoAndClose)
            // Both feature flags are read again on each event. A start event stores the returned
            // id, and an end event closes only that id and then clears it, so a repeated end is a
            // no-op.
            onLoadTimeInteraction.observe(viewLifecycleOwner) { loadTimeInteraction ->
                val loadTimeHelper = LoadTimeFeatureFlagHelperImpl(featureFlagHelper)
                when (loadTimeInteraction) {
                    is OnLoadTime.OnLoadTimeStart ->
                        loadTimeInteractionId = newRelicClient.trackStartInteraction(
                            interaction = NewRelicInteraction.CheckoutPaymentLoadTime,
                            newRelicScreenLoadFlag = loadTimeHelper.isNewrelicLoadTime,
                            customScreenLoadFlag = loadTimeHelper.isCustomLoadTime
                        )

                    is OnLoadTime.OnLoadTimeEnd ->
                        loadTimeInteractionId?.let { interactionId ->
                            newRelicClient.trackEndInteraction(
                                interactionId = interactionId,
                                newRelicScreenLoadFlag = loadTimeHelper.isNewrelicLoadTime,
                                customScreenLoadFlag = loadTimeHelper.isCustomLoadTime
                            )
                            loadTimeInteractionId = null
                        }
                }
            }
        }
    }

    /**
     * Only the dismiss event is acted on; every other navigation value is ignored.
     */
    private fun onNavigate(navigation: AcceleratedEditPaymentViewModel.Navigation) {
        when (navigation) {
            is AcceleratedEditPaymentViewModel.Navigation.OnDismissBottomSheet -> dismiss()
            else -> {
                // no op
            }
        }
    }

    /**
     * The null check keeps a card form that already exists, for example after recreation or a
     * repeated emission, so the user's input is not replaced. If the authentication LiveData has
     * no value yet, the form is treated as not authenticated.
     */
    private fun setupCardForm(formPaymentCard: FormEditPaymentCard) = with(binding) {
        if (childFragmentManager.findFragmentById(formCreditCard.id) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    formCreditCard.id,
                    FormEditPaymentCardFragment.newInstance(
                        formPaymentCard = formPaymentCard,
                        isUserAuthenticated = checkoutSharedViewModel.isUserAuthenticated().value
                            ?: false
                    )
                )
            }.commit()
        }
    }

    /**
     * Called when the order is pickup only; it hides the whole billing-address group.
     */
    private fun onOnlyPickupOrder() = with(binding) {
        billingAddressGroup.isVisible = false
    }

    private fun setupDefaultShippingAddress(address: String) {
        binding.checkboxUseShippingAddress.setBrandedButtonDrawable()
        // Forwards the checked state to the view model. The form is shown or hidden only when
        // isBillingAddressFormVisible emits back.
        binding.checkboxUseShippingAddress.setOnCheckedChangeListener { _, checked ->
            viewModel.setBillingAddressFormVisibility(checked)
        }
        binding.tvDefaultShippingAddress.text = address
    }

    private fun setupBillingAddressForm(formAddressWithFieldHints: FormAddressWithFieldHints) {
        // Uses the same guard as the card form, so the billing form fragment is created only once
        // per container.
        if (childFragmentManager.findFragmentById(binding.formBillingAddress.id) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    binding.formBillingAddress.id,
                    FormAddressFragment.newInstance(
                        formAddress = formAddressWithFieldHints.formAddress,
                        formAddressFieldHints = formAddressWithFieldHints.formAddressFieldHints
                    )
                )
            }.commit()
        }
    }

    private fun onSetBillingAddressFormVisibility(isVisible: Boolean) = with(binding) {
        if (isVisible) {
            formBillingAddress.visible()
            // The post waits until the newly visible form has been laid out, so fullScroll can
            // reach the real bottom of the content.
            constraintLayoutScrollableContent.applyTransitionToChildren(formBillingAddress)
            scrollViewContent.post {
                scrollViewContent.fullScroll(View.FOCUS_DOWN)
            }
        } else {
            formBillingAddress.gone()
        }
    }

    /**
     * Callbacks from the child forms after a validation request. Valid data is handed to the view
     * model, and an invalid form scrolls the sheet to the first field in error.
     */
    override fun onValidPaymentCard(formPaymentCard: FormEditPaymentCard) {
        viewModel.updateCreditCardInfo(formEditPaymentCard = formPaymentCard)
    }

    override fun onInvalidPaymentCard() {
        binding.scrollViewContent.scrollToFirstInputError()
    }

    override fun onValidAddress(formAddress: FormAddress) {
        viewModel.handleUpdatedBillingAddressModel(formAddress)
    }

    override fun onInvalidAddressForm() {
        binding.scrollViewContent.scrollToFirstInputError()
    }

    /**
     * While loading, the sheet cannot be dismissed by back press or an outside tap, so a request
     * in flight is not abandoned half done.
     */
    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            isCancelable = false
            showLoader()
        } else {
            isCancelable = true
            hideLoader()
        }
    }

    private fun showDropdownMessage(message: String) {
        with(binding) {
            dropdownMessage.animateWithMessage(message)
            scrollViewContent.scrollToView(dropdownMessage)
            // Announces the same text so that screen-reader users hear the message that was just
            // shown.
            view?.announceForAccessibility(message)
        }
    }

    /**
     * Requires that showCardForm has already added the card form; otherwise the cast fails. The
     * result arrives later through onValidPaymentCard or onInvalidPaymentCard.
     */
    private fun validatePaymentCard() {
        (childFragmentManager.findFragmentById(binding.formCreditCard.id) as FormEditPaymentCardFragment).validatePaymentCard()
    }

    /**
     * Requires that the billing form was added by setupBillingAddressForm; otherwise the cast
     * fails. The results arrive through onValidAddress or onInvalidAddressForm.
     */
    private fun validateAddressForm() {
        (childFragmentManager.findFragmentById(binding.formBillingAddress.id) as FormAddressFragment).submitForm()
    }

    /**
     * The shared model is updated before the sheet dismisses, so the screen underneath already
     * holds the new checkout, or the expiration message, once the sheet closes.
     */
    private fun updateCheckoutInfoAndClose(checkout: Checkout) {
        checkoutSharedViewModel.updateCheckout(checkout)
        dismiss()
    }

    override fun onPause() {
        // Hides the soft keyboard while this sheet is still active, so it does not stay open over
        // the screen underneath.
        hideKeyboard()
        super.onPause()
    }
}
