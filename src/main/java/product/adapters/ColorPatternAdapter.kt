/*
 * Shows colour or pattern swatches in a RecyclerView and reports taps. Each holder is given a
 * lambda that reads the adapter's current callback and the tapped model at click time. Lists are
 * diffed by option id; detaching clears the callback, which silences every holder's taps.
 */
package product.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewholderProductColorPatternSquareBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.common.ui.extensions.getInflater
import app.pdp.options.ColorPatternViewHolder

class ColorPatternAdapter(onColorSelectionCallback: ((position: Int, productOptionsUIModel: ProductOptionsUIModel) -> Unit)?) :
    ListAdapter<ProductOptionsUIModel, ColorPatternViewHolder>(ColorPatternDifferCallback()) {

    /**
     * Nullable var read at each tap, so clearing it disables clicks on all holders at once.
     */
    private var selectionCallback = onColorSelectionCallback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorPatternViewHolder {
        val binding = ViewholderProductColorPatternSquareBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )
        // The holder's colour argument is ignored; the model is looked up in currentList by the
        // reported position when the tap happens.
        return ColorPatternViewHolder(binding) { position, color ->
            selectionCallback?.invoke(position, currentList[position])
        }
    }

    override fun onBindViewHolder(holder: ColorPatternViewHolder, position: Int) {
        val model = currentList[position]
        // The total count lets the holder style a row relative to the list length.
        holder.bind(model, itemCount)
    }

    /**
     * Same value ListAdapter would report by default.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        selectionCallback = null
    }

    private class ColorPatternDifferCallback : DiffUtil.ItemCallback<ProductOptionsUIModel>() {
        override fun areContentsTheSame(
            oldItem: ProductOptionsUIModel,
            newItem: ProductOptionsUIModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ProductOptionsUIModel,
            newItem: ProductOptionsUIModel
        ): Boolean {
            // Identity is the option id; equality decides whether that row rebinds.
            return oldItem.id == newItem.id
        }
    }
}
