/*
 * Fills one order row in the points history. Date and earned points are always set. Four optional
 * fields are each shown and filled when present, or marked gone when null.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsOrderBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class MyRewardsTrackPointsOrderViewHolder(
    private val binding: ItemRewardsTrackPointsOrderBinding
) : RecyclerView.ViewHolder(binding.root) {

    internal fun bind(item: MyRewardsTrackPointsItem.MyRewardsTrackPointsOrder) = with(binding) {
        textDate.text = item.orderDate
        textPointsEarned.text = item.points

        // Every optional field follows the same pattern: show and set when non-null, otherwise
        // call gone(), so a recycled holder does not keep text from an earlier order.
        item.orderType?.let {
            textOrderType.visible()
            textOrderType.text = it
        } ?: binding.textOrderType.gone()

        item.pointsStatus?.let {
            textPointsStatus.visible()
            textPointsStatus.text = it
        } ?: textPointsStatus.gone()

        item.orderNumber?.let {
            textOrderNumber.visible()
            textOrderNumber.text = it
        } ?: textOrderNumber.gone()

        item.otherConcept?.let {
            textOtherConcept.visible()
            textOtherConcept.text = it
        } ?: textOtherConcept.gone()
    }
}
