/*
 * Feeds colour options grouped by price range to a RecyclerView. Each row gets a
 * ColorByPriceDarkViewHolder built with the gift-card flag and selection callback current at
 * creation, then the brand theme. Lists go through ListAdapter's diff, keyed by price range.
 */
package product.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewholderProductColorByPriceDarkBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import theme.applyThemeForBrand
import views.getInflater
import app.pdp.options.ColorByPriceDarkViewHolder

class ColorByPriceAdapter(
    private var isGiftCard: Boolean,
    private val brandCode: String?,
    onSelectionCallback: ((position: Int, productOptionsUIModel: ProductOptionsUIModel) -> Unit)?
) :
    ListAdapter<ColorByPriceUIModel, ColorByPriceDarkViewHolder>(ColorByPriceDiffCallback()) {
    /**
     * Held in a var so it can be cleared on detach; holders receive its value, not the property.
     */
    private var selectionCallback = onSelectionCallback
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ColorByPriceDarkViewHolder {
        val themeContext = ViewholderProductColorByPriceDarkBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )
        val holder = ColorByPriceDarkViewHolder(themeContext, isGiftCard, selectionCallback)

        // Theming happens only when a brand code was given, after the holder exists.
        brandCode?.let { brand ->
            holder.itemView.context.applyThemeForBrand(brand)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ColorByPriceDarkViewHolder, position: Int) {
        val selectedItem = getItem(position)
        holder.bind(selectedItem)
    }

    /**
     * Only holders created after this call see the new flag; holders already built keep the one
     * they got.
     */
    fun updateItems(colorByPriceList: List<ColorByPriceUIModel>, isGiftCard: Boolean) {
        this.isGiftCard = isGiftCard
        submitList(colorByPriceList)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Holders created later get null; existing holders still hold the callback they were
        // given.
        selectionCallback = null
    }

    class ColorByPriceDiffCallback : DiffUtil.ItemCallback<ColorByPriceUIModel>() {
        override fun areContentsTheSame(
            oldItem: ColorByPriceUIModel,
            newItem: ColorByPriceUIModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ColorByPriceUIModel,
            newItem: ColorByPriceUIModel
        ): Boolean {
            // Two rows with equal price ranges count as the same row, so a change inside one is a
            // rebind, not a move.
            return oldItem.priceRange == newItem.priceRange
        }

    }
}
