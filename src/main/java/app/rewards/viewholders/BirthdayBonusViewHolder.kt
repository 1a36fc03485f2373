/*
 * Binds the birthday bonus row and keeps the bound item, so the add-birthday button wired once in
 * init passes the current item to addBirthdayAction. The button shows only when the birthday date
 * is unknown and button text is present.
 */
package app.rewards.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemBirthdayBonusBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class BirthdayBonusViewHolder(
    private val binding: ItemBirthdayBonusBinding,
    private val addBirthdayAction: (MyRewardsEarnAndRedeemItem.BirthdayBonusItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a click before then is ignored.
     */
    private var birthdayBonusItem: MyRewardsEarnAndRedeemItem.BirthdayBonusItem? = null

    init {
        binding.buttonAddBirthday.setDebouncedClickListener {
            birthdayBonusItem?.let { addBirthdayAction.invoke(it) }
        }
    }

    fun bind(birthdayBonusItem: MyRewardsEarnAndRedeemItem.BirthdayBonusItem) = with(binding) {
        this@BirthdayBonusViewHolder.birthdayBonusItem = birthdayBonusItem

        textRewardTitle.text = birthdayBonusItem.birthdayDateState.title
        textRewardDesc.text = birthdayBonusItem.birthdayDateState.description

        // Three outcomes: a known date hides the button, an unknown date with null button text
        // also hides it, and an unknown date with text shows the button with that text.
        if (birthdayBonusItem.birthdayDateState.knownBirthdayDate) {
            buttonAddBirthday.hideView()
        } else {
            birthdayBonusItem.birthdayDateState.button?.let { buttonText ->
                buttonAddBirthday.text = buttonText
                buttonAddBirthday.showView()
            } ?: buttonAddBirthday.hideView()
        }
    }
}
