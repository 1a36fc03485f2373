/*
 * Lists color groups keyed by price range, each bound to a DarkProductColorByPriceViewHolder that
 * gets the gift card flag and the selection callback when it is created. Both are captured per
 * holder at creation, so changing either field affects only holders made afterwards.
 * refreshListWithGiftCard updates the flag before submitting, so holders created for the new list
 * see it. The nested diff callback decides which rows RecyclerView keeps, moves or rebinds.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewholderProductColorByPriceDarkBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.DarkProductColorByPriceViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.extensions.applyStyleByBrand
import com.valvirex.common.ui.extensions.inflater

class DarkProductColorByPriceAdapter(
    private var isGiftCard: Boolean,
    private val brandCode: String? = null,
    private var onSelectionCallback: ((Int, ProductOptionsUIModel) -> Unit)?,
) : ListAdapter<ColorByPriceUIModel, DarkProductColorByPriceViewHolder>(
    DarkProductColorByPriceAdapterItemDiff()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DarkProductColorByPriceViewHolder {
        val binding = ViewholderProductColorByPriceDarkBinding.inflate(parent.inflater, parent, false)

        val colorByPriceViewHolder = DarkProductColorByPriceViewHolder(
            binding,
            isGiftCard,
            onSelectionCallback
        )
        // Brand styling runs once for each created holder, on its view's context, and not on each
        // bind; with a null brandCode nothing is applied.
        brandCode?.let { brand ->
            with(colorByPriceViewHolder) {
                itemView.context.applyStyleByBrand(brand)
            }
        }
        return colorByPriceViewHolder
    }

    override fun onBindViewHolder(holder: DarkProductColorByPriceViewHolder, position: Int){
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Holders already created keep the callback they were given, and clearing the field only
        // stops it from reaching holders created later.
        onSelectionCallback = null
    }

    fun refreshListWithGiftCard(list: List<ColorByPriceUIModel>?, isGiftCard: Boolean) {
        this.isGiftCard = isGiftCard
        submitList(list)
    }

    class DarkProductColorByPriceAdapterItemDiff: DiffUtil.ItemCallback<ColorByPriceUIModel>() {
        /**
         * Two groups with equal priceRange count as the same item, so duplicate ranges in one list
         * cannot be told apart by the diff.
         */
        override fun areItemsTheSame(
            oldItem: ColorByPriceUIModel,
            newItem: ColorByPriceUIModel
        ) = oldItem.priceRange == newItem.priceRange

        override fun areContentsTheSame(
            oldItem: ColorByPriceUIModel,
            newItem: ColorByPriceUIModel
        ) = oldItem == newItem

    }
}
