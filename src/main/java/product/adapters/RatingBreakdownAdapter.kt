/*
 * Shows a star-rating breakdown with one row per star level, each with a label, a percentage and a
 * progress bar. The list holds counts ordered so that position 0 is the highest level, and each
 * row's star value is derived from its position. The total used for percentages is held separately
 * and can be replaced through setTotalCount.
 */
package product.adapters

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.ui.extensions2.inflateLayout
import com.valvirex.mobile.bananarepublic.R

class RatingBreakdownAdapter(totalCount: Int) :

    ListAdapter<Int, RecyclerView.ViewHolder>(RatingCountDiffCallback()) {

    private var ratingTotal = totalCount

    /**
     * Only the stored total changes here. Rows already bound keep their old percentages until they
     * are bound again.
     */
    fun setTotalCount(totalCount: Int) {
        ratingTotal = totalCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows run from the highest star count down to one star
        val rateName = (itemCount - position)
        // With five counts, position 0 gets star value 5 and position 4 gets star value 1.
        if (holder is RatingBreakdownViewHolder) {
            holder.bind(rateName, getItem(position), ratingTotal)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = parent.inflateLayout(R.layout.layout_horizontal_rating_percent)
        return RatingBreakdownViewHolder(itemView)
    }

    class RatingBreakdownViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val leftText = itemView.findViewById<TextView>(R.id.txt_left)
        private val rightText = itemView.findViewById<TextView>(R.id.txt_right)
        private val ratingBar = itemView.findViewById<ProgressBar>(R.id.horizontal_rating_bar_indicator)

        /**
         * The Banana Republic styling is applied once, when the holder is created, and not on each
         * bind.
         */
        init {
            if (BrandConfig.config.brand == Brand.BananaRepublic) {
                applyBrandStyle()
            }
        }

        private fun applyBrandStyle() {
            leftText.setTextAppearance(R.style.TextAppearance_Paragraph_Medium_BR)
            rightText.setTextAppearance(R.style.TextAppearance_Paragraph_Medium_BR)

            // The track behind the progress uses inactive_color, and the filled part uses
            // black_100 from the PayPal checkout library's resources.
            val backgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(ratingBar.context, R.color.inactive_color)
            )
            ratingBar.progressBackgroundTintList = backgroundColor

            val inactiveColor = ColorStateList.valueOf(
                ContextCompat.getColor(ratingBar.context, com.paypal.pyplcheckout.R.color.black_100)
            )
            ratingBar.progressTintList = inactiveColor
        }

        /**
         * Integer division truncates, so 7 out of 30 gives 700 / 30 = 23. A zero total returns 0
         * instead of dividing by zero.
         */
        private fun percentOf(count: Int, totalCount: Int): Int {
            if (totalCount == 0) return 0
            return (count * 100) / totalCount
        }

        /**
         * rateName is the star level and serves as both the plural quantity and the formatted
         * number. The computed percent drives both the right-hand text and the bar's progress.
         */
        fun bind(rateName: Int, rate: Int, totalCount: Int) {
            val percent = percentOf(rate, totalCount)

            with(itemView) {
                leftText.text =
                    itemView.context.resources.getQuantityString(R.plurals.star, rateName, rateName)
                rightText.text =
                    itemView.context.getString(R.string.star_rating_percent, percent)

                ratingBar.progress = percent
            }
        }
    }

    /**
     * Items are plain counts identified by their row, so each row keeps its star level and only
     * its count is compared.
     */
    private class RatingCountDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int) =
            isItemEqual(oldItem, newItem)

        override fun areContentsTheSame(oldItem: Int, newItem: Int) =
            isContentEqual(oldItem, newItem)

        fun isItemEqual(oldItem: Int, newItem: Int): Boolean {
            return true
        }

        fun isContentEqual(oldItem: Int, newItem: Int) = (oldItem == newItem)
    }
}
