/*
 * A bottom sheet lets the user choose a shipping address during accelerated checkout. It hosts a
 * ChooserListFragment child and reacts to that child's select, edit and UPS access point
 * callbacks. An AddressViewModel, created with a custom factory, supplies the chooser items, the
 * loading state and the resulting checkout. The activity-scoped CheckoutSharedViewModel provides
 * the checkout and receives the updated one. onViewCreated must assign navController and create
 * the view model before initObservers, because both are lateinit and are used there. Actions that
 * leave the sheet only set a flag and dismiss it, and onDestroy starts the matching navigation.
 */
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
import app.checkout3.CheckoutAccessPointChecker
import app.checkout3.CheckoutAddressMapper
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import fullstory.FullStoryPageTracker
import html.PlainTextSpanner
import com.valvirex.velmedex.databinding.BottomSheetAddressBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address.viewmodel.AddressViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.ChooserListFragment
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import accelerated.screens.ShippingScreen
import app.ui.sheet.applyTopCornerBackground
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView

class AddressBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    ChooserListFragment.SelectionListener,
    ChooserListFragment.ActionListener,
    ErrorTriggerView by ErrorTriggerViewImpl(),
    BrandLoaderController by LottieLoaderController() {

    private val addressData by lazy { FrameworkInjection.sharedFeatureFlagsHelper }

    /**
     * Decides whether the UPS access point section is offered, and is also handed to the view
     * model.
     */
    private val errorHandler by lazy {
        CheckoutAccessPointChecker(addressData)
    }

    private var _binding: BottomSheetAddressBinding? = null
    private val checkoutViewModel by activityViewModels<CheckoutSharedViewModel>()
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null in that
     * window.
     */
    private val binding: BottomSheetAddressBinding get() = _binding!!
    private val args by navArgs<AddressBottomSheetDialogFragmentArgs>()
    private lateinit var viewModel: AddressViewModel
    private lateinit var navController: NavController
    /**
     * These three flags are set just before dismiss() and are read in onDestroy to pick the
     * follow-up navigation.
     */
    private var isSheetDismissedFromAddAddressButton = false
    private var isEditAddressData = false
    private var editAddressData: Bundle? = null
    private val tracker get() = FrameworkInjection.analyticsService
    private val fullStoryPageTracker = FullStoryPageTracker()

    private fun setupAddAddressButton() {
        attachLoader(binding.loaderLayout.root)
        binding.contentAddAddress.setDebouncedClickListener { dismissForAddAddress() }
    }

    /**
     * While shipping data loads, isCancelable is false, so back or an outside tap cannot close the
     * sheet mid-request.
     */
    private fun onDisplayLoader(isLoading: Boolean) {
        if (isLoading) {
            isCancelable = false
            showLoader()
        } else {
            isCancelable = true
            hideLoader()
        }
    }

    private fun dismissForAddAddress() {
        isSheetDismissedFromAddAddressButton = true
        dismiss()
    }

    // Flags the review screen's back stack entry so it knows the address was changed.
    private fun saveAddressUpdatedState(isAddressUpdated: Boolean) {
        // A false value is ignored, so the review entry's flag is never cleared from here.
        if (!isAddressUpdated) return

        val previousBackStackEntry = navController.currentBackStackEntry?.savedStateHandle
        previousBackStackEntry?.get<Boolean>("ADDRESS_UPDATED_BACK_STACK_ENTRY")
        // getBackStackEntry throws if accelerated_review_dest is not on the back stack.
        val bankStackEntry = navController.getBackStackEntry(R.id.accelerated_review_dest)
        bankStackEntry.savedStateHandle["ADDRESS_UPDATED_BACK_STACK_ENTRY"] = true
    }

    private fun updateUpsAccessSection(allItems: List<ChooserItem>) {
        // The section is shown only for an eligible checkout. It is then hidden again when any
        // item is the checked UPS item.
        if (errorHandler.isEligibleForAccessPoint(checkoutViewModel.getCheckoutLiveData().value)) {
            binding.contentUpsAccess.root.showView()
            val upsSelected =
                allItems.any { it is ChooserItem.ChooserItemCheckedAcceleratedUPS }
            binding.contentUpsAccess.root.isGone = upsSelected
            binding.contentUpsAccess.root.setDebouncedClickListener { onUpsAccessPointClick() }
            // This is set only when the UPS item is the sole entry, and nothing here resets it to
            // false. onDestroy reads it to block back navigation from the add-address flow.
            if (allItems.size == 1 && upsSelected) isUpsItemSelected = true
        } else {
            binding.contentUpsAccess.root.hideView()
        }
    }

    private var dismissedFromUPSSection = false
    private var isUpsItemSelected = false

    private fun setupHeader() {
        with(binding.viewHeader) {
            setCloseClickListener { dismiss() }
            setTitle(requireHostContext().getString(R.string.text_checkout_shipping_address))
        }
    }

    /**
     * Both addressChooserItems and selectedAddressChooserItems feed this method, so it runs on
     * every emission of either.
     */
    private fun showAddressListFragment(allItems: List<ChooserItem>) {
        updateUpsAccessSection(allItems)

        // Extra padding applies only with four or more items. For example, at density 2.0 it gives
        // 160 px on top and 120 px at the bottom.
        if (allItems.size > 3) {
            val density = requireHostContext().resources.displayMetrics.density
            val topPaddingPx = (80 * density).toInt()
            val bottomPaddingPx = (60 * density).toInt()
            binding.addressList.setPadding(0, topPaddingPx, 0, bottomPaddingPx)
        } else binding.addressList.setPadding(0, 0, 0, 0)

        // The child found in the container is reused, so the first emission creates the list and
        // later emissions only resubmit items.
        var chooserListFragment =
            childFragmentManager.findFragmentById(binding.addressList.id) as? ChooserListFragment

        if (chooserListFragment == null) {
            childFragmentManager.beginTransaction().apply {
                chooserListFragment = ChooserListFragment.newInstance(allItems)
                replace(binding.addressList.id, chooserListFragment!!)
                commit()
            }
        } else {
            // Every emission after the first also marks the review entry as address-updated.
            chooserListFragment!!.submitList(allItems)
            saveAddressUpdatedState(true)
        }
    }

    private fun initObservers() = with(viewModel) {
        addressChooserItems.observe(viewLifecycleOwner, ::showAddressListFragment)
        // Each checkout emission reloads the view model together with the shared model's current
        // address.
        checkoutViewModel.getCheckoutLiveData().observe(viewLifecycleOwner) { checkout ->
            viewModel.loadCheckout(checkout, checkoutViewModel.getCheckoutAddress())
        }
        shippingLoading.observe(viewLifecycleOwner, ::onDisplayLoader)
        selectedAddressChooserItems.observe(viewLifecycleOwner, ::showAddressListFragment)
        // The edit data is packed under formAddressParcelable and addressId. The sheet then
        // dismisses, and onDestroy navigates with that bundle.
        getEditAddressData().observe(viewLifecycleOwner) { data ->
            val args = Bundle().apply {
                putParcelable("formAddressParcelable", data.formAddress)
                putString("addressId", data.addressId)
            }
            this@AddressBottomSheetDialogFragment.editAddressData = args
            isEditAddressData = true
            dismiss()
        }
        // A new checkout from an address selection is pushed to the shared model, and the sheet
        // then closes.
        checkoutState.observe(viewLifecycleOwner) { checkout ->
            checkoutViewModel.updateCheckout(checkout)
            dismiss()
        }
        observeAddressUpdatedResult()
        initErrorObservers(
            listOf(viewModel, checkoutViewModel), viewLifecycleOwner
        )
    }

    /**
     * When the current entry's ADDRESS_UPDATED_BACK_STACK_ENTRY becomes true, the flag is copied
     * onto the review destination's entry.
     */
    private fun observeAddressUpdatedResult() {
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("ADDRESS_UPDATED_BACK_STACK_ENTRY")
            ?.observe(viewLifecycleOwner, ::saveAddressUpdatedState)
    }

    /**
     * The factory ignores modelClass and always builds an AddressViewModel. Scoped to this
     * fragment, it runs only when no instance exists yet.
     */
    private fun initViewModel() {
        viewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        AddressViewModel(
                            UseCasesInjection.shippingInfoUseCase,
                            CheckoutAddressMapper(
                                requireHostContext(),
                                PlainTextSpanner(),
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
        // attachToRoot is false because the dialog attaches the returned view itself.
        _binding = BottomSheetAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The order matters: navController and viewModel must be set before initObservers reads
        // them.
        super.onViewCreated(view, savedInstanceState)
        applyTopCornerBackground(binding.root)
        navController = findNavController()
        setupAddAddressButton()
        initViewModel()
        setupHeader()
        initObservers()
        fullStoryPageTracker.attach(lifecycle, ShippingScreen)
    }

    /**
     * The selection carries the shipping method id and type that came in through the navigation
     * arguments.
     */
    override fun onItemClick(id: String) {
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
        // Each flag is checked separately, so the add-address, edit and UPS branches can each
        // fire.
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
            // The UPS access flow receives a fixed fspage_source value that identifies where it
            // was opened from.
            checkoutViewModel.navigateToUpsAccess(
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
        // The listener is removed while binding is still non-null; after _binding is cleared,
        // binding would throw.
        binding.contentAddAddress.setOnClickListener(null)
        _binding = null
    }
}
