/*
 * Contract for a shimmer placeholder, attached either as a layout or by id inside a view, then
 * shown or hidden.
 */
package com.valvirex.common.ui.utils.delegates

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

interface ShimmerController {
    fun attachShimmer(shimmerFrameLayout: ShimmerFrameLayout)
    fun attachShimmer(view: View, shimmerId: Int)
    fun showShimmer()
    fun hideShimmer()
}
