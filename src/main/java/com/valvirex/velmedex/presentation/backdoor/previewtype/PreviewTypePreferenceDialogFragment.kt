/*
 * Shows a two-choice radio dialog for picking a preview type and stores the checked button's label
 * as the preference value. On bind it checks the radio whose label matches the persisted value,
 * ignoring case. OK saves the checked label. The neutral reset button only sets a flag, which
 * onDialogClosed acts on after the dialog is dismissed. The binding is valid from onBindDialogView
 * until onDestroy.
 */
package com.valvirex.velmedex.presentation.backdoor.previewtype

import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.preference.PreferenceDialogFragmentCompat
import app.ext.isNonNegative
import com.valvirex.velmedex.databinding.PreviewTypeBinding
import com.valvirex.velmedex.presentation.backdoor.preference.PreviewTypePreference
import com.valvirex.mobile.bananarepublic.R
import java.util.Locale

internal class PreviewTypePreferenceDialogFragment : PreferenceDialogFragmentCompat() {

	private var binding: PreviewTypeBinding? = null

	fun getBinding(): PreviewTypeBinding = binding!!

	private val preference: PreviewTypePreference
		get() = getPreference() as PreviewTypePreference
	private var resetRequested = false

	override fun onBindDialogView(view: View) {
		super.onBindDialogView(view)
		binding = PreviewTypeBinding.bind(view)

		updateCheckedRadio()
	}

	private fun updateCheckedRadio() {
		// Both sides are lowercased with Locale.ROOT, so a stored "WIP" matches a label "Wip". A
		// value that matches neither label leaves the radios unchanged.
		val previewType = preference.getPersistedValue().toString().lowercase(Locale.ROOT)
		when (previewType) {
			getBinding().rdbtnWip.text.toString().lowercase(Locale.ROOT) -> getBinding().rdbtnWip.isChecked = true
			getBinding().rdbtnApproved.text.toString().lowercase(Locale.ROOT) -> getBinding().rdbtnApproved.isChecked = true
		}
	}

	override fun onDialogClosed(positiveResult: Boolean) {
		if (positiveResult) {
			// RadioGroup reports -1 when nothing is checked, and the takeIf filter drops it, so
			// nothing is saved. Otherwise the checked button's label text becomes the stored
			// value.
			getBinding().rgrpPreview.checkedRadioButtonId.takeIf(Int::isNonNegative)?.let {
				(getBinding().rgrpPreview.findViewById<View>(it) as RadioButton).text.toString()
			}?.let(preference::setPreviewType)
		} else if (resetRequested) {
			// The selection is cleared before resetting, so the radios do not keep showing the old
			// choice.
			getBinding().rgrpPreview.clearCheck()
			preference.resetValue()
		}
	}

	override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
		super.onPrepareDialogBuilder(builder)
		// A neutral click is not a positive result, so onDialogClosed takes the reset branch.
		builder.setNeutralButton(R.string.backdoor_forced_date_dialog_reset, ::onResetClicked)
	}

	private fun onResetClicked(@Suppress("UNUSED_PARAMETER") di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
		resetRequested = true
	}

	companion object {

		/**
		 * PreferenceDialogFragmentCompat looks up its preference under the "key" argument.
		 */
		fun newInstance(preferenceKey: String): PreviewTypePreferenceDialogFragment = PreviewTypePreferenceDialogFragment().apply {
			arguments = bundleOf("key" to preferenceKey)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// After this, getBinding throws.
		binding = null
	}
}
