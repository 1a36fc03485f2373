/*
 * Shows one Division as a tappable category label in the empty-bag list. The click listener is
 * attached once in init and reads the item that bind stores, so when a holder is reused the click
 * reports whatever bind set last.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.viewholders

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemEmptyBagTopCategoriesBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toCamelCase

class TopCategoriesViewHolder(
    private val binding: ItemEmptyBagTopCategoriesBinding,
    private val onCategoryClicked: (division: Division) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind, so a click before the first bind would hit an uninitialized lateinit
     * property.
     */
    private lateinit var item: Division
    private val context: Context = binding.root.context

    init {
        binding.root.debounceClick {
            onCategoryClicked(item)
        }
    }

    fun bind(item: Division) {
        this.item = item
        // Only the Old Navy brand gets the rounded background; for other brands this branch leaves
        // the label's background untouched.
        if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) {
            binding.textCategoryName.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.empty_bag_rounded_category_on,
                null
            )
        }
        // A null name gives null text.
        binding.textCategoryName.text = item.name?.toCamelCase()
    }
}
