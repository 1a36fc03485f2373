/*
 * Shows a single bonus cash offer row and routes its two taps. The routing is the same as in the
 * promo bonus cash row, but the name keeps its layout height. The listeners are set once in init
 * and read promoBonusCashItem, which only bind assigns. So bind must come before any tap, or the
 * lateinit read throws.
 */
package rewards

import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemSingleBonusCashBinding
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel

class SingleBonusCashViewHolder(
    private val binding: ItemSingleBonusCashBinding,
    private val callToAction: (position: Int) -> Unit,
    onBonusCashLegalInfoClick: (id: String, code: String, associate: Boolean) -> Unit,
    onMtlOfferClick: (code: String, barCode: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is the last bound item, and only the name click listener reads it.
     */
    private lateinit var promoBonusCashItem: PromoRewardsModel.PromoBonusCashItem

    init {
        binding.bonusCashApplyButton.setDebouncedClickListener {
            // adapterPosition is taken when the click happens, so the callback gets the row's
            // current position.
            callToAction(adapterPosition)
        }
        binding.bonusCashName.setDebouncedClickListener {
            // A non-empty barCode opens the offer with the code and barcode. An empty barCode and
            // a null barCode both call the legal info callback with associate false.
            promoBonusCashItem.barCode?.let {
                if (it.isNotEmpty()) {
                    onMtlOfferClick(promoBonusCashItem.code, it)
                } else {
                    onBonusCashLegalInfoClick(
                        promoBonusCashItem.id,
                        promoBonusCashItem.code,
                        false
                    )
                }
            } ?: kotlin.run {
                onBonusCashLegalInfoClick(promoBonusCashItem.id, promoBonusCashItem.code, false)
            }
        }
    }

    fun bind(item: PromoRewardsModel.PromoBonusCashItem) {
        promoBonusCashItem = item
        binding.bonusCashImage.isVisible = item.brandImage != null
        item.brandImage?.let { FS.Resources_setImageResource(binding.bonusCashImage, it.toInt()) }
        binding.bonusCashName.text = item.name
        // These are reapplied on each bind, so a name longer than three lines is cut with an
        // ending ellipsis.
        binding.bonusCashName.maxLines = 3
        binding.bonusCashName.ellipsize = TextUtils.TruncateAt.END
        binding.bonusCashExpirationDate.text = item.expiration
        binding.bonusCashApplyButton.contentDescription = item.buttonContentDes
    }
}
