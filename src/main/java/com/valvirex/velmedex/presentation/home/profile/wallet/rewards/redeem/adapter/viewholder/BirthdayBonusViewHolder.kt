/*
 * Renders the birthday bonus card, plus an add-birthday button when the birthday is not yet known.
 * The bound item is stored in bind so that the click listener attached once in init passes the
 * current row's item to addBirthdayAction.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemBirthdayBonusBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class BirthdayBonusViewHolder(
    private val binding: ItemBirthdayBonusBinding,
    private val addBirthdayAction: (MyRewardsEarnAndRedeemItem.BirthdayBonusItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind, and a click arriving before then is ignored.
     */
    private var birthdayBonusItem: MyRewardsEarnAndRedeemItem.BirthdayBonusItem? = null

    init {
        binding.apply {
            binding.buttonAddBirthday.debounceClick {
                birthdayBonusItem?.let { addBirthdayAction(it) }
            }
        }
    }

    fun bind(birthdayBonusItem: MyRewardsEarnAndRedeemItem.BirthdayBonusItem) {
        this.birthdayBonusItem = birthdayBonusItem

        binding.apply {
            binding.textRewardTitle.text = birthdayBonusItem.birthdayDateState.title
            binding.textRewardDesc.text = birthdayBonusItem.birthdayDateState.description
            // A knownBirthdayDate of true hides the button. Any other value shows it only if a
            // button label exists; with a null label the button is hidden.
            when (birthdayBonusItem.birthdayDateState.knownBirthdayDate) {
                true -> binding.buttonAddBirthday.gone()
                else -> birthdayBonusItem.birthdayDateState.button?.let {
                    binding.buttonAddBirthday.text = it
                    binding.buttonAddBirthday.visible()
                } ?: binding.buttonAddBirthday.gone()
            }
        }
    }
}
