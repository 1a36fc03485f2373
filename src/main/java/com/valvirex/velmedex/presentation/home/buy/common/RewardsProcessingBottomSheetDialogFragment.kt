/*
 * Shows a bottom sheet with rounded top corners whose header carries the rewards-processing title
 * and a close button that dismisses it. The binding is inflated in onCreateView and read in
 * onViewCreated, so initUIElements must run only after inflation.
 */
package com.valvirex.velmedex.presentation.home.buy.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.DialogFragmentRewardsProcessingBinding
import com.valvirex.common.utils.extensions.autoCleared
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RewardsProcessingBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var binding: DialogFragmentRewardsProcessingBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog adds the returned root itself.
        binding = DialogFragmentRewardsProcessingBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUIElements()
    }

    private fun initUIElements() {
        binding.header.setCloseClickListener { dismiss() }
        binding.header.setTitle(getString(R.string.text_rewards_processing))
    }

    /**
     * Overriding getTheme applies the rounded-top-corner style to the dialog window.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialog_Rounded_TopCorners
}
