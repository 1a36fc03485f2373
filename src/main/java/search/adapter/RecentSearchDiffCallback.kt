/*
 * Tells DiffUtil how two recent-search lists differ: rows count as the same item only when they
 * are the same object, and as unchanged when they are equal.
 */
package search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valvirex.velmedex.framework.home.browse.search.RecentSearch

class RecentSearchDiffCallback(
    private val oldList: List<RecentSearch>,
    private val newList: List<RecentSearch>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] === newList[newItemPosition]
}
