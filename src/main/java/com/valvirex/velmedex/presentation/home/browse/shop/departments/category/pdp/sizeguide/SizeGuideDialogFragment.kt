/*
 * Holds the dialog fragment that SizeGuideFragment creates through newInstance and shows in its
 * child fragment manager when its view model signals that no size chart exists.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.sizeguide

import androidx.fragment.app.DialogFragment

class SizeGuideDialogFragment : DialogFragment() {

    private class DismissAction(private val fragment: SizeGuideDialogFragment) : () -> Unit {
        override fun invoke() {
            fragment.dismiss()
        }
    }

    companion object {
        fun newInstance(): SizeGuideDialogFragment = SizeGuideDialogFragment()
    }
}
