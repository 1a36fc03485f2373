/*
 * Toggles a ShimmerFrameLayout kept as a nullable reference. Attaching stores the layout, either
 * directly or by looking it up by id inside a parent view. Show makes the layout visible and then
 * starts the animation, while hide stops the animation and then hides the layout. Destroy drops
 * the reference, so every call before attach or after destroy does nothing.
 */
package com.valvirex.velmedex.presentation.utils.delegates

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class VelmedexShimmerController : ShimmerController {

    private var shimmerLayout: ShimmerFrameLayout? = null

    override fun attachShimmer(shimmerFrameLayout: ShimmerFrameLayout) {
        shimmerLayout = shimmerFrameLayout
    }

    override fun attachShimmer(view: View, shimmerId: Int) {
        shimmerLayout = view.findViewById(shimmerId)
    }

    override fun showShimmer() {
        shimmerLayout?.visible()
        shimmerLayout?.startShimmer()
    }

    override fun hideShimmer() {
        shimmerLayout?.stopShimmer()
        shimmerLayout?.gone()
    }

    override fun onDestroyShimmer() {
        shimmerLayout = null
    }
}
