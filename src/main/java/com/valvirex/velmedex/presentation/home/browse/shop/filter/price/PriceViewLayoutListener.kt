/*
 * Holds off aligning the price labels until the view has been measured with a nonzero size, then
 * aligns them once and stops listening.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.price

import android.view.View
import android.view.ViewTreeObserver
import com.valvirex.velmedex.databinding.FragmentFilterPriceDarkBinding

class PriceViewLayoutListener(
    private val view: View,
    private val fragment: FilterPriceDarkFragment,
    private val binding: FragmentFilterPriceDarkBinding
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * A layout pass where the width or height is zero is skipped, and the listener stays
     * registered for the next pass.
     */
    override fun onGlobalLayout() {
        // Align price labels once the view has been measured.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Unregistering first means later layout passes, including any that the alignment
            // causes, do not run the alignment again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val minPriceView = binding.textMinPrice
            val maxPriceView = binding.textMaxPrice
            fragment.alignPriceLabels(minPriceView, maxPriceView)
        }
    }
}
