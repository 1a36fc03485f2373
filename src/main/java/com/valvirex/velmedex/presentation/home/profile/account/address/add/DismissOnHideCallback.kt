package com.valvirex.velmedex.presentation.home.profile.account.address.add

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Holds the fragment until the fragment removes this callback in onDestroyView.
 */
class DismissOnHideCallback(private val fragment: AddressAddBottomSheetFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // With a peek height of 0, a collapsed sheet is no longer visible
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.dismiss()
        }
    }
    /**
     * Slide progress needs no handling.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
