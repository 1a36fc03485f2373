/*
 * Shows the recent searches in a RecyclerView, with each row styled as the search text followed by
 * its department in a second color. setData diffs the previous list against the new one and
 * dispatches only the changes. Each view holder handles two clicks. Tapping the text reruns the
 * search through onRecentSearchClick, tagged as history. Tapping the delete icon reports the entry
 * through onRecentSearchCleared and removes it from the list at once.
 */
package com.valvirex.velmedex.presentation.home.browse.search.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemSearchRecentBinding
import com.valvirex.velmedex.framework.home.browse.search.RecentSearch
import search.adapter.RecentSearchDiffCallback
import com.valvirex.velmedex.presentation.home.browse.search.SearchTypeAnalytic
import com.valvirex.common.ui.extensions.inflate
import com.valvirex.common.ui.extensions.setAccessibilityRole

class RecentSearchesAdapter(
    val onRecentSearchCleared: (RecentSearch) -> Unit,
    val onRecentSearchClick: (String, String, SearchTypeAnalytic) -> Unit
) : RecyclerView.Adapter<RecentSearchesAdapter.RecentSearchesViewHolder>() {

    /**
     * Holds the same list object that was passed to setData, not a copy, so removals made on
     * delete also change the caller's list.
     */
    private var recentSearches: MutableList<RecentSearch> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchesViewHolder {
        return RecentSearchesViewHolder(parent.inflate(R.layout.item_search_recent))
    }

    override fun getItemCount() = recentSearches.size

    override fun onBindViewHolder(holder: RecentSearchesViewHolder, position: Int) {
        holder.bind(recentSearches[position])
    }

    fun setData(newRecentSearches: MutableList<RecentSearch>) {
        // The diff must be computed against the old list before the field is replaced; otherwise
        // both sides would be the same list.
        val result = DiffUtil.calculateDiff(RecentSearchDiffCallback(recentSearches, newRecentSearches))
        recentSearches = newRecentSearches
        result.dispatchUpdatesTo(this)
    }

    inner class RecentSearchesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val binding = ItemSearchRecentBinding.bind(itemView)

        init {
            binding.textSearchRecent.setOnClickListener(this)
            binding.imageSearchRecentDelete.setOnClickListener(this)
        }

        fun bind(search: RecentSearch) {
            binding.textSearchRecent.text = getRecentSearchString(search)
            // This is done only to set the button role.
            binding.textSearchRecent.setAccessibilityRole(Button::class.java.name)
            binding.textSearchRecent.setTextAppearance(R.style.Search_Recent_Item)
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                // adapterPosition is negative while the row has no position, for example during a
                // removal animation, and the click is ignored then.
                R.id.text_search_recent -> if (adapterPosition >= 0) {
                    onRecentSearchClick(
                        recentSearches[adapterPosition].searchText,
                        recentSearches[adapterPosition].department,
                        SearchTypeAnalytic.Autosuggested_History
                    )
                }
                R.id.image_search_recent_delete -> if (adapterPosition >= 0) {
                    onRecentSearchCleared(recentSearches[adapterPosition])
                    // The row is removed locally right after the callback, so it disappears
                    // without waiting for new data to arrive through setData.
                    recentSearches.removeAt(adapterPosition)
                    notifyItemRemoved(adapterPosition)
                }
            }
        }

        private fun getRecentSearchString(search: RecentSearch): Spannable {
            return if (search.department.isNotEmpty()) {
                val context = binding.root.context
                val stringIn = context.getString(R.string.item_recent_search_in)
                // Suppose searchText has length 5, stringIn has length L and department has length
                // 3. The first span colors 0 until 5 black. The second span colors 5 until 8 + L
                // in the neutral color, which reaches the end of the string.
                SpannableString(search.searchText + stringIn + search.department).apply {
                    setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        0,
                        search.searchText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.gp_neutral)),
                        search.searchText.length,
                        search.searchText.length + stringIn.length + search.department.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                // Without a department, the plain search text gets no color spans.
                SpannableString(search.searchText)
            }
        }
    }
}
