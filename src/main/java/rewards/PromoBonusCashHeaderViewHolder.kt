/*
 * Fills the header row of the promo bonus cash list with the header's title and its applied promos
 * amount, both set exactly as given.
 */
package rewards

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPromoBonusCashBottomSheetHeaderBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel

class PromoBonusCashHeaderViewHolder(
    private val binding: ItemPromoBonusCashBottomSheetHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: PromoRewardsModel.PromoRewardsHeader) {
        binding.textHeader.text = header.title
        binding.tvAmount.text = header.appliedPromosAmount
    }
}
