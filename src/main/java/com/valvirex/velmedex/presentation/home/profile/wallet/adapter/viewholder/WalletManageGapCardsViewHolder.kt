/*
 * Shows the wallet row for managing cards. Taps on its call-to-action go to the click callback
 * with the stored action code and a null item. The title comes from a string resource, and the
 * card container is made flat on every bind.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.AccountCardComponentBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import kotlin.properties.Delegates

private const val noElevation = 0.0f

private const val noStrokeWidth = 0

class WalletManageGapCardsViewHolder(
    private val binding: AccountCardComponentBinding,
    private val onItemClick: (Int, WalletItem?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Because of Delegates.notNull, a tap before the first bind throws IllegalStateException
     * instead of sending a default code.
     */
    private var actionCode by Delegates.notNull<Int>()

    init {
        binding.callToAction.debounceClick {
            onItemClick(actionCode, null)
        }
    }

    fun bind(item: WalletItem.ManageGapIncCardsOption) {
        val context = binding.root.context
        actionCode = item.actionCode

        if (BrandManager.INSTANCE.getCurrentBrand() != Brand.OldNavy) {
            // Every brand except Brand.OldNavy shows the call-to-action underlined. The view's
            // current text is converted in place.
            binding.callToAction.text = binding.callToAction.text.toUnderLineSpannable()
        }

        binding.cardTitle.text = context.getString(R.string.option_barclays_sign_in_account_title).toCase(CaseType.SENTENCE)

        // Setting no elevation on CardContainer.
        binding.card.run {
            // Zero elevation and zero stroke width, together with the light_white background, make
            // the card sit flat in the list.
            cardElevation = noElevation
            strokeWidth = noStrokeWidth
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_white))
        }
    }
}
