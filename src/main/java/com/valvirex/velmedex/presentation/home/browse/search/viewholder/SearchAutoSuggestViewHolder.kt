/*
 * Renders one keyword suggestion row: bind shows the suggestion text with brand-specific
 * formatting and wires a tap that runs the search callback and logs analytics. For brands other
 * than GAP, highlightMatch bolds the part of the suggestion beyond the typed query, and the result
 * is parsed as HTML.
 */
package com.valvirex.velmedex.presentation.home.browse.search.viewholder

import android.text.Html
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.brand.BrandConfigs
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.ui.extensions.toTitleCase
import app.ui.extensions2.setAccessibilityRole
import com.valvirex.velmedex.databinding.ItemSearchAutosuggestBinding
import com.valvirex.velmedex.domain.home.browse.search.model.responses.SuggestionResponse
import com.valvirex.mobile.bananarepublic.R
import soldelio.config.SearchAnalytics
import com.valvirex.velmedex.presentation.home.browse.search.SearchTypeAnalytic

class SearchAutoSuggestViewHolder(itemView: View, private val onSearchSuggestedClick: ((query: String, searchQuery: String, searchTypeAnalytic: SearchTypeAnalytic) -> Unit)) :
    RecyclerView.ViewHolder(itemView) {

    private var isBananaRepublic = BrandConfig.getInstance().currentBrand.brandCode == Brand.BananaRepublic.brandCode

    private var binding = ItemSearchAutosuggestBinding.bind(itemView)

    // Wraps the characters of the suggestion that are not in the query in bold tags
    private fun highlightMatch(suggestedWord: String, searchQuery: String): String {
        // Only suggestions that begin with the query get markup: "dress" for "dr" becomes
        // dr<b>e</b><b>s</b><b>s</b>, while "red dress" comes back plain.
        val word = if (suggestedWord.startsWith(searchQuery, ignoreCase = true)) {
            suggestedWord.mapIndexed { index, c ->
                if (searchQuery.contains(c))
                    c.toString()
                else
                    "<b>$c</b>"
            }
        }else {
            return suggestedWord
        }
        return word.joinToString(separator = "")
    }

    init {
        // Banana Republic rows do not get the button role on the root.
        if (!isBananaRepublic) binding.root setAccessibilityRole Button::class.java.name
    }

    fun bind(autosuggestItem: SuggestionResponse, searchQuery: String) {
        val brand = BrandConfig.getInstance().currentBrand
        // GAP shows title-cased text with no bolding and uses a different search icon.
        if (brand == Brand.GAP) {
            binding.textSearchSuggestion.text = (autosuggestItem.displayQuery ?: "").toTitleCase()
            binding.imageSearch.setImageResource(R.drawable.ic_search)
        } else {
            binding.textSearchSuggestion.text = Html.fromHtml(highlightMatch(autosuggestItem.displayQuery ?: "", searchQuery), Html.FROM_HTML_MODE_LEGACY)
            binding.imageSearch.setImageResource(R.drawable.ic_search_autosuggest)
        }
        binding.container.setOnClickListener {
            // The second argument is always empty here, whereas the department row passes the
            // filter value.
            onSearchSuggestedClick.invoke(autosuggestItem.displayQuery ?: "", "", SearchTypeAnalytic.Autosuggested_Keyword)
            BrandConfigs.enableSearchVendorExperiment()
            // toString() on a null displayQuery yields the text "null" here, whereas the callback
            // receives an empty string.
            SearchAnalytics.trackSearch(
                autosuggestItem.displayQuery.toString(),
                searchQuery,
                facet = "Search Suggestions"
            )
            SearchAnalytics.trackSuggestionClick(autosuggestItem.displayQuery.toString(), searchQuery, null)
        }
        // The role is set on the text on every bind, whatever the brand.
        binding.textSearchSuggestion setAccessibilityRole Button::class.java.name
    }
}
