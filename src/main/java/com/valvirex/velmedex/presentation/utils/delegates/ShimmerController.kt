/*
 * Contract for attaching a shimmer layout, either directly or by id inside a parent view, then
 * showing, hiding and releasing it.
 */
package com.valvirex.velmedex.presentation.utils.delegates

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

interface ShimmerController {
    fun attachShimmer(shimmerFrameLayout: ShimmerFrameLayout)
    fun attachShimmer(view: View, shimmerId: Int)
    fun showShimmer()
    fun hideShimmer()
    fun onDestroyShimmer()
}
