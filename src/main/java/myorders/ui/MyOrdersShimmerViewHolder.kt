/*
 * Drives the loading placeholder of the order history list, which holds three single-order shimmer
 * containers. The holder owns a single ShimmerController, and each container is handed to it in
 * turn through startShimmer, with stopShimmer called right after each one, in the order one, two,
 * three.
 */
package myorders.ui

import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryShimmerBinding
import app.ui.feedback.ShimmerController

class MyOrdersShimmerViewHolder(private val binding: ItemMyOrdersHistoryShimmerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val shimmerHelper = ShimmerController()

    fun startShimmer(shimmerFrameLayout: ShimmerFrameLayout) {
        shimmerHelper.setShimmer(shimmerFrameLayout)
    }

    fun showShimmers() {
        startShimmer(binding.orderOne.singleOrderShimmerContainer)
        stopShimmer()

        startShimmer(binding.orderTwo.singleOrderShimmerContainer)
        stopShimmer()

        startShimmer(binding.orderThree.singleOrderShimmerContainer)
        stopShimmer()
    }

    fun stopShimmer() {
        shimmerHelper.stopShimmer()
    }

}
