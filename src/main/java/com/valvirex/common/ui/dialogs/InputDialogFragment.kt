/*
 * Builds an AlertDialog around an inflated input dialog binding. onCreateDialog fills the labels,
 * hint, input type and length rules from the navigation argument model, then attaches debounced
 * handlers to the two buttons. binding exists from onCreateDialog until onDestroyView; it is
 * internal, so other code in the module can reach the views.
 */
package com.valvirex.common.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavArgsLazy
import app.dialog.InputType
import app.ext.setDebouncedClickListener
import com.valvirex.common.ui.databinding.FragmentInputDialogAlertBinding

/**
 * Input dialog of the nav graphs' input_dialog_dest, drawn from the DialogInputModel argument. The
 * typed text goes to the previous destination under INPUT_DIALOG_PAYLOAD_KEY; cancelling writes
 * INPUT_DIALOG_CANCEL_KEY.
 */
class InputDialogFragment : DialogFragment() {
    /**
     * Nullable so onDestroyView can drop the views; binding fails with a null error outside that
     * span.
     */
    private var _binding: FragmentInputDialogAlertBinding? = null

    internal val binding get() = _binding!!

    private val args: InputDialogFragmentArgs by NavArgsLazy(
        InputDialogFragmentArgs::class,
        InputDialogFragmentArgumentsProvider(this)
    )

    private fun bindContent(model: DialogInputModel) = with(binding) {
        // A string given directly wins over a resource id
        titleText.setTextOrHide(model.titleString ?: model.titleResource?.let { getString(it) })
        messageText.setTextOrHide(model.mainMessageString ?: model.mainMessageResource?.let { getString(it) })
        helperText.setTextOrHide(model.inputHintLegendString ?: model.inputHintLegendResource?.let { getString(it) })
        // The hint goes on the text input layout rather than a separate view, and a null hint
        // leaves it empty.
        inputLayout.hint = model.inputHintString ?: model.inputHintResource?.let { getString(it) }
        (model.buttonTextString ?: model.buttonTextResource?.let { getString(it) })?.let { positiveButton.text = it }
        // The when covers every InputType value, so a new value must be mapped here before the
        // code compiles.
        inputText.inputType = when (model.inputType) {
            InputType.INPUT_NUMERIC -> android.text.InputType.TYPE_CLASS_NUMBER
            InputType.INPUT_TEXT -> android.text.InputType.TYPE_CLASS_TEXT
        }
        // The unlimited value skips both the filter and the exact-length rule, so
        // inputMustMatchMaxInputLength only takes effect when a limit is set.
        if (model.maxInputLength != DIALOG_INPUT_LENGTH_UNLIMITED) {
            // The filter stops typing and pasting past the limit. With maxInputLength 6, a paste
            // of 8 characters keeps only 6.
            inputText.filters = arrayOf(InputFilter.LengthFilter(model.maxInputLength))
            if (model.inputMustMatchMaxInputLength) {
                // The button waits for exactly maxInputLength characters
                positiveButton.isEnabled = false
                // With a limit of 6, the button turns on at 6 characters and off again at 5. The
                // filter makes 7 impossible.
                inputText.doAfterTextChanged { text ->
                    positiveButton.isEnabled = (text?.length ?: 0) == model.maxInputLength
                }
            }
        }
    }

    private fun bindButtons() = with(binding) {
        positiveButton.setDebouncedClickListener { InputDialogFragmentPositiveClick(this@InputDialogFragment).invoke() }
        negativeButton.setDebouncedClickListener { InputDialogFragmentCancelClick(this@InputDialogFragment).invoke() }
    }

    private fun TextView.setTextOrHide(value: CharSequence?) {
        text = value
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentInputDialogAlertBinding.inflate(layoutInflater)
        // The arguments are read again each time the dialog is built, so a rebuilt dialog shows
        // the same model.
        bindContent(args.dialogModel)
        bindButtons()
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
