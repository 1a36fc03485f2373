/*
 * Picks a row type for each detail from the submitted list: 1 for label text, 2 for radio buttons.
 * The choice comes from the detail's own type and a lookup of its key in reviewProperties.
 * onCreateViewHolder builds a holder for each type number and throws for any other.
 * onBindViewHolder dispatches on the holder's class. For radio rows it repeats the key lookup to
 * fetch the display values. Details keep their identity by key across list updates.
 */
package product.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pdp.options.DisabledReviewViewHolder
import app.pdp.options.ReviewSuccessViewHolder
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemReviewDisabledHorizontalRadioBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessTextWithLabelBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewDetailProperty
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewProperty

/**
 * Shows the details of a written review. A "tag" detail whose key has
 * "histogram" display values in [reviewProperties] is shown as disabled
 * horizontal radio buttons, every other detail as text with a label.
 */
class ReviewDetailAdapter(
    private var reviewProperties: List<ReviewProperty>?,
) : ListAdapter<ReviewDetailProperty, RecyclerView.ViewHolder>(
    ReviewDiffCallback(),
) {

    /**
     * Uses the first property matching both key and "histogram" type. The result is false when
     * reviewProperties is null, nothing matches, or the match has null or empty displayValues.
     */
    private fun hasHistogramValues(key: String): Boolean =
        reviewProperties
            ?.find { it.key == key && it.displayType == "histogram" }
            ?.displayValues?.isNotEmpty()
            ?: false

    /**
     * Returns the same match's displayValues, or an empty list when reviewProperties is null,
     * nothing matches, or the values are null.
     */
    private fun getHistogramValues(key: String): List<String> =
        reviewProperties
            ?.find { it.key == key && it.displayType == "histogram" }
            ?.displayValues ?: emptyList()

    /**
     * A null type or key is treated as "". Example: type "tag" with key "fit", where a "fit"
     * histogram property has ["S","M","L"], gives 2. The same tag with no such property gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val value = getItem(position)
        val type = value.type ?: ""
        val key = value.key ?: ""

        return when {
            // "textbox" and the fallback both give 1; only a tag with histogram values gives 2.
            type == "textbox" -> 1

            type == "tag" && hasHistogramValues(key) -> 2

            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReviewSuccessViewHolder -> {
                val property = getItem(position)
                holder.bind(property)
            }
            is DisabledReviewViewHolder ->  {
                // The key is read with !!, so this branch expects the item to carry a non-null
                // key.
                holder.bind(
                    property = getItem(position),
                    values = getHistogramValues(key = getItem(position).key!!),
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ReviewSuccessViewHolder(
                    binding = ItemWriteReviewSuccessTextWithLabelBinding
                        .inflate(parent.inflater, parent, false),
                )
            }

            2 -> {
                DisabledReviewViewHolder(
                    binding = ItemReviewDisabledHorizontalRadioBinding
                        .inflate(parent.inflater, parent, false),
                )
            }

            else -> {
                // getItemViewType only returns 1 or 2, so this is reached only if that mapping
                // changes.
                throw IllegalArgumentException("This is not a valid view type for WriteReviewSuccessAdapter")
            }
        }
    }

    companion object {
        const val DEFAULT_COUNT = 8
    }


    // region DiffUtil Callback
    private class ReviewDiffCallback : DiffUtil.ItemCallback<ReviewDetailProperty>() {

        override fun areItemsTheSame(
            oldItem: ReviewDetailProperty,
            newItem: ReviewDetailProperty,
        ): Boolean {
            // Details with the same key count as the same row; full equality then decides whether
            // it is redrawn.
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(
            oldItem: ReviewDetailProperty,
            newItem: ReviewDetailProperty,
        ): Boolean {
            return oldItem == newItem
        }
    }
    // endregion
}
