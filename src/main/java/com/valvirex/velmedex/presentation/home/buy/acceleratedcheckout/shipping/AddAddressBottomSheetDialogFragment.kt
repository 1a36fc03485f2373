/*
 * Shows a bottom sheet for adding a shipping address during accelerated checkout. A child address
 * form collects the fields and reports the submitted address back through the form callback. The
 * sheet passes that address to a fragment-scoped shipping view model and watches that view model
 * for a result. On success it hands the returned checkout to the activity-scoped shared checkout
 * view model and closes. While a request is running, the sheet shows a loader and cannot be
 * dismissed. onViewCreated must create the view models before it attaches observers, because both
 * view model fields are lateinit.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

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
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.BottomSheetAddAddressAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.add.AddressAddViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressFieldHints
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ext.hideKeyboard
import app.ext.setDebouncedClickListener
import app.ui.sheet.applyTopCornerBackground
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.RepositoryInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.address.add.AddAddressUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.viewmodel.ShippingViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.buy.common.mapper.FormAddressCheckoutAddressMapper
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import app.form.callbacks.AddressFormCallback
import fullstory.FullStoryPageTracker
import accelerated.screens.AddShippingScreen
import app.navargs2.AddAddressBottomSheetDialogFragmentArgs

/**
 * The child FormAddressFragment reaches this sheet through AddressFormCallback. initErrorObservers
 * comes from the ErrorTriggerViewImpl delegate, and attachLoader, showLoader and hideLoader come
 * from the LottieLoaderController delegate.
 */
internal class AddAddressBottomSheetDialogFragment : BottomSheetDialogFragment(), ErrorTriggerView by ErrorTriggerViewImpl(), BrandLoaderController by LottieLoaderController(), AddressFormCallback {
    private var _binding: BottomSheetAddAddressAcceleratedBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView, and reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!
    /**
     * This is set in onViewCreated when the shared directions state is GoToAddAddressDirections,
     * and it is read in onDestroy.
     */
    private var hasDirectionsState = false
    private lateinit var shippingViewModel: ShippingViewModel
    private lateinit var addAddressViewModel: AddressAddViewModel
    private val fullStoryPageTracker = FullStoryPageTracker()
    private lateinit var navController: NavController

    /**
     * The lazy delegate keeps the first context it gets, and requireContext throws if the fragment
     * is not attached at that moment.
     */
    private val addAddressContext by lazy {
        requireContext()
    }
    private val appConfig
        get() = AppConfig.getOrCreate(addAddressContext)
    private val addressArgs by navArgs<AddAddressBottomSheetDialogFragmentArgs>()
    /**
     * This view model is scoped to the activity, so the checkout passed to it outlives this
     * dismissed sheet.
     */
    private val checkoutViewModel: CheckoutSharedViewModel by activityViewModels()

    private fun initObservers() {
        shippingViewModel.onShippingAddressAdded.observe(viewLifecycleOwner) { checkout ->
            checkoutViewModel.updateCheckout(checkout)
            // Set before dismiss(), while the previous back stack entry is still the screen under
            // this sheet.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "ADDRESS_UPDATED_BACK_STACK_ENTRY",
                true
            )
            dismiss()
        }

        shippingViewModel.onDisplayLoader.observe(viewLifecycleOwner) {
            setLoading(it)
        }

        // Both the shared checkout view model and the shipping view model feed the same error
        // display while the view is alive.
        val errorTriggerViewModelList: List<ErrorTriggerViewModel> = listOf(
            checkoutViewModel,
            shippingViewModel
        )
        initErrorObservers(errorTriggerViewModelList, viewLifecycleOwner)
    }

    /**
     * These hints replace the form's default placeholders, marking the second address line as
     * optional.
     */
    private fun buildFieldHints(): FormAddressFieldHints =
        FormAddressFieldHints(
            addressLine1 = getString(R.string.text_checkout_form_address_address_1_hint),
            addressLine2 = getString(R.string.text_checkout_form_address_address_2_optional_hint),
            dayPhone = getString(R.string.text_checkout_form_address_address_phone_number_hint)
        )

    private fun setupButtons() {
        attachLoader(binding.loaderLayout.root)

        // Tapping save does not read the fields here. It asks the child form to submit, and a
        // valid form then calls onAddressSubmitted. The cast throws if the container does not hold
        // a FormAddressFragment.
        binding.buttonSaveAddress.setDebouncedClickListener {
            hideKeyboard()
            val formAddressFragment = childFragmentManager.findFragmentById(binding.addressForm.id) as FormAddressFragment
            formAddressFragment.submitForm()
        }
        binding.buttonCancel.setDebouncedClickListener {
            hideKeyboard()
            dismiss()
        }
    }

    private fun setupViewModels() {
        // The factory ignores modelClass and always builds a ShippingViewModel, with the provider
        // scoped to this fragment. Keying the lookup by class returns the existing instance if the
        // fragment already has one.
        shippingViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ShippingViewModel(
                        AppContainer.getInstance(addAddressContext).signedInStatusUseCase,
                        CheckoutEventsAnalyticsImpl(FrameworkInjection.analyticsService),
                        UseCasesInjection.shippingInfoUseCase,
                        FormAddressCheckoutAddressMapper(),
                    ) as T
                }
            }
        )[ShippingViewModel::class.java]

        addAddressViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AddressAddViewModel(
                        addAddressUseCase = AddAddressUseCase(RepositoryInjection.shippingAddressRepository),
                        profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
                        accountUseCase = UseCasesInjection.accountUseCase
                    ) as T
                }
            }
        )[AddressAddViewModel::class.java]
    }

    /**
     * Turning off isCancelable while loading blocks back presses and outside taps, so the sheet
     * cannot close in the middle of a request.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            isCancelable = false
            showLoader()
        } else {
            isCancelable = true
            hideLoader()
        }
    }

    private fun submitAddress(formAddress: FormAddress) {
        shippingViewModel.sendCheckoutShippingAddress(formAddress)
    }

    private fun setupHeader() {
        binding.viewHeader.let {
            it.setCloseClickListener {
                dismiss()
            }

            it.setTitle(getString(R.string.text_checkout_delivery_add_address))
        }
    }

    private fun showFormFragment() {
        // This guard stops the form from being replaced on recreation, when the child fragment
        // manager restores the existing form along with the text already typed.
        if (childFragmentManager.findFragmentById(binding.addressForm.id) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    binding.addressForm.id, /* fragment = */
                    FormAddressFragment.newInstance(
                        formAddress = null,
                        formAddressFieldHints = buildFieldHints()
                    )
                )
                commit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetAddAddressAcceleratedBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs in onDestroy rather than onDestroyView, so it fires once, when the sheet goes
     * away. For example, if the state is GoToAddAddressDirections and disableBackNavFromUPS is
     * false, the shared view model is asked to navigate to the address list. If that flag is true,
     * it is not.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (hasDirectionsState && !addressArgs.disableBackNavFromUPS) {
            checkoutViewModel.navigateToAddressList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The click listeners are cleared while the binding is still reachable, before it is set
        // to null.
        binding.buttonSaveAddress.setOnClickListener(null)
        binding.buttonCancel.setOnClickListener(null)
        _binding = null
    }

    override fun onAddressSubmitted(formAddress: FormAddress) {
        submitAddress(formAddress)
    }

    /**
     * The child form can also toggle the loader through the callback, using the same cancel lock
     * as the shipping requests.
     */
    override fun showLoading(isLoading: Boolean) {
        setLoading(isLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is kept here because the success observer needs it later to reach the
        // previous back stack entry.
        navController = findNavController()

        // The bottom sheet behavior is attached to the parent container, not to this view.
        // Expanding it and fitting it to contents makes the sheet open fully at once.
        val parent = view.parent as View
        BottomSheetBehavior.from(parent).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
        }

        // Set the height of the binding root to the height of the screen
        binding.root.apply {
            // The system display height covers the whole device screen, which makes the sheet at
            // least that tall and keeps the form from opening half-collapsed.
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        }

        applyTopCornerBackground(binding.root)
        setupButtons()
        setupHeader()
        // The view models must exist before initObservers runs and before the form can submit, or
        // the lateinit fields throw.
        setupViewModels()
        initObservers()
        showFormFragment()

        // The directions state is read after setup so that onDestroy knows whether this sheet was
        // opened through the add-address route.
        if (checkoutViewModel.getDirectionsState() is CheckoutSharedViewModel.DirectionsState.GoToAddAddressDirections) {
            hasDirectionsState = true
        }

        // The tracker is bound to the fragment lifecycle, not the view lifecycle, so it follows
        // the sheet for its whole life.
        fullStoryPageTracker.attach(lifecycle, AddShippingScreen)
    }

    companion object
}
