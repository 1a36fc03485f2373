/*
 * Shows a full-height bottom sheet in accelerated checkout that hosts an address form as a child
 * fragment and lets the user save or remove a shipping address. The form reports back through the
 * AddressFormCallback overrides, and submitted addresses go to EditAddressViewModel. Its results
 * update the activity-scoped CheckoutSharedViewModel and dismiss the sheet. Navigation to the UPS
 * access flow or the address list is not run on click: it is recorded in two flags and requested
 * in onDestroy. onViewCreated must call setupViewModel before initObservers, because the observers
 * read the lateinit view model.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

import app.checkout3.CheckoutAccessPointChecker
import app.form.callbacks.AddressFormCallback
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.sheet.applyTopCornerBackground
import app.navargs2.EditAddressBottomSheetDialogFragmentArgs
import accelerated.screens.EditShippingScreen
import fullstory.FullStoryPageTracker
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.BottomSheetEditAddressAcceleratedBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.RepositoryInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.address.edit.DeleteShippingAddressUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.edit.UpdateShippingAddressUseCase
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.viewmodel.EditAddressViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressMapper
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Error display and loader handling come from the delegated ErrorTriggerViewImpl and
 * LottieLoaderController instances, which are created together with this fragment.
 */
internal class EditAddressBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    ErrorTriggerView by ErrorTriggerViewImpl(),
    BrandLoaderController by LottieLoaderController(),
    AddressFormCallback {

    /**
     * Assigned in setupViewModel. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editAddressViewModel: EditAddressViewModel
    private var navController: NavController? = null
    /**
     * Non-null only between onCreateView and onDestroyView. requireBinding throws outside that
     * window.
     */
    private var binding: BottomSheetEditAddressAcceleratedBinding? = null
    /**
     * Both flags are only read in onDestroy, so they take effect after the dialog has been torn
     * down.
     */
    private var navigateToUpsOnDestroy: Boolean = false
    private var navigateToAddressListOnDestroy: Boolean = false
    private val fullStoryPageTracker = FullStoryPageTracker()

    /**
     * The first access must happen while the fragment is attached, or requireContext throws. After
     * that the value stays cached for the fragment's lifetime.
     */
    private val editAddressContext: Context by lazy {
        requireContext()
    }

    private val featureFlagGate: SharedFeatureFlagsHelper by lazy {
        FrameworkInjection.sharedFeatureFlagsHelper
    }
    private val checkoutAccessPointChecker: CheckoutAccessPointChecker by lazy {
        CheckoutAccessPointChecker(featureFlagGate)
    }
    /**
     * Scoped to the activity, so checkout updates and navigation requests made here outlive the
     * sheet.
     */
    private val checkoutSharedViewModel: CheckoutSharedViewModel by activityViewModels()

    private val args: EditAddressBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetEditAddressAcceleratedBinding.inflate(
            inflater, container, false
        )
        return requireBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (navigateToUpsOnDestroy) {
            // Navigation is deferred until the sheet itself is destroyed
            Bundle()
                .apply { putString("fspage_source", "Source Accelerated Checkout Review") }
                .also { checkoutSharedViewModel.navigateToUpsAccess(it) }
        }
        // Both flags can be true. In that case the UPS navigation is requested first and the
        // address list second.
        if (navigateToAddressListOnDestroy) {
            checkoutSharedViewModel.navigateToAddressList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are cleared while the binding is still set, because requireBinding would throw
        // once binding is null.
        requireBinding().buttonSaveAddress.setOnClickListener(null)
        requireBinding().buttonRemove.setOnClickListener(null)
        requireBinding().shipToUpsSection.upsAccessButton.root.setOnClickListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The fragment's root view sits inside the dialog's sheet container.
        // BottomSheetBehavior.from throws IllegalArgumentException if that parent carries no
        // BottomSheetBehavior.
        val bottomSheetView = view.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The peek height is set to the full screen height, so even the collapsed state shows the
        // whole sheet.
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        applyTopCornerBackground(requireBinding().root)
        setupBottomSheetViews()
        setupHeader()
        setupViewModel()
        initObservers()
        // The form is added only when its container is empty. After recreation, the restored child
        // fragment keeps its state instead of being replaced with the args.
        showFormFragment(args.formAddressParcelable)

        // Reached through the edit-address direction, the user is returned to the address list
        // when this sheet is destroyed.
        if (checkoutSharedViewModel.getDirectionsState() is CheckoutSharedViewModel.DirectionsState.GoToEditAddressDirections) {
            navigateToAddressListOnDestroy = true
        }
        fullStoryPageTracker.attach(lifecycle, EditShippingScreen)
    }

    private fun requireBinding(): BottomSheetEditAddressAcceleratedBinding = binding!!

    private fun setupHeader() {
        requireBinding().viewHeader.apply {
            setCloseClickListener { dismiss() }
            // A null or empty addressId selects the shipping title. Any other id, such as "42",
            // selects the saved-address title.
            val title = if (args.addressId.isNullOrEmpty()) {
                getString(R.string.text_checkout_shipping_edit_address_title)
            } else {
                getString(R.string.text_checkout_delivery_edit_saved_address_title)
            }
            setTitle(title)
        }
    }

    private fun showFormFragment(formAddress: FormAddress) {
        if (childFragmentManager.findFragmentById(requireBinding().addressForm.id) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(
                    requireBinding().addressForm.id,
                    FormAddressFragment.newInstance(formAddress)
                )
                commit()
            }
        }
    }

    private fun submitAddress(formAddress: FormAddress) {
        hideKeyboard()
        // addressId is passed through as given, including null.
        editAddressViewModel.updateAddress(formAddress, args.addressId)
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun initObservers() {
        // Every checkout emission re-initializes the edit view model with the latest checkout.
        checkoutSharedViewModel.getCheckoutLiveData().observe(viewLifecycleOwner) {
            editAddressViewModel.initWithCheckout(it)
        }
        // With only one shipping address, the remove button is hidden.
        editAddressViewModel.isSingleAddress
            .observe(viewLifecycleOwner) { isSingleShippingAddress ->
                if (isSingleShippingAddress) {
                    requireBinding().buttonRemove.hideView()
                } else {
                    requireBinding().buttonRemove.showView()
                }
            }
        // A successful edit pushes the returned checkout to the shared view model before
        // dismissing, so the checkout screen sees the change.
        editAddressViewModel.onAddressEdited.observe(viewLifecycleOwner) { checkout ->
            checkoutSharedViewModel.updateCheckout(checkout)
            dismiss()
        }
        // Failures are shown inline in the dropdown message and leave the sheet open.
        editAddressViewModel.onError.observe(viewLifecycleOwner) {
            requireBinding().dropdownMessage.apply {
                setDropDownBackground(
                    R.color.error_red
                )
                setMessage(getString(R.string.text_checkout_edit_address_error))
            }
        }
        editAddressViewModel.onDisplayLoader.observe(viewLifecycleOwner) {
            setLoadingState(it)
        }

        // Both view models feed the delegated error handling for as long as the view lifecycle
        // lasts.
        initErrorObservers(
            listOf(checkoutSharedViewModel, editAddressViewModel),
            viewLifecycleOwner
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupBottomSheetViews() {
        val currentBinding = requireBinding()
        val bottomSheetView = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        attachLoader(currentBinding.loader.root)

        // Save does not submit directly. It asks the form fragment to submit, and the form then
        // calls onAddressSubmitted. The cast relies on the container holding the
        // FormAddressFragment placed by showFormFragment.
        currentBinding.buttonSaveAddress.setDebouncedClickListener {
            hideKeyboard()
            val fragment =
                childFragmentManager.findFragmentById(currentBinding.addressForm.id) as FormAddressFragment
            fragment.submitForm()
        }
        currentBinding.buttonRemove.text = getString(R.string.text_remove)
        currentBinding.buttonRemove.setDebouncedClickListener {
            removeAddress()
        }

        // Eligibility is checked once, against the checkout value at setup. Later checkout
        // emissions do not re-run it.
        if (checkoutAccessPointChecker.isEligibleForAccessPoint(checkoutSharedViewModel.getCheckoutValue())) {
            currentBinding.shipToUpsSection.upsContentGroup.showView()
            currentBinding.shipToUpsSection.upsAccessButton.root.setDebouncedClickListener {
                dismissToUpsAccess()
            }
        } else {
            currentBinding.shipToUpsSection.upsContentGroup.hideView()
        }

        // The sheet must not be dragged while the address content is being scrolled
        requireBinding().scrollAddress.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    bottomSheetBehavior.isDraggable = false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    bottomSheetBehavior.isDraggable = true
                }
            }
            // The event is forwarded so the scroll view still scrolls. Returning true marks it as
            // consumed.
            v.onTouchEvent(event)
            true
        }

        // This toggles the whole UPS section. The eligibility check above only toggles the content
        // group inside it, so a hidden section hides both.
        if (args.showUpsMessage) {
            currentBinding.shipToUpsSection.root.showView()
        } else {
            currentBinding.shipToUpsSection.root.hideView()
        }
    }

    private fun appConfig(): AppConfig {
        return AppConfig.getOrCreate(editAddressContext)
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // the sheet.
        editAddressViewModel = ViewModelProvider(this, ViewModelFactory())[EditAddressViewModel::class.java]
    }

    private fun dismissToUpsAccess() {
        // The flag is set before dismiss so that onDestroy sees it.
        navigateToUpsOnDestroy = true
        dismiss()
    }

    private class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * Returns an EditAddressViewModel whatever class is requested. Both address use cases
         * share the same repository instance.
         */
        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            return EditAddressViewModel(
                formAddressMapper = FormAddressMapper(),
                updateAddressUseCase = UpdateShippingAddressUseCase(RepositoryInjection.shippingAddressRepository),
                deleteShippingAddressUseCase = DeleteShippingAddressUseCase(RepositoryInjection.shippingAddressRepository),
                shippingInfoUseCase = UseCasesInjection.shippingInfoUseCase,
                accountUseCase = UseCasesInjection.accountUseCase
            ) as U
        }
    }

    private fun removeAddress() {
        hideKeyboard()
        // The current addressId is passed unchanged. Success and failure come back through the
        // same onAddressEdited and onError observers as an update.
        editAddressViewModel.deleteAddress(args.addressId)
    }

    /**
     * While loading, back presses and outside taps can't cancel the sheet. showLoader() and hideLoader() come
     * from BrandLoaderController, not from the dialog.
     */
    private fun setLoadingState(shouldDisplayLoader: Boolean) {
        if (shouldDisplayLoader) {
            isCancelable = false
            showLoader()
        } else {
            isCancelable = true
            hideLoader()
        }
    }

    /**
     * Called by the form fragment after submitForm.
     */
    override fun onAddressSubmitted(formAddress: FormAddress) {
        submitAddress(formAddress)
    }

    /**
     * The form and the view model drive the same loader and cancelable state, so whichever reports
     * last decides whether the sheet is locked.
     */
    override fun showLoading(isLoading: Boolean) {
        setLoadingState(isLoading)
    }
}
