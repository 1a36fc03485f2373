/*
 * Keeps a reference to one ShimmerFrameLayout, found by id or passed directly, and starts or stops
 * its shimmer.
 */
package app.ui.feedback

import android.view.View
import app.ext.hideView
import app.ext.showView
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerController {

    private var shimmerView: ShimmerFrameLayout? = null

    fun bindShimmer(view: View, shimmerId: Int) {
        shimmerView = view.findViewById(shimmerId)
    }

    fun setShimmer(shimmerFrameLayout: ShimmerFrameLayout) {
        shimmerView = shimmerFrameLayout
    }

    fun startShimmer() {
        shimmerView?.startShimmer()
        shimmerView?.hideView()
    }

    fun stopShimmer() {
        shimmerView?.showView()
        shimmerView?.stopShimmer()
    }

    /**
     * After release, start and stop do nothing until bindShimmer or setShimmer runs again.
     */
    fun releaseShimmer() {
        shimmerView = null
    }
}
