package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.content.DialogInterface
import com.valvirex.velmedex.databinding.BottomSheetReasonForCancellationBinding
import com.valvirex.mobile.bananarepublic.R
import app.ext.setDebouncedClickListener

/**
 * Enables the next button of [BottomSheetReasonForCancellationBinding]; a click dismisses [dialog]
 * and passes the reason at [index] with the listed items to the view model.
 */
internal class CancelReasonSheetConfig(
    private val fragment: CancelItemsFragment,
    private val dialog: DialogInterface,
    private val index: Int
) : Function1<BottomSheetReasonForCancellationBinding, Unit> {

    override fun invoke(binding: BottomSheetReasonForCancellationBinding) {
        binding.configureNextButton()
    }

    private fun BottomSheetReasonForCancellationBinding.configureNextButton() {
        button.apply {
            isEnabled = true
            text = fragment.getString(R.string.text_next)
            // The reason and the items are read when the click happens, not when the sheet is
            // configured. The dialog is dismissed before the view model is updated.
            setDebouncedClickListener {
                dialog.dismiss()
                val viewModel = fragment.viewModel
                // A null entry at index becomes the empty string, so the view model always
                // receives a non-null reason.
                val reason = fragment.reasonsAdapter.getItem(index) ?: ""
                viewModel.updateReasonAndItems(reason, fragment.cancelItemsAdapter.items)
            }
        }
    }
}
