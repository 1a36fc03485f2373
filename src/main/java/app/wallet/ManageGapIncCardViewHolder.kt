/*
 * Binds the card-management row. bind stores the action code and styles the card, and tapping the
 * call-to-action sends that code with a null item to onItemClick.
 */
package app.wallet

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.TextSpans
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.AccountCardComponentBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import androidx.core.content.ContextCompat
import kotlin.properties.Delegates

class ManageGapIncCardViewHolder(
    private val binding: AccountCardComponentBinding,
    private val onItemClick: (Int, WalletItem?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Delegates.notNull throws IllegalStateException if this is read before bind sets it, so the
     * click has to come after bind.
     */
    private var actionCode by Delegates.notNull<Int>()

    init {
        binding.callToAction.setDebouncedClickListener {
            onItemClick(actionCode, null)
        }
    }

    fun bind(item: WalletItem.ManageGapIncCardsOption) = with(binding) {
        actionCode = item.actionCode
        val context = binding.root.context
        if (BrandConfig.config.brand != Brand.OldNavy) {
            // Underlines whatever text the button already holds, on each bind, for all brands
            // except the one compared.
            binding.callToAction.text =
                TextSpans.Companion.underline(
                    spanned = binding.callToAction.text
                )
        }
        card.cardElevation = 0f
        card.strokeWidth = 0
        card.setCardBackgroundColor(ContextCompat.getColor(context, com.valvirex.mobile.bananarepublic.R.color.light_white))
    }
}
