/*
 * Renders the no-credit-card-needed row; the only bound state is the bottom separator's
 * visibility.
 */
package checkout.accelerated.chooser

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemChooserListNoCreditCardNeededBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class NoCreditCardNeededViewHolder(
    private val binding: ItemChooserListNoCreditCardNeededBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ChooserItem.ChooserItemNoCreditCardNeeded
    ) {
        // dividerVisibility must already be a View visibility constant.
        binding.bottomSeparator.visibility = item.dividerVisibility
    }
}
