/*
 * Declares a shimmer placeholder. A ShimmerFrameLayout is attached either directly or by id, then
 * shown or hidden.
 */
package com.valvirex.wallet.barclays.app.presentation.utils.delegates

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

interface ShimmerController {
    fun attachShimmer(shimmerFrameLayout: ShimmerFrameLayout)
    fun attachShimmer(view: View, shimmerId: Int)
    fun showShimmer()
    fun hideShimmer()
}
