/*
 * Fills one list row from a saving entry, with the name rendered as HTML, the code shown only when
 * present and the value formatted as currency.
 */
package savings2

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import app.ext.formatCurrency
import app.ext.hideView
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemSavingsBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

class SavingsViewHolder(
    private val binding: ItemSavingsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(savingItem: MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingItem) {
        binding.tvSavingsText.text = Html.fromHtml(savingItem.savingName, Html.FROM_HTML_MODE_LEGACY)
        // The code view is hidden or shown on every bind because recycled holders would otherwise
        // keep the visibility from their last item.
        if (savingItem.savingCode.isNullOrEmpty()) {
            binding.tvSavingsCode.hideView()
        } else {
            binding.tvSavingsCode.text = savingItem.savingCode
            binding.tvSavingsCode.showView()
        }
        binding.tvSavingsAmount.text = savingItem.savingValue.formatCurrency()
    }
}
