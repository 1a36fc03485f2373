/*
 * Shows a loading shimmer row while more orders page in. Each holder delegates ShimmerController
 * to its own new VelmedexShimmerController. The container is attached first, then showShimmer is
 * launched in the given lifecycle scope, so it is cancelled along with that scope.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryShimmerBinding
import com.valvirex.velmedex.presentation.utils.delegates.VelmedexShimmerController
import com.valvirex.velmedex.presentation.utils.delegates.ShimmerController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagingLoadingShimmerViewHolder(
    binding: ItemMyOrdersHistoryShimmerBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) :
    RecyclerView.ViewHolder(binding.root), ShimmerController by VelmedexShimmerController() {

    init {
        // Attaching must come first so the controller has a view to animate when showShimmer runs.
        attachShimmer(binding.firstItemShimmer.singleOrderShimmerContainer)
        lifecycleScope.launch(dispatcher) {
            showShimmer()
        }
    }
}
