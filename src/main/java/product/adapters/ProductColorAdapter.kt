/*
 * Shows product color swatches in a RecyclerView and reports a tap as the tapped position plus the
 * option at that position in the current list. The selection callback is nullable and cleared on
 * detach, after which taps do nothing; items are diffed by option id.
 */
package product.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pdp.options.ColorSwatchViewHolder
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ViewholderProductColorPatternCircleBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

class ProductColorAdapter(private var onColorSelectionCallback: ((position: Int, ProductOptionsUIModel) -> Unit)?):
        ListAdapter<ProductOptionsUIModel, ColorSwatchViewHolder>(ProductOptionDiffCallback()) {

    override fun getItemCount() = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorSwatchViewHolder {
        val binding = ViewholderProductColorPatternCircleBinding.inflate(
                parent.getInflater(),
                parent,
                false
        )

        // The option is looked up in currentList when the tap happens, not at creation, so a
        // reused holder reports the option now at that position; the holder's second argument is
        // ignored.
        return ColorSwatchViewHolder(binding) { itemPos, _ ->
            onColorSelectionCallback?.invoke(itemPos, currentList[itemPos])
        }
    }

    override fun onBindViewHolder(holder: ColorSwatchViewHolder, position: Int) {
        val productOption = currentList[position]

        // Passes the total item count with the option so each swatch knows the list size.
        holder.bindViewHolder(productOption, itemCount)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        onColorSelectionCallback = null
    }

    private class ProductOptionDiffCallback : DiffUtil.ItemCallback<ProductOptionsUIModel>() {
        override fun areItemsTheSame(
            oldItem: ProductOptionsUIModel,
            newItem: ProductOptionsUIModel
        ): Boolean {
            // Options with equal ids are the same item; equals then decides whether a rebind is
            // needed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ProductOptionsUIModel,
            newItem: ProductOptionsUIModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
