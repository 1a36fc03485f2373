/*
 * Renders one card tile in the wallet list and forwards taps on the tile or its payment button to
 * the click callback. The init block sets up the listeners, margins and corner radius once per
 * holder. bind copies an item's fields into the views each time the holder is reused. Clicks are
 * ignored until bind has stored a non-null action code, which also ensures itemCard is set before
 * a listener reads it.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.AccountBarclaysTileLayoutBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

private const val noElevation = 0.0f

private const val noMargin = 0

private const val noCornerRadius = 0

private const val noStrokeWidth = 0

class WalletBarclaysCardsViewHolder(
    private val binding: AccountBarclaysTileLayoutBinding,
    private val onBarclaysCardClick: (Int, WalletItem.BarclaysCardItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The left, top and right margins use the margin_16 dimension and the bottom margin is
        // zero. The root must already carry MarginLayoutParams when the holder is built, or the
        // cast throws.
        val noDimension = binding.root.context.resources.getDimension(R.dimen.margin_16).toInt()
        binding.root.debounceClick {
            actionCode?.let {
                onBarclaysCardClick(it, itemCard)
            }
        }

        // The payment button always reports action code 14
        binding.makePaymentButton.debounceClick {
            // Like the tile click, this waits for a non-null action code, even though that code is
            // not passed on.
            actionCode?.let {
                onBarclaysCardClick(14, itemCard)
            }
        }

        (binding.root.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(noDimension, noDimension, noDimension, noMargin)

        // Every brand except Brand.OldNavy gets a square payment button.
        if (BrandManager.INSTANCE.getCurrentBrand() != Brand.OldNavy) {
            binding.makePaymentButton.setCornerRadius(noCornerRadius)
        }
    }

    private var actionCode: Int? = null
    private lateinit var itemCard: WalletItem.BarclaysCardItem

    fun bind(creditCardItem: WalletItem.BarclaysCardItem) {
        itemCard = creditCardItem
        actionCode = creditCardItem.actionCode
        // The icon resource id is set through the FS wrapper rather than directly on the
        // ImageView.
        FS.Resources_setImageResource(binding.cardIcon, creditCardItem.icon)
        binding.cardName.text = creditCardItem.name
        binding.cardNumber.text = creditCardItem.number
        creditCardItem.run {
            binding.balanceValue.text = currentBalance
            // The payment button is enabled only when the item has a next payment value.
            nextPayment?.let {
                binding.dayPayment.text = it
                binding.makePaymentButton.isEnabled = true
            } ?: run {
                binding.dayPayment.text = ""
                binding.makePaymentButton.isEnabled = false
            }
            binding.currentAvailableValue.text = availableValue
        }
        // Both branches set all six views, so a recycled holder never keeps the visibility of the
        // item it showed before.
        if (creditCardItem.isBrandTile) {
            binding.run {
                makePaymentButton.visible()
                balanceValue.visible()
                currentBalance.visible()
                currentAvailableValue.visible()
                currentAvailable.visible()
                dayPayment.visible()
                currentBalance.text =
                    creditCardItem.currentBalanceCTAText
                currentAvailable.text =
                    creditCardItem.availableCreditCTAText
                makePaymentButton.text =
                    creditCardItem.makePaymentCTAText
            }
        } else {
            binding.run {
                makePaymentButton.gone()
                balanceValue.gone()
                currentBalance.gone()
                currentAvailableValue.gone()
                currentAvailable.gone()
                dayPayment.gone()
            }
        }

        // Setting no elevation on CardContainer.
        binding.card.run {
            elevation = noElevation
            strokeWidth = noStrokeWidth
            setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.light_white))
        }

    }
}
