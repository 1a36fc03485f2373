/*
 * Holds one bonus cash row and binds its amount, expiry text and redeem button. bind caches the
 * promo text and barcode, and the click listener registered once in init reads them.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash.adapter.viewholder

import android.text.Spannable
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWalletBonusCashItemBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.model.WalletBonusCashItem
import com.valvirex.common.utils.extensions.debounceClick

class WalletBonusCashItemViewHolder(
    private val binding: ItemWalletBonusCashItemBinding,
    private val showCodeAction: (Spannable, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both fields hold whatever the last bind set, because a recycled holder is reused for other
     * items.
     */
    private var promoCodeWithTitle: Spannable? = null
    private var barCode: String? = null

    /**
     * The listener is set once per holder, not on each bind. It reads the fields at tap time, so
     * it always acts on the item currently bound.
     */
    init {
        binding.buttonRedeem.debounceClick {
            // Before the first bind both are null, so a tap does nothing.
            if (promoCodeWithTitle != null && barCode != null) {
                showCodeAction(promoCodeWithTitle!!, barCode!!)
            }
        }
    }

    fun bind(bonusCashItem: WalletBonusCashItem.BonusCashItem) {
        this.promoCodeWithTitle = bonusCashItem.promoCodeWithTitle
        this.barCode = bonusCashItem.barCode
        binding.textAmount.text = bonusCashItem.amount
        binding.textExpirationInfo.text = bonusCashItem.expirationDate
        binding.buttonRedeem.isEnabled = bonusCashItem.isRedeemable
    }
}
