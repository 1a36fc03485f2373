/*
 * Lets the customer move an order to another saved address. The view model loads the addresses,
 * updateAddressAdapter shows them and enables the Update button for a selected address other than
 * the current one. The click sends the order's arguments to the view model, which reports back
 * through state. handleNavigation reacts to that state with the details, out-of-time or
 * edit-address screen. The adapter's callbacks end in this fragment's public methods, and the
 * loader, errors and refusal message are driven by other view model LiveData.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.ChangeShippingAddressFragmentBinding
import com.valvirex.velmedex.di.containers.profile.ChangeShippingAddressContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.address.AddressUiModel
import com.valvirex.velmedex.presentation.home.profile.account.address.AddressesAdapter
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * The change shipping address screen (change_shipping_address_fragment): the customer's saved
 * addresses with the order's one selected; Update moves the order to the chosen address and goes
 * back to its details, or to the out-of-time screen once the change window has passed; a refused
 * change is told on the screen.
 */
class ChangeShippingAddressFragment : Fragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    private val args: ChangeShippingAddressFragmentArgs by navArgs()

    /**
     * Built on first read of viewModel. getString and navArgs need the fragment attached and its
     * arguments set, and args.shippingId is captured once here.
     */
    private val container by lazy {
        ChangeShippingAddressContainer(
            getString(R.string.text_shipping_addresses_add_new),
            getString(R.string.text_change_shipping_address_header),
            args.shippingId,
            VelmedexApp.getInstance().appContainer.iovationManager
        )
    }

    private val viewModel: ChangeShippingAddressViewModel by viewModels { container.changeShippingAddressViewModelFactory }

    private var _binding: ChangeShippingAddressFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: AddressesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChangeShippingAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setCustomTitle(getString(R.string.text_change_shipping_address_title))
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // The view model formats the change window limit, and the result fills the note's
        // placeholder.
        binding.textNote.text = getString(
            R.string.text_change_shipping_address_note, viewModel.formatChangeAddressLimit(args.changeShippingAddressWindowLimit)
        )
        adapter = AddressesAdapter(
            onAddressSelectedChange = ValidateUpdateShippingFunction(this)::invoke,
            onAddAddress = HandleAddAddressFunction(this)::invoke,
            onEditAddress = HandleEditAddressFunction(this)::invoke
        )
        binding.addressesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.addressesRecycler.adapter = adapter
        binding.btnUpdateShipping.text = getString(R.string.text_change_shipping_address_update)
        // Stays disabled until updateAddressAdapter or a selection change passes an address other
        // than the order's current one.
        binding.btnUpdateShipping.isEnabled = false
        binding.btnUpdateShipping.setOnClickListener {
            // The chosen address is not passed here. The view model holds it in selectedAddressId,
            // which validateUpdateShippingButton sets.
            viewModel.changeShippingAddress(args.orderId, args.etag, args.changeShippingAddressWindowLimit, args.addressParcelable)
        }
        viewModel.addressItems.observe(viewLifecycleOwner, FunctionObserver(UpdateAddressAdapterFunction(this)::invoke))
        viewModel.loading.observe(viewLifecycleOwner, FunctionObserver(DisplayLoaderFunction(this)::invoke))
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver(::handleNavigation))
        initErrorObservers(listOf(viewModel), viewLifecycleOwner)
        // A change refused other than for the sign-in: the screen says so and reads the addresses again.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            binding.dropdownMessageError.setMessage(getString(R.string.text_error_server_subtitle))
            viewModel.getShippingAddresses()
        }
        // Read again each time the screen comes back, after an address was added or edited.
        viewModel.getShippingAddresses()
    }

    /**
     * Only the first selected address counts. If none is selected, the button keeps its current
     * state. A null isSelected counts as not selected.
     */
    fun updateAddressAdapter(items: List<AddressUiModel>) {
        adapter.items = items
        items.filterIsInstance<AddressUiModel.AddressItemUIModel>().firstOrNull { it.isSelected == true }?.let {
            validateUpdateShippingButton(it.id)
        }
    }

    /**
     * Example with shippingId "A1": choosing "B2" enables the button, while "A1" or an empty id
     * disables it. The id is stored in the view model in every case.
     */
    fun validateUpdateShippingButton(addressId: String) {
        viewModel.selectedAddressId = addressId
        // The order can only move to another address than the one it ships to.
        binding.btnUpdateShipping.isEnabled = addressId.isNotEmpty() && addressId != args.shippingId
    }

    fun displayLoader(show: Boolean) {
        // Shows or hides the shared loader layout over the screen.
        binding.loaderLayout.root.isVisible = show
    }

    fun handleAddAddress() {
        // Opens the add-address sheet. The addresses are read again when onViewCreated runs on the
        // way back.
        findNavController().navigate(ChangeShippingAddressFragmentDirections.changeShippingAddressToAddAddressBottomSheetDestination())
    }

    fun handleEditAddress(addressId: String) {
        // The view model answers through state with OpenEditAddressPage, which handleNavigation
        // turns into the edit sheet.
        viewModel.handleEditAddress(addressId)
    }

    /**
     * Idle returns early, so only a real event resets the state. state is a LiveData observed with
     * the view lifecycle and hands its latest value to each new observer, so resetting before
     * navigating keeps the same event from firing again when the view is recreated.
     */
    private fun handleNavigation(event: ChangeShippingAddressViewModel.NavigationEvent) {
        val directions = when (event) {
            is ChangeShippingAddressViewModel.NavigationEvent.OpenMyOrderDetails -> with(event.orderDetails) {
                // The details screen is told the shipping address was updated, using the brand
                // that is current when the event arrives.
                ChangeShippingAddressFragmentDirections.changeShippingAddressToMyOrderDetails(
                    myOrderDetailsParcelable, customerServicePhoneNumber, customerServiceEmail,
                    BrandManager.INSTANCE.currentBrand.brandCode, customerZipCode, isShippingAddressUpdated = true
                )
            }
            is ChangeShippingAddressViewModel.NavigationEvent.OpenOutofTimeScreen ->
                ChangeShippingAddressFragmentDirections.actionChangeShippingAddressToChangeShippingAddressOutOfTimeFragment(
                    event.shippingAddressParcelable
                )
            is ChangeShippingAddressViewModel.NavigationEvent.OpenEditAddressPage ->
                ChangeShippingAddressFragmentDirections.changeShippingAddressToEditAddressBottomSheetDestination(event.addressId, event.address)
            ChangeShippingAddressViewModel.NavigationEvent.Idle -> return
        }
        viewModel.resetState()
        findNavController().navigate(directions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is released here.
        _binding = null
    }
}
