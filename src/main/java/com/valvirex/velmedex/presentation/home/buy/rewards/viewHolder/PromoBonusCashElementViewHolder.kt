/*
 * Shows one bonus cash reward in a RecyclerView row. The constructor wires the click handlers and
 * a fixed name height once, and bind fills the views for each item the row is reused for. Clicks
 * read the item kept by the latest bind, so they act on whichever reward the row shows at that
 * moment. The apply button reports the row position, and a name tap opens either an offer flow or
 * legal info.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards.viewHolder

import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemBonusCashBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick

private const val MAX_LINES = 3

class PromoBonusCashElementViewHolder(
    private val binding: ItemBonusCashBinding,
    private val callToAction: (position: Int) -> Unit,
    onBonusCashLegalInfoClick: (id: String, promoCode: String, fromQuickPicks: Boolean) -> Unit,
    onMtlOfferClick: (promoCode: String, barCode: String) -> Unit,
    bonusCashNameHeight: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only bind assigns this. A name tap before the first bind would throw, because the lateinit
     * property would still be unset.
     */
    private lateinit var promoBonusCashItem: PromoRewardsModel.PromoBonusCashItem

    init {
        // adapterPosition is read when the click fires, not when the listener is built, so it
        // follows the row after items move.
        binding.applyButton.debounceClick(onClickAction = { callToAction(adapterPosition) })
        binding.name.debounceClick(onClickAction = {
            val item = promoBonusCashItem
            if (!item.barCode.isNullOrEmpty()) onMtlOfferClick(
                item.code,
                item.barCode!!
            ) else onBonusCashLegalInfoClick(
                item.id,
                item.code,
                false
            )
        })
        // The height comes from the constructor and is applied once, so every row built with the
        // same value gets the same name height.
        binding.name.setHeight(bonusCashNameHeight)
    }

    fun bind(item: PromoRewardsModel.PromoBonusCashItem) {
        this.promoBonusCashItem = item

        with(binding.image) {
            // A null image hides the view. The old drawable is left in place but stays invisible
            // on a reused row.
            isVisible = item.brandImage != null
            item.brandImage?.let { image -> FS.Resources_setImageResource(this, image) }

        }

        binding.name.run {
            text = item.name
            maxLines = MAX_LINES
            ellipsize = TextUtils.TruncateAt.END
        }

        binding.expirationDate.text = item.expiration
        binding.applyButton.contentDescription = item.buttonContentDes
        // All three texts are scaled from the same dimension resource, so they keep equal sizes.
        binding.name.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        binding.applyButton.setTextSizeBasedOnScale(binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size))
        binding.expirationDate.setTextSizeBasedOnScale(
            binding.root.context.resources.getDimension(
                R.dimen.xxxxs_text_size
            )
        )
    }
}
