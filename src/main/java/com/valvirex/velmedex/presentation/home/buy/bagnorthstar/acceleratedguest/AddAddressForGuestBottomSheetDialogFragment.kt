/*
 * The bag's add-address sheet of a guest's accelerated checkout: the guest's address form and,
 * where the checkout may ship to a UPS access point, the way to the hub box sheet. The address (or
 * the access point confirmed there) goes to the checkout through the activity's
 * AcceleratedCheckoutGuestViewModel, whose auto-apply request the bag takes on; the sheet closes
 * once the address is on the checkout.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import app.checkout3.CheckoutAccessPointChecker
import app.ext.hideKeyboard
import app.ext.setDebouncedClickListener
import app.form.callbacks.AddressFormCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.BottomSheetAddAddressForGuestBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.buy.BagContainer
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManagerImpl
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.PelviVelAddShippingAddressFSPage
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.FenneZoSharedViewModel
import com.valvirex.velmedex.presentation.home.buy.common.extension.setupBottomSheetRoundedAppearance
import com.valvirex.velmedex.presentation.home.buy.tallavan.FenneZoSharedViewModelFactory
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController

internal class AddAddressForGuestBottomSheetDialogFragment : BottomSheetDialogFragment(),
    BrandLoaderController by LottieLoaderController(),
    FSPageManager by FSPageManagerImpl(),
    AddressFormCallback {

    private val viewModel: AcceleratedCheckoutGuestViewModel by activityViewModels {
        ((requireActivity().application as VelmedexApp).bagContainer as BagContainer).acceleratedCheckoutGuestViewModelFactory
    }
    private val fenneZoSharedViewModel: FenneZoSharedViewModel by activityViewModels { FenneZoSharedViewModelFactory() }

    private var binding: BottomSheetAddAddressForGuestBinding? = null
    private val requireBinding: BottomSheetAddAddressForGuestBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetAddAddressForGuestBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        setupBottomSheetRoundedAppearance(requireBinding.root)
        setupViews()
        // A restored sheet keeps the form it had, with what was typed.
        if (childFragmentManager.findFragmentById(R.id.address_form) == null) {
            childFragmentManager.commit { replace(R.id.address_form, FormAddressForGuestFromBagFragment()) }
        }
        with(viewModel) {
            onShippingAddressAdded.observe(viewLifecycleOwner) { dismiss() }
            onDisplayLoader.observe(viewLifecycleOwner, ::showLoading)
        }
        // The hub box sheet's confirmed access point is the guest's ship-to.
        fenneZoSharedViewModel.onUPSAccessPointConfirmed.observe(viewLifecycleOwner, viewModel::sendShippingInfoUPS)
        initFSPageManager(lifecycle, PelviVelAddShippingAddressFSPage)
    }

    private fun setupViews() = with(requireBinding) {
        with(viewHeader) {
            setCloseClickListener { dismiss() }
            setTitle(getString(R.string.text_checkout_delivery_add_address))
        }
        attachLoader(loaderLayout.root)
        // Only a bag that also has pick-up lines can take the address's name as its pick-up person.
        checkboxUseInfo.isVisible = viewModel.bagType is BagType.Mixed
        buttonSaveAddress.setDebouncedClickListener {
            hideKeyboard()
            (childFragmentManager.findFragmentById(R.id.address_form) as FormAddressForGuestFromBagFragment).submitForm()
        }
        buttonCancel.setDebouncedClickListener { dismiss() }
        if (CheckoutAccessPointChecker(FrameworkInjection.sharedFeatureFlagsHelper).isEligibleForAccessPoint(viewModel.getSafeCheckoutValue())) {
            contentUpsAccess.upsAccessButton.root.setDebouncedClickListener {
                findNavController().navigate(
                    AddAddressForGuestBottomSheetDialogFragmentDirections.addAddressBottomToFenneZoBottomSheetDialogFragmentDest(
                        PelviVelAddShippingAddressFSPage.name
                    )
                )
            }
        } else {
            contentUpsAccess.root.isVisible = false
        }
    }

    override fun onAddressSubmitted(formAddress: FormAddress) {
        viewModel.sendShippingAddress(formAddress, requireBinding.checkboxUseInfo.isVisible && requireBinding.checkboxUseInfo.isChecked)
    }

    // While a request runs, the sheet can't be closed.
    override fun showLoading(isLoading: Boolean) {
        isCancelable = !isLoading
        if (isLoading) showLoader() else hideLoader()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
