/*
 * Shows one card tile in a RecyclerView list and forwards taps to the onBarclaysCardClick
 * callback. The constructor sets the click listeners, the margins and the button corners once.
 * bind then fills the text, enables or disables the payment button, and shows or hides the balance
 * views for each item. Both listeners read actionCode and itemCard, which bind sets together, so
 * taps before the first bind do nothing.
 */
package app.wallet

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.AccountBarclaysTileLayoutBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem

class BarclaysCardViewHolder(
    private val binding: AccountBarclaysTileLayoutBinding,
    private val onBarclaysCardClick: (actionCode: Int, walletItem: WalletItem.BarclaysCardItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts null so the click listeners stay inert until bind supplies a code.
     */
    private var actionCode: Int? = null
    private lateinit var itemCard: WalletItem.BarclaysCardItem

    init {
        // Converted with toInt, which drops any fraction of the pixel size.
        val margin = binding.root.context.resources.getDimension(com.paypal.pyplcheckout.R.dimen.margin_16).toInt()
        binding.root.setDebouncedClickListener {
            actionCode?.let {
                onBarclaysCardClick(
                    it,
                    itemCard
                )
            }
        }
        // Needs a bound actionCode just like the tile click, but always sends the fixed code
        // instead of the item's own code.
        binding.makePaymentButton.setDebouncedClickListener {
            actionCode?.let {
                // action code of the make-payment button
                onBarclaysCardClick(
                    14,
                    itemCard
                )
            }
        }
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Left, top and right get the same margin, and the bottom margin is zero.
        layoutParams.setMargins(margin, margin, margin, 0)

        // Gives the button square corners for every brand except the one compared here.
        if (BrandConfig.config.brand != Brand.OldNavy) {
            binding.makePaymentButton.cornerRadius = 0
        }
    }

    fun bind(creditCardItem: WalletItem.BarclaysCardItem) {
        itemCard = creditCardItem
        actionCode = creditCardItem.actionCode
        binding.cardIcon.setImageResource(creditCardItem.icon)
        binding.cardName.text = creditCardItem.name
        binding.cardNumber.text = creditCardItem.number
        binding.balanceValue.text = creditCardItem.currentBalance
        // A null next payment clears the day text and disables the make-payment button.
        creditCardItem.nextPayment?.let {
            binding.dayPayment.text = it
            binding.makePaymentButton.isEnabled = true
        } ?: run {
            binding.dayPayment.text = ""
            binding.makePaymentButton.isEnabled = false
        }
        binding.currentAvailableValue.text = creditCardItem.availableValue
        // Non-brand tiles show only the icon, name and number; the balance, available amount and
        // payment views stay hidden even though their text is still set.
        if (creditCardItem.isBrandTile) {
            binding.makePaymentButton.showView()
            binding.balanceValue.showView()
            binding.currentBalance.showView()
            binding.currentAvailable.showView()
            binding.currentAvailableValue.showView()
            binding.dayPayment.showView()
        } else {
            binding.makePaymentButton.hideView()
            binding.balanceValue.hideView()
            binding.currentBalance.hideView()
            binding.currentAvailableValue.hideView()
            binding.currentAvailable.hideView()
            binding.dayPayment.hideView()
        }
        // Makes the card flat with no stroke and a fixed light background, reapplied on every
        // bind.
        binding.card.elevation = 0f
        binding.card.strokeWidth = 0
        binding.card.setCardBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                com.valvirex.mobile.bananarepublic.R.color.light_white
            )
        )
    }
}
