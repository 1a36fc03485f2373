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
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelperImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.add.AddAddressViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressFieldHints
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ext.hideKeyboard
import app.ext.setDebouncedClickListener
import app.ui.sheet.applyTopCornerBackground
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import app.error.ErrorTrigger
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import app.beltato.BeltatoTracker
import app.beltato.BeltatoTrackerImpl
import app.form.callbacks.AddressFormCallback
import fullstory.FullStoryPageTracker
import fullstory.FullStoryPageTrackerImpl
import accelerated.screens.AddShippingScreen
import app.navargs2.AddAddressBottomSheetDialogFragmentArgs
import app.shipping.ShippingViewModel
import app.checkout.mapping.CheckoutAddressMapper
import app.checkout.mapping.CheckoutDataMapper
import app.cart.mapping.CartItemMapper
import app.shipping3.ShippingInfoRepositoryImpl
import app.checkout.shipping.ShippingMethodUseCase
import checkout.expdate.CheckoutEventsAnalyticsImpl
import network.services.CheckoutShippingInfoApi
import network.services.CheckoutShippingInfoRemoteSource
import address.places.AddressApi
import address.places.AddressServiceImpl
import address.AddressRepositoryImpl
import address.usecase.ShippingAddressUseCase
import headless.address.HeadlessShippingAddressRepositoryImpl
import headless.remote.HeadlessAddressApi
import headless.remote.HeadlessAddressDataSource
import address.mapping.ShippingAddressDataMapper
import app.mybag.FormAddressMapper

internal class AddAddressBottomSheetDialogFragment : BottomSheetDialogFragment(), ErrorHandlingHost by ErrorRetryQueue(), LoaderController by LottieLoaderController(), FullStoryPageTracker by FullStoryPageTrackerImpl(), AddressFormCallback, BeltatoTracker by BeltatoTrackerImpl() {
    private var _binding: BottomSheetAddAddressAcceleratedBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var hasDirectionsState = false
    private lateinit var shippingViewModel: ShippingViewModel
    private lateinit var addAddressViewModel: AddAddressViewModel
    private lateinit var navController: NavController

    /**
     * Cached on first access; requireContext throws if the fragment is not attached then.
     */
    private val addAddressContext by lazy {
        requireContext()
    }
    /**
     * Resolved again on each access through getOrCreate.
     */
    private val appConfig
        get() = AppConfig.getOrCreate(addAddressContext)
    private val addressArgs by navArgs<AddAddressBottomSheetDialogFragmentArgs>()
    private val checkoutViewModel: CheckoutSharedViewModel by activityViewModels()

    private fun initObservers() {
        // Every checkout emission counts as a saved address: the shared wallet is updated, the
        // flag is set and the sheet closes.
        shippingViewModel.checkoutState.observe(viewLifecycleOwner) { checkout ->
            checkoutViewModel.updateVirtualWallet(checkout)
            // Set before dismiss(), while the current back stack entry is still the one seen while
            // this sheet is shown.
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "ADDRESS_UPDATED_BACK_STACK_ENTRY",
                true
            )
            dismiss()
        }

        shippingViewModel.loadingState.observe(viewLifecycleOwner) {
            setLoading(it)
        }

        // Errors from both the activity-wide checkout model and this sheet's shipping model go
        // through the same retry queue.
        val errorTriggerViewModelList: List<ErrorTrigger> = listOf(
            checkoutViewModel,
            shippingViewModel
        )
        observeErrorTriggers(errorTriggerViewModelList, viewLifecycleOwner)
    }

    private fun buildFieldHints(): FormAddressFieldHints =
        FormAddressFieldHints(
            address1 = getString(R.string.text_checkout_form_address_address_1_hint),
            address2 = getString(R.string.text_checkout_form_address_address_2_optional_hint),
            phone = getString(R.string.text_checkout_form_address_address_phone_number_hint)
        )

    private fun setupButtons() {
        initLoader(binding.loaderLayout.root)

        binding.buttonSaveAddress.setDebouncedClickListener {
            hideKeyboard()
            // The cast throws unless the container holds a FormAddressFragment, which
            // showFormFragment puts there.
            val formAddressFragment = childFragmentManager.findFragmentById(binding.addressForm.id) as FormAddressFragment
            formAddressFragment.validateAndSubmit()
        }
        binding.buttonCancel.setDebouncedClickListener {
            hideKeyboard()
            dismiss()
        }
    }

    private fun setupViewModels() {
        val experimentService = appConfig.experimentService
        val checkoutShippingInfoApi = appConfig.retrofit.create(CheckoutShippingInfoApi::class.java)
        val checkoutShippingInfoRemoteDataSource = CheckoutShippingInfoRemoteSource(checkoutShippingInfoApi)
        val checkoutAddressMapper = CheckoutAddressMapper()
        val shippingCartItemMapper = CartItemMapper()
        val checkoutDataMapper = CheckoutDataMapper(shippingCartItemMapper)
        val shippingInfoRepository = ShippingInfoRepositoryImpl(checkoutShippingInfoRemoteDataSource, checkoutAddressMapper, checkoutDataMapper)
        val shippingMethodUseCase = ShippingMethodUseCase(shippingInfoRepository, experimentService)
        val checkoutEventsTracking = CheckoutEventsAnalyticsImpl(appConfig.analyticsTracker)

        // Scoped to this fragment, so the factory runs only when no ShippingViewModel is already
        // stored for it; it ignores modelClass and casts unchecked.
        shippingViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ShippingViewModel(
                        signedInUseCase = appConfig.signedInStatusUseCase,
                        checkoutEventsTracking = checkoutEventsTracking,
                        shippingMethodUseCase = shippingMethodUseCase,
                        addressMapper = FormAddressMapper(),
                    ) as T
                }
            }
        )[ShippingViewModel::class.java]

        // The address repositories are built inside the factory, so they are created only when a
        // new AddAddressViewModel is needed.
        addAddressViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val shippingAddressDataMapper = ShippingAddressDataMapper()
                    val profileAddressApi = appConfig.retrofit.create(AddressApi::class.java)
                    val profileAddressService = AddressServiceImpl(profileAddressApi)
                    val profileAddressRepository = AddressRepositoryImpl(
                        addressService = profileAddressService,
                        addressDataMapper = shippingAddressDataMapper
                    )
                    val evnoDorApi = appConfig.retrofit.create(HeadlessAddressApi::class.java)
                    val headlessService = HeadlessAddressDataSource(evnoDorApi)
                    val headlessShippingAddressRepository = HeadlessShippingAddressRepositoryImpl(
                        evnoDorService = headlessService,
                        addressDataMapper = shippingAddressDataMapper
                    )
                    val profileShippingAddressUseCase = ShippingAddressUseCase(
                        profileShippingAddressRepository = profileAddressRepository,
                        headlessShippingAddressRepository = headlessShippingAddressRepository
                    )

                    val addAddressProfileFeatureFlagsHelper =
                        ProfileFeatureFlagsHelperImpl(experimentService)

                    val accountUseCase = appConfig.accountUseCase

                    return AddAddressViewModel(
                        addressUseCase = profileShippingAddressUseCase,
                        profileFlagsHelper = addAddressProfileFeatureFlagsHelper,
                        accountUseCase = accountUseCase
                    ) as T
                }
            }
        )[AddAddressViewModel::class.java]
    }

    private fun setLoading(isLoading: Boolean) {
        // While a request runs, back press and outside taps can't close the sheet.
        if (isLoading) {
            isCancelable = false
            show()
        } else {
            isCancelable = true
            hide()
        }
    }

    private fun submitAddress(formAddress: FormAddress) {
        shippingViewModel.submitShippingAddress(formAddress)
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
        // After recreation the child fragment manager restores the existing form, so a new one is
        // added only when the container is empty; replacing it would drop what was typed.
        if (childFragmentManager.findFragmentById(binding.addressForm.id) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    binding.addressForm.id, /* fragment = */
                    FormAddressFragment.newInstance(
                        data = null,
                        fieldHints = buildFieldHints()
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

    override fun onDestroy() {
        super.onDestroy()
        // hasDirectionsState is set in onViewCreated and never reset, so this reads the last value
        // seen by a created view.
        if (hasDirectionsState && !addressArgs.disableBackNavFromUPS) {
            checkoutViewModel.navigateToAddressList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before _binding is nulled, because the binding getter throws once it is null.
        binding.buttonSaveAddress.setOnClickListener(null)
        binding.buttonCancel.setOnClickListener(null)
        _binding = null
    }

    override fun onAddressSubmitted(formAddress: FormAddress) {
        submitAddress(formAddress)
    }

    /**
     * Lets the form show or clear the same loader and cancel lock as the shipping request.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setLoading(isLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken before initObservers, whose checkout observer uses it.
        navController = findNavController()

        // BottomSheetBehavior.from throws IllegalArgumentException unless this parent is a
        // CoordinatorLayout child with a BottomSheetBehavior.
        val parent = view.parent as View
        BottomSheetBehavior.from(parent).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
        }

        // Set the height of the binding root to the height of the screen
        binding.root.apply {
            // System resources give the full display height, not the window height, so the sheet
            // is at least as tall as the screen.
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        }

        applyTopCornerBackground(binding.root)
        // Order matters: initLoader must run before any observer calls setLoading, and the view
        // models must exist before initObservers reads the lateinit fields.
        setupButtons()
        setupHeader()
        setupViewModels()
        initObservers()
        showFormFragment()

        // Only the GoToAddAddressDirections entry path leads back to the address list on destroy.
        if (checkoutViewModel.directionsState is CheckoutSharedViewModel.DirectionsState.GoToAddAddressDirections) {
            hasDirectionsState = true
        }

        initPageTracking(lifecycle, AddShippingScreen)
    }

    companion object
}
