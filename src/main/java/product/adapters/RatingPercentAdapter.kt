/*
 * Shows one row per star rating with a pluralized star label, a percentage text and a progress
 * bar. The list holds per-rating counts, highest rating first. Each row's rating comes from its
 * position, and its percentage from its count over the adapter's total.
 */
package product.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflateLayout
import com.valvirex.mobile.bananarepublic.R

internal class RatingPercentAdapter(
    private var totalCount: Int
) : ListAdapter<Int, RecyclerView.ViewHolder>(RatingDiffCallback()) {

    /**
     * Does not rebind any rows, so rows already shown keep their old percentage until they are
     * bound again.
     */
    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Counts down from the list size: with five entries, position 0 is rating 5 and position 4
        // is rating 1.
        val rate = currentList.size - position
        if (holder is RatingPercentViewHolder) {
            holder.bind(rate, getItem(position), totalCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflateLayout(R.layout.layout_horizontal_rating_percent_dark)
        return RatingPercentViewHolder(view)
    }

    class RatingPercentViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val leftText: TextView = itemView.findViewById(R.id.txt_left_dark)
        private val rightText: TextView = itemView.findViewById(R.id.txt_right_dark)
        private val ratingBar: ProgressBar = itemView
            .findViewById(R.id.horizontal_rating_bar_indicator_dark)

        fun bind(rateName: Int, rate: Int, totalCount: Int) {
            val percent = percentOf(rate, totalCount)
            leftText.text = itemView.context.resources
                .getQuantityString(R.plurals.star, rateName, rateName)
            rightText.text = itemView.context.getString(R.string.star_rating_percent, percent)
            ratingBar.progress = percent
        }

        /**
         * Integer division truncates, so 3 of 8 gives 37, and a zero total gives 0 instead of
         * dividing by zero.
         */
        private fun percentOf(part: Int, whole: Int) = when (whole) {
            0 -> 0
            else -> part * 100 / whole
        }
    }

    private class RatingDiffCallback : DiffUtil.ItemCallback<Int>() {
        /**
         * Every pair counts as the same item, so updates are judged by the count value alone.
         */
        override fun areItemsTheSame(old: Int, new: Int) = true
        override fun areContentsTheSame(old: Int, new: Int) = old == new
    }
}
