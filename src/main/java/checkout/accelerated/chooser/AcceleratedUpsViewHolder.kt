/*
 * Displays a selected accelerated UPS entry with header, description, footer and an edit button.
 * The button launches UPS access through a parameterless callback set once in init. Because that
 * callback takes no arguments, this holder keeps no item id.
 */
package checkout.accelerated.chooser

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.setDebouncedClickListener
import app.ext.toUnderlineText
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemChooserListUpsCheckedAcceleratedItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class AcceleratedUpsViewHolder(
    private val binding: ItemChooserListUpsCheckedAcceleratedItemBinding,
    private val onGoToLaunchUPSAccess: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonEditAddress.setDebouncedClickListener {
            onGoToLaunchUPSAccess()
        }
    }

    fun bind(item: ChooserItem.ChooserItemCheckedAcceleratedUPS) {

        // Read from the global brand config on every bind.
        val isAthleta = BrandConfig.AppConfigHolder.config.brand == Brand.Athleta

        binding.radioButton.isChecked = true
        binding.checkedListHeader.text = item.header
        binding.checkedListDescription.text = item.description
        binding.footer.text = item.footer
        binding.root.contentDescription = item.contentDescription

        binding.buttonEditAddress.apply {
            visibility = if (item.isEditable) View.VISIBLE else View.GONE
            text = if(isAthleta) {
                // Underlines whatever text the button holds at this point, which is its layout
                // text or the text left by an earlier bind.
                text.toUnderlineText()
            } else {
                text
            }
        }
    }
}
