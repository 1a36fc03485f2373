/*
 * Private argument keys, a zero width, a code size ratio and a fragment tag for the rewards
 * barcode dialog.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.valvirex.velmedex.databinding.DialogFragmentEarnRedeemBarcodeBinding

private const val BAR_CODE = "BarCode"
private const val DESCRIPTION = "Description"
private const val PROMO_CODE = "PromoCode"
private const val BAR_CODE_NULL = "null"
private const val NO_WIDTH = 0
private const val CODE_RATIO = 0.216
private const val DIALOG_TAG =
    "MyRewardsEarnsAndRedeemBarcodeDialogFragment"

/**
 * Shows a reward's code to scan in store: its promo code text and, when the reward has one, its
 * barcode drawn to the image's width once it is laid out.
 */
class MyRewardsEarnsAndRedeemBarcodeDialogFragment : DialogFragment() {

    private var binding: DialogFragmentEarnRedeemBarcodeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogFragmentEarnRedeemBarcodeBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val arguments = requireArguments()
        binding.textCode.text = arguments.getCharSequence(PROMO_CODE)
        arguments.getCharSequence(DESCRIPTION)?.let { binding.textBarCodeDesc.text = it }
        val barCode = arguments.getString(BAR_CODE)
        if (barCode.isNullOrEmpty() || barCode == BAR_CODE_NULL) {
            binding.imageBarCode.visibility = View.GONE
        } else {
            binding.imageBarCode.viewTreeObserver.addOnGlobalLayoutListener(
                BarcodeBitmapLayoutListener(binding.imageBarCode, this)
            )
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun show(activity: FragmentActivity, promoCode: CharSequence, barCode: String, description: CharSequence? = null) {
            MyRewardsEarnsAndRedeemBarcodeDialogFragment().apply {
                arguments = bundleOf(PROMO_CODE to promoCode, BAR_CODE to barCode, DESCRIPTION to description)
            }.show(activity.supportFragmentManager, DIALOG_TAG)
        }

        /** A CODE_128 barcode as wide as the dialog's image; null before the image has a width. */
        fun createBarcodeBitmap(fragment: MyRewardsEarnsAndRedeemBarcodeDialogFragment, barCode: String): Bitmap? {
            val width = fragment.binding?.imageBarCode?.measuredWidth ?: NO_WIDTH
            if (width <= NO_WIDTH) return null
            val matrix = MultiFormatWriter().encode(barCode, BarcodeFormat.CODE_128, width, (width * CODE_RATIO).toInt())
            return BarcodeEncoder().createBitmap(matrix)
        }
    }
}
