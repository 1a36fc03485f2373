/*
 * Shows size filters as a list of groups that expand and collapse, with a nested SizeFilterAdapter
 * inside each group row. The init block builds one child adapter per parent item, in the same
 * order, so childAdapters[i] always belongs to parentItems[i]. Binding gives the holder that child
 * adapter along with the last selected filter. A header click toggles the shared model's
 * isExpanded, tells the fragment, and updates the holder directly. Child clicks reach
 * ChildItemClickListener through the view holder, and updateSelectedTab rebuilds every child
 * adapter and redraws all rows.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFilterSizeParentBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterParentModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterBottomFragment
import app.ui.extensions2.getInflater
import app.sizefilter2.SizeFilterAdapter

internal class FilterSizeParentAdapter(
    private val context: Context,
    private val parentFragment: FilterBottomFragment,
    private val parentItems: List<FilterParentModel>,
    private val childItemClickListener: ChildItemClickListener,
    private val isDarkMode: Boolean
) : ListAdapter<FilterParentModel, FilterSizeParentViewHolder>(FilterParentDiffCallback()) {
    /**
     * Assigned in onAttachedToRecyclerView; because it is lateinit, reading it before the adapter
     * is attached throws.
     */
    lateinit var recyclerView: RecyclerView  // Store the RecyclerView reference
    /**
     * Holds one adapter per entry of parentItems, aligned by index; onBindViewHolder and
     * notifyChildItemChanged depend on that alignment.
     */
    private val childAdapters = mutableListOf<SizeFilterAdapter>()
    /**
     * Read only when a group expands; while it is null, expanding sends nothing to the fragment.
     */
    private var selectedTab: String? = null

    /**
     * Given to each child adapter at bind time as its last interacted item.
     */
    private var selectedFilter: FilterEntryModel? = null

    init {
        populateChildAdapters()
    }

    /**
     * The row count comes from the constructor list, not from any list submitted to ListAdapter.
     */
    override fun getItemCount() = parentItems.size

    /**
     * parentPosition indexes childAdapters directly, so a position outside parentItems throws.
     */
    fun notifyChildItemChanged(parentPosition: Int, childPosition: Int) {
        childAdapters[parentPosition].notifyItemChanged(childPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedTab(selectedTab: String?) {
        // Clearing first keeps exactly one adapter per parent; without it the new adapters would
        // be appended after the old ones, and index 0 would still point at a stale adapter.
        childAdapters.clear()
        this.selectedTab = selectedTab
        populateChildAdapters()
        // A full refresh, because every row's child adapter instance has been replaced.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterSizeParentViewHolder, position: Int) {
        val sizeFilterAdapter = childAdapters[position]
        // Set before bind so the child list already knows the current selection when the holder
        // attaches it.
        sizeFilterAdapter.setLastInteractedItem(selectedFilter)
        holder.bind(
            parentItems[position].label.orEmpty(),
            parentItems[position].isExpanded,
            sizeFilterAdapter,
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterSizeParentViewHolder {
        val binding = ItemFilterSizeParentBinding.inflate(parent.getInflater(), parent, false)
        // The holder receives a reference to onParentItemClick, so header clicks come back here.
        return FilterSizeParentViewHolder(binding, ::onParentItemClick, childItemClickListener)
    }
    fun setSelectedFilter(filterEntryModel: FilterEntryModel?) {
        this.selectedFilter = filterEntryModel
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView // Set the RecyclerView reference
    }

    /**
     * For example, three parents give three fresh adapters at indices 0 to 2, each filled with
     * that parent's childModels.
     */
    private fun populateChildAdapters() {
        parentItems.forEach { parentItem ->
            val sizeFilterAdapter = SizeFilterAdapter(context, isDarkMode)
            sizeFilterAdapter.submitList(parentItem.childModels)
            childAdapters.add(sizeFilterAdapter)
        }
    }

    private fun onParentItemClick(
        viewHolder: FilterSizeParentViewHolder,
        adapterPosition: Int,
        label: String
    ) {
        // Changes the shared model in place, so the expanded state survives rebinds.
        parentItems[adapterPosition].isExpanded =
            !parentItems[adapterPosition].isExpanded

        // Expanding with a tab set sends (tab, label); collapsing always sends an empty pair,
        // whatever the tab is.
        if (parentItems[adapterPosition].isExpanded) {
            selectedTab?.let {
                parentFragment.setPriceRange(Pair(it, label))
            }
        } else {
            parentFragment.setPriceRange(Pair("", ""))
        }
        // Updates the holder directly instead of notifying the adapter, so the row is not rebound.
        viewHolder.updateExpandedState(parentItems[adapterPosition].isExpanded)
    }

    interface ChildItemClickListener {
        fun onChildItemClick(filterItem: FilterEntryModel, parent: String)
    }

    /**
     * Both checks use equals, so item identity and content are the same test.
     */
    class FilterParentDiffCallback : DiffUtil.ItemCallback<FilterParentModel>() {
        override fun areItemsTheSame(
            oldItem: FilterParentModel,
            newItem: FilterParentModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: FilterParentModel,
            newItem: FilterParentModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
