package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cartmapping.CartItemMapper
import app.checkout3.CheckoutAccessPointChecker
import checkoutui.CheckoutAddressMapper
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.BottomSheetAddressBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address.viewmodel.AddressViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.ChooserListFragment
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.error.ErrorRetryQueue
import errors.ErrorTracker
import app.tracking.FeatureFlagGate
import fullstory.FullStoryPageTracker
import html.DefaultPlainTextSpanner
import app.ui.feedback.LoaderController
import app.ui.feedback.LottieLoaderController
import app.checkout.mapping.CheckoutDataMapper
import mapping.ShippingInfoMapper
import checkout.address.AddressBottomSheetDialogFragmentArgs
import network.services.CheckoutShippingInfoApi
import network.services.CheckoutShippingInfoRemoteSource
import accelerated.screens.ShippingScreen
import app.ui.sheet.applyTopCornerBackground
import app.shipping3.ShippingInfoRepositoryImpl
import tracking.FullStoryPageTracking
import app.checkout.shipping.ShippingMethodUseCase
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView

/**
 * Bottom sheet for picking a shipping address in accelerated checkout. Error tracking, page
 * tracking and the loader are delegated to helper objects.
 */
class AddressBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    ChooserListFragment.SelectionListener,
    ChooserListFragment.ActionListener,
    ErrorTracker by ErrorRetryQueue(),
    FullStoryPageTracking by FullStoryPageTracker(),
    LoaderController by LottieLoaderController() {

    /**
     * Needs a context, so first access must come after the fragment is attached.
     */
    private val config by lazy { AppConfig.getInstance(requireHostContext()) }

    private val addressService by lazy { CheckoutDataMapper(CartItemMapper()) }

    private val checkoutRepository by lazy { config.checkoutRepository }

    private val addressData by lazy { FeatureFlagGate(checkoutRepository) }

    private val errorHandler by lazy {
        CheckoutAccessPointChecker(addressData)
    }

    private var _binding: BottomSheetAddressBinding? = null
    private val checkoutViewModel by activityViewModels<CheckoutSharedViewModel>()
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding: BottomSheetAddressBinding get() = _binding!!
    private val args by navArgs<AddressBottomSheetDialogFragmentArgs>()
    private lateinit var viewModel: AddressViewModel
    private lateinit var navController: NavController
    /**
     * These flags record why the sheet closed. onDestroy reads them to pick the follow-up
     * navigation.
     */
    private var isSheetDismissedFromAddAddressButton = false
    private var isEditAddressData = false
    private var editAddressData: Bundle? = null
    private val tracker get() = config.analyticsTracker

    private fun setupAddAddressButton() {
        attachLoaderTo(binding.loaderContainer.root)
        binding.contentAddAddress.setDebouncedClickListener { dismissForAddAddress() }
    }

    private fun onDisplayLoader(isLoading: Boolean) {
        if (isLoading) {
            // While loading, back press and outside taps cannot close the sheet, so a dismissal
            // cannot interrupt the request.
            isCancelable = false
            show()
        } else {
            isCancelable = true
            hide()
        }
    }

    private fun dismissForAddAddress() {
        isSheetDismissedFromAddAddressButton = true
        dismiss()
    }

    // Flags the review screen's back stack entry so it knows the address was changed.
    private fun saveAddressUpdatedState(isAddressUpdated: Boolean) {
        // Only a true result is written. False never clears a flag already set on the review
        // entry.
        if (!isAddressUpdated) return

        val previousBackStackEntry = navController.currentBackStackEntry?.savedStateHandle
        previousBackStackEntry?.get<Boolean>("ADDRESS_UPDATED_BACK_STACK_ENTRY")
        // Throws IllegalArgumentException if accelerated_review_dest is not on the back stack.
        val bankStackEntry = navController.getBackStackEntry(R.id.accelerated_review_dest)
        bankStackEntry.savedStateHandle["ADDRESS_UPDATED_BACK_STACK_ENTRY"] = true
    }

    private fun updateUpsAccessSection(allItems: List<ChooserItem>) {
        if (errorHandler.isEligibleForAccessPoint(checkoutViewModel.checkoutValue)) {
            // The entry is made visible first, then hidden again if a UPS access point is already
            // among the items.
            binding.upsAccessSection.contentUpsAccess.showView()
            val upsSelected =
                allItems.any { it is ChooserItem.ChooserItemCheckedAcceleratedUPS }
            binding.upsAccessSection.contentUpsAccess.isGone = upsSelected
            binding.upsAccessSection.contentUpsAccess.setDebouncedClickListener { onUpsAccessPointClick() }
            // Set only when the UPS access point is the sole item, and never reset to false. It
            // makes the add-address route start with back navigation disabled.
            if (allItems.size == 1 && upsSelected) isUpsItemSelected = true
        } else {
            binding.upsAccessSection.contentUpsAccess.hideView()
        }
    }

    private var dismissedFromUPSSection = false
    private var isUpsItemSelected = false

    private fun setupHeader() {
        with(binding.header) {
            setCloseClickListener { dismiss() }
            setTitle(requireHostContext().getString(R.string.text_checkout_shipping_address))
        }
    }

    private fun showAddressListFragment(allItems: List<ChooserItem>) {
        updateUpsAccessSection(allItems)

        // Long lists get 80dp top and 60dp bottom padding, converted to pixels. For example,
        // density 2.75 gives 220px top and 165px bottom.
        if (allItems.size > 3) {
            val density = requireHostContext().resources.displayMetrics.density
            val topPaddingPx = (80 * density).toInt()
            val bottomPaddingPx = (60 * density).toInt()
            binding.addressList.setPadding(0, topPaddingPx, 0, bottomPaddingPx)
        } else binding.addressList.setPadding(0, 0, 0, 0)

        // The list fragment is created on the first emission only. Later emissions reuse it and
        // flag the review screen as address-updated; the first emission does not.
        var chooserListFragment =
            childFragmentManager.findFragmentById(binding.addressList.id) as? ChooserListFragment

        if (chooserListFragment == null) {
            childFragmentManager.beginTransaction().apply {
                chooserListFragment = ChooserListFragment.newInstance(allItems)
                replace(binding.addressList.id, chooserListFragment!!)
                commit()
            }
        } else {
            chooserListFragment!!.submitList(allItems)
            saveAddressUpdatedState(true)
        }
    }

    private fun initObservers() = with(viewModel) {
        // Both item streams render through the same method, so either one can create or refresh
        // the list.
        addressChooserItems.observe(viewLifecycleOwner, ::showAddressListFragment)
        checkoutViewModel.checkoutLiveData.observe(viewLifecycleOwner) { checkout ->
            viewModel.loadCheckout(checkout, checkoutViewModel.getCheckoutAddress())
        }
        shippingLoading.observe(viewLifecycleOwner, ::onDisplayLoader)
        selectedAddressChooserItems.observe(viewLifecycleOwner, ::showAddressListFragment)
        // Navigation to the edit form is deferred. The bundle is stored here and sent from
        // onDestroy after the sheet is gone.
        editAddressData.observe(viewLifecycleOwner) { data ->
            val args = Bundle().apply {
                putParcelable("formAddressParcelable", data.formAddress)
                putString("addressId", data.addressId)
            }
            this@AddressBottomSheetDialogFragment.editAddressData = args
            isEditAddressData = true
            dismiss()
        }
        // A new checkout from the view model is pushed to the shared model, and the sheet closes.
        checkoutState.observe(viewLifecycleOwner) { checkout ->
            checkoutViewModel.updateCheckout(checkout)
            dismiss()
        }
        observeAddressUpdatedResult()
        observeErrorTriggers(
            listOf(viewModel, checkoutViewModel), viewLifecycleOwner
        )
    }

    private fun observeAddressUpdatedResult() {
        // A true value set on this entry's saved state is forwarded to the review entry.
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("ADDRESS_UPDATED_BACK_STACK_ENTRY")
            ?.observe(viewLifecycleOwner, ::saveAddressUpdatedState)
    }

    private fun initViewModel() {
        val shippingInfoApi =
            config.networkModule
                .createService(CheckoutShippingInfoApi::class.java)!!
        val shippingInfoRemoteSource =
            CheckoutShippingInfoRemoteSource(shippingInfoApi)
        // Scoped to this fragment. The factory ignores modelClass and always builds
        // AddressViewModel, so the cast holds only for that class.
        viewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        AddressViewModel(
                            ShippingMethodUseCase(
                                ShippingInfoRepositoryImpl(
                                    shippingInfoRemoteSource,
                                    ShippingInfoMapper(),
                                    addressService,
                                ),
                                checkoutRepository,
                            ),
                            CheckoutAddressMapper(
                                requireHostContext(),
                                DefaultPlainTextSpanner(),
                            ),
                            tracker,
                            errorHandler,
                        ) as T
                },
            )[AddressViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        applyTopCornerBackground(binding.root)
        // navController must be set before initObservers, which reads the current back stack
        // entry.
        navController = findNavController()
        // Attaches the loader before observers can emit a loading state.
        setupAddAddressButton()
        // viewModel is lateinit and must exist before initObservers runs.
        initViewModel()
        setupHeader()
        initObservers()
        registerFsPageTracking(lifecycle, ShippingScreen)
    }

    override fun onItemClick(id: String) {
        // The shipping method comes from the navigation arguments, so the chosen address is paired
        // with it.
        viewModel.selectShippingAddress(
            id,
            ShippingMethodInfo(
                args.idShippingMethod,
                args.typeIdShippingMethod,
            ),
        )
    }

    private fun requireHostContext(): Context = requireContext()

    override fun onItemEdit(id: String) {
        viewModel.startEditAddress(id)
    }

    override fun onUpsAccessPointClick() {
        dismissedFromUPSSection = true
        dismiss()
    }

    // Follow-up navigation is started only once the sheet is gone.
    override fun onDestroy() {
        super.onDestroy()
        // The checks are independent. If several flags are set, each navigation fires in this
        // order.
        if (isSheetDismissedFromAddAddressButton) {
            checkoutViewModel.navigateToAddAddress(
                if (isUpsItemSelected) Bundle().apply {
                    putBoolean(
                        "disableBackNavFromUPS",
                        true,
                    )
                } else null,
            )
        }

        if (isEditAddressData) {
            editAddressData?.let { checkoutViewModel.navigateToEditAddress(it) }
        }

        if (dismissedFromUPSSection) {
            checkoutViewModel.navigateToUpsAccessPoint(
                Bundle().apply {
                    putString(
                        "fspage_source",
                        "Source Accelerated Checkout Review",
                    )
                },
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared while the binding is still reachable, just before the reference
        // is dropped.
        binding.contentAddAddress.setOnClickListener(null)
        _binding = null
    }
}
