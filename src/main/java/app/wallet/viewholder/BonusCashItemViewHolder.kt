/*
 * Shows one bonus cash reward row and forwards its promo text and barcode to showCodeAction when
 * Redeem is tapped. The click listener is set once in init, while bind stores the current item's
 * values in fields that the listener reads later, so a recycled holder acts on whatever item was
 * bound last.
 */
package app.wallet.viewholder

import android.text.Spannable
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemWalletBonusCashItemBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.model.WalletBonusCashItem

class BonusCashItemViewHolder(
    private val binding: ItemWalletBonusCashItemBinding,
    private val showCodeAction: (promoCodeText: Spannable, barCode: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.apply {
            buttonRedeem.setDebouncedClickListener {
                val promoCodeTextVal = promoCodeText
                val barCodeVal = barCode

                // Nothing happens on a tap before the first bind.
                if (promoCodeTextVal != null && barCodeVal != null) {
                    showCodeAction(promoCodeTextVal, barCodeVal)
                }
            }
        }
    }

    private var promoCodeText: Spannable? = null
    private var barCode: String? = null

    fun bind(bonusCashItem: WalletBonusCashItem.BonusCashItem) {
        promoCodeText = bonusCashItem.promoCodeWithTitle
        barCode = bonusCashItem.barCode

        binding.apply {
            textAmount.text = bonusCashItem.amount
            textExpirationInfo.text = bonusCashItem.expirationDate
            buttonRedeem.isEnabled = bonusCashItem.isRedeemable
        }
    }
}
