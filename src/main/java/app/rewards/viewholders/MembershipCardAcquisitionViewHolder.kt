/*
 * Binds the card-acquisition membership item by setting the status description and card image from
 * the item. The apply button, wired once in init, calls applyAction without the item, so it does
 * the same thing for every bound item.
 */
package app.rewards.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemMembershipCardAcquisitionBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem

class MembershipCardAcquisitionViewHolder(
    private val binding: ItemMembershipCardAcquisitionBinding,
    private val applyAction: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonCardApply.setDebouncedClickListener {
            applyAction.invoke()
        }
    }

    fun bind(cardAcquisitionItem: MembershipItem.CardAcquisitionItem) {
        binding.textCardStatusDesc.text = cardAcquisitionItem.description
        binding.imageCreditCard.setImageResource(cardAcquisitionItem.creditCardImage)
    }
}
