package app.ui.myorders

import android.view.ViewGroup
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryShimmerBinding
import myorders.ui.MyOrdersShimmerViewHolder
import p6.w_2
import p6.x_2

/**
 * Every load state shows the same shimmer placeholders. The state argument is never read when
 * creating or binding.
 */
class MyOrdersLoadStateAdapter(

) : x_2<MyOrdersShimmerViewHolder>() {

    override fun h(holder: MyOrdersShimmerViewHolder, loadState: w_2) {
        holder.showShimmers()
    }

    override fun i(
        parent: ViewGroup,
        loadState: w_2
    ): MyOrdersShimmerViewHolder {
        val binding = ItemMyOrdersHistoryShimmerBinding.inflate(parent.inflater, parent, false)

        return MyOrdersShimmerViewHolder(
            binding
        )
    }
}
