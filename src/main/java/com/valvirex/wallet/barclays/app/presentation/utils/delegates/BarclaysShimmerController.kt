/*
 * Shows and hides a ShimmerFrameLayout, toggling its visibility and animation together. One of the
 * attachShimmer overloads must run before showShimmer or hideShimmer.
 */
package com.valvirex.wallet.barclays.app.presentation.utils.delegates

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

class BarclaysShimmerController : ShimmerController {

    /**
     * If it is used before being attached, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var shimmerLayout: ShimmerFrameLayout

    override fun attachShimmer(shimmerFrameLayout: ShimmerFrameLayout) {
        shimmerLayout = shimmerFrameLayout
    }

    override fun attachShimmer(view: View, shimmerId: Int) {
        // The id must point to a ShimmerFrameLayout inside the view.
        shimmerLayout = view.findViewById(shimmerId)
    }

    override fun showShimmer() {
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()
    }

    override fun hideShimmer() {
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
    }
}
