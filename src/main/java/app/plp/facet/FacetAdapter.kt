/*
 * Shows a row of filter, facet and sort buttons from a list of FacetItem. Each bind builds the
 * button label from the item's value or title resource plus its count, then sets the icon, the
 * click routing and the row width. The combined flag changes how a Filter count is shown. It is
 * read only during bind, so rows already on screen keep their old label until they are rebound.
 * The width depends on the current list size, so it is recomputed on every bind.
 */
package app.plp.facet

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import app.ui.extensions2.getScreenWidth
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemElevatedPlpFacetBinding
import com.valvirex.mobile.bananarepublic.R
import listitems.FacetItem

class FacetAdapter(
    val onFilterClick: () -> Unit,
    val onSortClick: () -> Unit,
    val onFacetClick: (String, String) -> Unit
) : ListAdapter<FacetItem, FacetAdapter.FacetViewHolder>(DiffCallback()) {

    /**
     * Because this is lazy, it is computed on the first bind and then kept for the adapter's
     * lifetime.
     */
    private val halfScreenWidth by lazy { getScreenWidth() / 2 }

    private var combined = true

    override fun onBindViewHolder(holder: FacetViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FacetViewHolder(
        ItemElevatedPlpFacetBinding.inflate(parent.inflater, parent, false)
    )

    /**
     * This does not notify the adapter. The new mode appears only on rows bound after the call.
     */
    fun setCombined(isCombined: Boolean) {
        combined = isCombined
    }

    inner class FacetViewHolder(private val binding: ItemElevatedPlpFacetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FacetItem) {
            binding.button.apply {
                // The label comes from the value if there is one, otherwise from the title
                // resource, otherwise an empty string.
                var label = item.value ?: item.titleRes?.let { context.getString(it) }.orEmpty()

                if (item is FacetItem.Filter && item.count > 0) {
                    // In combined mode the whole label is replaced by the filter-and-sort text
                    // with the count. Otherwise the count is appended, e.g. "Size (3)".
                    label = if (combined) {
                        context.getString(R.string.filter_and_sort_filtered, item.count)
                    } else {
                        "$label (${item.count})"
                    }
                } else {
                    // Facet and Sort items with a positive count show label and count through
                    // filter_filtered.
                    if (item.count > 0) {
                        label = context.getString(R.string.filter_filtered, label, item.count)
                    }
                }

                text = label.formatByCaseType(style = HeadingStyle.TITLE)
                // A null iconRes clears any icon left on a recycled button.
                icon = item.iconRes?.let { ContextCompat.getDrawable(context, it) }

                item.iconGravity?.let { iconGravity = it }
                setOnClickListener {
                    when (item) {
                        is FacetItem.Filter -> {
                            onFilterClick()
                        }
                        is FacetItem.Facet -> {
                            // The facet callback receives the item's name and its value, with an
                            // empty string when the value is null.
                            onFacetClick(item.name, item.value.orEmpty())
                        }
                        is FacetItem.Sort -> {
                            onSortClick()
                        }
                    }
                }
            }

            binding.root.run {
                // The width is set on every bind because holders are recycled between lists of
                // different sizes.
                layoutParams.width = this@FacetViewHolder.computeWidth()
                requestLayout()
            }
        }

        /**
         * Exactly two items split the screen: each takes half the screen width minus twice the
         * margin. For example, on a 1080 px screen with a 12 px margin, each item is 540 − 24 =
         * 516 px wide. Any other count uses wrap-content.
         */
        private fun computeWidth(): Int {
            return when (currentList.size) {
                2 -> {
                    halfScreenWidth - itemView.context.resources.getDimension(R.dimen.margin_all_12).toInt() * 2
                }
                else -> {
                    RecyclerView.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Identity is full equality, but contents are compared by value only, so a change in count
     * alone is not seen as a content change.
     */
    class DiffCallback : DiffUtil.ItemCallback<FacetItem>() {
        override fun areContentsTheSame(oldItem: FacetItem, newItem: FacetItem): Boolean {
            return oldItem.value == newItem.value
        }

        override fun areItemsTheSame(oldItem: FacetItem, newItem: FacetItem): Boolean {
            return oldItem == newItem
        }
    }
}
