/*
 * Shows Division items in a RecyclerView, hands each row the selection callback, and diffs new
 * lists first by id and then by full equality.
 */
package app.departments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valvirex.velmedex.databinding.ItemViewDepartmentsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division

/**
 * Every holder created here gets this same callback and calls it with the department's id, name
 * and categoryId.
 */
class DepartmentAdapter(
    private val onDepartmentSelected: (String, String, String) -> Unit
) : ListAdapter<Division, DepartmentViewHolder>(DepartmentDiffCallback()) {

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder {
        return DepartmentViewHolder(
            ItemViewDepartmentsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDepartmentSelected
        )
    }

    /**
     * Equal ids make DiffUtil treat two items as the same row, and only when == reports a
     * difference is that row bound again.
     */
    private class DepartmentDiffCallback : DiffUtil.ItemCallback<Division>() {
        override fun areItemsTheSame(oldItem: Division, newItem: Division): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Division, newItem: Division): Boolean {
            return oldItem == newItem
        }
    }
}
