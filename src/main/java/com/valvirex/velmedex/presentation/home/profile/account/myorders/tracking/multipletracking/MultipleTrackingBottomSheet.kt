/*
 * Shows a rounded bottom sheet with one row per tracking title of an order, and each row passes
 * the order id and its own URL to the caller when tapped. The binding is set in onCreateView and
 * the rows are built in onStart, so the container exists before rows are added. The sheet also
 * closes itself whenever the fragment pauses.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.multipletracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvirex.velmedex.databinding.BottomSheetOrderHistoryTrackingBinding
import com.valvirex.velmedex.databinding.BottomSheetOrderHistoryTrackingItemBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.MultipleTrackingUiModel
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvirex.common.utils.extensions.autoCleared

class MultipleTrackingBottomSheet(
    private val trackingUiModel: MultipleTrackingUiModel,
    private val onTrackingTapped: (orderNumber: String, trackingUrl: String) -> Unit
) : BottomSheetDialogFragment() {

    private var binding by autoCleared<BottomSheetOrderHistoryTrackingBinding>()

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded_TopCorners
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetOrderHistoryTrackingBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Dismissing here means the sheet is not kept once the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Rows are added only when the dialog is a BottomSheetDialog with a behavior; otherwise
        // the sheet shows no rows.
        val sheet = dialog as? BottomSheetDialog
        val bottomSheet = sheet?.behavior
        bottomSheet?.let {
            trackingUiModel.trackingTitlesAndUrls.map { (title, url) ->
                BottomSheetOrderHistoryTrackingItemBinding.inflate(layoutInflater).apply {
                    itemText.text = title
                    root.setOnClickListener {
                        // Each row captures its own url from the destructured pair, while orderId
                        // is the same for every row.
                        onTrackingTapped(trackingUiModel.orderId, url)
                    }
                }.root
            }.forEach { view ->
                binding.optionsContainer.addView(view)
                binding.closeView.setOnClickListener { dismiss() }
            }
        }
    }
}
