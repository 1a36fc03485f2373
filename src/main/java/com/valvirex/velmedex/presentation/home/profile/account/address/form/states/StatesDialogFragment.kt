/*
 * The state picker of the address form: the states list with the previous choice checked; Done
 * hands the checked state to the form.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.states

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.databinding.DialogFragmentStatesBinding
import com.valvirex.velmedex.framework.profile.account.address.form.model.StateUiModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment

private const val ARG_PREVIOUS_SELECTION = "previousSelection"

class StatesDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentStatesBinding? = null
    private val binding get() = _binding!!

    /**
     * Resolved on each access rather than stored. The dialog must be shown from
     * FormAddressFragment's childFragmentManager, or the cast fails.
     */
    private val form get() = parentFragment as FormAddressFragment

    /**
     * The states use case comes from the form. The initializer runs only the first time this
     * dialog's ViewModelStore needs a StatesViewModel.
     */
    private val viewModel: StatesViewModel by viewModels {
        viewModelFactory { initializer { StatesViewModel(form.statesUseCase()) } }
    }

    /**
     * The current choice. Tapping a row changes only this field; the form learns of it only when
     * Done is pressed.
     */
    private var selected: StateUiModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentStatesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A choice already made by this same instance wins when its view is rebuilt. Otherwise the
        // dialog starts from the previous selection passed in, which may be null.
        selected = selected ?: arguments?.getParcelable(ARG_PREVIOUS_SELECTION)
        val adapter = StatesAdapter { selected = it }
        binding.statesList.layoutManager = LinearLayoutManager(requireContext())
        binding.statesList.adapter = adapter
        viewModel.displayStates.observe(viewLifecycleOwner) { states ->
            adapter.items = states
            // Re-applied after every list update, because the states can arrive after the
            // selection is known. Without this, the check mark would be missing.
            selected?.let(adapter::select)
        }
        binding.doneButton.setOnClickListener {
            // With nothing selected, Done only dismisses, and the form's state stays as it was.
            selected?.let(form::onStateSelected)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * A null previous selection is allowed. It is stored as null, so the dialog opens with no
         * state checked.
         */
        fun newInstance(previousSelection: StateUiModel?) =
            StatesDialogFragment().apply { arguments = bundleOf(ARG_PREVIOUS_SELECTION to previousSelection) }
    }
}
