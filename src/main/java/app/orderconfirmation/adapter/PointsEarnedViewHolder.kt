/*
 * Shows one line of points-earned text taken straight from the item; it sets no listeners and
 * keeps no state between binds.
 */
package app.orderconfirmation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationPointsEarnedBinding
import orderconfirmation.OrderConfirmationItem2.PointsEarnedItem

class PointsEarnedViewHolder(
    private val binding: ItemOrderConfirmationPointsEarnedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(pointsEarnedCard: PointsEarnedItem) {
        binding.pointsEarnedText.text = pointsEarnedCard.text
    }
}
