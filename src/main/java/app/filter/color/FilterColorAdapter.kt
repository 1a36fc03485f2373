/*
 * Shows filter entries as rows in one of two layouts, picked once by the FilterStyle given at
 * construction, and turns row clicks into selection toggles. Item count and binding read
 * filterColorItemList rather than the ListAdapter's submitted list, so rows follow that list. Both
 * holder types get onItemClick as their callback. A click flips the entry's selection, records its
 * position, passes the entry to the listener and rebinds that one row. selectedEntry is handed to
 * every bind along with the row's entry.
 */
package app.filter.color

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflater
import app.filter.color.FilterClickListener
import com.valvirex.velmedex.databinding.ItemColorFilterBottomBinding
import com.valvirex.velmedex.databinding.ItemFilterColorBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.mobile.bananarepublic.R

/**
 * filterColorItemList is held by reference, so onItemClick changes the same entry objects the
 * caller passed in.
 */
class FilterColorAdapter(
    private val context: Context,
    private val type: FilterStyle,
    private val filterColorItemList: ArrayList<FilterEntryModel>,
    private val filterColorItemClickListener: FilterClickListener<FilterEntryModel>,
) : ListAdapter<FilterEntryModel, RecyclerView.ViewHolder>(FilterDiffCallback()) {

    /**
     * Drawables shown for these color values.
     */
    private val colorResourceMap = mapOf(
        "Gold" to R.drawable.ic_gold_filter,
        "Silver" to R.drawable.ic_silver_filter,
        "Multi" to R.drawable.ic_color_multi,
    )

    /**
     * Assigned only in onAttachedToRecyclerView; reading it before the adapter is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Read at bind time, so a new value appears only in rows that are rebound after it is set.
     */
    var selectedEntry: FilterEntryModel? = null

    override fun getItemCount() = filterColorItemList.size

    /**
     * Every position gets the same type: NORMAL.ordinal for a NORMAL adapter, and BOTTOM.ordinal
     * for any other style.
     */
    override fun getItemViewType(position: Int): Int {
        return if (type == FilterStyle.NORMAL) {
            FilterStyle.NORMAL.ordinal
        } else {
            FilterStyle.BOTTOM.ordinal
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder having built the holder class that matches this
        // same type value.
        if (getItemViewType(position) == FilterStyle.NORMAL.ordinal) {
            (holder as ColorFilterViewHolder).bind(selectedEntry, filterColorItemList[position])
        } else {
            (holder as ColorFilterBottomViewHolder).bind(selectedEntry, filterColorItemList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == FilterStyle.NORMAL.ordinal) {
            ColorFilterViewHolder(
                binding = ItemFilterColorBinding
                    .inflate(parent.inflater, parent, false),
                colorResourceMap = colorResourceMap,
                onItemSelect = ::onItemClick,
            )
        } else {
            // The bottom holder gets the style itself instead of the color drawable map.
            ColorFilterBottomViewHolder(
                binding = ItemColorFilterBottomBinding
                    .inflate(parent.inflater, parent, false),
                onItemSelect = ::onItemClick,
                type = type,
            )
        }
    }

    /**
     * One listener for both types of views.
     * Toggles the clicked item's selection and reports it to the listener.
     */
    private fun onItemClick(adapterPosition: Int) {
        // A negative position, such as RecyclerView.NO_POSITION, cannot index the list, so the
        // click is dropped.
        if (adapterPosition < 0) return

        with(filterColorItemList[adapterPosition]) {

            // This is a toggle: an entry whose isSelected is true gets selectedByUser false, and
            // one that is false gets true.
            selectedByUser = !isSelected
            position = adapterPosition
            filterColorItemClickListener.onItemDeselected(this)
            // Only this row is rebound, so its view picks up the toggled state.
            notifyItemChanged(adapterPosition)
        }
    }

    class FilterDiffCallback : DiffUtil.ItemCallback<FilterEntryModel>() {

        // Items are identified by their value
        override fun areItemsTheSame(
            oldItem: FilterEntryModel,
            newItem: FilterEntryModel,
        ): Boolean = oldItem.value == newItem.value

        /**
         * Entries with the same value are redrawn only when full equality finds a changed field.
         */
        override fun areContentsTheSame(
            oldItem: FilterEntryModel,
            newItem: FilterEntryModel,
        ): Boolean = oldItem == newItem
    }
}
