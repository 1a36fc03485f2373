/*
 * Shows a separator with a top line and a bottom line, each switched by its own flag in the item.
 */
package app.orderconfirmation.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationSeparatorBinding
import orderconfirmation.OrderConfirmationItem2.SeparatorItem

class SeparatorViewHolder(
    private val binding: ItemOrderConfirmationSeparatorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(separatorItem: SeparatorItem) {
        // Both lines are set on every bind, GONE when the flag is true, so a recycled holder keeps
        // no old state and a hidden line takes no space.
        binding.separatorTop.visibility = if (separatorItem.hideTopSeparator) View.GONE else View.VISIBLE
        binding.separatorBottom.visibility = if (separatorItem.hideBottomSeparator) View.GONE else View.VISIBLE
    }
}
