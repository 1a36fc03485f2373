/*
 * Shows a rating breakdown where each Int in the list is the number of reviews for one star level,
 * with the first item being the highest level. Each row shows the star label, that count as a
 * whole percent of totalCount, and a progress bar set to the same percent. The star level comes
 * from the row's position, not from the item. Under the Banana Republic brand each holder restyles
 * its texts and bar colors once, when it is created.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.extensions.inflate

class ProductRatingBarsAdapter(
    private var totalCount: Int
) : ListAdapter<Int, RecyclerView.ViewHolder>(ProductRatingBarsDiffUtil()) {

    class RatingBarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val leftText: TextView = itemView.findViewById(R.id.txt_left)
        private val rightNext: TextView = itemView.findViewById(R.id.txt_right)
        private val bar: ProgressBar = itemView.findViewById(R.id.horizontal_rating_bar_indicator)

        /**
         * The brand is read from BrandManager only when the holder is constructed, so holders
         * created before a brand change keep their old styling.
         */
        init {
            if (BrandManager.INSTANCE.getCurrentBrand() == Brand.BananaRepublic) {
                applyBRColor()
            }
        }

        /**
         * With five counts, position 0 gives rateName 5; a rate of 30 out of 120 gives 25, which
         * is shown as the percent text and used as the bar progress. rateName also picks the
         * plural form of the star label.
         */
        fun bind(rateName: Int, rate: Int, totalCount: Int) {
            val ratingPercent = getRatingPercent(rate, totalCount)
            leftText.text = itemView.context.resources.getQuantityString(R.plurals.star, rateName, rateName)
            rightNext.text = itemView.context.getString(R.string.star_rating_percent, ratingPercent)
            bar.progress = ratingPercent
        }

        /**
         * Integer division truncates, so 2 of 3 gives 66. A zero total returns 0 instead of
         * dividing.
         */
        private fun getRatingPercent(count: Int, totalCount: Int): Int {
            return if (totalCount == 0) 0 else (count * ONE_HUNDRED) / totalCount
        }

        private fun applyBRColor() {
            leftText.setTextAppearance(R.style.TextAppearance_Paragraph_Medium_BR)
            rightNext.setTextAppearance(R.style.TextAppearance_Paragraph_Medium_BR)

            bar.progressBackgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    bar.context,
                    R.color.inactive_color
                )
            )
            bar.progressTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    bar.context,
                    R.color.black_100
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = RatingBarViewHolder(
        parent.inflate(
            R.layout.layout_horizontal_rating_percent
        )
    )

    /**
     * The safe cast means a holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows run from the highest star count down to one star
        (holder as? RatingBarViewHolder)?.bind(currentList.size - position, getItem(position), totalCount)
    }

    /**
     * This only stores the new total and triggers no rebind, so rows that are already shown keep
     * their old percent until they are bound again.
     */
    fun updateTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    /**
     * A row is identified by its place and compared by its count, so a change to totalCount alone
     * does not cause any row to rebind.
     */
    private class ProductRatingBarsDiffUtil : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = true
        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }

    companion object {
        private const val ONE_HUNDRED = 100
    }
}
