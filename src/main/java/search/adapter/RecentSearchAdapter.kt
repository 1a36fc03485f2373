/*
 * Shows the user's recent searches as a list whose rows can be tapped to rerun a search or deleted
 * one by one. updateRecentSearches diffs the old list against the new one with
 * RecentSearchDiffCallback and then adopts the new list. Each row holder reads that same list when
 * it is clicked. A row's text is the search text alone, or the search text followed by a localized
 * joining string and the department, coloured in two spans. Deleting a row reports the item
 * through onRecentSearchCleared before removing it locally.
 */
package search.adapter

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.ui.extensions2.inflateLayout
import app.ui.extensions2.setAccessibilityRole
import com.valvirex.velmedex.databinding.ItemSearchRecentBinding
import com.valvirex.velmedex.framework.home.browse.search.RecentSearch
import com.valvirex.mobile.bananarepublic.R
import search.SearchSuggestionType

class RecentSearchAdapter(
    val onRecentSearchCleared: (RecentSearch) -> Unit,
    val onRecentSearchClick: (String, String, SearchSuggestionType) -> Unit
) : RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder>() {

    private var recentSearches = mutableListOf<RecentSearch>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecentSearchViewHolder(parent.inflateLayout(R.layout.item_search_recent))

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        holder.bind(recentSearches[position])
    }

    /**
     * The diff must be computed before recentSearches is replaced, because the callback compares
     * the old list with the new one. The adapter keeps the passed list itself rather than a copy,
     * so later deletions through the delete icon remove entries from the caller's list too.
     */
    fun updateRecentSearches(newRecentSearches: MutableList<RecentSearch>) {
        val diffResult = DiffUtil
            .calculateDiff(RecentSearchDiffCallback(recentSearches, newRecentSearches))
        recentSearches = newRecentSearches
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = recentSearches.size

    inner class RecentSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val binding = ItemSearchRecentBinding.bind(itemView)

        init {
            binding.textSearchRecent.setOnClickListener(this@RecentSearchViewHolder)
            binding.imageSearchRecentDelete.setOnClickListener(this@RecentSearchViewHolder)
            // Brand styling is applied once per holder when it is created, not on each bind.
            if (BrandConfig.getInstance().getBrand().brandCode == Brand.BananaRepublic.brandCode) {
                binding.textSearchRecent.typeface =
                    ResourcesCompat.getFont(itemView.context, R.font.lynstone_regular)
                val colorStateList: ColorStateList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.imageSearchRecentDelete.context,
                        R.color.banana_republic_dark_primary_color
                    )
                )
                binding.imageSearchRecentDelete.imageTintList = colorStateList
            }
        }

        fun bind(item: RecentSearch) {
            binding.textSearchRecent.text = buildSearchText(item)
            binding.textSearchRecent.setAccessibilityRole(Button::class.java.name)
            binding.textSearchRecent.setTextAppearance(R.style.Search_Recent_Item)
        }

        private fun buildSearchText(item: RecentSearch): Spannable =
            when {
                item.department.isNotEmpty() -> with(binding.root.context) {
                    getString(R.string.item_recent_search_in).let { inString ->
                        SpannableString(item.searchText + inString + item.department)
                            .apply {
                                // Worked example: a searchText of length 5, a joining string of
                                // length 4 and a department of length 3 give an opaque black span
                                // over 0..5 and a neutral span over 5..12. The second span covers
                                // the joining string and the department together.
                                setSpan(
                                    ForegroundColorSpan(0xFF000000.toInt()),
                                    0,
                                    item.searchText.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                setSpan(
                                    ForegroundColorSpan(getColor(R.color.gp_neutral)),
                                    item.searchText.length,
                                    item.searchText.length + inString.length + item.department.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                    }
                }
                else -> SpannableString(item.searchText)
            }

        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.text_search_recent -> {
                    // adapterPosition is negative (NO_POSITION) when the row no longer maps to a
                    // list position, such as during a removal, and indexing the list with it would
                    // throw.
                    if (adapterPosition >= 0) {
                        onRecentSearchClick(
                            recentSearches[adapterPosition].searchText,
                            recentSearches[adapterPosition].department,
                            SearchSuggestionType.Autosuggested_History
                        )
                    }
                }

                R.id.image_search_recent_delete -> {
                    if (adapterPosition >= 0) {
                        // The item is passed to the callback before removeAt, so the callback
                        // receives the tapped entry. notifyItemRemoved then removes that single
                        // position without running a diff.
                        onRecentSearchCleared(recentSearches[adapterPosition])
                        recentSearches.removeAt(adapterPosition)
                        notifyItemRemoved(adapterPosition)
                    }
                }
            }
        }
    }
}
