/*
 * Shows a shimmer row under the paged order list while a page is loading.
 */
package app.ui.myorders

import android.view.ViewGroup
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryShimmerBinding
import myorders.ui.MyOrdersShimmerViewHolder
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class MyOrdersLoadStateAdapter(

) : LoadStateAdapter<MyOrdersShimmerViewHolder>() {

    /**
     * The load state is ignored, so an error state draws the same shimmer as loading. The base
     * LoadStateAdapter shows this row only for Loading and Error.
     */
    override fun onBindViewHolder(holder: MyOrdersShimmerViewHolder, loadState: LoadState) {
        holder.showShimmers()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): MyOrdersShimmerViewHolder {
        val binding = ItemMyOrdersHistoryShimmerBinding.inflate(parent.inflater, parent, false)

        return MyOrdersShimmerViewHolder(
            binding
        )
    }
}
