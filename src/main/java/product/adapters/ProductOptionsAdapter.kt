/*
 * Lists product options such as fit, model size, size or inseam in a RecyclerView. The adapter is
 * built for one SelectionType, whose ordinal is the view type; onCreateViewHolder maps it to a
 * layout and holder, passes the gift-card flag or callback, and applies the brand theme. Submitted
 * lists also update the longest label length, which feeds isLargeLabel.
 */
package product.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import theme.applyThemeForBrand
import views.inflateLayout
import app.pdp.options.OptionClickBinder
import app.pdp.options.OptionNameViewHolder
import app.pdp.options.ProductOptionViewHolder
import app.pdp.options.SelectionOptionViewHolder
import app.pdp.options.SizeOptionViewHolder
import app.pdp.options.TextOptionViewHolder

class ProductOptionsAdapter(
    private val selectionType: SelectionType,
    private val brandCode: String?,
    private var isGiftCard: Boolean,
    private val selectionCallback: (position: Int, value: String) -> Unit,
) :
    ListAdapter<ProductOptionsUIModel, RecyclerView.ViewHolder>(
        ProductOptionsDiffCallback()
    ) {

    /**
     * Ordinals double as view-type ids in getItemViewType and onCreateViewHolder, so reordering
     * the entries changes which layout each maps to.
     */
    enum class SelectionType {
        TextSelection,
        ModelSizeSelection,
        PillSelectionSize,
        PillSelectionInseam
    }

    enum class ItemAlignment {
        Group,
        Center
    }

    /**
     * Longest label seen so far; labels over six characters, such as "Regular Tall" at 12, make
     * isLargeLabel true.
     */
    private var maxLabelLength = 0
    private val isLargeLabel: Boolean get() = maxLabelLength > 6

    /**
     * Only ever raises the value: a null label counts as 0, and a later list of short labels
     * leaves an earlier larger maximum in place.
     */
    private fun computeMaxLabelLength() {
        currentList.forEach {
            val labelLength = it.label?.length ?: 0
            if (labelLength > maxLabelLength) maxLabelLength = labelLength
        }
    }

    companion object

    /**
     * The submitList override also recomputes once the new list is committed, so the maximum
     * covers the new labels either way.
     */
    fun submitItems(
        options: List<ProductOptionsUIModel>,
        isGiftCard: Boolean
    ) {
        submitList(options)
        computeMaxLabelLength()
        // Set after submission, so it affects only holders created afterwards.
        this.isGiftCard = isGiftCard
    }

    /**
     * Each branch returns selectionType's ordinal, so all rows share the single view type fixed at
     * construction.
     */
    override fun getItemViewType(position: Int): Int {
        return when (selectionType) {
            SelectionType.PillSelectionSize -> {
                if (isLargeLabel) SelectionType.PillSelectionSize.ordinal
                else selectionType.ordinal
            }

            SelectionType.PillSelectionInseam -> {
                if (isLargeLabel) SelectionType.PillSelectionInseam.ordinal
                else selectionType.ordinal
            }

            else -> {
                selectionType.ordinal
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The four enum ordinals are all matched here; the fallback holder is created only for a
        // view type outside them.
        return when (viewType) {
            SelectionType.TextSelection.ordinal -> {
                val view = parent.inflateLayout(R.layout.viewholder_dark_product_fit)
                // The gift-card flag is read now, at creation, not at bind.
                ProductOptionViewHolder(view, isGiftCard, selectionCallback)
            }

            SelectionType.ModelSizeSelection.ordinal -> {
                val view = parent.inflateLayout(R.layout.dark_item_model_size)
                SizeOptionViewHolder(view, OptionClickBinder(selectionCallback))
            }

            SelectionType.PillSelectionSize.ordinal -> {
                val view =
                    parent.inflateLayout(R.layout.viewholder_dark_product_selection_pill)
                TextOptionViewHolder(view, selectionCallback)
            }

            SelectionType.PillSelectionInseam.ordinal -> {
                val view =
                    parent.inflateLayout(R.layout.viewholder_dark_product_selection_pill_inseam)
                TextOptionViewHolder(view, selectionCallback)
            }

            else -> {
                val view =
                    parent.inflateLayout(R.layout.viewholder_dark_product_selection)
                OptionNameViewHolder(view, selectionCallback)
            }
        }.also { viewHolder ->
            brandCode?.let { brand ->
                viewHolder.itemView.context.applyThemeForBrand(brand)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatch is by the holder's runtime type; a holder matching no branch is left unbound.
        // Each bind also gets the row count.
        when (holder) {
            is OptionNameViewHolder -> {
                holder.bind(item, itemCount)
            }

            is ProductOptionViewHolder -> {
                holder.bind(item, itemCount)
            }

            is TextOptionViewHolder -> {
                holder.bind(item, itemCount)
            }

            is SizeOptionViewHolder -> {
                holder.bind(item, itemCount)
            }

            is SelectionOptionViewHolder -> {
                holder.bind(item, itemCount)
            }
        }
    }

    override fun submitList(list: List<ProductOptionsUIModel>?) {
        // The commit callback runs after the diff is applied, so the scan sees the new
        // currentList.
        super.submitList(list) { computeMaxLabelLength() }
    }

    class ProductOptionsDiffCallback : DiffUtil.ItemCallback<ProductOptionsUIModel>() {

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
            // Rows match by id; equality then decides whether a matched row rebinds.
            return oldItem.id == newItem.id
        }

    }
}
