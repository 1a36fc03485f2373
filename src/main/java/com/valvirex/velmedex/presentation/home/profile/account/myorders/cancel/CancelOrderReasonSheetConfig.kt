/*
 * Used as a function over the reason sheet's binding. The fragment, the dialog and the chosen
 * index are fixed at construction, so the button set up by one instance always reports that one
 * reason.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.content.DialogInterface
import com.valvirex.velmedex.databinding.BottomSheetReasonForCancellationBinding
import com.valvirex.mobile.bananarepublic.R
import app.ext.setDebouncedClickListener

/**
 * Enables the next button of [BottomSheetReasonForCancellationBinding]; a click dismisses [dialog]
 * and shows the reason at [index] in the fragment's reason field.
 */
internal class CancelOrderReasonSheetConfig(
    private val fragment: CancelOrderFragment,
    private val dialog: DialogInterface,
    private val index: Int
) : Function1<BottomSheetReasonForCancellationBinding, Unit> {

    override fun invoke(binding: BottomSheetReasonForCancellationBinding) {
        binding.configureNextButton()
    }

    private fun BottomSheetReasonForCancellationBinding.configureNextButton() {
        val button = button
        button.isEnabled = true
        button.text = fragment.getString(R.string.text_next)
        button.setDebouncedClickListener {
            dialog.dismiss()
            // The adapter is read at click time, not when the sheet is set up. Any change to the
            // adapter in between shows whatever item is then at index.
            val reason = fragment.reasonsAdapter.getItem(index)
            fragment.binding.dropdownWhyYouCancel.editText.setText(reason)
        }
    }
}
