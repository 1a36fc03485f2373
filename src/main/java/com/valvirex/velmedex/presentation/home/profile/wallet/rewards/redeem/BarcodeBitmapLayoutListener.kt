/*
 * Draws the fragment's "BarCode" argument as a barcode into the ImageView once layout has measured
 * the view.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.view.ViewTreeObserver
import android.widget.ImageView

class BarcodeBitmapLayoutListener(
    private val view: ImageView,
    private val fragment: MyRewardsEarnsAndRedeemBarcodeDialogFragment
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // A zero width skips drawing, and since the listener is already removed, no retry follows.
        if (view.measuredWidth > 0) {
            val barCode = fragment.requireArguments().getString("BarCode")
            // A missing argument gives a null bitmap, which leaves the image empty.
            val bitmap = barCode?.let { MyRewardsEarnsAndRedeemBarcodeDialogFragment.createBarcodeBitmap(fragment, it) }
            view.setImageBitmap(bitmap)
        }
    }
}
