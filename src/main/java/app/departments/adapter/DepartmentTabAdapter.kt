/*
 * Lists department divisions as tabs, diffing updates by division id. The tab whose position
 * equals the index stored in the process-wide TabSelectionHolder is highlighted. Because the
 * selection lives in that object rather than in the adapter, it outlasts any single adapter
 * instance; selectTab updates it and requests the redraws.
 */
package app.departments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.departments2.DepartmentTabViewHolder
import com.valvirex.velmedex.databinding.ItemViewTabDepartmentsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.framework.utils.Brand

class DepartmentTabAdapter(
    private val currentBrand: Brand,
    private val onTabSelected: (String, String?, String, Int) -> Unit,
) : ListAdapter<Division, DepartmentTabViewHolder>(
    TabDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentTabViewHolder {
        val binding = ItemViewTabDepartmentsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DepartmentTabViewHolder(binding, onTabSelected)
    }

    override fun onBindViewHolder(holder: DepartmentTabViewHolder, position: Int) {
        val item = getItem(position)
        // Selection is decided by position, not by division id, so reordering the list moves the
        // highlight to whatever division lands at the stored index.
        holder.bind(department = item, currentBrand, position == TabSelectionHolder.selectedIndex)
    }

    fun selectTab(position: Int) {
        // Both notifications are queued before the index changes. The rows are rebound on a later
        // layout pass, when onBindViewHolder already reads the new index. Example: starting from
        // 0, selectTab(3) redraws row 0 unselected and row 3 selected.
        notifyItemChanged(TabSelectionHolder.selectedIndex)
        notifyItemChanged(position)
        TabSelectionHolder.selectedIndex = position
    }

    private class TabDiffCallback : DiffUtil.ItemCallback<Division>() {

        /**
         * The same id means the same tab. A changed field under that id is then caught by == in
         * areContentsTheSame, and the row is rebound.
         */
        override fun areItemsTheSame(oldItem: Division, newItem: Division): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Division, newItem: Division): Boolean {
            return oldItem == newItem
        }
    }
}
