/*
 * Shows a fixed list of search terms, each row inflated from either the exposed-search layout or
 * the regular one depending on isExposedSearch. Every row's click calls the same callback with no
 * arguments, so the listener learns only that a term was tapped, not which one. The dark text
 * colour is applied only in exposed mode when comesFromPLPDark is set.
 */
package search.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflateLayout
import com.valvirex.velmedex.databinding.ItemExposedSearchTermsBinding
import com.valvirex.velmedex.databinding.ItemSearchTermsBinding
import com.valvirex.mobile.bananarepublic.R

class SearchTermsAdapter(
    private val searchTerms: List<String>,
    private val isExposedSearch: Boolean = false,
    private val comesFromPLPDark: Boolean = false,
    private val onSearchTermClicked: () -> Unit
) : RecyclerView.Adapter<SearchTermsAdapter.SearchTermViewHolder>() {

    /**
     * Holds the minimumHeight of the most recently inflated row view, and stays 0 until
     * onCreateViewHolder has run at least once.
     */
    var itemMinHeight = 0
        private set

    override fun onBindViewHolder(holder: SearchTermViewHolder, position: Int) {
        holder.bind(searchTerms[position], isExposedSearch, comesFromPLPDark)
    }

    override fun getItemCount() = searchTerms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTermViewHolder {
        return parent.inflateLayout(
            if (isExposedSearch) R.layout.item_exposed_search_terms else R.layout.item_search_terms
        ).let {
            // Read from the freshly inflated view before it is wrapped, so the value is the
            // layout's own minimum height.
            itemMinHeight = it.minimumHeight
            SearchTermViewHolder(itemView = it, onSearchTermClicked = onSearchTermClicked)
        }
    }

    class SearchTermViewHolder(itemView: View, private val onSearchTermClicked: () -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = ItemSearchTermsBinding.bind(itemView)
        private val exposedBinding = ItemExposedSearchTermsBinding.bind(itemView)

        fun bind(term: String, isExposedSearch: Boolean, comesFromPLPDark: Boolean) {
            if (isExposedSearch) {
                exposedBinding.searchTermsText.text = term
                if (comesFromPLPDark) {
                    exposedBinding.searchTermsText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.banana_republic_dark_primary_color
                        )
                    )
                }
            } else {
                binding.text.text = term
            }
            // The listener is set on the root on each bind and replaces any earlier one on that
            // view.
            binding.root.setOnClickListener { onSearchTermClicked() }
        }

    }
}
