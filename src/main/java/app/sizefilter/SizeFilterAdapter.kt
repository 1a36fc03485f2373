/*
 * Lists size buttons and keeps a single selection in selectedPosition. Each holder receives the
 * selected position and the list size when it is created. Its selection callback refreshes the old
 * and new positions so both rebind, then passes the item title on to onItemSelectedCallback.
 * DiffUtil treats items with equal labels as the same item and compares contents by equality.
 */
package app.sizefilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.filter.tags.SizeFilterButtonViewHolder
import com.valvirex.velmedex.databinding.ItemSizeFilterButtonBinding
import model.ModelSizeUiModel

internal class SizeFilterAdapter(
    private val onItemSelectedCallback: ((Int) -> Unit)? = null
) : ListAdapter<ModelSizeUiModel, SizeFilterButtonViewHolder>(ItemDiffCallback()) {

    /**
     * The index of the selected button, which is 0 before any pick.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: SizeFilterButtonViewHolder, position: Int) {
        val textItem = currentList[position]
        // A null label is bound as an empty string, and the id is converted to Int.
        holder?.bind(textItem.label ?: "", textItem.id.toInt())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeFilterButtonViewHolder {
        val binding = ItemSizeFilterButtonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // The selection and size are copied in when the holder is created, so holders created
        // later receive the current values.
        return SizeFilterButtonViewHolder(
            binding.root,
            selectedPosition,
            currentList.size
        ) { newPosition, itemTitle, isSelected ->
            if (isSelected) {
                notifyItemChanged(selectedPosition) // Notify the previously selected item change
                selectedPosition = newPosition
                notifyItemChanged(selectedPosition)
            }

            // Runs for every callback, including ones where isSelected is false.
            onItemSelectedCallback?.invoke(itemTitle)
        }
    }


    class ItemDiffCallback : DiffUtil.ItemCallback<ModelSizeUiModel>() {
        override fun areContentsTheSame(oldItem: ModelSizeUiModel, newItem: ModelSizeUiModel) = oldItem == newItem
        /**
         * Two items with the same label count as the same item even if their ids differ.
         */
        override fun areItemsTheSame(oldItem: ModelSizeUiModel, newItem: ModelSizeUiModel) = oldItem.label == newItem.label
    }
}
