/*
 * Lets the user enter, save or reset a content API migration type string held by a
 * ContentApiMigrationTypePreference. Binding fills the text field with the stored value. The
 * positive button saves trimmed non-empty input; the neutral button only sets a flag, which
 * onDialogClosed acts on by clearing the field and the preference.
 */
package com.valvirex.velmedex.presentation.backdoor.contentApi

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.preference.PreferenceDialogFragmentCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.MigrationAmplianceTypeBinding
import com.valvirex.velmedex.presentation.backdoor.preference.ContentApiMigrationTypePreference

class ContentAPITypePreferenceDialogFragment : PreferenceDialogFragmentCompat() {

    companion object {
        /**
         * ARG_KEY is the argument PreferenceDialogFragmentCompat reads to find its preference, so
         * the preference getter below depends on it.
         */
        fun newInstance(preferenceKey: String) =
            ContentAPITypePreferenceDialogFragment().apply {
                arguments = bundleOf(ARG_KEY to preferenceKey)
            }
    }

    private var _binding: MigrationAmplianceTypeBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by the neutral button and read in onDialogClosed; once true it stays true for this
     * instance.
     */
    private var resetResult: Boolean = false

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        _binding = MigrationAmplianceTypeBinding.bind(view)
        setPreviousInput()
    }

    private fun setPreviousInput() {
        val apiKey = contentApiMigrationTypePreference.getSelectedContentApiMigrationTypeString()
        binding.apiKeyInputEditText.setText(apiKey)
    }

    private val contentApiMigrationTypePreference: ContentApiMigrationTypePreference
        get() = preference as ContentApiMigrationTypePreference

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)
        builder.setNeutralButton(R.string.reset) { _, _ ->
            resetResult = true
        }
        builder.setPositiveButton(R.string.text_submit_button, null)
    }

    override fun onStart() {
        super.onStart()
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            val inputText = binding.apiKeyInputEditText.text.toString().trim()
            // Input is trimmed first, so whitespace-only text counts as empty and shows the error
            // instead of saving.
            if (inputText.isNotEmpty()) {
                contentApiMigrationTypePreference.persistValues(inputText)
                Toast.makeText(context, "Saved: $inputText", Toast.LENGTH_SHORT).show()
                this.dialog?.dismiss()
            } else {
                binding.apiKeyInputLayout.error = getString(R.string.error_empty_input)
            }
        }
    }

    /**
     * positiveResult is ignored; a reset happens only when the neutral button was pressed.
     */
    override fun onDialogClosed(positiveResult: Boolean) {
        if (resetResult) {
            binding.apiKeyInputEditText.text?.clear()
            contentApiMigrationTypePreference.clearValues()
            Toast.makeText(context, "Content Api Key reset successfully!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
