/*
 * Account security (account_security_dest): the devices signed in to the customer's account, from
 * AccountSecurityViewModel, and signing them all out once the customer confirms. This device's
 * session goes with them, so the customer is then signed out here too, through SignOutViewModel.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentAccountSecurityBinding
import com.valvirex.velmedex.di.containers.profile.AccountSecurityContainer
import com.valvirex.velmedex.presentation.home.profile.account.security.AccountSecurityViewModel.AccountSecurityState
import com.valvirex.velmedex.presentation.home.profile.account.security.adapter.AccountSecurityAdapter
import com.valvirex.velmedex.presentation.home.profile.account.signout.SignOutViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.DialogControllerImpl
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The view model's state stream drives the device list and the remove action. Signing out here
 * follows only an Empty state that arrives after the customer has confirmed removal.
 */
class AccountSecurityFragment : Fragment(), DialogController by DialogControllerImpl() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that
     * window.
     */
    private var _binding: FragmentAccountSecurityBinding? = null
    private val binding get() = _binding!!

    /**
     * Supplies both view model factories, the current brand and the analytics tracker.
     */
    private val container by lazy { AccountSecurityContainer() }

    internal val viewModel: AccountSecurityViewModel by viewModels { container.accountSecurityViewModelFactory }

    /**
     * Fragment-scoped. Its onUserSignedOut event pops this screen once sign-out completes.
     */
    private val signOutViewModel: SignOutViewModel by viewModels { container.signOutViewModelFactory }

    /**
     * Activity-scoped, so clearing its wallet during sign-out affects every screen that shares it.
     */
    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()

    /**
     * Set only when the removal is confirmed. Without it, the Empty state from an ordinary load
     * with no devices would also sign the customer out.
     */
    private var devicesRemoved = false

    /**
     * Created with the fragment and reattached to each new view's recycler.
     */
    private val adapter = AccountSecurityAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountSecurityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val brand = container.currentBrand
        // The brand code is sent in lower case; for example, "XY" becomes "xy".
        container.accountSecurityEventsAnalytics.trackAccountSecurityLand(brand.brandName, brand.brandCode.lowercase())
        binding.toolbar.setCustomTitle(getString(R.string.text_account_security_title))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.textManageDevices.setText(R.string.text_security_manage_devices)
        binding.textManageDevicesDescription.setText(R.string.text_security_manage_devices_description)
        binding.textRemoveDevicesDescription.setText(R.string.text_security_remove_devices_description)
        binding.buttonRemoveDevices.setButtonText(R.string.text_security_remove_devices)
        binding.buttonRemoveDevices.setOnClickListener { confirmRemoveDevices() }
        binding.recyclerDevices.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDevices.adapter = adapter

        // Each state is handed to render.
        collectAndObserve(viewModel.getState(), function = ::render)
        // receiveAsFlow drains a channel, so each loading value is delivered to one collector only
        // once.
        collectAndObserve(viewModel.getLoadingFlow().receiveAsFlow()) { binding.loaderLayout.root.isVisible = it }
        viewModel.onDataError.observe(viewLifecycleOwner, FunctionObserver { showError() })
        signOutViewModel.onUserSignedOut.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        // Runs on every view creation, including a return from the back stack, so the list is
        // reloaded each time.
        viewModel.getDevicesWithActiveSession()
    }

    private fun render(state: AccountSecurityState) {
        when (state) {
            is AccountSecurityState.SuccessLoadDevices -> {
                // Devices are present, so the remove action is shown.
                adapter.submitList(state.devices)
                binding.containerRemoveAction.isVisible = true
                binding.buttonRemoveDevices.isVisible = true
            }
            // Covers both the initial load with no devices and the state reached after the removal
            // finishes.
            AccountSecurityState.Empty -> {
                adapter.submitList(emptyList())
                binding.textManageDevicesDescription.setText(R.string.text_security_no_devices)
                binding.containerRemoveAction.isVisible = false
                binding.buttonRemoveDevices.isVisible = false
                // After a confirmed removal, this device's session is gone as well. The user is
                // signed out, and the shared wallet is cleared in the callback.
                if (devicesRemoved) signOutViewModel.signOutUser(requireContext()) { walletSharedViewModel.clearWalletInformation() }
            }
            is AccountSecurityState.ErrorLoadDevices, AccountSecurityState.Failed -> showError()
            // These states change nothing on screen; the loader is driven separately by the
            // loading flow.
            AccountSecurityState.Idle, AccountSecurityState.Loading -> Unit
        }
    }

    /**
     * The first analytics event fires when the button is tapped, before the dialog opens. The
     * second fires only on confirmation, and cancelling does nothing further.
     */
    private fun confirmRemoveDevices() {
        val brand = container.currentBrand
        container.accountSecurityEventsAnalytics.trackAccountSecurityRemoveDevices(brand.brandName, brand.brandCode.lowercase())
        showInformationDialog(
            findNavController(),
            DialogModel(
                titleResource = R.string.text_security_remove_devices,
                mainMessageResource = R.string.text_security_remove_devices_dialog_message,
                positiveButtonTextResource = R.string.text_security_remove_devices_dialog_confirm,
                negativeButtonTextResource = R.string.text_cancel,
                isCancelable = true
            ),
            viewLifecycleOwner,
            onPositiveAction = {
                container.accountSecurityEventsAnalytics.trackAccountSecurityRemoveDevicesConfirmation(brand.brandName, brand.brandCode.lowercase())
                devicesRemoved = true
                viewModel.removeDevicesWithActiveSession()
            }
        )
    }

    /**
     * A dialog with only an OK button and no follow-up action.
     */
    private fun showError() {
        showInformationDialog(
            findNavController(),
            DialogModel(mainMessageResource = R.string.text_generic_error, positiveButtonTextResource = R.string.text_ok),
            viewLifecycleOwner
        )
    }

    /**
     * Clears the binding so the view tree is not kept after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
