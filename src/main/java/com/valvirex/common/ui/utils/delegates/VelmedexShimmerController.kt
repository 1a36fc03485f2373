/*
 * Wraps a ShimmerFrameLayout so callers can show or hide its placeholder animation. One of the two
 * attachShimmer overloads must run first, because showShimmer and hideShimmer both read the
 * lateinit layout and throw if it was never set.
 */
package com.valvirex.common.ui.utils.delegates

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

class VelmedexShimmerController : ShimmerController {

    private lateinit var shimmerLayout: ShimmerFrameLayout

    override fun attachShimmer(shimmerFrameLayout: ShimmerFrameLayout) {
        this.shimmerLayout = shimmerFrameLayout
    }

    override fun attachShimmer(view: View, shimmerId: Int) {
        this.shimmerLayout = view.findViewById(shimmerId)
    }

    override fun showShimmer() {
        // The layout is made visible before its animation starts, and hideShimmer undoes these two
        // steps in reverse order.
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()
    }


    override fun hideShimmer() {
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
    }

}
