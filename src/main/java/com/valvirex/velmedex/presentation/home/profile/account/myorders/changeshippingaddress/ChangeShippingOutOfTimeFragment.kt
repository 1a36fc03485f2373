/*
 * Shows an order's shipping address read-only, with its edit button hidden, under a fixed header
 * and two buttons: one goes back up the navigation stack and the other opens customer service. The
 * address comes from the navigation arguments into the view model, which exposes it as
 * onShippingAddress. The fragment observes that and writes the name, the street and the city line
 * into the address views. The view binding exists only between onCreateView and onDestroyView, and
 * every view access happens inside that window.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ChangeShippingOutOfTimeFragmentBinding
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.presentation.home.profile.account.address.AddressUIModel

/**
 * The out-of-time screen (changeShippingAddressOutOfTimeFragment): the order's address can no
 * longer be changed; it shows where the order ships, with the way back to the order's details and
 * the way to customer service.
 */
class ChangeShippingOutOfTimeFragment : Fragment() {

    /**
     * Resolved on first access, which is the view model's initializer below.
     */
    private val args by NavArgsLazy(ChangeShippingOutOfTimeFragmentArgs::class, OutOfTimeArgumentsProvider(this))

    /**
     * Built lazily on first use in onViewCreated, from the address in the arguments and the order
     * details mapper.
     */
    private val viewModel: ChangeShippingOutOfTimeViewModel by viewModels {
        viewModelFactory {
            initializer { ChangeShippingOutOfTimeViewModel(args.addressParcelable, MappersInjection.myOrderDetailsParcelableMapper) }
        }
    }

    private var _binding: ChangeShippingOutOfTimeFragmentBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChangeShippingOutOfTimeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setCustomTitle(getString(R.string.text_change_shipping_address_title))
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        binding.headerText.text = getString(R.string.text_change_shipping_out_of_time_header)
        // The address is shown for reading only, so its edit control is hidden.
        binding.address.editButton.isVisible = false
        binding.buttonBackToOrderDetails.text = getString(R.string.text_change_shipping_out_of_time_back)
        binding.buttonBackToOrderDetails.setOnClickListener { findNavController().navigateUp() }
        binding.buttonGoToCustomerService.text = getString(R.string.text_change_shipping_out_of_time_customer_service)
        binding.buttonGoToCustomerService.setOnClickListener {
            findNavController().navigate(OutOfTimeFragmentDirections.actionToCustomerServiceFragment())
        }
        // Tied to the view's lifecycle, so showAddress runs only while the binding is set.
        viewModel.onShippingAddress.observe(viewLifecycleOwner, OutOfTimeFunctionObserver(::showAddress))
    }

    private fun showAddress(address: AddressUIModel.AddressItemUIModel) {
        binding.address.name.text = address.name
        binding.address.street.text = address.streetAddress
        binding.address.cityState.text = address.cityNameStateNameZipTownId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
