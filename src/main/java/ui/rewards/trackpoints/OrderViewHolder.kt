/*
 * Binds one order row of the rewards track-points list. The date and points earned are always
 * written. The four optional fields each follow the same show-or-hide pattern, so every bind sets
 * both the text and the visibility of their views and a recycled row does not keep them from a
 * previous order.
 */
package ui.rewards.trackpoints

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsOrderBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem

import app.ext.hideView
import app.ext.showView

class OrderViewHolder(private val binding: ItemRewardsTrackPointsOrderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    internal fun bindOrder(item: MyRewardsTrackPointsItem.MyRewardsTrackPointsOrder) {
        binding.textDate.text = item.orderDate
        binding.textPointsEarned.text = item.points

        // A non-null orderType is shown with its text. Because the let block returns Unit, the
        // elvis branch runs only for null and hides the view. For example, an order that has only
        // orderNumber shows just that one optional line.
        item.orderType?.let {
            binding.textOrderType.showView()
            binding.textOrderType.text = it
        } ?: binding.textOrderType.hideView()

        item.pointsStatus?.let {
            binding.textPointsStatus.showView()
            binding.textPointsStatus.text = it
        } ?: binding.textPointsStatus.hideView()

        item.orderNumber?.let {
            binding.textOrderNumber.showView()
            binding.textOrderNumber.text = it
        } ?: binding.textOrderNumber.hideView()

        item.otherConcept?.let {
            binding.textOtherConcept.showView()
            binding.textOtherConcept.text = it
        } ?: binding.textOtherConcept.hideView()
    }
}
