/*
 * Gives a bottom sheet fragment rounded top corners and clears the sheet container's own
 * background so the corners stay visible.
 */
package app.ui.sheet

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.applyTopCornerBackground(root: ViewGroup) {
    root.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gap_round_top_corners)

    // The dialog is null until the fragment has created it, so calling this earlier does nothing
    // past setting the background. The show listener replaces any listener set before.
    dialog?.let { sheetDialog ->
        sheetDialog.setOnShowListener {
            makeSheetTransparent(sheetDialog)
        }
    }
}

/**
 * Runs once the dialog is showing, when the design_bottom_sheet container exists. If no view with
 * that id is found, nothing changes.
 */
private fun makeSheetTransparent(dialog: Dialog) {

    val bottomSheet = dialog.findViewById<View>(
        com.paypal.pyplcheckout.R.id.design_bottom_sheet
    )

    bottomSheet?.setBackgroundResource(com.valvirex.mobile.bananarepublic.R.color.zxing_transparent)
}
