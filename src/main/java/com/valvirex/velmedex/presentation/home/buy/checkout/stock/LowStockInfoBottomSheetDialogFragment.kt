/*
 * Shows a bottom sheet with a low-stock message and a close icon. The companion show() reuses or
 * creates the fragment, puts the message into its arguments before showing it, and returns it.
 * onCreate reads the message back, and onViewCreated puts it into the subtitle.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.stock

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.valvirex.common.utils.extensions.autoCleared
import com.valvirex.velmedex.databinding.LowStockInfoBottomSheetDialogBinding
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LowStockInfoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * This stays null until onCreate runs, and also stays null if the key is absent, in which case
     * the subtitle shows empty text.
     */
    private var message: String? = null
    private var binding: LowStockInfoBottomSheetDialogBinding by autoCleared()

    companion object {
        fun show(
            lowStockItemMessage: String,
            fragmentManager: FragmentManager
        ): LowStockInfoBottomSheetDialogFragment {
            // A fragment already registered under the base tag is returned as it is, so it is not
            // shown again and its message is not replaced.
            val fragment: LowStockInfoBottomSheetDialogFragment = (fragmentManager.findFragmentByTag(
                "INFO_LOW_STOCK_BOTTOM_SHEET_DIALOG_FRAGMENT"
            ) as? LowStockInfoBottomSheetDialogFragment)
                ?: (
                        LowStockInfoBottomSheetDialogFragment().also { fragment ->
                            val bundle = Bundle()
                            bundle.putString(
                                "LOW_STOCK_ITEM_MESSAGE", lowStockItemMessage
                            )
                            fragment.arguments = bundle
                            var success = false
                            // A newly constructed fragment has no tag yet, so this branch is
                            // skipped. The fallback below then shows it under the base tag, which
                            // is the tag the lookup above searches for.
                            fragment.tag?.let { tag ->
                                fragment.show(
                                    fragmentManager,
                                    "INFO_LOW_STOCK_BOTTOM_SHEET_DIALOG_FRAGMENT$tag"
                                )
                                success = true
                            }
                            if (success.not()) {
                                fragment.show(
                                    fragmentManager,
                                    "INFO_LOW_STOCK_BOTTOM_SHEET_DIALOG_FRAGMENT"
                                )
                            }
                        }
                        )
            return fragment
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded_TopCorners
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = arguments?.getString("LOW_STOCK_ITEM_MESSAGE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LowStockInfoBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitleText.text = message
        binding.closeDialogImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Any dialog dismissal, such as a back press, goes through dismissAllowingStateLoss, which
     * tolerates state that has already been saved.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.dismissAllowingStateLoss()
    }

}
