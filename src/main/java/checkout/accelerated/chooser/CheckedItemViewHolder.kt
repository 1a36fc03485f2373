/*
 * Displays a selected non-accelerated chooser entry with its radio button always checked and no
 * click handling.
 */
package checkout.accelerated.chooser

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemChooserListCheckedItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R

class CheckedItemViewHolder(
    private val binding: ItemChooserListCheckedItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once per holder from the row's context and reused across binds.
     */
    private val checkedDescription = binding.root.context.getString(R.string.text_accessibility_checked)

    fun bind(item: ChooserItem.ChooserItemChecked) {

        binding.radioButton.isChecked = true
        binding.checkedListHeader.text = item.header
        binding.checkedListDescription.text = item.description
        binding.footer.text = item.footer
        // The spoken text is the checked label followed by header, description and footer,
        // separated by spaces.
        binding.root.contentDescription = "$checkedDescription ${item.header} ${item.description} ${item.footer}"
    }
}
