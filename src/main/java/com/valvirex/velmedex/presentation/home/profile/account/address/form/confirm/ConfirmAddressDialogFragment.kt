/*
 * The address verification's suggestion beside the address as entered: the customer checks one
 * and uses it, or goes back to edit the form.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.valvirex.velmedex.databinding.DialogFragmentConfirmAddressBinding
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment

/**
 * Bundle keys. newInstance writes under them and onViewCreated reads under them, so both sides
 * must use the same constants.
 */
private const val ARG_SUGGESTED = "suggested"
private const val ARG_ENTERED = "entered"

class ConfirmAddressDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentConfirmAddressBinding? = null
    private val binding get() = _binding!!

    /**
     * Starts true, so the suggestion is checked when the dialog opens. The field is not saved in
     * any Bundle, so a recreated dialog checks the suggestion again.
     */
    private var useSuggested = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentConfirmAddressBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both models must have been put in by newInstance. A missing one throws from the !!
        // before anything is shown.
        val suggested = requireArguments().getParcelable<ConfirmAddressModel>(ARG_SUGGESTED)!!
        val entered = requireArguments().getParcelable<ConfirmAddressModel>(ARG_ENTERED)!!
        with(binding) {
            suggestedAddressLine1.text = suggested.lines()
            suggestedCityAndState.text = suggested.cityAndState()
            enteredAddressLine1.text = entered.lines()
            enteredCityAndState.text = entered.cityAndState()
            suggestedRow.setOnClickListener { check(true) }
            enteredRow.setOnClickListener { check(false) }
            // Edit only closes the dialog. The form keeps the entered values, and nothing is
            // submitted.
            enteredEditButton.setOnClickListener { dismiss() }
            // The checked model goes to the form's view model, then the dialog closes. The cast
            // requires the dialog to be shown from FormAddressFragment's childFragmentManager, or
            // it fails.
            useSelectedButton.setOnClickListener {
                (parentFragment as FormAddressFragment).viewModel.submitConfirmedAddress(if (useSuggested) suggested else entered)
                dismiss()
            }
        }
        // Applies the initial check marks once the texts and listeners are in place.
        check(useSuggested)
    }

    /**
     * Exactly one check mark is visible at a time, and useSuggested always matches the visible
     * one.
     */
    private fun check(suggested: Boolean) {
        useSuggested = suggested
        binding.suggestedCheck.isVisible = suggested
        binding.enteredCheck.isVisible = !suggested
    }

    /**
     * Joins the street lines. For example, "12 Main St" and "Apt 4" give "12 Main St, Apt 4". A
     * blank or null second line is dropped, giving "12 Main St" with no trailing comma.
     */
    private fun ConfirmAddressModel.lines() = listOfNotNull(addressLine1, addressLine2?.takeIf { it.isNotBlank() }).joinToString(", ")

    /**
     * For example, city Austin, state TX and zip 78701 give "Austin, TX 78701".
     */
    private fun ConfirmAddressModel.cityAndState() = "$city, $state $zipCode"

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(suggested: ConfirmAddressModel, entered: ConfirmAddressModel) =
            ConfirmAddressDialogFragment().apply { arguments = bundleOf(ARG_SUGGESTED to suggested, ARG_ENTERED to entered) }
    }
}
