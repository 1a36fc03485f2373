/*
 * Displays product options in one of several row layouts, chosen by the OptionViewType given at
 * construction. getItemViewType maps each item to an enum ordinal. onCreateViewHolder turns that
 * ordinal into a layout and a view holder, and onBindViewHolder dispatches on the holder's class.
 * Every holder receives onSelectionCallback, and when a brand code is given, its theme is applied
 * to each new row's context.
 */
package product.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.core3.BrandMapper
import app.pdp.options.ColorOptionViewHolder
import app.pdp.options.OptionClickBinder
import app.pdp.options.PillSelectorViewHolder
import app.pdp.options.ProductOptionViewHolder3
import app.pdp.options.SelectionOptionViewHolder
import app.pdp.options.SizeOptionViewHolder2
import app.ui.extensions.applyThemeForBrand
import app.ui.extensions2.inflateLayout
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R

class ProductOptionsAdapter2(
    private val type: OptionViewType,
    private val brandCode: String? = null,
    private val showGreyBox: Boolean = false,
    private val onSelectionCallback: (Int, String) -> Unit
) : ListAdapter<ProductOptionsUIModel, RecyclerView.ViewHolder>(ProductOptionsDiffCallback()) {

    /**
     * Null counts as short, so an option without a label also takes the short-label path.
     */
    private fun isShortLabel(word: String?): Boolean {
        return word == null || word.length <= 2
    }

    /**
     * isSelected is true for both selected states, so an out-of-stock option can still be shown as
     * chosen.
     */
    enum class OptionState {
        NORMAL, SELECTED, OUT_OF_STOCK, SELECTED_OUT_OF_STOCK;

        fun isSelected() = setOf(SELECTED, SELECTED_OUT_OF_STOCK).contains(this)
    }

    enum class OptionViewType {
        RoundedColorSelection,
        TextSelection,
        ModelSizeSelection,
        PillSelection,
        RoundedTextSelection
    }

    /**
     * Pill lists switch to round text rows for labels of at most two characters, such as "S" or
     * "XL", unless the grey box is shown. A label like "XXL" stays a pill.
     */
    override fun getItemViewType(position: Int): Int {
        return if (type == OptionViewType.PillSelection && isShortLabel(getItem(position).label) && !showGreyBox) {
            OptionViewType.RoundedTextSelection.ordinal
        } else {
            type.ordinal
        }
    }

    /**
     * Holders are matched by class, and a holder not listed here is left unbound. Each bind also
     * receives the current item count.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ColorOptionViewHolder -> holder.bind(item, itemCount)
            is ProductOptionViewHolder3 -> holder.bindItem(item, itemCount, showGreyBox)
            is PillSelectorViewHolder -> holder.bindOption(item, itemCount, showGreyBox)
            is SelectionOptionViewHolder -> holder.bind(item, itemCount)
            is SizeOptionViewHolder2 -> holder.bind11(item, itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are enum ordinals, so they stay valid only while OptionViewType keeps its
        // order. RoundedTextSelection and any unknown ordinal fall to the circle selection layout.
        val viewHolder = when (viewType) {
            OptionViewType.RoundedColorSelection.ordinal -> {
                val itemView = parent.inflateLayout(R.layout.viewholder_product_color_pattern_circle)
                // The colour holder is told whether the brand code maps to Old Navy.
                val isOldNavy = BrandMapper.fromBrandCode(brandCode) == Brand.OldNavy
                ColorOptionViewHolder(itemView, onSelectionCallback, isOldNavy)
            }
            OptionViewType.TextSelection.ordinal -> {
                val itemView = parent.inflateLayout(R.layout.viewholder_product_fit)
                ProductOptionViewHolder3(itemView, onSelectionCallback)
            }
            OptionViewType.ModelSizeSelection.ordinal -> {
                val itemView = parent.inflateLayout(R.layout.item_model_size)
                // The model-size holder receives the callback wrapped in OptionClickBinder rather
                // than the raw lambda.
                SizeOptionViewHolder2(itemView, OptionClickBinder(onSelectionCallback))
            }
            OptionViewType.PillSelection.ordinal -> {
                val itemView =
                    parent.inflateLayout(R.layout.viewholder_product_selection_pill)
                PillSelectorViewHolder(itemView, onSelectionCallback)
            }
            else -> {
                val itemView =
                    parent.inflateLayout(R.layout.viewholder_product_selection_circle)
                SelectionOptionViewHolder(
                    itemView,
                    onSelectionCallback
                )
            }
        }

        // Theming runs after the holder is built, and only when brandCode is non-null.
        brandCode?.let { viewHolder.itemView.context.applyThemeForBrand(it) }
        return viewHolder
    }

    /**
     * Items are matched by id, and their contents are compared with ==.
     */
    class ProductOptionsDiffCallback : DiffUtil.ItemCallback<ProductOptionsUIModel>() {
        override fun areItemsTheSame(
            oldItem: ProductOptionsUIModel,
            newItem: ProductOptionsUIModel
        ): Boolean = oldItem.id == newItem.id


        override fun areContentsTheSame(
            oldItem: ProductOptionsUIModel,
            newItem: ProductOptionsUIModel
        ): Boolean = oldItem == newItem
    }
}
