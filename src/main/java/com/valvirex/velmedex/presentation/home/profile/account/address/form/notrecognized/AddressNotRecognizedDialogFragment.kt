/*
 * The address verification found no match for the address entered: the customer uses it as
 * entered or goes back to edit the form.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.notrecognized

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.valvirex.velmedex.databinding.DialogFragmentAddressNotRecognizedBinding
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment

/**
 * The key newInstance stores the address under and onViewCreated reads it back from.
 */
private const val ARG_ADDRESS = "address"

class AddressNotRecognizedDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentAddressNotRecognizedBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentAddressNotRecognizedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address must have been put in by newInstance. Without it, the !! throws before the
        // dialog shows anything.
        val address = requireArguments().getParcelable<AddressNotRecognizedModel>(ARG_ADDRESS)!!
        with(binding) {
            // Joins the street lines. For example, "12 Main St" with a blank second line gives "12
            // Main St", and with "Apt 4" it gives "12 Main St, Apt 4".
            addressLine1.text = listOfNotNull(address.addressLine1, address.addressLine2?.takeIf { it.isNotBlank() }).joinToString(", ")
            cityAndState.text = "${address.city}, ${address.state} ${address.zipCode}"
            // Editing just closes the dialog. The form keeps what was typed, and nothing is
            // submitted.
            editAddressButton.setOnClickListener { dismiss() }
            // Submits the address unchanged through the form's view model, then closes. The cast
            // needs the dialog to be a child of FormAddressFragment.
            usAsIsButton.setOnClickListener {
                (parentFragment as FormAddressFragment).viewModel.submitNotRecognizedAddress(address)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(address: AddressNotRecognizedModel) =
            AddressNotRecognizedDialogFragment().apply { arguments = bundleOf(ARG_ADDRESS to address) }
    }
}
