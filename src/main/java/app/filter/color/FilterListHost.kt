/*
 * Shared wiring for a screen that shows filter entries in a grid. The implementer supplies the
 * adapter, list, view model and backing list, and these defaults observe the view model, deselect
 * entries and attach a grid layout.
 */
package app.filter.color

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import browse.filter.FilterViewModel
import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel

interface FilterListHost {
    val adapter: FilterColorAdapter
    val recyclerView: RecyclerView
    val viewModel: FilterViewModel
    val filterItems: ArrayList<FilterEntryModel>

    fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // Each emitted entry is passed to the adapter as the selected one.
        viewModel.filterEntryFlow.observe(viewLifecycleOwner, Observer { item ->
            adapter.setSelectedEntry(item)
        })

        viewModel.selectedFilters.observe(viewLifecycleOwner, Observer { filterItemList ->
            filterItems.clear()
            // Replaces the contents in place, then redraws every row, since positions may all
            // shift.
            filterItems.addAll(filterItemList)
            adapter.notifyDataSetChanged()
        })
    }

    fun deselectItem(tag: HorizontalFilterTag) {
        // Matches on value and takes the first hit; an unknown tag gives -1 and changes nothing.
        val positionToDeselect = filterItems.indexOfFirst { item -> item.value == tag.value }

        if (positionToDeselect != -1) {
            filterItems[positionToDeselect].isSelectedByUser = false
            adapter.notifyItemChanged(positionToDeselect)
        }
    }

    fun setupGrid(context: Context, columnQty: Int) {
        recyclerView.apply {
            layoutManager = GridLayoutManager(context, columnQty)
            setHasFixedSize(true)
            adapter = this@FilterListHost.adapter
        }
    }
}
