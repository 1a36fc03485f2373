/*
 * Binds one division into a row of the empty-bag category list. The row shows the division name in
 * title case, and a click passes the bound division to the callback given at construction.
 */
package app.bag

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.setDebouncedClickListener
import app.ext.toTitleCase
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemEmptyBagTopCategoriesBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.mobile.bananarepublic.R

class EmptyBagCategoryViewHolder(
    private val binding: ItemEmptyBagTopCategoriesBinding,
    private val onCategoryClicked: (division: Division) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context
    /**
     * Set by bind. A click before the first bind would throw, because this lateinit would still be
     * uninitialised.
     */
    private lateinit var selectedDivision: Division

    init {
        binding.root.setDebouncedClickListener {
            onCategoryClicked(selectedDivision)
        }
    }

    fun bind(item: Division) {
        selectedDivision = item
        val brand = BrandConfig.config.brand
        // Only the Old Navy brand swaps in the rounded background. For any other brand, the view
        // keeps whatever background it already has.
        if (brand == Brand.OldNavy) {
            binding.textCategoryName.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.empty_bag_rounded_category_on,
                null
            )
        }
        binding.textCategoryName.text = item.name?.toTitleCase()
    }
}
