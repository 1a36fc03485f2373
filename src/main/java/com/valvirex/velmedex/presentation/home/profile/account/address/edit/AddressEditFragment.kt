/*
 * The edit-address screen (addressEditFragment): the address form filled with the address, under a
 * toolbar whose Save submits it; the address the form settles on replaces the one in the address
 * book, and Remove deletes it. Either closes the screen.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.AddressEditFragmentBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.RepositoryInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.address.edit.DeleteShippingAddressUseCase
import com.valvirex.velmedex.domain.home.shared.account.address.edit.UpdateShippingAddressUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.common.FormAddressListeners
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

/**
 * Same wiring as the add screen. The view model also gets the address id and the original address
 * from the arguments, and has a delete path besides the update path.
 */
class AddressEditFragment : Fragment(), FormAddressListeners.OnFormValidationListener, ErrorTriggerView by ErrorTriggerViewImpl() {

    private var _binding: AddressEditFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Unlike the add screen, arguments are required: requireArguments() throws
     * IllegalStateException when there are none. addressId and address are read from them when the
     * view model is first built.
     */
    private val args by lazy { AddressEditFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Built only when the fragment's ViewModelStore holds none. The update and delete use cases
     * wrap the same shipping address repository, so both act on the same address book.
     */
    private val viewModel: AddressEditViewModel by viewModels {
        viewModelFactory {
            initializer {
                AddressEditViewModel(
                    addressId = args.addressId,
                    originalAddress = args.address,
                    updateAddressUseCase = UpdateShippingAddressUseCase(RepositoryInjection.shippingAddressRepository),
                    deleteShippingAddressUseCase = DeleteShippingAddressUseCase(RepositoryInjection.shippingAddressRepository),
                    profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
                    accountUseCase = UseCasesInjection.accountUseCase
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddressEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(getString(R.string.text_shipping_address_edit_title))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // This screen is only reached through navigation, so the back arrow always pops the back
        // stack. There is no dialog case here.
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.toolbar.inflateMenu(R.menu.menu_text_action)
        binding.toolbar.menu.findItem(R.id.action_text).setTitle(R.string.text_save)
        // Save only asks the form to validate. A valid address comes back through onValidAddress,
        // which passes it to updateAddress.
        binding.toolbar.setOnMenuItemClickListener {
            (childFragmentManager.findFragmentById(R.id.form) as FormAddressFragment).submitForm()
            true
        }
        binding.removeButton.text = getString(R.string.text_remove)
        // Remove bypasses the form entirely. deleteAddress runs without validation and without a
        // confirmation step on this screen.
        binding.removeButton.setOnClickListener { viewModel.deleteAddress() }
        // The form is created once, prefilled from args.address. After recreation, the restored
        // form keeps the customer's edits instead of being refilled with the original address.
        if (childFragmentManager.findFragmentById(R.id.form) == null) {
            childFragmentManager.commit { replace(R.id.form, FormAddressFragment.newInstance(args.address)) }
        }
        val owner = viewLifecycleOwner
        viewModel.isLoading.observe(owner) { onLoading(it) }
        initErrorObservers(listOf(viewModel), owner)
        // The view model decides when Save may be tapped; the menu item only mirrors
        // isSaveEnabled.
        viewModel.isSaveEnabled.observe(owner) { binding.toolbar.menu.findItem(R.id.action_text).isEnabled = it }
        // Close is the only navigation event, and it pops the back stack like the back arrow.
        viewModel.navigationEvents.observe(owner) { event ->
            when (event) {
                AddressEditViewModel.NavigationEvent.Close -> findNavController().navigateUp()
            }
        }
    }

    override fun onLoading(isLoading: Boolean) {
        binding.loaderLayout.root.isVisible = isLoading
    }

    /**
     * Reached only after the form has validated, so updateAddress always receives a complete
     * FormAddress.
     */
    override fun onValidAddress(formAddress: FormAddress) = viewModel.updateAddress(formAddress)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
