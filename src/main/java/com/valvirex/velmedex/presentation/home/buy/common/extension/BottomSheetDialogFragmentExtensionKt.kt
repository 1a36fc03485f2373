/*
 * Gives a bottom sheet rounded top corners by setting a rounded drawable on the content root and,
 * when the dialog shows, giving the material sheet container a transparent background.
 */
package com.valvirex.velmedex.presentation.home.buy.common.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.setupBottomSheetRoundedAppearance(root: ViewGroup) {
    root.background =
        ContextCompat.getDrawable(requireContext(), R.drawable.bg_gap_round_top_corners)
    // With no dialog yet, only the root background is set and no show listener is added.
    this.dialog?.let { dialog ->
        // Clear the default sheet background so the rounded corners show through
        dialog.setOnShowListener { _ ->
            dialog.findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(R.color.zxing_transparent)
        }
    }
}
