/*
 * Renders the same star-level breakdown as the light rating adapter, but with the dark layout and
 * its view ids and without any brand restyling. Each Int is the review count for one star level,
 * with the level taken as the list size minus the position, and each row shows the label, the
 * percent of totalCount and a bar set to that percent.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.common.ui.extensions.inflate

class ProductRatingBarsAdapterDark(
    private var totalCount: Int
) : ListAdapter<Int, RecyclerView.ViewHolder>(ProductRatingBarsDarkDiffUtil()) {

    class RatingBarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val leftText: TextView = itemView.findViewById(R.id.txt_left_dark)
        private val rightText: TextView = itemView.findViewById(R.id.txt_right_dark)
        private val bar: ProgressBar = itemView.findViewById(R.id.horizontal_rating_bar_indicator_dark)

        /**
         * For example, at position 1 of five rows rateName is 4, and a rate of 10 out of 40 gives
         * 25 for both the percent text and the bar progress.
         */
        fun bind(rateName: Int, rate: Int, totalCount: Int) {
            val ratingPercent = getRatingPercent(rate, totalCount)
            leftText.text = itemView.context.resources.getQuantityString(R.plurals.star, rateName, rateName)
            rightText.text = itemView.context.getString(R.string.star_rating_percent, ratingPercent)
            bar.progress = ratingPercent
        }

        /**
         * Integer division drops the remainder, so 1 of 3 gives 33. A zero total yields 0.
         */
        private fun getRatingPercent(count: Int, totalCount: Int): Int {
            return if (totalCount == 0) 0 else (count * ONE_HUNDRED) / totalCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = RatingBarViewHolder(
        parent.inflate(
            R.layout.layout_horizontal_rating_percent_dark
        )
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows run from the highest star count down to one star
        (holder as? RatingBarViewHolder)?.bind(currentList.size - position, getItem(position), totalCount)
    }

    /**
     * Rows already on screen keep the percent from the previous total, because nothing here
     * triggers a rebind.
     */
    fun updateTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    /**
     * Items are matched by their place, so only a count that changes causes a row to be rebound.
     */
    private class ProductRatingBarsDarkDiffUtil : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = true
        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }

    companion object {
        private const val ONE_HUNDRED = 100
    }
}
