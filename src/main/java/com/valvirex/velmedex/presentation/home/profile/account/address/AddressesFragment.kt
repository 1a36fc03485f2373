/*
 * The signed-in customer's shipping addresses (addressesFragment): the list from
 * ShippingAddressesViewModel with an add row at its end, or the empty state with its add button.
 * Add and edit open the address form through the graph's actions.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.AddressesFragmentBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl

open class AddressesFragment : Fragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    /**
     * _binding is set in onCreateView and cleared in onDestroyView; binding throws
     * NullPointerException outside that window, so it must only be read while the view exists.
     */
    private var _binding: AddressesFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * viewModels scopes the view model to this fragment, so it survives view recreation; the
     * initializer runs only when the store has no instance yet, on first access, and getString
     * there needs an attached context, which onViewCreated has.
     */
    private val viewModel: ShippingAddressesViewModel by viewModels {
        viewModelFactory {
            initializer {
                ShippingAddressesViewModel(
                    getAddressBookUseCase = UseCasesInjection.getShippingAddressesUseCase,
                    accountUseCase = UseCasesInjection.accountUseCase,
                    addAddressItemLabel = getString(R.string.text_shipping_addresses_add_new),
                    profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddressesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(getString(R.string.text_shipping_addresses_title))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Clicks are only forwarded to the view model; the move to another screen happens in the
        // navigation observer below.
        val adapter = AddressesAdapter(
            onAddAddress = viewModel::onAddAddressClick,
            onEditAddress = viewModel::handleEditClick
        )
        binding.addressesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.addressesRecycler.adapter = adapter
        // The empty-state add button takes the same path as the list's add row.
        binding.addButton.setOnClickListener { viewModel.onAddAddressClick() }

        // Observers are bound to the view lifecycle, not the fragment, so they are removed with
        // the view and not doubled when the view is created again.
        val owner = viewLifecycleOwner
        viewModel.addresses.observe(owner) { adapter.items = it }
        // Exactly one of the two groups is visible: the empty group when showEmptyState is true,
        // the list group otherwise.
        viewModel.showEmptyState.observe(owner) { empty ->
            binding.emptyGroup.isVisible = empty
            binding.nonEmptyGroup.isVisible = !empty
        }
        viewModel.isLoading.observe(owner) { binding.loaderLayout.root.isVisible = it }
        initErrorObservers(listOf(viewModel), owner)
        // Each event type maps to one graph action; the edit action carries the address id and the
        // address itself as arguments.
        viewModel.navigation.observe(owner) { event ->
            when (event) {
                is ShippingAddressesViewModel.NavigationEvent.OpenAddAddressPage ->
                    findNavController().navigate(AddressesFragmentDirections.addAddressAction())
                is ShippingAddressesViewModel.NavigationEvent.OpenEditAddressPage ->
                    findNavController().navigate(AddressesFragmentDirections.editAddressAction(event.addressId, event.address))
            }
        }
        // The list is read again each time the screen comes back, after an add or an edit.
        viewModel.getShippingAddresses()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // outlives its view.
        _binding = null
    }
}
