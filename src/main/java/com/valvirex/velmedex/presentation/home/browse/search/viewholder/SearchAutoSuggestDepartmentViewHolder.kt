/*
 * Renders one autosuggest row that offers the typed query narrowed to departments. bind writes the
 * "search for" header and adds one chip for each filter in the suggestion, styling every chip by
 * the current brand. Tapping a chip hands the query and department to the callback and records
 * search analytics. bind only adds views, so resetDepartments must run first when a holder is
 * reused.
 */
package com.valvirex.velmedex.presentation.home.browse.search.viewholder

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.brand.BrandConfigs
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemSearchAutosuggestDepartmentsBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterAutoSuggestModel
import com.valvirex.velmedex.domain.home.browse.search.model.responses.SuggestionResponse
import com.valvirex.common.ui.databinding.ItemDepartmentChipBinding
import com.valvirex.common.ui.databinding.ItemDepartmentChipRoundBinding
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.chip.Chip
import com.garnora.granifysdk.R as BeltatoR
import soldelio.config.SearchAnalytics
import com.valvirex.velmedex.presentation.home.browse.search.SearchTypeAnalytic

/**
 * Called on a chip tap with the suggestion's display query, the tapped filter's value and
 * Autosuggested_Division, in that order.
 */
class SearchAutoSuggestDepartmentViewHolder(itemView: View, private val onSearchByDepartment: ((searchDepartment: String, searchQuery: String, searchTypeAnalytic: SearchTypeAnalytic)-> Unit)) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Set once at construction by comparing brand codes, while bind reads the current brand again
     * on each call.
     */
    private var isBananaRepublic = BrandConfig.getInstance().currentBrand.brandCode == Brand.BananaRepublic.brandCode

    private var binding = ItemSearchAutosuggestDepartmentsBinding.bind(itemView)

    /**
     * Clears the chips added by earlier bind calls; without this, a recycled holder shows the
     * previous suggestion's departments alongside the new ones.
     */
    fun resetDepartments() {
        binding.containerSearchDepartments.removeAllViews()
    }

    fun bind(autosuggestItem: SuggestionResponse) {
        val brand = BrandConfig.getInstance().currentBrand
        binding.textSearchFor.text = itemView.context.resources.getString(R.string.text_autosuggest_search_for, autosuggestItem.displayQuery)
        binding.containerSearchDepartments.apply {
            // With null filters no chips are added, and the header keeps its layout colour,
            // because the brand recolouring happens inside the loop.
            autosuggestItem.filters?.let { departments ->
                val listDepartments: List<FilterAutoSuggestModel> = departments.toList()
                listDepartments.forEach { item ->
                    val departmentChip = when(brand) {
                        // Old Navy gets the round chip layout and every other brand gets the
                        // standard one; both are inflated unattached so addView can append them at
                        // the end.
                        Brand.OldNavy -> {
                            ItemDepartmentChipRoundBinding.inflate(LayoutInflater.from(context), binding.containerSearchDepartments, false)
                        }
                        else -> {
                            ItemDepartmentChipBinding.inflate(LayoutInflater.from(context), binding.containerSearchDepartments, false)
                        }
                    }

                    (departmentChip.root as Chip).isCheckable = false
                    (departmentChip.root as Chip).isClickable = true
                    // Banana Republic gets a dark chip background and a recoloured header, and the
                    // header colour is set again for each chip.
                    if (isBananaRepublic) {
                        binding.textSearchFor.setTextColor(ContextCompat.getColor(context, R.color.banana_republic_dark_bg_color))
                        (departmentChip.root as Chip).setChipBackgroundColorResource(R.color.banana_republic_dark_background_color)
                    } else {
                        (departmentChip.root as Chip).setChipBackgroundColorResource(BeltatoR.color.white)
                    }
                    // GAP keeps the font from its chip layout, while other brands switch to the
                    // brand's regular font family.
                    if (brand != Brand.GAP) {
                        (departmentChip.root as Chip).typeface = ResourcesCompat.getFont(
                            context,
                            BrandConfig.getInstance().currentBrand.brandRegularFontFamily
                        )
                    }
                    // Brands not listed here keep the text colour defined by the layout.
                    when(brand){
                        Brand.GAP -> {
                            (departmentChip.root as Chip).setTextColor(resources.getColor(R.color.black_color, null))
                        }

                        Brand.BananaRepublic -> {
                            (departmentChip.root as Chip).setTextColor(resources.getColor(R.color.banana_republic_dark_primary_color, null))
                        }

                        Brand.OldNavy -> {
                            (departmentChip.root as Chip).setTextColor(resources.getColor(R.color.black_color, null))
                        }

                        Brand.Athleta -> {
                            (departmentChip.root as Chip).setTextColor(resources.getColor(R.color.athleta_primary_color, null))
                        }

                        else -> {}
                    }
                    (departmentChip.root as Chip).text = item.value
                    (departmentChip.root as Chip).setOnClickListener {
                        // A null display query or filter value becomes an empty string before it
                        // reaches the callback.
                        onSearchByDepartment.invoke(autosuggestItem.displayQuery ?: "", item.value ?: "", SearchTypeAnalytic.Autosuggested_Division)
                        // The experiment flag is enabled on every tap, before the analytics calls
                        // run.
                        BrandConfigs.enableSearchVendorExperiment()
                        // Both analytics calls report the display query and the raw query, not the
                        // tapped department.
                        SearchAnalytics.trackSearch(
                            autosuggestItem.displayQuery ?: "",
                            autosuggestItem.query ?: "",
                            facet = "Search Suggestions"
                        )
                        SearchAnalytics.trackSuggestionClick(autosuggestItem.displayQuery ?: "", autosuggestItem.query ?: "", null)
                    }
                    // Chips are appended after existing children, so their order follows the
                    // filters list.
                    addView(departmentChip.root)
                }
            }
        }
    }
}
