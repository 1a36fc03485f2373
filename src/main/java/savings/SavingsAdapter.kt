/*
 * Displays the saving lines of a left-aligned product card with one SavingsViewHolder per
 * SavingItem. ListAdapter diffs each submitted list with SavingsDiffCallback, matching rows by
 * savingName and rebinding those whose values differ.
 */
package savings

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemSavingsBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem
import savings2.SavingsViewHolder

/**
 * A recycler adapter that displays the saving items of a product card.
 */
class SavingsAdapter : ListAdapter<MyBagShippingNorthStarLeftAlignedProductCardItem.SavingItem, RecyclerView.ViewHolder>(SavingsDiffCallback()) {

    /**
     * Returns the same count ListAdapter already reports from currentList.
     */
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder from onCreateViewHolder is a SavingsViewHolder, so this check only narrows
        // the RecyclerView.ViewHolder type of the signature.
        if (holder is SavingsViewHolder) {
            holder.bind(currentList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        return SavingsViewHolder(ItemSavingsBinding.inflate(inflater, parent, false))
    }
}

private class SavingsDiffCallback : DiffUtil.ItemCallback<MyBagShippingNorthStarLeftAlignedProductCardItem.SavingItem>() {
    /**
     * Rows are identified by savingName, so renaming a saving shows up as a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldItem: MyBagShippingNorthStarLeftAlignedProductCardItem.SavingItem, newItem: MyBagShippingNorthStarLeftAlignedProductCardItem.SavingItem): Boolean = oldItem.savingName == newItem.savingName

    /**
     * Uses SavingItem's equals, so a row with the same name is rebound only when equality reports
     * a difference.
     */
    override fun areContentsTheSame(oldItem: MyBagShippingNorthStarLeftAlignedProductCardItem.SavingItem, newItem: MyBagShippingNorthStarLeftAlignedProductCardItem.SavingItem): Boolean = oldItem == newItem
}
