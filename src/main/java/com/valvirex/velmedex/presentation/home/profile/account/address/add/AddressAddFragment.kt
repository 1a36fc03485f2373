/*
 * The add-address screen (addressAddFragment, or inside AddressAddBottomSheetFragment): the address
 * form under a toolbar whose Save submits it; the address the form settles on is added to the
 * customer's address book, and the screen closes.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.AddressAddFragmentBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.RepositoryInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.address.add.AddAddressUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.common.FormAddressListeners
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

/**
 * A validated FormAddress reaches this screen through onValidAddress, from the
 * OnFormValidationListener contract. The delegated ErrorTriggerView supplies initErrorObservers,
 * which watches the view model for errors.
 */
class AddressAddFragment : Fragment(), FormAddressListeners.OnFormValidationListener, ErrorTriggerView by ErrorTriggerViewImpl() {

    /**
     * Set only from onCreateView to onDestroyView. Reading binding outside that window throws from
     * the !! in the getter.
     */
    private var _binding: AddressAddFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * With no arguments set, an empty Bundle is read instead of failing as requireArguments()
     * would. The isAddAddressBottomSheet flag read from it decides how close() leaves the screen.
     */
    private val args by lazy { AddressAddFragmentArgs.fromBundle(arguments ?: Bundle()) }

    /**
     * The initializer runs only when this fragment's ViewModelStore has no AddressAddViewModel
     * yet. A configuration change therefore keeps the same view model and its state.
     */
    private val viewModel: AddressAddViewModel by viewModels {
        viewModelFactory {
            initializer {
                AddressAddViewModel(
                    addAddressUseCase = AddAddressUseCase(RepositoryInjection.shippingAddressRepository),
                    profileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
                    accountUseCase = UseCasesInjection.accountUseCase
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddressAddFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(getString(R.string.text_shipping_address_add_title))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { close() }
        binding.toolbar.inflateMenu(R.menu.menu_text_action)
        binding.toolbar.menu.findItem(R.id.action_text).setTitle(R.string.text_save)
        // Save sends nothing itself. It asks the form to validate, and only a valid address comes
        // back, through onValidAddress. The cast relies on the form that the block below puts in
        // R.id.form.
        binding.toolbar.setOnMenuItemClickListener {
            (childFragmentManager.findFragmentById(R.id.form) as FormAddressFragment).submitForm()
            true
        }
        // After recreation, the child FragmentManager restores the earlier form with what was
        // typed. Replacing it every time would clear the fields. The null argument starts the form
        // empty.
        if (childFragmentManager.findFragmentById(R.id.form) == null) {
            childFragmentManager.commit { replace(R.id.form, FormAddressFragment.newInstance(null)) }
        }
        val owner = viewLifecycleOwner
        viewModel.isLoading.observe(owner) { onLoading(it) }
        initErrorObservers(listOf(viewModel), owner)
        // Save's enabled state follows the view model's isButtonEnabled, not the form's contents.
        viewModel.isButtonEnabled.observe(owner) { binding.toolbar.menu.findItem(R.id.action_text).isEnabled = it }
        // GoBack leaves the same way as the back arrow, so both branches of close() apply.
        viewModel.uiEvents.observe(owner) { event ->
            when (event) {
                AddressAddViewModel.UiEvent.GoBack -> close()
            }
        }
    }

    private fun close() {
        // In the bottom sheet, the parent DialogFragment is dismissed. If the parent is not a
        // DialogFragment, the as? yields null and nothing happens. Otherwise the navigation back
        // stack is popped.
        if (args.isAddAddressBottomSheet) (parentFragment as? DialogFragment)?.dismiss() else findNavController().navigateUp()
    }

    override fun onLoading(isLoading: Boolean) {
        // The isLoading observer also drives this, so the loader overlay covers the form while the
        // view model works.
        binding.loaderLayout.root.isVisible = isLoading
    }

    override fun onValidAddress(formAddress: FormAddress) = viewModel.handleFormModel(formAddress)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
