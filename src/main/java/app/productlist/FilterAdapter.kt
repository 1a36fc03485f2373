/*
 * Shows product-list filter categories as RecyclerView rows. Each row has a title with the
 * selected count, an optional line of selected values, and a click that hands the category back
 * through onFilterClicked. ListAdapter diffs submitted lists with FilterDiffCallback. Each view
 * holder applies its brand-specific text appearance and arrow icon once, when it is created.
 */
package app.productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.capitalizeWords
import app.ext.formatOptionalCount
import app.ext.hideView
import app.ext.showView
import app.ui.common2.BrandConfig
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import browse.filter.FilterCategory
import com.valvirex.velmedex.databinding.ItemFilterBinding
import com.valvirex.mobile.bananarepublic.R

class FilterAdapter(private val onFilterClicked: (filter: FilterCategory) -> Unit) : ListAdapter<FilterCategory, FilterAdapter.FilterViewHolder>(FilterDiffCallback()) {

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filterCategory = getItem(position)

        with(holder) {
            // The "style" filter is labelled with the word "category" run through capitalizeWords
            // instead of its own name. Both labels get the selected-count suffix from
            // formatOptionalCount.
            textFilter.text = if (filterCategory.filterId == "style") {
                "${"category".capitalizeWords()}${filterCategory.selectedFiltersCount.formatOptionalCount()}"
            } else {
                "${filterCategory.filterName.capitalizeWords()}${filterCategory.selectedFiltersCount.formatOptionalCount()}"
            }

            // The selected-values line is hidden for null or empty selections and shown again when
            // needed, because recycled holders keep their previous visibility.
            if (filterCategory.selectedFilters.isNullOrEmpty()) {
                selectedFiltersText.hideView()
            } else {
                selectedFiltersText.showView()
                selectedFiltersText.text = filterCategory.selectedFilters.formatByCaseType(HeadingStyle.TITLE)
            }
            // Set on every bind so the lambda captures the category now shown in this row.
            container.setOnClickListener { onFilterClicked.invoke(filterCategory) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFilterBinding.inflate(inflater, parent, false)
        return FilterViewHolder(
                binding
        )
    }

    inner class FilterViewHolder(private val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        val container = binding.containerFilter
        val textFilter = binding.textFilter
        val selectedFiltersText = binding.textSelectedFilters

        /**
         * This when has no else branch, so it must cover every Brand value; a new brand fails to
         * compile here until it is added.
         */
        private val textAppearance = when (BrandConfig.instance.brand) {
            Brand.OldNavy -> R.style.TextAppearance_Filter_CategoryFilterStyle_On
            Brand.BananaRepublic -> R.style.TextAppearance_Filter_CategoryFilterStyle_Br
            Brand.GAP -> R.style.TextAppearance_Filter_CategoryFilterStyle_Gap
            Brand.Athleta -> R.style.TextAppearance_Filter_CategoryFilterStyle_At
        }

        init {
            binding.textFilter.setTextAppearance(textAppearance)
            // Only Banana Republic and Athleta replace the arrow icon; Banana Republic also gets
            // the dark style for the selected-values text.
            if (BrandConfig.instance.brand == Brand.BananaRepublic) {
                binding.imageFilter.setImageResource(R.drawable.ic_arrow_br)
                binding.textSelectedFilters.setTextAppearance(R.style.ProductListDark_Filter_Category_SelectedFiltersString_Dark)
            }
            if(BrandConfig.instance.brand == Brand.Athleta){
                binding.imageFilter.setImageResource(R.drawable.ic_arrow_at)
            }
        }
    }

    class FilterDiffCallback : DiffUtil.ItemCallback<FilterCategory>() {
        /**
         * Items match only when fully equal; the contents check then compares filterId, ignoring
         * case.
         */
        override fun areItemsTheSame(oldItem: FilterCategory, newItem: FilterCategory): Boolean =
                oldItem == newItem

        override fun areContentsTheSame(oldItem: FilterCategory, newItem: FilterCategory): Boolean =
                oldItem.filterId.equals(newItem.filterId, true)
    }
}
